/*
 * Holds one bet entry as two strings, the bet numbers and the play type name, exposed both as
 * public fields and through accessors.
 */
package com.zennono.mo;

/**
 * 投注凭证-投注数据
 */
public class OrderGpBetInfoMo {
    public String betNum;
    public String playTypeName;

    public String getBetNum() {
        return betNum;
    }

    public void setBetNum(String betNum) {
        this.betNum = betNum;
    }

    public String getPlayTypeName() {
        return playTypeName;
    }

    public void setPlayTypeName(String playTypeName) {
        this.playTypeName = playTypeName;
    }
}
