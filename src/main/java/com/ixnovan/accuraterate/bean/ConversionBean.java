/*
 * A named unit with a conversion proportion and a unit label. A picker wheel lists it by its name
 * through getPickerViewText.
 */
package com.ixnovan.accuraterate.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ConversionBean implements IPickerViewData {

    public String name; //名称
    public double proportion; //比例
    public String unit; //单位
    public String type; //类型


    public ConversionBean(String name, double proportion, String unit, String type) {
        this.name = name;
        this.proportion = proportion;
        this.unit = unit;
        this.type = type;
    }

    /**
     * Leaves type null, so use the four-argument constructor wherever type is read.
     */
    public ConversionBean(String name, double proportion, String unit) {
        this.name = name;
        this.proportion = proportion;
        this.unit = unit;
    }

    @Override
    public String getPickerViewText() {
        // Returns name as it is, so a null name gives the picker a null label.
        return name;
    }
}
