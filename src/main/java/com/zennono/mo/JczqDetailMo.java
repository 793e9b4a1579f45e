/*
 * Holds one match record as mutable properties. These are its ids, schedule, sale state, half and
 * full scores, and five play types that each have a pass type, odds, SP and result string. It also
 * holds names, logos, a handicap, Integer display flags and two public text fields. There is no
 * logic: each getter returns what its setter, or a direct write to a public field, stored, and
 * every field starts null.
 */
package com.zennono.mo;

public class JczqDetailMo {

    /**
     * 比赛ID
     */
    private Integer gameId;
    /**
     * 赛事ID
     */
    private Integer leagueId;

    /**
     * 主场球队ID
     */
    private Integer hostTeamId;

    /**
     * 客场球队ID
     */
    private Integer guestTeamId;

    /**
     * 开赛日期
     */
    private String matchDateTime;

    /**
     * 销售状态
     */
    private String saleState;

    /**
     * 半场主队得分
     */
    private Integer hostScoreHalf;

    /**
     * 半场客队得分
     */
    private Integer guestScoreHalf;

    /**
     * 胜平负上盘玩法 ShangPan：05,Xiapan:04
     */
    private String spfPassType;

    /**
     * 让球胜平负上盘玩法 ShangPan：05,Xiapan:04
     */
    private String rqSpfPassType;

    /**
     * 比分上盘玩法 ShangPan：05,Xiapan:04
     */
    private String bfPassType;

    /**
     * 总进球数上盘玩法 ShangPan：05,Xiapan:04
     */
    private String zjqPassType;

    /**
     * 半全场上盘玩法 ShangPan：05,Xiapan:04
     */
    private String bqcPassType;

    /**
     * 状态
     */
    private Integer matchStatus;

    /**
     * 热门
     */
    private Integer isHot;

    /**
     * 是否异常盘口
     */
    private Integer isError;

    /**
     * 是否显示
     */
    private Integer isShow;

    /**
     * 胜平负赔率
     */
    private String spfOdds;

    /**
     * 让球胜平负赔率
     */
    private String rqSpfOdds;

    /**
     * 比分赔率
     */
    private String bfOdds;

    /**
     * 总进球赔率
     */
    private String zjqOdds;

    /**
     * 半全场赔率
     */
    private String bqcOdds;

    /**
     * 胜平负玩法SP值，如：*|228.5|223|*
     */
    private String spfSp;

    /**
     * 让球胜平负玩法SP值，如：*|228.5|223|*
     */
    private String rqSpfSp;

    /**
     * 比分玩法SP值，如：*|228.5|223|*
     */
    private String bfSp;

    /**
     * 总进球玩法SP值，如：*|228.5|223|*
     */
    private String zjqSp;

    /**
     * 半全场玩法SP值，如：*|228.5|223|*
     */
    private String bqcSp;

    /**
     * 彩种号
     */
    private String lotNum;

    /**
     * 外部赛事编号
     */
    private Integer sourceMatchId;
    /**
     * 联赛名称
     */
    private String leagueName;
    /**
     * 主队名称
     */
    private String hostTeamName;
    /**
     * 客队名称
     */
    private String guestTeamName;
    /**
     * 主队队标
     */
    private String hostTeamLogo;
    /**
     * 客队队标
     */
    private String guestTeamLogo;

    /**
     * 让球
     */
    private String letBall;

    /**
     * 胜平负结果
     */
    private String spfResult;

    /**
     * 让球胜平负结果
     */
    private String rqSpfResult;

    /**
     * 比分结果
     */
    private String bfResult;

    /**
     * 总进球结果
     */
    private String zjqResult;

    /**
     * 半全场结果
     */
    private String bqcResult;

    /**
     * 是否显示封盘信息
     */
    public String isOpenInfo;

    /**
     * 总比分：b:2 a:1
     */
    public String totalScore;

    /**
     * totalScore is a public field, so direct writes bypass setTotalScore. It is free text, like
     * the sample b:2 a:1, kept apart from the Integer hostScore and guestScore, and nothing here
     * keeps them consistent.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * isOpenInfo is a String rather than an Integer flag like isShow, so checks must compare text
     * with equals, and a null value matches nothing.
     */
    public String getIsOpenInfo() {
        return isOpenInfo;
    }

    public void setIsOpenInfo(String isOpenInfo) {
        this.isOpenInfo = isOpenInfo;
    }

