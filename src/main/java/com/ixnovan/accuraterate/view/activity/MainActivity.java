/*
 * Main screen: a ViewPager2 holds the exchange-rate, company and settings fragments, and only the
 * bottom navigation switches between them. In init the activity stores the static instance, may
 * launch a splash ad screen, runs a version check and asks MainPt for ad or module data. The
 * answer arrives in requestSuccess, which picks one random item and shows it at most once per day
 * per Nonce. Shown Nonces are kept as JSON under the AdList preference, and the reset day under
 * NOW_TIME. The back key needs two presses within two seconds to exit the app.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frame.base.activity.BaseRequestActivity;
import com.frame.bean.BaseBean;
import com.frame.util.GsonUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.reflect.TypeToken;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.presenter.MainPt;
import com.ixnovan.accuraterate.util.CsjAdUtils;
import com.ixnovan.accuraterate.view.adapter.FragmentAdapter;
import com.ixnovan.accuraterate.view.dialog.AdvertisementDialog;
import com.ixnovan.accuraterate.view.dialog.CheckVersionDialog;
import com.ixnovan.accuraterate.view.fragment.CompanyFragment;
import com.ixnovan.accuraterate.view.fragment.ExchangeRateFragment;
import com.ixnovan.accuraterate.view.fragment.SetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 获取app最新版本
 */


public class MainActivity extends BaseRequestActivity<MainPt, BaseBean> {
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.navigation_view)
    BottomNavigationView navigationView;
    private List<Fragment> mDatas = new ArrayList<>();
    /**
     * Assigned only in init and not reset here, so getInstance returns null until a MainActivity
     * has run init, and afterwards returns the most recently initialized one.
     */
    private static MainActivity mInstance;
    private long firstTime = 0;

    public static MainActivity getInstance() {
        return mInstance;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    public static void openActivity(Context mContext) {
        Intent i = new Intent(mContext, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    public static void openAdActivity(Context context, int adType) {
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("adType", adType);
        context.startActivity(i);
    }

    public static void openAdActivity(Context context, String info) {
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("adInfo", info);
        context.startActivity(i);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mInstance = this;
        initSplash();
        mDatas.add(new ExchangeRateFragment());
        mDatas.add(new CompanyFragment());
        mDatas.add(new SetFragment());
        // Swiping is off, so page changes come only from the navigation listener below.
        viewPager.setUserInputEnabled(false);
        // A limit equal to the page count, 3, keeps all three fragments alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(mDatas.size());
        viewPager.setAdapter(new FragmentAdapter(this, mDatas));

        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                // Indices 0, 1 and 2 follow the order in which the fragments were added to mDatas.
                // Returning true lets the tapped item show as selected.
                if (id == R.id.exchange_rate) {
                    viewPager.setCurrentItem(0);
                } else if (id == R.id.company) {
                    viewPager.setCurrentItem(1);
                } else if (id == R.id.set) {
                    viewPager.setCurrentItem(2);
                }
                return true;
            }
        });
    }

    @Override
    protected MainPt setPresenter() {
        return new MainPt(this);
    }


    @Override
    public void requestSuccess(BaseBean data, Object o, int action, int stateCode) {
        // The cast expects the presenter to deliver a ModuleInfoBean. A null bean or an empty data
        // list shows nothing.
        ModuleInfoBean bean = ((ModuleInfoBean) data);
        if (bean != null && bean.data != null && !bean.data.isEmpty()) {
            // nextInt(size) yields 0 to size minus 1, so with three items index 0, 1 or 2 can be
            // picked.
            ModuleItemBean item = bean.data.get(new Random().nextInt(bean.data.size()));
            showAdvertisementDialog(item);
        }
    }

    @Override
    protected void reRequest() {

    }

    private void initSplash() {
        int type = getIntent().getIntExtra("adType", 1);
        if (type == 1) {
            String adInfo = getIntent().getStringExtra("adInfo");
            if (!TextUtils.isEmpty(adInfo)) {
                SplashAdActivity.openActivity(mContext, adInfo);
            }
        } else {
            SplashAdCsjActivity.openActivity(mContext);
        }
        new CheckVersionDialog(mContext).checkVersion();
        mPresenter.getAdOrModule();
    }

    private void showAdvertisementDialog(ModuleItemBean bean) {

        long time = SPStaticUtils.getLong("NOW_TIME", 0);
        // On the first run, or when the stored time is from an earlier day, the stored time
        // becomes now and AdList is emptied, so every Nonce may show once more today.
        if (time == 0 || !TimeUtils.isToday(time)) {
            SPStaticUtils.put("NOW_TIME", System.currentTimeMillis());
            SPStaticUtils.put("AdList", "");
        }
        String list = SPStaticUtils.getString("AdList");
        if (TextUtils.isEmpty(list)) {
            showAd(null, bean);
        } else {
            try {
                List<String> strings = GsonUtil.getBeanList(list, new TypeToken<List<String>>() {
                });
                // An item whose Nonce was already shown today is skipped. If the stored JSON
                // cannot be parsed, the exception is swallowed and nothing shows.
                if (!strings.contains(bean.Nonce)) {
                    showAd(strings, bean);
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void showAd(List<String> list, ModuleItemBean bean) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The Nonce is recorded and saved before the ad is shown, so it counts as shown even if
        // showing the ad fails.
        list.add(bean.Nonce);
        SPStaticUtils.put("AdList", GsonUtil.getString(list));
        // AType 11 goes to CsjAdUtils.showChaPing, and every other type goes to an
        // AdvertisementDialog with the item's data.
        if (bean.AType == 11) {
            CsjAdUtils.showChaPing(mContext, null);
        } else {
            AdvertisementDialog dialog = new AdvertisementDialog(mContext);
            dialog.setAdData(bean);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With firstTime 0, a press at 5000 ms shows the hint, stores 5000 and is consumed. A
        // press at 6000 ms is 1000 ms later, within 2000, and exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                AppUtils.exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
