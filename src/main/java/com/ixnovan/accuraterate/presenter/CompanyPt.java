/*
 * Presenter for the company fragment that asks the module list endpoint for ModuleType 24 items.
 * The reply is parsed as ModuleInfoBean and carries the request tag getModule.
 */
package com.ixnovan.accuraterate.presenter;

import com.frame.base.BaseModel;
import com.frame.base.BasePresenter;
import com.ixnovan.accuraterate.api.API;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.view.fragment.CompanyFragment;

public class CompanyPt extends BasePresenter<CompanyFragment> {

    public CompanyPt(CompanyFragment view) {
        super(view);
    }

    /**
     *
     * @param isShowDialog 是否显示Loading
     */
    public void getModule(boolean isShowDialog) {
        // isShowDialog chooses DIALOG or NONE as the load style. The module type is sent as the
        // string "24", not as an int.
        createRequestBuilder().
                setLoadStyle(isShowDialog ? BaseModel.LoadStyle.DIALOG : BaseModel.LoadStyle.NONE).
                setRequestTag("getModule").
                putParam("ModuleType","24").
                create().
                post(API.GET_MODULE_MANAGE_LIST, ModuleInfoBean.class);
    }

}