    /**
     * gameId and sourceMatchId are Integer here but String in JcOrderMo.MatchInfo. Filling this
     * class from that one needs Integer.valueOf, which throws NumberFormatException on non-numeric
     * or null text.
     */
    public Integer getGameId() {
        return gameId;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public Integer getSourceMatchId() {
        return sourceMatchId;
    }

    public void setSourceMatchId(Integer sourceMatchId) {
        this.sourceMatchId = sourceMatchId;
    }

    /**
     * lotNum is text, so a value with leading zeros such as 05 keeps them; parsing it to int would
     * drop them.
     */
    public String getLotNum() {
        return lotNum;
    }

    public void setLotNum(String lotNum) {
        this.lotNum = lotNum;
    }


    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Integer getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(Integer hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public Integer getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(Integer guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getSaleState() {
        return saleState;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public Integer getHostScoreHalf() {
        return hostScoreHalf;
    }

    public void setHostScoreHalf(Integer hostScoreHalf) {
        this.hostScoreHalf = hostScoreHalf;
    }

    public Integer getGuestScoreHalf() {
        return guestScoreHalf;
    }

    public void setGuestScoreHalf(Integer guestScoreHalf) {
        this.guestScoreHalf = guestScoreHalf;
    }

    /**
     * hostScore and guestScore are declared below their accessors. Java lets methods use fields
     * declared later in the class, so this order changes nothing.
     */
    public Integer getHostScore() {
        return hostScore;
    }

    public void setHostScore(Integer hostScore) {
        this.hostScore = hostScore;
    }

    /**
     * guestScore is null until set. A goal total such as getHostScore() + getGuestScore() unboxes
     * both values and throws NullPointerException when either is missing; with 2 and 1 it gives 3.
     */
    public Integer getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(Integer guestScore) {
        this.guestScore = guestScore;
    }

    /**
     * 主队全场比分
     */
    private Integer hostScore;

    /**
     * 客队全场比分
     */
    private Integer guestScore;

    /**
     * The five pass types hold short codes as text, such as the 05 and 04 named in their field
     * comments. Compare them with equals, because parsing to int turns 05 into 5 and loses the
     * leading zero.
     */
    public String getSpfPassType() {
        return spfPassType;
    }

    public void setSpfPassType(String spfPassType) {
        this.spfPassType = spfPassType;
    }

    public String getRqSpfPassType() {
        return rqSpfPassType;
    }

    public void setRqSpfPassType(String rqSpfPassType) {
        this.rqSpfPassType = rqSpfPassType;
    }

    public String getBfPassType() {
        return bfPassType;
    }

    public void setBfPassType(String bfPassType) {
        this.bfPassType = bfPassType;
    }

    public String getZjqPassType() {
        return zjqPassType;
    }

    public void setZjqPassType(String zjqPassType) {
        this.zjqPassType = zjqPassType;
    }

    public String getBqcPassType() {
        return bqcPassType;
    }

    public void setBqcPassType(String bqcPassType) {
        this.bqcPassType = bqcPassType;
    }

    /**
     * matchStatus is boxed, so equals avoids the NullPointerException that == against an int
     * literal throws when the status was never set.
     */
    public Integer getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     * isHot, isError and isShow are not interpreted here. They can be null, which differs from
     * every numeric value.
     */
    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public Integer getIsError() {
        return isError;
    }

    public void setIsError(Integer isError) {
        this.isError = isError;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    /**
     * The five odds strings are returned as stored with no parsing. Splitting any pipe-delimited
     * text in Java needs "\\|", not "|".
     */
    public String getSpfOdds() {
        return spfOdds;
    }

    public void setSpfOdds(String spfOdds) {
        this.spfOdds = spfOdds;
    }

    public String getRqSpfOdds() {
        return rqSpfOdds;
    }

    public void setRqSpfOdds(String rqSpfOdds) {
        this.rqSpfOdds = rqSpfOdds;
    }

    public String getBfOdds() {
        return bfOdds;
    }

    public void setBfOdds(String bfOdds) {
        this.bfOdds = bfOdds;
    }

    public String getZjqOdds() {
        return zjqOdds;
    }

    public void setZjqOdds(String zjqOdds) {
        this.zjqOdds = zjqOdds;
    }

    public String getBqcOdds() {
        return bqcOdds;
    }

    public void setBqcOdds(String bqcOdds) {
        this.bqcOdds = bqcOdds;
    }

    /**
     * SP strings follow the sample *|228.5|223|*. Splitting on "\\|" gives four parts, and a *
     * part must be skipped before Double.parseDouble, or that call throws NumberFormatException.
     */
    public String getSpfSp() {
        return spfSp;
    }

    public void setSpfSp(String spfSp) {
        this.spfSp = spfSp;
    }

    public String getRqSpfSp() {
        return rqSpfSp;
    }

    public void setRqSpfSp(String rqSpfSp) {
        this.rqSpfSp = rqSpfSp;
    }

    public String getBfSp() {
        return bfSp;
    }

    public void setBfSp(String bfSp) {
        this.bfSp = bfSp;
    }

    public String getZjqSp() {
        return zjqSp;
    }

    public void setZjqSp(String zjqSp) {
        this.zjqSp = zjqSp;
    }

    public String getBqcSp() {
        return bqcSp;
    }

    public void setBqcSp(String bqcSp) {
        this.bqcSp = bqcSp;
    }

    /**
     * Result strings are independent of the scores: setting bfResult does not update hostScore or
     * guestScore, nor the reverse.
     */
    public String getSpfResult() {
        return spfResult;
    }

    public void setSpfResult(String spfResult) {
        this.spfResult = spfResult;
    }

    public String getRqSpfResult() {
        return rqSpfResult;
    }

    public void setRqSpfResult(String rqSpfResult) {
        this.rqSpfResult = rqSpfResult;
    }

    public String getBfResult() {
        return bfResult;
    }

    public void setBfResult(String bfResult) {
        this.bfResult = bfResult;
    }

    public String getZjqResult() {
        return zjqResult;
    }

    public void setZjqResult(String zjqResult) {
        this.zjqResult = zjqResult;
    }

    public String getBqcResult() {
        return bqcResult;
    }

    public void setBqcResult(String bqcResult) {
        this.bqcResult = bqcResult;
    }

    /**
     * letBall is a String, so a signed handicap such as -1 stays text until it is parsed.
     * Integer.parseInt accepts the sign, but a blank or null value makes it throw
     * NumberFormatException.
     */
    public String getLetBall() {
        return letBall;
    }

    public void setLetBall(String letBall) {
        this.letBall = letBall;
    }
}
