/*
 * Lists currencies, each row showing what the adapter's money, in currency hbType, comes to in
 * that row's currency. setMoney and setHbType change these inputs without refreshing, and convert
 * reads them through getValue2 for each bound row. Rates act as multipliers from CNY: an amount in
 * CNY times item.ExchangeRate gives the row's amount, and exchangeRate is hbType's own such rate.
 */
package com.ixnovan.accuraterate.view.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseQuickHolder;
import com.frame.util.PriceUtil;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.IndexBarBean;
import com.ixnovan.accuraterate.util.GlideImageUtil;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.widget.jisuan.ExpressionHandler;

import java.math.BigDecimal;

public class ExchangeRateAdapter extends BaseQuickAdapter<IndexBarBean, BaseQuickHolder> {
    private double money =1;
    private String hbType = "CNY";
    private double exchangeRate = 1;

    public ExchangeRateAdapter(){
        super(R.layout.item_exchange_rate);
    }

    public void setMoney(double money){
        this.money = money;
    }

    public void setHbType(String hbType,double exchangeRate){
        this.hbType = hbType;
        this.exchangeRate = exchangeRate;
    }

    @Override
    protected void convert(BaseQuickHolder holder, IndexBarBean item) {
        int adapterPosition = holder.getAdapterPosition();
        LinearLayout layout = holder.getView(R.id.layout_exchange_rate);
        // Position 1 gets the top-rounded shape, position getData().size() gets the bottom one,
        // and all others are plain white. With 3 items, positions 1, 2 and 3 get top, white and
        // bottom. A single item only ever gets the top shape.
        if(adapterPosition ==1){
            layout.setBackgroundResource(R.drawable.shape_cffffff_top_7);
        }else if(adapterPosition==getData().size()){
            layout.setBackgroundResource(R.drawable.shape_cffffff_botton_7);
        }else {
            layout.setBackgroundColor(Color.WHITE);
        }

        GlideImageUtil.showImage(getContext(),item.ImgUrl,holder.getImgView(R.id.country));
        holder.setText(R.id.country_name,item.Target);
        // Every "a" in symbol is replaced by a backslash-u before OtherUtils.decode runs, and a
        // null symbol throws NullPointerException.
        holder.setText(R.id.currency,item.Title+" "+OtherUtils.decode(item.symbol.replace("a","\\u")));
        holder.setText(R.id.money,getValue2(item));
    }

    private String getValue(IndexBarBean item){
        String str="";
        if("CNY".equals(hbType)){
            str = yunSuan(item.ExchangeRate+"•"+money);
        }else {
            if("CNY".equals(item.Target)){
                str = yunSuan("(1/"+exchangeRate+")•"+money);
            }else {
                str = yunSuan("((1/"+exchangeRate+")/(1/"+item.ExchangeRate+"))•"+money);
            }
        }
        return PriceUtil.subZeroAndDot(str);
    }

    /**
     * Each result is floored to 4 decimals with BigDecimal. For a non-CNY base, the amount is
     * money times item.ExchangeRate divided by exchangeRate: money 10, item rate 7 and
     * exchangeRate 0.5 give 70 / 0.5 = 140.0000. For a CNY row, money 1 with exchangeRate 3 gives
     * 0.3333.
     */
    private String getValue2(IndexBarBean item){
        String str="";
        if("CNY".equals(hbType)){
            str = BigDecimal.valueOf(item.ExchangeRate).multiply(BigDecimal.valueOf(money)).setScale(4,BigDecimal.ROUND_FLOOR).toString();
        }else {
            if("CNY".equals(item.Target)){
                // exchangeRate must be non-zero, because divide throws ArithmeticException on 0.
                str = BigDecimal.valueOf(money).divide(BigDecimal.valueOf(exchangeRate),4,BigDecimal.ROUND_FLOOR).toString();
            }else {
                str = BigDecimal.valueOf(item.ExchangeRate).multiply(BigDecimal.valueOf(money)).divide(BigDecimal.valueOf(exchangeRate),4,BigDecimal.ROUND_FLOOR).toString();
            }
        }
        return PriceUtil.subZeroAndDot(str);
    }

    private String yunSuan(String str) {
        return ExpressionHandler.calculation(str)[0];
    }

}
