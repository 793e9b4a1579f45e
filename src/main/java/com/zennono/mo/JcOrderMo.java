/*
 * Models one placed order line: the bet and its settled outcome, the play type, handicap, odds and
 * preset score, all as text, plus a nested MatchInfo describing the match. It has no behaviour.
 * Values go in through the setters or the public fields and come out through the getters.
 */
package com.zennono.mo;

public class JcOrderMo {
    /**
     * betResult and openResult are public as well as having accessors, so code may write them
     * directly and bypass the setters; both routes change the same field.
     */
    public String betResult;//我的投注结果
    public String openResult;//开奖结果
    private String playTypeName;//玩法
    private String handicap;//盘口
    private String odds;//赔率
    private String preScore;//预设比分
    /**
     * matchInfo is null until setMatchInfo is called, so reading match details from a new order
     * needs a null check first.
     */
    private JcOrderMo.MatchInfo matchInfo;

    public String getBetResult() {
        return betResult;
    }

    public void setBetResult(String betResult) {
        this.betResult = betResult;
    }

    public String getOpenResult() {
        return openResult;
    }

    public void setOpenResult(String openResult) {
        this.openResult = openResult;
    }

    public String getPlayTypeName() {
        return playTypeName;
    }

    public void setPlayTypeName(String playTypeName) {
        this.playTypeName = playTypeName;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getPreScore() {
        return preScore;
    }

    public void setPreScore(String preScore) {
        this.preScore = preScore;
    }

    public JcOrderMo.MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(JcOrderMo.MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * MatchInfo is a non-static inner class, so each instance is bound to an enclosing JcOrderMo
     * and keeps an implicit reference to it. It is created as order.new MatchInfo() and cannot be
     * built with new MatchInfo() from a static context.
     */
    public class MatchInfo {
        /**
         * Every MatchInfo field is a public String, including gameId and sourceMatchId, which
         * JczqDetailMo holds as Integer. Copying between the two classes needs String.valueOf in
         * one direction and Integer.valueOf in the other, and Integer.valueOf throws
         * NumberFormatException on non-numeric text.
         */
        public String gameId;
        public String sourceMatchId;
        public String leagueName;
        public String hostTeamName;
        public String guestTeamName;
        public String hostTeamLogo;
        public String guestTeamLogo;
        public String matchDateTime;
        public String week;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getSourceMatchId() {
            return sourceMatchId;
        }

        public void setSourceMatchId(String sourceMatchId) {
            this.sourceMatchId = sourceMatchId;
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

        public String getMatchDateTime() {
            return matchDateTime;
        }

        public void setMatchDateTime(String matchDateTime) {
            this.matchDateTime = matchDateTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
