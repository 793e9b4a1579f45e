package com.ixnovan.accuraterate.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.frame.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.ixnovan.accuraterate.bean.ConversionBean;
import com.ixnovan.accuraterate.bean.IndexBarBean;
import com.ixnovan.accuraterate.bean.VersionInfo;
import com.ixnovan.accuraterate.widget.jisuan.ExpressionHandler;

import java.util.ArrayList;
import java.util.List;

public class OtherUtils {

    // Replaces \\uXXXX escape sequences with the characters they stand for
    public static String decode(String unicodeStr) {
        // Null and empty input both yield "" rather than null, so callers never need a null check
        // on the result.
        if (TextUtils.isEmpty(unicodeStr))
            return "";
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                // The bound i < maxLoop - 5 guarantees four characters after the backslash and u;
                // a trailing escape with fewer than four digits falls to the else branch and is
                // copied as is. Both u and U are accepted.
                if ((i < maxLoop - 5)
                        && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr
                        .charAt(i + 1) == 'U'))) {
                    try {
                        // Example: for the input backslash, u, 0041, B, the substring "0041"
                        // parses in base 16 to 65, which is appended as 'A'.
                        retBuf.append((char) Integer.parseInt(
                                unicodeStr.substring(i + 2, i + 6), 16));
                        // Skips the u and the four digits; with the loop's own increment, i lands
                        // on the first character after the escape, index 6 in the example above,
                        // the 'B'.
                        i += 5;
                    } catch (NumberFormatException e) {
                        // When the four characters are not hex, only the backslash is kept and i
                        // is not advanced, so the u and the digits are copied one by one on later
                        // passes.
                        retBuf.append(unicodeStr.charAt(i));
                    }
                } else {
                    retBuf.append(unicodeStr.charAt(i));
                }
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }

    /**
     * Stores the string under the key "VersionInfo" without parsing it, so malformed JSON only
     * shows up when getVersion reads it back.
     */
    public static void setAppConfig(String data) {
        SPStaticUtils.put("VersionInfo", data);
    }

    public static VersionInfo getVersion() {
        String json = SPStaticUtils.getString("VersionInfo");
        if (TextUtils.isEmpty(json))
            return null;
        // Any parse failure becomes null, so null means either nothing stored or unreadable data,
        // and callers cannot tell the two apart.
        try {
            return GsonUtil.getBean(json, VersionInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same pattern as setAppConfig under the key "CountryList", read back by getCountryList.
     */
    public static void setCountryList(String data) {
        SPStaticUtils.put("CountryList", data);
    }

    public static List<IndexBarBean> getCountryList() {
        String json = SPStaticUtils.getString("CountryList");
        if (TextUtils.isEmpty(json))
            return null;
        try {
            // The anonymous TypeToken subclass keeps the generic List<IndexBarBean> type at
            // runtime, so Gson can build IndexBarBean elements rather than generic maps.
            return GsonUtil.getBeanList(json, new TypeToken<List<IndexBarBean>>() {
            });
        } catch (Exception e) {
            return null;
        }
    }

    // Converts a Celsius value to the given temperature scale
    public static String SsdChangeOther(String type, String text) {
        // The type keys match the symbols added by addTemperatureData. Any other type leaves
        // result empty, and a null type throws NullPointerException from the string switch. text
        // is spliced into the expression unchanged, so it must be something ExpressionHandler can
        // parse.
        String result = "";
        switch (type) {
            case "C":
                // Celsius to Celsius needs no arithmetic, so the input string is returned without
                // going through ExpressionHandler.
                result = text;
                break;
            case "F":
                // The • character serves as the multiplication operator, and element 0 of the
                // returned array is taken as the result. Example: text "100" builds
                // "(1.8•100)+32", which is 180+32 = 212 °F.
                result = ExpressionHandler.calculation("(1.8•" + text + ")+32")[0];
                break;
            case "K":
                // The double 273.15 is appended as its decimal string, so text "25" builds
                // "25+273.15", which is 298.15 K.
                result = ExpressionHandler.calculation(text + "+" + 273.15)[0];
                break;
            case "Re":
                result = ExpressionHandler.calculation("0.8•" + text)[0];
                break;
            case "Ra":
                // Rankine is Kelvin times 1.8: text "0" builds "(0+273.15)•1.8", which is 491.67.
                result = ExpressionHandler.calculation("(" + text + "+" + 273.15 + ")•" + 1.8)[0];
                break;
        }
        return result;
    }

    // Converts a value on the given temperature scale to Celsius
    public static String OtherChangeSsd(String type, double value) {
        // Inverse of SsdChangeOther, with Celsius as the target. There is no "C" case, so "C"
        // returns "" and a Celsius value has to be handled without this method. value is a double
        // and is written in Double.toString form, so 212 becomes "212.0".
        String result = "";
        switch (type) {
            case "F":
                // Example: value 212.0 builds "(212.0-32)/1.8", which is 180/1.8 = 100 °C.
                result = ExpressionHandler.calculation("(" + value + "-32)/" + 1.8)[0];
                break;
            case "K":
                result = ExpressionHandler.calculation(value + "-" + 273.15)[0];
                break;
            case "Re":
                // Réaumur back to Celsius divides by 0.8: 80.0 builds "80.0/0.8", which is 100.
                result = ExpressionHandler.calculation(value + "/" + 0.8)[0];
                break;
            case "Ra":
                // Example: 491.67 builds "(491.67/1.8)-273.15", which is 273.15-273.15 = 0 °C.
                result = ExpressionHandler.calculation("(" + value + "/" + 1.8 + ")-" + 273.15)[0];
                break;
        }
        return result;
    }

    /**
     * For each code from "1" to "14" the symbol equals the symbol of the first, factor 1.0 entry
     * that getConversion returns for the same code. Codes outside that range give "".
     */
    public static String getUnit(String type) {
        String unit = "";
        switch (type) {
            case "1":
                unit = "m";
                break;
            case "2":
                unit = "W";
                break;
            case "3":
                unit = "kW.h";
                break;
            case "4":
                unit = "g";
                break;
            case "5":
                unit = "m2";
                break;
            case "6":
                unit = "M/s";
                break;
            case "7":
                unit = "m3";
                break;
            case "8":
                unit = "C";
                break;
            case "9":
                unit = "Pa";
                break;
            case "10":
                unit = "N";
                break;
            case "11":
                unit = "Ω";
                break;
            case "12":
                unit = "hour";
                break;
            case "13":
                unit = "g/m³";
                break;
            case "14":
                unit = "b";
                break;
        }
        return unit;
    }

    /**
     * Each call builds a fresh list, so changes made by a caller do not carry over to later calls.
     * An unknown code returns an empty list, and a null code throws NullPointerException.
     */
    public static List<ConversionBean> getConversion(String type) {
        List<ConversionBean> list = new ArrayList<>();
        switch (type) {
            case "1":
                addLengthData(list);
                break;
            case "2":
                addPowerData(list);
                break;
            case "3":
                addEnergyData(list);
                break;
            case "4":
                addWeightData(list);
                break;
            case "5":
                addAreaData(list);
                break;
            case "6":
                addSpeedData(list);
                break;
            case "7":
                addVolumeData(list);
                break;
            case "8":
                addTemperatureData(list);
                break;
            case "9":
                addPressureData(list);
                break;
            case "10":
                addLiData(list);
                break;
            case "11":
                addResistanceData(list);
                break;
            case "12":
                addTimeData(list);
                break;
            case "13":
                addDensityData(list);
                break;
            case "14":
                addCapacityData(list);
                break;
        }
        return list;
    }

    /**
     * The second ConversionBean argument is how many of that unit make one base unit, the entry
     * with 1.0. Here the base is the byte: 8 bits per byte, and 0.0009766 is 1/1024 rounded, so 1
     * byte = 0.0009766 kb.
     */
    private static void addCapacityData(List<ConversionBean> list) {
        list.add(new ConversionBean("字节", 1.0, "b"));
        list.add(new ConversionBean("比特", 8.0, "bit"));
        list.add(new ConversionBean("千字节", 0.0009766, "kb"));
        list.add(new ConversionBean("兆字节", 0.00000095367, "mb"));
    }

    /**
     * Base is g/m³. g/cm³ and kg/dm³ share the factor 0.000001 because the two units are the same
     * size, and kg/m³ is 0.001 because a kilogram is 1000 grams.
     */
    private static void addDensityData(List<ConversionBean> list) {
        list.add(new ConversionBean("克/立方米", 1.0, "g/m³"));
        list.add(new ConversionBean("克/立方厘米", 0.000001, "g/cm³"));
        list.add(new ConversionBean("克/立方分米", 0.001, "g/dm³"));
        list.add(new ConversionBean("千克/立方厘米", 0.000000001, "kg/cm³"));
        list.add(new ConversionBean("千克/立方分米", 0.000001, "kg/dm³"));
        list.add(new ConversionBean("千克/立方米", 0.001, "kg/m³"));
        list.add(new ConversionBean("盎司/加仑", 0.0001335264712, "oz/gal"));
        list.add(new ConversionBean("磅/立方英尺", 0.00006242796058, "lb/ft³"));
        list.add(new ConversionBean("磅/立方英寸", 0.000000036127292, "lb/in³"));
    }

    /**
     * Base is the hour. Factors below one are reciprocals of hours per unit: 1/24 for a day, 1/168
     * for a week, 1/720 for a 30-day month and 1/8760 for a 365-day year.
     */
    private static void addTimeData(List<ConversionBean> list) {
        list.add(new ConversionBean("小时", 1.0, "hour"));
        list.add(new ConversionBean("年", 0.00011415525114155, "year"));
        list.add(new ConversionBean("月", 0.0013888888888889, "month"));
        list.add(new ConversionBean("周", 0.005952380952381, "week"));
        list.add(new ConversionBean("天", 0.041666666666667, "day"));
        list.add(new ConversionBean("分", 60.0, "minute"));
        list.add(new ConversionBean("秒", 3600.0, "s"));
        list.add(new ConversionBean("毫秒", 3600000.0, "ms"));
        list.add(new ConversionBean("微秒", 3600000000.0, "μs"));
    }

    /**
     * Base is the ohm; smaller units get larger factors, so 1 Ω = 1000 mΩ.
     */
    private static void addResistanceData(List<ConversionBean> list) {
        list.add(new ConversionBean("欧", 1.0, "Ω"));
        list.add(new ConversionBean("千欧", 0.001, "kΩ"));
        list.add(new ConversionBean("兆欧", 0.000001, "MΩ"));
        list.add(new ConversionBean("毫欧", 1000.0, "mΩ"));
        list.add(new ConversionBean("微欧", 1000000.0, "μΩ"));
    }

    /**
     * Base is the newton; 1 N equals 100000 dyn, the CGS unit of force.
     */
    private static void addLiData(List<ConversionBean> list) {
        list.add(new ConversionBean("牛", 1.0, "N"));
        list.add(new ConversionBean("千牛", 0.001, "kN"));
        list.add(new ConversionBean("达因", 100000.0, "dyn"));
        list.add(new ConversionBean("磅达", 7.2330138512, "pdl"));
        list.add(new ConversionBean("千克力", 0.1019716213, "kp"));
        list.add(new ConversionBean("磅力", 0.2248089431, "lbf"));
    }

    /**
     * Base is the pascal. The fourth constructor argument appears only on the first entry of each
     * block (Pa, atm, PSI, inHg, inH2o) and is left out on the entries after it. hpa and mbar
     * share 0.01 because a hectopascal equals a millibar.
     */
    private static void addPressureData(List<ConversionBean> list) {
        list.add(new ConversionBean("帕", 1.0, "Pa", "公制"));
        list.add(new ConversionBean("千帕", 0.001, "kPa"));
        list.add(new ConversionBean("百帕", 0.01, "hpa"));
        list.add(new ConversionBean("巴", 0.00001, "bar"));
        list.add(new ConversionBean("毫巴", 0.01, "mbar"));
        list.add(new ConversionBean("千克力/米2", 0.1019716, "kgf/m2"));
        list.add(new ConversionBean("千克力/厘米2", 0.0000102, "kgf/cm²"));
        list.add(new ConversionBean("标准大气压", 0.0000098692, "atm", "大气压"));
        list.add(new ConversionBean("工程大气压", 0.0000101970, "at"));
        list.add(new ConversionBean("磅力/英寸2", 0.0001450377, "PSI", "常衡"));
        list.add(new ConversionBean("磅力/英尺2", 0.0208854338, "PSF"));
        list.add(new ConversionBean("英寸汞柱", 0.0002952998, "inHg", "汞柱"));
        list.add(new ConversionBean("毫米汞柱", 0.0075006168, "torr"));
        list.add(new ConversionBean("英寸水柱", 0.0040147421, "inH2o", "水柱"));
        list.add(new ConversionBean("厘米水柱", 0.0101974429, "cmH2o"));
    }

    /**
     * All five factors are 1.0 because these scales differ by offsets as well as ratios. Their
     * arithmetic is in SsdChangeOther and OtherChangeSsd, whose type keys match these symbols.
     */
    private static void addTemperatureData(List<ConversionBean> list) {
        list.add(new ConversionBean("摄氏度", 1.0, "C"));
        list.add(new ConversionBean("华氏度", 1.0, "F"));
        list.add(new ConversionBean("开氏度", 1.0, "K"));
        list.add(new ConversionBean("列氏度", 1.0, "Re"));
        list.add(new ConversionBean("兰氏度", 1.0, "Ra"));
    }

    /**
     * Base is the cubic metre. Litre and dm3 share 1000, and ml and cm3 share 1000000, since each
     * pair is the same size; the 市制 block starts at 10 per m3 and steps by tens.
     */
    private static void addVolumeData(List<ConversionBean> list) {
        list.add(new ConversionBean("立方米", 1.0, "m3", "公制"));
        list.add(new ConversionBean("立方千米", 0.000000001, "km3"));
        list.add(new ConversionBean("立方分米", 1000.0, "dm3"));
        list.add(new ConversionBean("立方厘米", 1000000.0, "cm3"));
        list.add(new ConversionBean("升", 1000.0, "l"));
        list.add(new ConversionBean("毫升", 1000000.0, "ml"));
        list.add(new ConversionBean("微升", 1000000000.0, "ul"));
        list.add(new ConversionBean("市石", 10.0, "dan", "市制"));
        list.add(new ConversionBean("市斗", 100.0, "dou"));
        list.add(new ConversionBean("市升", 1000.0, "sheng"));
        list.add(new ConversionBean("合", 10000.0, "he"));
        list.add(new ConversionBean("勺", 100000.0, "shao"));
    }

    /**
     * Base is metres per second. KM/h is 3.6 because 1 m/s covers 3600 m in an hour. The light
     * factor is 1/299792458, and the sound factor 1/340 takes sound as 340 m/s.
     */
    private static void addSpeedData(List<ConversionBean> list) {
        list.add(new ConversionBean("米/秒", 1.0, "M/s"));
        list.add(new ConversionBean("千米/秒", 0.001, "KM/s"));
        list.add(new ConversionBean("千米/小时", 3.6, "KM/h"));
        list.add(new ConversionBean("毫米/秒", 1000.0, "MM/s"));
        list.add(new ConversionBean("微米/秒", 1000000.0, "μM/s"));
        list.add(new ConversionBean("英里/秒", 0.00062137119223733, "MI/s"));
        list.add(new ConversionBean("英里/小时", 2.2369362920544, "MI/h"));
        list.add(new ConversionBean("英尺/秒", 3.2808398950131, "FT/s"));
        list.add(new ConversionBean("节", 1.9438444924406, "Knot"));
        list.add(new ConversionBean("光速", 0.00000000333564092973, "Speed of light"));
        list.add(new ConversionBean("音速", 0.0029411764705882, "Speed of sound"));
    }

    /**
     * Base is the square metre. 市亩 at 0.0015 makes one mu about 666.7 m2, and 市顷 at 0.000015 makes
     * one qing 100 mu.
     */
    private static void addAreaData(List<ConversionBean> list) {
        list.add(new ConversionBean("平方米", 1.0, "m2", "公制"));
        list.add(new ConversionBean("平方千米", 0.000001, "km2"));
        list.add(new ConversionBean("公顷", 0.0001, "ha"));
        list.add(new ConversionBean("公亩", 0.01, "a"));
        list.add(new ConversionBean("平方分米", 100.0, "dm2"));
        list.add(new ConversionBean("平方厘米", 10000.0, "cm2"));
        list.add(new ConversionBean("平方毫米", 1000000.0, "mm2"));
        list.add(new ConversionBean("平方英里", 0.0000003861, "mi2", "英制"));
        list.add(new ConversionBean("英亩", 0.0002471088, "ac"));
        list.add(new ConversionBean("平方杆", 0.039536861, "rd2"));
        list.add(new ConversionBean("平方码", 1.19599005, "yd2"));
        list.add(new ConversionBean("平方英尺", 10.7639, "ft2"));
        list.add(new ConversionBean("平方英寸", 1550.0, "in2"));
        list.add(new ConversionBean("市顷", 0.000015, "qing", "市制"));
        list.add(new ConversionBean("市亩", 0.0015, "mu"));
    }

    /**
     * Base is the gram. Carat 5.0 means 0.2 g per carat, and 斤 0.002 means 500 g per jin; the
     * factors 0.02 and 0.2 give 10 liang per jin and 10 qian per liang.
     */
    private static void addWeightData(List<ConversionBean> list) {
        list.add(new ConversionBean("克", 1.0, "g", "公制"));
        list.add(new ConversionBean("吨", 0.000001, "t"));
        list.add(new ConversionBean("千克", 0.001, "kg"));
        list.add(new ConversionBean("克拉", 5.0, "ct"));
        list.add(new ConversionBean("毫克", 1000.0, "mg"));
        list.add(new ConversionBean("微克", 1000000.0, "μg"));
        list.add(new ConversionBean("纳克", 1000000000.0, "ng"));
        list.add(new ConversionBean("长吨", 0.00000098421, "l.ton", "英制"));
        list.add(new ConversionBean("短吨", 0.0000011023, "sh.ton"));
        list.add(new ConversionBean("英担", 0.0000197, "l.cwt"));
        list.add(new ConversionBean("美担", 0.000022, "sh.cwt"));
        list.add(new ConversionBean("英石", 0.0001575, "st"));
        list.add(new ConversionBean("磅", 0.0022046, "lb"));
        list.add(new ConversionBean("盎司", 0.035274, "oz"));
        list.add(new ConversionBean("打兰", 0.5643834, "dr"));
        list.add(new ConversionBean("格令", 15.4323584, "gr"));
        list.add(new ConversionBean("金衡磅", 0.002679229, "troy", "金衡制"));
        list.add(new ConversionBean("金衡盎司", 0.032150747, "oz t"));
        list.add(new ConversionBean("本尼威特", 0.6430149314, "dwt"));
        list.add(new ConversionBean("担", 0.00002, "担", "市制"));
        list.add(new ConversionBean("斤", 0.002, "斤"));
        list.add(new ConversionBean("两", 0.02, "两"));
        list.add(new ConversionBean("钱", 0.2, "钱"));
    }

    /**
     * Base is the metre; blank lines split the metric, 市制, imperial and mil blocks, and the first
     * three each start with the four-argument constructor. 尺 3.0 gives a third of a metre per chi,
     * and each step down to 毫 multiplies by ten.
     */
    private static void addLengthData(List<ConversionBean> list) {
        list.add(new ConversionBean("米", 1.0, "m", "公制"));
        list.add(new ConversionBean("千米", 0.001, "km"));
        list.add(new ConversionBean("分米", 10.0, "dm"));
        list.add(new ConversionBean("厘米", 100.0, "cm"));
        list.add(new ConversionBean("毫米", 1000.0, "mm"));
        list.add(new ConversionBean("微米", 1000000.0, "um"));
        list.add(new ConversionBean("纳米", 1000000000.0, "nm"));

        list.add(new ConversionBean("里", 0.002, "里", "市制"));
        list.add(new ConversionBean("丈", 0.3, "丈"));
        list.add(new ConversionBean("尺", 3.0, "尺"));
        list.add(new ConversionBean("寸", 30.0, "寸"));
        list.add(new ConversionBean("分", 300.0, "分"));
        list.add(new ConversionBean("厘", 3000.0, "厘"));
        list.add(new ConversionBean("毫", 30000.0, "毫"));

        list.add(new ConversionBean("英寸", 39.3700787, "in", "英制"));
        list.add(new ConversionBean("英尺", 3.2808399, "ft"));
        list.add(new ConversionBean("码", 1.0936133, "yd"));
        list.add(new ConversionBean("英里", 0.0006214, "mile"));
        list.add(new ConversionBean("海里", 0.00054, "n mile"));
        list.add(new ConversionBean("英寻", 0.5468066, "fm"));
        list.add(new ConversionBean("弗隆", 0.004971, "fur"));

        // 39370.0787402 is 1000 times the 39.3700787 inches per metre, since a mil is a thousandth
        // of an inch.
        list.add(new ConversionBean("密耳", 39370.0787402, "mil"));
    }

    /**
     * Base is the watt; J/s and N.m/s are 1.0 because each equals one watt.
     */
    private static void addPowerData(List<ConversionBean> list) {
        list.add(new ConversionBean("瓦", 1.0, "W"));
        list.add(new ConversionBean("千瓦", 0.001, "kW"));
        list.add(new ConversionBean("马力", 0.0013410221, "HP"));
        list.add(new ConversionBean("公制马力", 0.0013596216, "PS"));

        list.add(new ConversionBean("英尺磅/秒", 0.7375621493, "ft·lb/s"));
        // 44.2537289566 is 60 times the per-second 0.7375621493, and the per-hour 2655.22 is 3600
        // times it; the BTU rows use the same 60 and 3600 scaling.
        list.add(new ConversionBean("英尺磅/分", 44.2537289566, "ft·lb/m"));
        list.add(new ConversionBean("英尺磅/小时", 2655.22, "ft·lb/h"));

        list.add(new ConversionBean("英热单位/秒", 0.0009478171, "BTU/s"));
        list.add(new ConversionBean("英热单位/分", 0.0568690272, "BTU/m"));
        list.add(new ConversionBean("英热单位/小时", 3.4121416331, "BTU/h"));

        list.add(new ConversionBean("焦耳/秒", 1.0, "J/s"));
        list.add(new ConversionBean("牛顿.米/秒", 1.0, "N.m/s"));
    }

    /**
     * Base is the kilowatt-hour: 1000 W for 3600 s is 3600000 J, which is also why kJ is 3600.
     */
    private static void addEnergyData(List<ConversionBean> list) {
        list.add(new ConversionBean("千瓦时", 1.0, "kW.h", "公制"));
        list.add(new ConversionBean("千焦", 3600.0, "kJ"));
        list.add(new ConversionBean("焦", 3600000.0, "J"));
        list.add(new ConversionBean("英热单位", 3412.32, "BTU", "英制"));
        list.add(new ConversionBean("英尺磅", 2655223.74, "ft lbf"));
        list.add(new ConversionBean("卡", 859845.23, "cal", "其他"));
    }
}
