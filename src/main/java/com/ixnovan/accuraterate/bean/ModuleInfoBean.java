/*
 * Response wrapper holding the list of module or advertisement items.
 */
package com.ixnovan.accuraterate.bean;

import com.frame.bean.BaseBean;

import java.util.List;

public class ModuleInfoBean extends BaseBean {

    public List<ModuleItemBean> data;



}
