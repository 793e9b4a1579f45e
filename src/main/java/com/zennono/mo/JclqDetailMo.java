/*
 * Carries the full state of one match record as mutable properties. These are its ids, schedule
 * and sale state, half and full scores, and four play types that each have a pass type, an odds
 * string, an SP string and a result string, plus display flags and names. No method computes
 * anything: each getter returns exactly what the matching setter stored. The pipe-delimited odds
 * and SP strings must therefore be parsed by whoever reads them.
 */
package com.zennono.mo;

public class JclqDetailMo {
    /**
     * 开赛日期
     */
    private String matchDateTime;

    /**
     * 赛事Id
     */
    private Integer leagueId;

    /**
     * 主场球队
     */
    private Integer hostTeamId;

    /**
     * 客场球队
     */
    private Integer guestTeamId;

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
     * 上盘玩法
     */
    private String sfPassType;

    /**
     * 让球上盘玩法
     */
    private String rfSfPassType;

    /**
     * 大小上盘玩法
     */
    private String dxfPassType;

    /**
     * 胜分差玩法
     */
    private String sfcPassType;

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
     * 胜负赔率 如： *|1.48|1.18|0|*|*|None|*
     * *  表示不设置赔率，后期可以修改该字段
     * chr(124) less|
     * more|draw|Variable|less Sp|more Sp|IsClose|give
     * 主队败|主队胜|不变（不设置）|不关闭|不走（不设置）
     */
    private String sfOdds;

    /**
     * 让球胜负赔率 如： *|1.91|1.8|-3|*|*|None|*
     * *  表示不设置赔率，后期可以修改该字段
     * chr(124) less|
     * more|draw|Variable|less Sp|more Sp|IsClose|give
     * 主队败|主队胜|不变（不设置）|不关闭|不走（不设置）
     */
    private String rfSfOdds;

    /**
     * 大小分赔率 如： *|1.85|1.85|222.5|*|*|None|*
     * *  表示不设置赔率，后期可以修改该字段
     * chr(124) less|
     * more|draw|Variable|less Sp|more Sp|IsClose|give
     * 主队败|主队胜|不变（不设置）|不关闭|不走（不设置）
     */
    private String dxfOdds;

    /**
     * 胜分差赔率 如： *|3.4|3.4|10.5|*|*|None|*
     * *  表示不设置赔率，后期可以修改该字段
     * chr(124) less|
     * more|draw|Variable|less Sp|more Sp|IsClose|give
     * 主队败|主队胜|不变（不设置）|不关闭|不走（不设置）
     */
    private String sfcOdds;

    /**
     * 胜负玩法SP值，如：*|228.5|223|*
     */
    private String sfSp;

    /**
     * 让球胜负玩法SP值，如：*|228.5|223|*
     */
    private String rfSfSp;

    /**
     * 大小分玩法SP值，如：*|228.5|223|*
     */
    private String dxfSp;

    /**
     * 胜分差玩法SP值，如：*|228.5|223|*
     */
    private String sfcSp;

    /**
     * 胜负结果
     */
    private String sfResult;

    /**
     * 让球胜负结果
     */
    private String rfSfResult;

    /**
     * 大小分结果
     */
    private String dxfResult;

    /**
     * 胜分差结果
     */
    private String sfcResult;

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
     * 让球
     */
    private String letScore;
    /**
     * 主队全场比分
     */
    private Integer hostScore;
    /**
     * 客队全场比分
     */
    private Integer guestScore;
    /**
     * 预设总分
     */
    private String presetScore;
    /**
     * 主客队比分（胜分差）
     */
    private String sfcScore;

    /**
     * sfcScore is a String while hostScore and guestScore are Integer. Nothing here derives one
     * from the others or keeps them in agreement.
     */
    public String getSfcScore() {
        return sfcScore;
    }

