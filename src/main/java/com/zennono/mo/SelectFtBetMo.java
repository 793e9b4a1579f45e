/*
 * Wraps a single selection string, public and also reachable through accessors.
 */
package com.zennono.mo;

public class SelectFtBetMo {
    public String SelectNum;

    public String getSelectNum() {
        return SelectNum;
    }

    public void setSelectNum(String selectNum) {
        SelectNum = selectNum;
    }
}
