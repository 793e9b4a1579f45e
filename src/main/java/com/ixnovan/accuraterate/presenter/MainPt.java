/*
 * Presenter for the main activity. It fetches the ModuleType 2 items and reports a click on a
 * module by its ID.
 */
package com.ixnovan.accuraterate.presenter;

import com.frame.base.BasePresenter;
import com.ixnovan.accuraterate.api.API;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.view.activity.MainActivity;

public class MainPt extends BasePresenter<MainActivity> {

    public MainPt(MainActivity view) {
        super(view);
    }

    /**
     * 单次调用广告位置的模块接口 [2首页广告位置]
     */
    public void getAdOrModule() {
        // Uses the tag getAdOrModule; the reply is parsed as ModuleInfoBean.
        createRequestBuilder().
                setRequestTag("getAdOrModule").
                putParam("ModuleType","2").
                create().
                post(API.GET_MODULE_MANAGE_LIST, ModuleInfoBean.class);
    }

    /**
     * 修改点击次数
     * @param ModuleID 模块ID
     */
    public void updateClickCount(int ModuleID) {
        // ModuleID goes in as an int, unlike ModuleType, which is sent as a string. No response
        // class is given.
        createRequestBuilder().
                putParam("ModuleID",ModuleID).
                create().
                post(API.UPDATE_CLICK_COUNT);
    }
}
