/*
 * Response wrapper for the version check, with a single VersionInfo in data.
 */
package com.ixnovan.accuraterate.bean;

import com.frame.bean.BaseBean;

public class VersionBean extends BaseBean {

    public VersionInfo data;



}
