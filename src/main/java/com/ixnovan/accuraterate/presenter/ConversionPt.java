/*
 * Presenter for the conversion screen that fetches the ModuleType 18 items from the module list
 * endpoint.
 */
package com.ixnovan.accuraterate.presenter;

import com.frame.base.BasePresenter;
import com.ixnovan.accuraterate.api.API;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.view.activity.ConversionActivity;

public class ConversionPt extends BasePresenter<ConversionActivity> {

    public ConversionPt(ConversionActivity view) {
        super(view);
    }


    /**
     * 单次调用广告位置的模块接口 [18：换贴板换算工具界面]
     */
    public void getAdvertisement() {
        // No load style is set, so the builder's default applies. The tag getAdvertisement is
        // shared with other presenters that request other module types.
        createRequestBuilder().
                setRequestTag("getAdvertisement").
                putParam("ModuleType","18").
                create().
                post(API.GET_MODULE_MANAGE_LIST, ModuleInfoBean.class);
    }
}
