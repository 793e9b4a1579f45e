/*
 * Presenter for the splash screen with two separate requests. The version check is parsed as
 * VersionBean under the tag getVersion, and the ModuleType 1 items come back under
 * getAdvertisement. Neither call depends on the other's result.
 */
package com.ixnovan.accuraterate.presenter;

import com.frame.base.BasePresenter;
import com.ixnovan.accuraterate.api.API;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.bean.VersionBean;
import com.ixnovan.accuraterate.view.activity.SplashActivity;

public class SplashPt extends BasePresenter<SplashActivity> {

    public SplashPt(SplashActivity view) {
        super(view);
    }

    /**
     * 获取版本信息
     */
    public void getVersion() {
        // No parameters are sent; the server works out the version reply on its own.
        createRequestBuilder().
                setRequestTag("getVersion").
                create().
                post(API.CHECK_NEW_VERSION, VersionBean.class);
    }


    /**
     * 单次调用广告位置的模块接口 [1:闪屏广告]
     */
    public void getAdvertisement() {
        createRequestBuilder().
                setRequestTag("getAdvertisement").
                putParam("ModuleType","1").
                create().
                post(API.GET_MODULE_MANAGE_LIST, ModuleInfoBean.class);
    }
}
