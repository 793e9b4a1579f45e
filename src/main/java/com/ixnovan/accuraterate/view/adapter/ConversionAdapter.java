/*
 * Renders ConversionBean rows that each show one input value converted into that row's unit.
 * Callers set the input with setValue, the base unit with setStandardUnit, and the selected unit
 * and its proportion with setUnit. convert then asks getValue for each row's text. No setter
 * refreshes the list, so the caller must notify the adapter after a change for bound rows to
 * redraw.
 */
package com.ixnovan.accuraterate.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseQuickHolder;
import com.frame.util.PriceUtil;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ConversionBean;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.widget.jisuan.ExpressionHandler;

public class ConversionAdapter extends BaseQuickAdapter<ConversionBean, BaseQuickHolder> {
    private double value =1;
    private String standardUnit,mainUnit;
    private double mainProportion;
    private boolean needLine;

    public void needLine(boolean needLine){
        this.needLine = needLine;
    }
    public void setValue(double value){
        this.value = value;
    }

    public void setStandardUnit(String standardUnit){
        this.standardUnit = standardUnit;
    }

    public void setUnit(String mainUnit,double mainProportion){
        this.mainUnit = mainUnit;
        this.mainProportion = mainProportion;
    }

    public ConversionAdapter(){
        super(R.layout.item_conversion);
    }

    @Override
    protected void convert(BaseQuickHolder holder, ConversionBean item) {
        // The divider shows only at adapter position 1 and only while needLine is set. Every other
        // row hides it explicitly, so a recycled view never keeps a stale line.
        int adapterPosition = holder.getAdapterPosition();
        if(adapterPosition ==1&&needLine){
            holder.setGone(com.talrivel.face.R.id.line,false);
        }else {
            holder.setGone(com.talrivel.face.R.id.line,true);
        }
        // A null or empty type hides the label rather than showing blank text.
        if(TextUtils.isEmpty(item.type)){
            holder.setGone(R.id.type,true);
        }else {
            holder.setGone(R.id.type,false);
            holder.setText(R.id.type,item.type);
        }
        holder.setText(R.id.unit_name,item.name);
        holder.setText(R.id.value,getValue(item));
        holder.setText(R.id.unit,item.unit);
    }

    /**
     * With standardUnit "C", values go through OtherUtils. The mainUnit row shows value unchanged.
     * Other rows convert mainUnit to the standard unit and then to item.unit, or convert straight
     * from the standard unit when it is the main one. Any other standard unit builds a proportion
     * expression for ExpressionHandler. standardUnit and mainUnit must both be set first, or the
     * equals calls throw NullPointerException.
     */
    private String getValue(ConversionBean item){
        String str="";
        if("C".equals(standardUnit)){
            if(standardUnit.equals(mainUnit)){
                str  =OtherUtils.SsdChangeOther(item.unit,String.valueOf(value));
            }else {
                if(mainUnit.equals(item.unit)){
                    str = String.valueOf(value);
                }else {
                    str = OtherUtils.SsdChangeOther(item.unit,OtherUtils.OtherChangeSsd(mainUnit,value));
                }
            }
        }else {
            if(standardUnit.equals(mainUnit)){
                str = yunSuan(item.proportion+"•"+value);
            }else {
                if(standardUnit.equals(item.unit)){
                    str = yunSuan("(1/"+mainProportion+")•"+value);
                }else {
                    // The factor (1/mainProportion)/(1/item.proportion) equals
                    // item.proportion/mainProportion. For example, mainProportion 4 and
                    // item.proportion 8 give a factor of 2 before it is combined with value.
                    str = yunSuan("((1/"+mainProportion+")/(1/"+item.proportion+"))•"+value);
                }
            }
        }
        return PriceUtil.subZeroAndDot(str);
    }

    private String yunSuan(String str) {
        return ExpressionHandler.calculation(str)[0];
    }

}
