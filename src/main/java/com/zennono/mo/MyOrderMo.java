/*
 * Plain data holder for one order record, mostly strings including the amounts, plus a flag
 * marking a chase order.
 */
package com.zennono.mo;

// 我的订单 (投注记录)
public class MyOrderMo {

    private String id;
    private String date;
    /**
     * A String here, while LotteryGameMo.Game stores gameType as an Integer, so values must be
     * converted when moving between the two.
     */
    private String gameType;
    private String gameName;
    private String gameImg;
    private String state;
    private String costType;
    /**
     * Money values are kept as strings, so parsing and formatting are left to callers.
     */
    private String orderMoney;
    private String winMoney;
    /**
     * A primitive boolean behind Boolean accessors: getChase autoboxes it and so never returns
     * null, while setChase(null) unboxes and throws NullPointerException.
     */
    private boolean isChase;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameImg() {
        return gameImg;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Boolean getChase() {
        return isChase;
    }

    public void setChase(Boolean chase) {
        isChase = chase;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
