/*
 * Plain data holder for one chase order record: an id and display strings, the chase and finished
 * counts as Long, a win-stop setting as Integer, and money amounts kept as strings. The accessors
 * read and write the fields directly, with no validation or conversion.
 */
package com.zennono.mo;

public class MyChaseOrderMo {

    private String id;
    private String date;
    private String gameName;
    private String gameImg;
    private String state;
    /**
     * Long wrappers stay null until set, so unboxing either count into a long throws
     * NullPointerException.
     */
    private Long chaseNum;
    private Long finishNum;
    /**
     * Stored as an Integer rather than a boolean, so it may be null as well as hold any number.
     */
    private Integer autoStopAtWinMoney;
    private String costType;
    /**
     * Amounts are strings, so any arithmetic needs parsing by the caller and no numeric format is
     * enforced here.
     */
    private String orderMoney;
    private String winMoney;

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

    public Long getChaseNum() {
        return chaseNum;
    }

    public void setChaseNum(Long chaseNum) {
        this.chaseNum = chaseNum;
    }

    public Long getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Long finishNum) {
        this.finishNum = finishNum;
    }

    public Integer getAutoStopAtWinMoney() {
        return autoStopAtWinMoney;
    }

    public void setAutoStopAtWinMoney(Integer autoStopAtWinMoney) {
        this.autoStopAtWinMoney = autoStopAtWinMoney;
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
