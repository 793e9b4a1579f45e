package com.zennono.config;

public class NumberUtils {

  /**
   * Returns defaultInt for null, blank or out-of-range text, not only for non-digit text.
   */
  public static int parserInt(String str, int defaultInt) {
    try {
      return Integer.parseInt(str);
    } catch (Exception e) {
    }
    return defaultInt;
  }

  /**
   * 将数字转化为大写
   *
   * @param s 要转化的数字
   * @return 转化后的大写数字
   */
  public static String toChinese(String s) {
    String str = "";
    String[] num = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    String[] unit = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
    // Input must be digits only, at most 12 characters. Each non-zero digit gets its place unit
    // and a zero gets only 零, once before the next non-zero digit and none at the end, so "105"
    // becomes 一百零五 and "100" 一百.
    int length = s.length();
    for (int i = 0; i < length; i++) {
      char c = s.charAt(i);
      int a = c - 48;
      if (a == 0 && length > 1 && (i == length - 1 || s.charAt(i + 1) == '0')) {
        continue;
      }
      if (i == length - 1 || a == 0) {
        str += num[a];
      } else {
        str += num[a] + unit[length - 2 - i];
      }
    }
    return str;
  }
}
