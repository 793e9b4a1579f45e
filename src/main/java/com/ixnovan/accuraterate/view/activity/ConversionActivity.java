/*
 * Runs a unit-conversion screen. The intent's type extra picks a unit list from OtherUtils, which
 * fills both the RecyclerView adapter and a one-level options picker. A header row shows the
 * entered value and the chosen unit. A custom number pad edits the value text, keeping inputNum in
 * step with it, and closing the pad hands the parsed number to the adapter. Picking a picker entry
 * swaps the header unit and its proportion. The presenter also fetches ad entries, picks one at
 * random and shows it either on load or when the user leaves, depending on its Times field.
 */
package com.ixnovan.accuraterate.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.frame.base.activity.BaseRequestActivity;
import com.frame.bean.BaseBean;
import com.frame.util.CustomClickListener;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ConversionBean;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.presenter.ConversionPt;
import com.ixnovan.accuraterate.util.CsjAdUtils;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.view.adapter.ConversionAdapter;
import com.ixnovan.accuraterate.view.dialog.AdvertisementDialog;
import com.ixnovan.accuraterate.widget.InputNumLayout;
import com.ixnovan.accuraterate.widget.TitleLayout;
import com.ixnovan.accuraterate.widget.jisuan.ExpressionHandler;

import java.util.List;
import java.util.Random;

/**
 * description: 单位换算
 */
public class ConversionActivity extends BaseRequestActivity<ConversionPt, BaseBean> {
    @BindView(R.id.titlebar)
    TitleLayout titlebar;
    @BindView(R.id.c_rv)
    RecyclerView cRv;
    /**
     * Category key that selects the unit list, the standard unit and the title; "8" also keeps a
     * zero value instead of replacing it with 1.
     */
    private String type;
    private ConversionAdapter mAdapter;
    private TextView unit_name, unit;
    private TextView textNumber;
    @BindView(R.id.layout_input_number)
    InputNumLayout layoutInputNumber;
    private OptionsPickerView pvOptions;
    /**
     * Text copy of the header value that number keys append to, so every edit, reset and fallback
     * must update it as well. It starts as "1", so a first key press of 5 yields "15".
     */
    private String inputNum = "1";
    /**
     * Ad picked from the last successful request; while it is null, leaving the screen just
     * finishes.
     */
    private ModuleItemBean adBean;
    /**
     * Set once the user confirms a value on the pad; with an ad whose Times is 0, only this flag
     * makes leaving show the ad.
     */
    private boolean isUseFunction;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_conversion;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // A missing or empty extra falls back to the first category.
        if (TextUtils.isEmpty(type)) type = "1";

