/*
 * One currency entry for the indexed list, holding its rate and display fields. The index bar
 * groups it by FirstLetter.
 */
package com.ixnovan.accuraterate.bean;

import com.ixnovan.accuraterate.widget.indebar.BaseIndexBean;

public class IndexBarBean extends BaseIndexBean {

    public String Title;
    public String Target;
    public String ImgUrl;
    public double ExchangeRate;

    public String FirstLetter; //拼音

    public String symbol; //货币符号
    public boolean isTop; //是否置顶
    public String UpTime; //时间

    public boolean isCheck; //是否已选择


    /**
     * Only Title is set here; the other fields keep their defaults (null, 0.0, false) until they
     * are filled.
     */
    public IndexBarBean(String Title) {
        this.Title=Title;
    }

    /**
     * 显示的索引Tag
     */
    @Override
    public String getBaseIndexPinyin() {
        // Returns FirstLetter unchanged, so an entry with no letter gives a null tag.
        return FirstLetter;
    }

}
