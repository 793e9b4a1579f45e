package com.ixnovan.accuraterate.bean;

public class VersionInfo {

    /**
     * VerCode is held as text, not as an int.
     */
    public String VerCode;
    public int UpgradeType; //升级类型 0否 1选 2强
    public String DownUrl; //下载连接
    public String PrivacyUrl;
    public String AgreementUrl;
    public String DomainUrls;
    public String UpgradeDesc; //升级说明
    public int HideType; //隐藏【0正常、1隐藏】
    public String Title; //标题
    public String AboutUs;
    public int H5Switch;
    public String H5Url;
    public int AdSwitch; //是否需要显示广告


}
