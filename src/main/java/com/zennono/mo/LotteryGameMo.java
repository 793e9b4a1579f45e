/*
 * Plain data holder grouping two picture lists, a notice list, a list of games and one HotMatchMo.
 * Every field is public and also has a plain getter and setter with no checks or defaults, so
 * unset lists stay null. The nested Game class holds one game's strings and integer codes the same
 * way.
 */
package com.zennono.mo;

import java.util.List;

public class LotteryGameMo {

    /**
     * Public yet also wrapped by accessors, so either path reads and writes the same field; the
     * setters store the caller's list itself rather than a copy.
     */
    public List<PicMo> bannerList;
    public List<PicMo> dialogList;
    public HotMatchMo hotMatch;
    public List<NoticeMo> noticeList;
    public List<Game> gameList;

    public List<PicMo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<PicMo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<PicMo> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<PicMo> dialogList) {
        this.dialogList = dialogList;
    }

    public HotMatchMo getHotMatch() {
        return hotMatch;
    }

    public void setHotMatch(HotMatchMo hotMatch) {
        this.hotMatch = hotMatch;
    }

    public List<NoticeMo> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeMo> noticeList) {
        this.noticeList = noticeList;
    }

    public List<Game> getGameList() {
        return gameList;
    }

    public void setGameList(List<Game> gameList) {
        this.gameList = gameList;
    }

    /**
     * Game is an inner, non-static class, so creating one with new needs an enclosing
     * LotteryGameMo instance, as in outer.new Game().
     */
    public class Game {

        /**
         * Unlike the outer class, these fields are private, so access goes only through the
         * accessors.
         */
        private String gameId;
        private String gameName;
        private String gameCode;
        private String gameImg;
        private String gameMemo;
        /**
         * Integer wrappers rather than int, so an unset value stays null and unboxing it into an
         * int throws NullPointerException.
         */
        private Integer gameType;
        private Integer gamePos;
        private Integer saleStatus;
        private Integer showStatus;
        private Integer hotStatus;
        private Integer intervalTime;
        /**
         * Only stored; nothing in this class orders games by this value.
         */
        private Integer sort;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameCode() {
            return gameCode;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public String getGameImg() {
            return gameImg;
        }

        public void setGameImg(String gameImg) {
            this.gameImg = gameImg;
        }

        public Integer getGameType() {
            return gameType;
        }

        public void setGameType(Integer gameType) {
            this.gameType = gameType;
        }

        public Integer getGamePos() {
            return gamePos;
        }

        public void setGamePos(Integer gamePos) {
            this.gamePos = gamePos;
        }

        public Integer getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(Integer saleStatus) {
            this.saleStatus = saleStatus;
        }

        public Integer getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(Integer showStatus) {
            this.showStatus = showStatus;
        }

        public Integer getHotStatus() {
            return hotStatus;
        }

        public void setHotStatus(Integer hotStatus) {
            this.hotStatus = hotStatus;
        }

        public Integer getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(Integer intervalTime) {
            this.intervalTime = intervalTime;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getGameMemo() {
            return gameMemo;
        }

        public void setGameMemo(String gameMemo) {
            this.gameMemo = gameMemo;
        }
    }
}
