/*
 * Holds one set of configuration values as plain mutable properties with no logic: API hosts,
 * currency symbols and an exchange rate, minimum and maximum bet amounts for cp and dj, and
 * version and update details. Every field starts null, and each setter stores its argument as
 * given, with no parsing, trimming or range check. Callers read the values back through the
 * getters and convert them themselves.
 */
package com.zennono.mo;

public class ConfigMo {

    /**
     * apiHosts is a single String despite the plural name, and this class imposes no format on it.
     */
    private String apiHosts;
    private String currentInternationalCurrencySymbols;
    private String currentCurrencySymbol;
    private String chinaInternationalCurrencySymbols;
    private String chinaCurrencySymbol;
    /**
     * exchangeRate is kept as text, so any arithmetic must parse it first, for example with new
     * BigDecimal(exchangeRate); a null or non-numeric value fails only at that point, not when it
     * is set here.
     */
    private String exchangeRate;
    /**
     * All six bet limits are Strings, and nothing here checks that a minimum does not exceed its
     * maximum. Callers must parse both values and compare them as numbers, because as text "9"
     * sorts after "10".
     */
    private String cpMinBetMoney;
    private String cpMaxBetMoney;
    private String djMinBetMoney;
    private String djMaxBetMoney;
    private String djMinBetSumMoney;
    private String djMaxBetSumMoney;
    /**
     * currentVersion is text, so plain string ordering puts "1.10" before "1.9"; comparing
     * versions means comparing their numeric parts.
     */
    private String currentVersion;
    private String updateMemo;
    /**
     * updateType is the only boxed Integer field and is null until set. Comparing it with ==
     * against an int literal unboxes it and throws NullPointerException when it is null.
     */
    private Integer updateType;
    private String updateUrl;

    public String getApiHosts() {
        return apiHosts;
    }

    public void setApiHosts(String apiHosts) {
        this.apiHosts = apiHosts;
    }

    public String getCurrentInternationalCurrencySymbols() {
        return currentInternationalCurrencySymbols;
    }

    public void setCurrentInternationalCurrencySymbols(String currentInternationalCurrencySymbols) {
        this.currentInternationalCurrencySymbols = currentInternationalCurrencySymbols;
    }

    public String getCurrentCurrencySymbol() {
        return currentCurrencySymbol;
    }

    public void setCurrentCurrencySymbol(String currentCurrencySymbol) {
        this.currentCurrencySymbol = currentCurrencySymbol;
    }

    public String getChinaInternationalCurrencySymbols() {
        return chinaInternationalCurrencySymbols;
    }

    public void setChinaInternationalCurrencySymbols(String chinaInternationalCurrencySymbols) {
        this.chinaInternationalCurrencySymbols = chinaInternationalCurrencySymbols;
    }

    public String getChinaCurrencySymbol() {
        return chinaCurrencySymbol;
    }

    public void setChinaCurrencySymbol(String chinaCurrencySymbol) {
        this.chinaCurrencySymbol = chinaCurrencySymbol;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getCpMinBetMoney() {
        return cpMinBetMoney;
    }

    public void setCpMinBetMoney(String cpMinBetMoney) {
        this.cpMinBetMoney = cpMinBetMoney;
    }

    public String getCpMaxBetMoney() {
        return cpMaxBetMoney;
    }

    public void setCpMaxBetMoney(String cpMaxBetMoney) {
        this.cpMaxBetMoney = cpMaxBetMoney;
    }

    public String getDjMinBetMoney() {
        return djMinBetMoney;
    }

    public void setDjMinBetMoney(String djMinBetMoney) {
        this.djMinBetMoney = djMinBetMoney;
    }

    public String getDjMaxBetMoney() {
        return djMaxBetMoney;
    }

    public void setDjMaxBetMoney(String djMaxBetMoney) {
        this.djMaxBetMoney = djMaxBetMoney;
    }

    public String getDjMinBetSumMoney() {
        return djMinBetSumMoney;
    }

    public void setDjMinBetSumMoney(String djMinBetSumMoney) {
        this.djMinBetSumMoney = djMinBetSumMoney;
    }

    public String getDjMaxBetSumMoney() {
        return djMaxBetSumMoney;
    }

    public void setDjMaxBetSumMoney(String djMaxBetSumMoney) {
        this.djMaxBetSumMoney = djMaxBetSumMoney;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getUpdateMemo() {
        return updateMemo;
    }

    public void setUpdateMemo(String updateMemo) {
        this.updateMemo = updateMemo;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
