/*
 * One module or advertisement entry from the module list call. Its int codes are plain ints, and
 * their meanings are given in the field comments.
 */
package com.ixnovan.accuraterate.bean;

public class ModuleItemBean {

    public int ID; //广告ID
    public int ModuleType; //【1:闪屏广告；2:首页广告、18：换贴板换算工具上的广告 22:换贴板汇率上的广告 24:发现界面广告 】
    public String Title;
    public String Remark;
    public String SubTitle;
    public String ImgUrl;
    public int AType; //动作类型（0：无动作，1：超链接，2：图片，3：模块）
    public String AUrl; //动作链接
    public int IType;
    public String IUrl; //大图展示
    public String Nonce; //模块标记,跳转路由
    public int Times; //当前广告停留秒数
    public String ModuleName;
    public int IsCount; //是否需要统计（不需要或者计总数不计单日）
    public int IsShow; //是否展示
    public int IsCollect;
}
