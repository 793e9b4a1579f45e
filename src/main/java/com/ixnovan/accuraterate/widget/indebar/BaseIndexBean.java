/*
 * Derives a one-character index tag from the text a subclass supplies; equal tags put rows in the
 * same group.
 */
package com.ixnovan.accuraterate.widget.indebar;

/**
 * A row of a list that IndexBar and SuspensionDecoration file under letters.
 */
public abstract class BaseIndexBean {

    /**
     * The text whose first letter files this row.
     */
    public abstract String getBaseIndexPinyin();

    /**
     * The letter this row is filed under: the first letter upper-cased, or "#" when it isn't A-Z.
     */
    public String getBaseIndexTag() {
        String pinyin = getBaseIndexPinyin();
        // Null or empty text files under "#"; for example "beijing" gives 'B', and "1st" gives
        // '1', which then becomes "#".
        char c = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
