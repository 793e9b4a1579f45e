/*
 * Shows a list of currency conversions against one base currency, with a header that holds the
 * base currency, the amount typed on a custom keypad and an ad slot. The presenter's rate-list and
 * ad responses arrive in requestSuccess. Rates are merged into a locally stored country list, and
 * changeData reads that stored list to pick the base (isTop) and the shown currencies (isCheck).
 * changeExchangeRate then passes the amount, the base code and the base rate to the adapter. When
 * the picker activity opened through the result launcher returns, changeData runs again on the
 * re-read stored list.
 */
package com.ixnovan.accuraterate.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frame.base.fragment.BaseSwipeFragment;
import com.frame.bean.BaseBean;
import com.frame.util.CustomClickListener;
import com.frame.util.GsonUtil;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ExchangeRateBean;
import com.ixnovan.accuraterate.bean.IndexBarBean;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.listener.AdBackClick;
import com.ixnovan.accuraterate.presenter.ExchangeRatePt;
import com.ixnovan.accuraterate.util.CsjAdUtils;
import com.ixnovan.accuraterate.util.GlideImageUtil;
import com.ixnovan.accuraterate.util.InstructionsUtils;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.view.activity.IndexBarActivity;
import com.ixnovan.accuraterate.view.adapter.ExchangeRateAdapter;
import com.ixnovan.accuraterate.widget.InputNumLayout;
import com.ixnovan.accuraterate.widget.TitleLayout;
import com.ixnovan.accuraterate.widget.jisuan.ExpressionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExchangeRateFragment extends BaseSwipeFragment<ExchangeRatePt, BaseBean> {


    @BindView(R.id.titlebar)
    TitleLayout titlebar;
    @BindView(R.id.er_rv)
    RecyclerView erRv;
    @BindView(R.id.layout_input_number)
    InputNumLayout layoutInputNumber;
    private ExchangeRateAdapter mAdapter;

    /**
     * Holds every rate from the last response while it is being merged, then only the checked
     * currencies that the adapter lists; both uses clear it first.
     */
    private List<IndexBarBean> mDatas = new ArrayList<>();

    private TextView textNumber;

    private TextView currency;
    private ImageView country;
    private TextView country_name;

    /**
     * Mirrors the amount text; every keypad handler sets both, so appending builds on the value
     * shown.
     */
    private String inputNum = "1";//要输入的数字

    /**
     * Base currency row; it keeps its last value if a new list has no isTop entry.
     */
    private IndexBarBean topBean;

    private FrameLayout layout_ad;
    private ImageView ad_img, ad_close;

    /**
     * Set in onCreate; the click handlers skip launching while it is null.
     */
    private ActivityResultLauncher<Intent> launcher;


    @Override
    protected void init(Bundle savedInstanceState) {

        titlebar.setOnRightListener(new CustomClickListener() {
            @Override
            public void onSingleClick(View view) {
                //转接界面
                if (launcher != null) {
                    Intent intent = new Intent(mActivity, IndexBarActivity.class);
                    // Passes type 0, where the header's country row passes 1; the result handler
                    // reads a type extra back from the returned data.
                    intent.putExtra("type", 0);
                    launcher.launch(intent);
                }

            }
        });

        // The adapter and header must exist before the requests below, because their responses
        // write into header views and mAdapter.
        initAdapter();

        mPresenter.getCurrencyRateList(false);
        //请求广告
        mPresenter.getAdvertisement();


        layoutInputNumber.setOnNumBerClick(new InputNumLayout.OnNumBerClick() {
            @Override
            public void onNum(String num) {

                // A decimal point cannot start an empty amount.
                if (TextUtils.isEmpty(textNumber.getText().toString()) && ".".equals(num)) {
                    return;
                }

                // Caps the amount at eight characters: at seven, such as 1234567, one more key
                // gives 12345678, and further keys are ignored.
                if (textNumber.getText().length() > 7) {
                    return;
                }

                // Built from inputNum rather than the view text; the two stay equal because each
                // handler sets both.
                String changeStr = inputNum + num;
                textNumber.setText(changeStr);
                inputNum = changeStr;
            }

            @Override
            public void onDelete() {
                String str = textNumber.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                }

                // Drops the last character, for example 12.5 becomes 12.; a single character
                // leaves an empty amount, which changeExchangeRate later treats as 1.
                if (str.length() > 1) {
                    str = str.substring(0, str.length() - 1);
                    textNumber.setText(str);
                    inputNum = str;
                } else {
                    textNumber.setText("");
                    inputNum = "";
                }
            }

            @Override
            public void onShrink(boolean ischange) {


                // Recalculates only when the keypad reports a change, redrawing the existing rows
                // with the new amount.
                if (ischange) {
                    changeExchangeRate(true);
                }

                layoutInputNumber.setVisibility(View.GONE);
            }

            @Override
            public void onReset() {
                // Clears the amount without recalculating; the rows keep the old amount until the
                // keypad closes with a change.
                textNumber.setText("");
                inputNum = "";

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered during creation because the Activity Result API rejects registration once the
        // fragment has started. Only the result code compared below is acted on; other results,
        // including a cancel, are ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 0x242) {

                    Intent data = result.getData();
                    if (data != null) {

                        // A type of 1 in the returned data re-chooses the base currency; the
                        // stored country list is re-read rather than taken from the intent.
                        changeData(data.getIntExtra("type", 0) == 1, OtherUtils.getCountryList());
                    }

                }
            }
        });
    }


    /**
     * Rebuilds the shown rows from a country list; with ischange it first takes the first isTop
     * entry as the base and updates the header flag, name and symbol. A null or empty list leaves
     * the screen unchanged.
     */
    private void changeData(boolean ischange, List<IndexBarBean> dataBeans) {

        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }
        if (ischange){
            for (IndexBarBean dataBean : dataBeans) {
                if (dataBean.isTop) {

                    topBean = dataBean;
                    break;
                }
            }

            if (topBean != null) {
                GlideImageUtil.showImage(mActivity, topBean.ImgUrl, country);
                country_name.setText(topBean.Target);
                // Each a in the stored symbol becomes a backslash-u sequence before decoding, so
                // the symbol must be stored in that form.
                currency.setText(topBean.Title + " " + OtherUtils.decode(topBean.symbol.replace("a", "\\u")));
            }
        }


        // Only entries flagged isCheck become rows, in list order.
        mDatas.clear();

        for (IndexBarBean dataBean : dataBeans) {
            if (dataBean.isCheck) {
                mDatas.add(dataBean);
            }
        }
        changeExchangeRate(false);

    }

    /**
     * Loads the typed amount into the adapter, then either redraws the current rows (allRefresh)
     * or hands over the base currency and the new row list.
     */
    private void changeExchangeRate(boolean allRefresh) {

        // An empty or zero amount becomes 1, both in the adapter and on screen.
        if (TextUtils.isEmpty(textNumber.getText().toString()) || "0".equals(textNumber.getText().toString())) {
            mAdapter.setMoney(1);
            textNumber.setText("1");
            inputNum = "1";
        }else{

            try {
                mAdapter.setMoney(Double.parseDouble(textNumber.getText().toString()));
            }catch (Exception e){
                // Unparsable text, such as "1..", is also reset to 1.
                mAdapter.setMoney(1);
                textNumber.setText("1");
                inputNum = "1";
            }
        }

        // Called before each refresh, whichever branch follows.
        ExpressionHandler.stop();

        if (allRefresh) {
            mAdapter.notifyDataSetChanged();
        } else {
            if (topBean != null) {
                // Skipped when no base is set, so the adapter keeps any earlier base.
                mAdapter.setHbType(topBean.Target, topBean.ExchangeRate);
            }
            mAdapter.setList(mDatas);
        }

    }


    @Override
    protected ExchangeRatePt setPresenter() {
        return new ExchangeRatePt(this);
    }

    @Override
    protected void onRefreshRequest() {
        // Pull-to-refresh asks for the same list as startup, passing true instead of false.
        mPresenter.getCurrencyRateList(true);
    }

    @Override
    protected void reRequest() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_exchange_rate;
    }


    @Override
    public void requestSuccess(BaseBean t, Object tag, int state, int page) {


        // The tag names which presenter call answered; other tags fall through untouched.
        switch (tag.toString()) {
            case "getCurrencyRateList":
                final ExchangeRateBean bean = (ExchangeRateBean) t;

                // With no data the list is emptied, but changeData below still runs on the stored
                // list and may fill it again.
                if (bean == null || bean.data == null || bean.data.isEmpty()) {
                    mAdapter.setList(null);
                } else {

                    mDatas.clear();

                    for (ExchangeRateBean.DataBean dataBean : bean.data) {
                        // Flattens every group's rates into one list.
                        mDatas.addAll(dataBean.CurrencyRateList);
                    }

                    List<IndexBarBean> countryList = OtherUtils.getCountryList();

                    // First run: the first six currencies are checked, CNY becomes the base, and
                    // the whole list is saved.
                    if (countryList == null || countryList.isEmpty()) {
                        for (int i = 0; i < mDatas.size(); i++) {

                            if (i < 6) {
                                mDatas.get(i).isCheck = true;
                            }

                            if (mDatas.get(i).Target.equals("CNY")) {
                                mDatas.get(i).isTop = true;
                            }

                        }

                        OtherUtils.setCountryList(GsonUtil.getString(mDatas));
                    } else {
                        // Later runs keep the saved flags and order and copy only the rate, update
                        // time and image from the first response entry with the same Title. Saved
                        // entries with no match keep their old values, and new response entries
                        // are not added.
                        for (IndexBarBean storedBean : countryList) {

                            for (IndexBarBean data : mDatas) {

                                if (storedBean.Title.equals(data.Title)) {
                                    storedBean.ExchangeRate = data.ExchangeRate;

                                    storedBean.UpTime = data.UpTime;

                                    storedBean.ImgUrl = data.ImgUrl;

                                    break;
                                }
                            }

                        }

                        OtherUtils.setCountryList(GsonUtil.getString(countryList));
                    }
                }
                // Re-reads the saved list so the screen shows the stored flags with fresh rates.
                changeData(true, OtherUtils.getCountryList());

                break;

            case "getAdvertisement":
                final ModuleInfoBean infoBean = (ModuleInfoBean) t;
                if (infoBean != null && infoBean.data != null && !infoBean.data.isEmpty()) {
                    Random rand = new Random();
                    // Picks one ad at random, any index from 0 to size minus 1; with three ads
                    // each has a one in three chance.
                    int randomNum = rand.nextInt(infoBean.data.size());
                    final ModuleItemBean itemBean = infoBean.data.get(randomNum);

                    layout_ad.setVisibility(View.VISIBLE);

                    // Type 11 fills the slot through CsjAdUtils.showXxl and hides the slot when
                    // its callback fires; any other type shows the image with its own close
                    // button.
                    if (itemBean.AType == 11) {
                        ad_img.setVisibility(View.GONE);
                        ad_close.setVisibility(View.GONE);

                        CsjAdUtils.showXxl(mActivity, layout_ad, new AdBackClick() {
                            @Override
                            public void onBack() {

                                layout_ad.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        ad_img.setVisibility(View.VISIBLE);
                        ad_close.setVisibility(View.VISIBLE);

                        GlideImageUtil.showWrapImage(mActivity, itemBean.ImgUrl, ad_img);
                        ad_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转转接界面
                                InstructionsUtils.JumpIntention(mActivity, itemBean.AType, itemBean.AUrl);
                            }
                        });
                    }

                }

                break;
        }
    }


    /**
     * The header is added only after mAdapter is created, since addHeadView attaches to it.
     */
    private void initAdapter() {

        erRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ExchangeRateAdapter();
        erRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.frame_view_pager_no_data);
        addHeadView();

    }

    /**
     * Inflates the header without attaching it to erRv, keeps references to its views for later
     * responses, and wires its clicks.
     */
    private void addHeadView() {
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_exchange_rate, erRv, false);

        layout_ad = headView.findViewById(R.id.layout_ad);
        ad_img = headView.findViewById(R.id.ad_img);
        ad_close = headView.findViewById(R.id.ad_close);
        country = headView.findViewById(R.id.country);
        country_name = headView.findViewById(R.id.country_name);
        LinearLayout layout_change_country = headView.findViewById(R.id.layout_change_country);
        LinearLayout layout_edit_money = headView.findViewById(R.id.layout_edit_money);

        textNumber = headView.findViewById(R.id.money);
        currency = headView.findViewById(R.id.currency);

        ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_ad.setVisibility(View.GONE);
            }
        });

        layout_change_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (launcher != null) {
                    Intent intent = new Intent(mActivity, IndexBarActivity.class);
                    // Passes type 1 for this entry, against 0 from the title bar.
                    intent.putExtra("type", 1);
                    launcher.launch(intent);
                }
            }
        });

        layout_edit_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutInputNumber.setVisibility(View.VISIBLE);
            }
        });

        // Makes the header the first adapter item, above the rate rows.
        mAdapter.addHeaderView(headView);
    }
}
