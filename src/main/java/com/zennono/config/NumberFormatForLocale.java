/*
 * Reformats money amounts between the Vietnamese and Chinese number conventions. Vietnamese uses
 * "." for grouping and "," for decimals, and Chinese the reverse. Each method reads
 * money.toString() with one locale's NumberFormat and writes it out with at most two decimals.
 * main prints sample conversions to check by hand.
 */
package com.zennono.config;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatForLocale {

    private static final Locale YUE_NAN_LOCALE  = new Locale("vi", "VN");//越文 Vi
    private static final Locale ZHONG_GUO_LOCALE = new Locale("zh", "CN");//中文 Zh

    /**
     * 格式化越南金额
     */
    public static  String decimalFormatYueNan(Object money) {
        try {
            NumberFormat nf = NumberFormat.getInstance(YUE_NAN_LOCALE);
            // Setting the minimum and maximum both to 2 always gives two decimals, so a value of 5
            // prints as "5,00".
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(2);
            Number parse = nf.parse(money.toString());
            return nf.format(parse);// 得到新格式的金额
        } catch (Exception e) {
            // A null money causes a NullPointerException, and that exception, like any other,
            // returns "" here.
            return "";
        }
    }

    /**
     * 格式化中国金额
     */
    public static  String decimalFormatZhongGuo(Object money) {
        try {
            NumberFormat nf = NumberFormat.getInstance(ZHONG_GUO_LOCALE);
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(2);
            Number parse = nf.parse(money.toString());
            return nf.format(parse);// 得到新格式的金额
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化金额方法,传进去的数据格式是越南格式,得到的是中国格式
     */
    public static String formatViToZh(Object money, Boolean useGrouping) {
        // Grouping stays on when useGrouping is null or true. Only false drops the separators.
        NumberFormat nf = NumberFormat.getInstance(YUE_NAN_LOCALE);
        NumberFormat nff = NumberFormat.getInstance(ZHONG_GUO_LOCALE);
        // In formatZhToVi, as here, useGrouping=false is the only value that removes the
        // separators from the output.
        if (null!=useGrouping && !useGrouping) {
            nff.setGroupingUsed(false);//去掉千分位符号
        }

        // Only nff formats, and it gets no minimum, so output keeps at most two decimals but can
        // have fewer: "100" becomes "100".
        nf.setMinimumFractionDigits(2);
            nff.setMaximumFractionDigits(2);
            nf.setMaximumFractionDigits(2);
            nff.setMaximumFractionDigits(2);
        try {
            // Text that does not begin with a number makes parse throw a ParseException.
            Number parse = nf.parse(money.toString());
            // DecimalFormat rounds half-even to two decimals.
            return nff.format(parse);
        } catch (Exception e) {
            // This method and formatZhToVi return null on failure, while the two decimalFormat
            // methods return "".
            return null;
        }
    }

    /**
     * 格式化金额方法,传进去的数据格式是中国格式,得到的是越南格式
     */
    public static String formatZhToVi(Object money, Boolean useGrouping) {
        NumberFormat nf = NumberFormat.getInstance(ZHONG_GUO_LOCALE);
        NumberFormat nff = NumberFormat.getInstance(YUE_NAN_LOCALE);
        if (null!=useGrouping && !useGrouping) {
            nff.setGroupingUsed(false);//去掉千分位符号
        }
        nf.setMinimumFractionDigits(2);
        nff.setMaximumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        nff.setMaximumFractionDigits(2);
        try {
            Number parse = nf.parse(money.toString());
            return nff.format(parse);
        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) {

        System.out.println(decimalFormatYueNan("83380.20"));

        System.out.println(decimalFormatZhongGuo(4055800500.040));

        System.out.println(formatZhToVi("4,055,800,500.04", null));
        // Under Chinese rules the first "." is read as the decimal point, so only "4.055" is
        // parsed.
        System.out.println(formatZhToVi("4.055.800.500,04", null));
        //去掉千分位测试
        System.out.println(formatZhToVi("4.055.800.500,04", false));
    }






}
