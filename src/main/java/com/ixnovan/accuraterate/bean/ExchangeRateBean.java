/*
 * Response for the currency-rate list: groups of currency entries, each group tagged with its
 * first letter.
 */
package com.ixnovan.accuraterate.bean;

import com.frame.bean.BaseBean;

import java.util.List;

public class ExchangeRateBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public List<IndexBarBean> CurrencyRateList;
        public String FirstLetter;

    }




}
