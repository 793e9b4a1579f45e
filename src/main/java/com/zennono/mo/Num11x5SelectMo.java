/*
 * Pairs one number string with a selected flag; the flag is false until setSelect is called.
 */
package com.zennono.mo;

public class Num11x5SelectMo {
    private String Num;
    private boolean select;

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