    public void setSfcScore(String sfcScore) {
        this.sfcScore = sfcScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    /**
     * 外部赛事Id
     */
    private Integer sourceMatchId;

    /**
     * sourceMatchId and lotNum are declared between methods rather than with the other fields.
     * Java resolves fields by name anywhere in the class, so this placement changes no behaviour.
     */
    public Integer getSourceMatchId() {
        return sourceMatchId;
    }

    public void setSourceMatchId(Integer sourceMatchId) {
        this.sourceMatchId = sourceMatchId;
    }

    /**
     * 彩种号
     */
    private String lotNum;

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

    /**
     * Returns an Integer that stays null until a score is set. An expression such as
     * getHostScore() - getGuestScore() unboxes both values and throws NullPointerException if
     * either is null; with 102 and 95 it gives 7.
     */
    public Integer getHostScore() {
        return hostScore;
    }

    public void setHostScore(Integer hostScore) {
        this.hostScore = hostScore;
    }

    public Integer getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(Integer guestScore) {
        this.guestScore = guestScore;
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

    public String getSfPassType() {
        return sfPassType;
    }

    public void setSfPassType(String sfPassType) {
        this.sfPassType = sfPassType;
    }

    public String getRfSfPassType() {
        return rfSfPassType;
    }

    public void setRfSfPassType(String rfSfPassType) {
        this.rfSfPassType = rfSfPassType;
    }

    public String getDxfPassType() {
        return dxfPassType;
    }

    public void setDxfPassType(String dxfPassType) {
        this.dxfPassType = dxfPassType;
    }

    public String getSfcPassType() {
        return sfcPassType;
    }

    public void setSfcPassType(String sfcPassType) {
        this.sfcPassType = sfcPassType;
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
     * isHot, isError and isShow are Integer flags, not booleans. A test such as getIsShow() == 1
     * unboxes the flag and throws when it was never set, while
     * Integer.valueOf(1).equals(getIsShow()) returns false instead.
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
     * Returns the raw pipe-delimited odds text. Splitting it needs the escaped pattern "\\|",
     * because a bare "|" is a regex that matches the empty string and splits between every
     * character. The sample *|1.48|1.18|0|*|*|None|* yields eight parts: index 1 is 1.48, index 2
     * is 1.18, index 3 is 0 and index 6 is None.
     */
    public String getSfOdds() {
        return sfOdds;
    }

    public void setSfOdds(String sfOdds) {
        this.sfOdds = sfOdds;
    }

    /**
     * Uses the same eight-slot layout as sfOdds. In the sample *|1.91|1.8|-3|*|*|None|*,
     * Double.parseDouble on index 3 gives -3.0, while a * slot throws NumberFormatException and
     * must be skipped first.
     */
    public String getRfSfOdds() {
        return rfSfOdds;
    }

    public void setRfSfOdds(String rfSfOdds) {
        this.rfSfOdds = rfSfOdds;
    }

    /**
     * In the sample *|1.85|1.85|222.5|*|*|None|*, index 3 holds the decimal 222.5, so
     * Integer.parseInt on that slot throws NumberFormatException.
     */
    public String getDxfOdds() {
        return dxfOdds;
    }

    public void setDxfOdds(String dxfOdds) {
        this.dxfOdds = dxfOdds;
    }

    public String getSfcOdds() {
        return sfcOdds;
    }

    public void setSfcOdds(String sfcOdds) {
        this.sfcOdds = sfcOdds;
    }

    /**
     * SP strings follow the four-slot sample *|228.5|223|*. Splitting on "\\|" gives [*, 228.5,
     * 223, *], and only the middle two parse as numbers.
     */
    public String getSfSp() {
        return sfSp;
    }

    public void setSfSp(String sfSp) {
        this.sfSp = sfSp;
    }

    public String getRfSfSp() {
        return rfSfSp;
    }

    public void setRfSfSp(String rfSfSp) {
        this.rfSfSp = rfSfSp;
    }

    public String getDxfSp() {
        return dxfSp;
    }

    public void setDxfSp(String dxfSp) {
        this.dxfSp = dxfSp;
    }

    public String getSfcSp() {
        return sfcSp;
    }

    public void setSfcSp(String sfcSp) {
        this.sfcSp = sfcSp;
    }

    public String getSfResult() {
        return sfResult;
    }

    public void setSfResult(String sfResult) {
        this.sfResult = sfResult;
    }

    public String getRfSfResult() {
        return rfSfResult;
    }

    public void setRfSfResult(String rfSfResult) {
        this.rfSfResult = rfSfResult;
    }

    public String getDxfResult() {
        return dxfResult;
    }

    public void setDxfResult(String dxfResult) {
        this.dxfResult = dxfResult;
    }

    public String getSfcResult() {
        return sfcResult;
    }

    public void setSfcResult(String sfcResult) {
        this.sfcResult = sfcResult;
    }

    /**
     * letScore is stored separately from slot index 3 of rfSfOdds, and nothing here keeps the two
     * in agreement.
     */
    public String getLetScore() {
        return letScore;
    }

    public void setLetScore(String letScore) {
        this.letScore = letScore;
    }

    /**
     * presetScore is text. A decimal such as 222.5 needs Double.parseDouble or BigDecimal rather
     * than Integer.parseInt.
     */
    public String getPresetScore() {
        return presetScore;
    }

    public void setPresetScore(String presetScore) {
        this.presetScore = presetScore;
    }
}
