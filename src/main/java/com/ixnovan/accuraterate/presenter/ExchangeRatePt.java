/*
 * Presenter for the exchange-rate fragment with two independent requests. One fetches the full
 * currency rate list, parsed as ExchangeRateBean; the other fetches the ModuleType 22 module
 * items, parsed as ModuleInfoBean. Each request carries its own tag, getCurrencyRateList or
 * getAdvertisement.
 */
package com.ixnovan.accuraterate.presenter;

import com.frame.base.BaseModel;
import com.frame.base.BasePresenter;
import com.ixnovan.accuraterate.api.API;
import com.ixnovan.accuraterate.bean.ExchangeRateBean;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.view.fragment.ExchangeRateFragment;

public class ExchangeRatePt extends BasePresenter<ExchangeRateFragment> {

    public ExchangeRatePt(ExchangeRateFragment view) {
        super(view);
    }


    /**
     * 获取全部汇率列表
     */
    public void getCurrencyRateList(boolean isShowDialog) {
        // No parameters are sent, and the whole list comes back as first-letter groups.
        // isShowDialog picks between a loading dialog and no loading style.
        createRequestBuilder().
                setRequestTag("getCurrencyRateList").
                setLoadStyle(isShowDialog ? BaseModel.LoadStyle.DIALOG : BaseModel.LoadStyle.NONE).
                create().
                post(API.GET_CURRENCY_RATE_LIST, ExchangeRateBean.class);
    }


    /**
     * 单次调用广告位置的模块接口 [22:换贴板汇率界面]
     */
    public void getAdvertisement() {
        // Sends ModuleType "22" with the builder's default load style.
        createRequestBuilder().
                setRequestTag("getAdvertisement").
                putParam("ModuleType","22").
                create().
                post(API.GET_MODULE_MANAGE_LIST, ModuleInfoBean.class);
    }
}