        titlebar.setOnRightListener(new CustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (pvOptions != null) pvOptions.show();
            }
        });

        titlebar.setOnBackListener(new CustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                onCommonFinish();
            }
        });

        layoutInputNumber.setOnNumBerClick(new InputNumLayout.OnNumBerClick() {
            @Override
            public void onNum(String num) {
                // A decimal point can't be the first character of an empty display.
                if (TextUtils.isEmpty(textNumber.getText().toString())) {
                    if (".".equals(num)) return;
                }
                // Further keys are ignored once the display holds more than 7 characters, so at
                // most 8 characters can appear.
                if (textNumber.getText().length() > 7) return;
                // The new text is built from inputNum, not from the display, which is why both
                // must stay equal.
                String s = inputNum + num;
                textNumber.setText(s);
                inputNum = s;
            }

            @Override
            public void onDelete() {
                String s = textNumber.getText().toString();
                if (TextUtils.isEmpty(s)) return;
                // Drops the last character; for example, "12" becomes "1", and a single character
                // leaves both the display and inputNum empty.
                if (s.length() > 1) {
                    String num = s.substring(0, s.length() - 1);
                    textNumber.setText(num);
                    inputNum = num;
                } else {
                    textNumber.setText("");
                    inputNum = "";
                }
            }

            @Override
            public void onShrink(boolean flag) {
                // Only a confirming close applies the value. Empty text, "0" outside category "8",
                // and text that Double.parseDouble rejects (such as "1.2.3", since onNum allows
                // repeated dots) all fall back to 1.
                if (flag) {
                    if (TextUtils.isEmpty(textNumber.getText().toString())) {
                        mAdapter.setValue(1.0);
                        textNumber.setText("1");
                    } else {
                        if ("0".equals(textNumber.getText().toString()) && !"8".equals(type)) {
                            mAdapter.setValue(1.0);
                            textNumber.setText("1");
                        } else {
                            try {
                                mAdapter.setValue(Double.parseDouble(textNumber.getText().toString()));
                            } catch (Exception e) {
                                mAdapter.setValue(1.0);
                                textNumber.setText("1");
                            }
                        }
                    }
                    // The next key appends to what is shown, also after a fallback to 1.
                    inputNum = textNumber.getText().toString();
                    ExpressionHandler.stop();
                    mAdapter.notifyDataSetChanged();
                    isUseFunction = true;
                }
                // The pad is hidden whether or not the value was applied.
                layoutInputNumber.setVisibility(View.GONE);
            }

            @Override
            public void onReset() {
                // Clears the display and inputNum together, so the next key starts a fresh number.
                textNumber.setText("");
                inputNum = "";
            }
        });
        // 初始化rv,头部,数据
        initAdapter();
        // initAdapter must run first, because the header is added to mAdapter and setHeadData
        // writes to both the adapter and the header views.
        initHeadView();
        setHeadData();
        List<ConversionBean> data = OtherUtils.getConversion(type);
        // The picker gets the same list as the adapter, so a picker index maps directly to a row.
        initPickerView(data);
        mAdapter.setList(data);
        // 网络请求
        mPresenter.getAdvertisement();
    }

    private void setHeadData() {
        // The header and the adapter start on the category's standard unit with proportion 1.0;
        // changeHead later changes only the selected unit.
        String u = OtherUtils.getUnit(type);
        unit.setText(u);
        mAdapter.setUnit(u, 1.0);
        mAdapter.setStandardUnit(u);
        // A type that matches no case leaves the title and the unit name as set by the layout.
        switch (type) {
            case "1"://长度
                titlebar.setTitle("长度");
                unit_name.setText("米");
                mAdapter.needLine(false);
                break;
            case "2"://功率
                titlebar.setTitle("功率");
                unit_name.setText("瓦");
                mAdapter.needLine(true);
                break;
            case "3"://能量
                titlebar.setTitle("能量");
                unit_name.setText("千瓦时");
                mAdapter.needLine(false);
                break;
            case "4"://重量
                titlebar.setTitle("重量");
                unit_name.setText("克");
                mAdapter.needLine(false);
                break;
            case "5"://面积
                titlebar.setTitle("面积");
                unit_name.setText("平方米");
                mAdapter.needLine(false);
                break;
            case "6"://速度
                titlebar.setTitle("速度");
                unit_name.setText("米/秒");
                mAdapter.needLine(true);
                break;
            case "7"://体积
                titlebar.setTitle("体积");
                unit_name.setText("立方米");
                mAdapter.needLine(false);
                break;
            case "8"://温度
                titlebar.setTitle("温度");
                unit_name.setText("摄氏度");
                mAdapter.needLine(true);
                break;
            case "9"://压强
                titlebar.setTitle("压强");
                unit_name.setText("帕");
                mAdapter.needLine(false);
                break;
            case "10"://力
                titlebar.setTitle("力");
                unit_name.setText("牛");
                mAdapter.needLine(true);
                break;
            case "11"://电阻
                titlebar.setTitle("电阻");
                unit_name.setText("欧");
                mAdapter.needLine(true);
                break;
            case "12"://时间
                titlebar.setTitle("时间");
                unit_name.setText("小时");
                mAdapter.needLine(true);
                break;
            case "13"://密度
                titlebar.setTitle("密度");
                unit_name.setText("克/立方米");
                mAdapter.needLine(true);
                break;
            case "14"://存储容量
                titlebar.setTitle("存储容量");
                unit_name.setText("字节");
                mAdapter.needLine(true);
                break;
        }
    }

    private void initHeadView() {
        // Inflated against cRv for its layout params but not attached, so the adapter can own it
        // as a header.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_conversion, cRv, false);
        unit_name = headView.findViewById(R.id.unit_name);
        textNumber = headView.findViewById(R.id.value);
        unit = headView.findViewById(R.id.unit);
        unit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvOptions != null) pvOptions.show();
            }
        });
        LinearLayout layout = headView.findViewById(R.id.layout_edit_value);
        // Tapping the value area opens the number pad, whose callbacks above update this header.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutInputNumber.setVisibility(View.VISIBLE);
            }
        });
        mAdapter.addHeaderView(headView);
    }

    private void changeHead(ConversionBean bean) {
        // Ignores a null pick. It stops ExpressionHandler before the adapter is refreshed with the
        // new unit and proportion.
        if (bean == null) return;
        ExpressionHandler.stop();
        unit_name.setText(bean.name);
        unit.setText(bean.unit);
        mAdapter.setUnit(bean.unit, bean.proportion);
        mAdapter.notifyDataSetChanged();
    }


    private void initAdapter() {
        cRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ConversionAdapter();
        cRv.setAdapter(mAdapter);
        // Shown in place of the rows when the unit list is empty.
        mAdapter.setEmptyView(R.layout.frame_view_pager_no_data);
    }

    private void initPickerView(List<ConversionBean> data) {
        // With no units, no picker is built, and the title's right button and the unit name tap do
        // nothing because both check pvOptions for null.
        if (data == null || data.isEmpty()) {
        } else {
            // Built only once, so its listener keeps the list passed on the first call.
            if (pvOptions == null) {
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ConversionBean bean = data.get(options1);
                        changeHead(bean);
                    }
                }).build();
                pvOptions.setPicker(data, null, null);
            }
        }
    }


    @Override
    protected void reRequest() {

    }

    @Override
    public void onBackPressed() {
        onCommonFinish();
    }

    /**
     * Times 0 shows the ad on leaving only after the value was used, and Times 2 always shows it.
     * Any other value, such as 1 (already shown on load), finishes at once.
     */
    private void onCommonFinish() {
        if (adBean != null) {
            if (adBean.Times == 0 && isUseFunction) showAdDialog(adBean, true);
            else if (adBean.Times == 2) {
                showAdDialog(adBean, true);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void showAdDialog(ModuleItemBean bean, boolean back) {
        // AType 11 goes through CsjAdUtils, where AUrl "6" selects showQuanPing and any other
        // value selects showChaPing, and back finishes in the callback. Other types use
        // AdvertisementDialog, which finishes only when it reports isYes.
        if (bean.AType == 11) {
            if (bean.AUrl.equals("6")) CsjAdUtils.showQuanPing(mContext, () -> {
                if (back) finish();
            });
            else CsjAdUtils.showChaPing(mContext, () -> {
                if (back) finish();
            });
        } else {
            AdvertisementDialog advertisementDialog = new AdvertisementDialog(mContext);
            advertisementDialog.setOnBackClick(isYes -> {
                if (back && isYes) finish();
            });
            advertisementDialog.setAdData(bean);
        }
    }

    @Override
    protected ConversionPt setPresenter() {
        return new ConversionPt(this);
    }

    @Override
    public void requestSuccess(BaseBean data, Object o, int state, int page) {
        // Assumes the presenter delivers a ModuleInfoBean for this request.
        ModuleInfoBean moduleInfoBean = (ModuleInfoBean) data;
        if (moduleInfoBean != null) {
            if (moduleInfoBean.data != null && !moduleInfoBean.data.isEmpty()) {
                // nextInt(size) gives an index from 0 to size-1; for example, 3 entries give 0, 1
                // or 2.
                int index = new Random().nextInt(moduleInfoBean.data.size());//随机选取一条广告
                adBean = moduleInfoBean.data.get(index);
                if (adBean != null) {
                    // Times 1 shows the ad right away with back=false, so the screen stays open.
                    if (adBean.Times == 1) {
                        showAdDialog(adBean, false);
                    }
                }
            }
        }
    }

}
