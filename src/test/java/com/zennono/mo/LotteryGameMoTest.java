/*
 * Parses a small JSON sample into LotteryGameMo with Gson and checks that the keys it holds fill
 * lists, objects and numbers, while values the JSON lacks stay null.
 */
package com.zennono.mo;

import static org.junit.Assert.*;

import com.google.gson.Gson;

import org.junit.Test;

public class LotteryGameMoTest {

    @Test
    public void readFromJson() {
        String json = "{\"bannerList\":[{},{}],\"hotMatch\":{},\"noticeList\":[],"
                + "\"gameList\":[{\"gameId\":\"7\",\"gameName\":\"11x5\",\"gameType\":2,\"sort\":1}]}";
        LotteryGameMo mo = new Gson().fromJson(json, LotteryGameMo.class);
        assertEquals(2, mo.getBannerList().size());
        assertNotNull(mo.getHotMatch());
        // Nothing in the JSON feeds this list, so Gson leaves it null, not empty.
        assertNull(mo.getDialogList());
        LotteryGameMo.Game game = mo.getGameList().get(0);
        assertEquals("11x5", game.getGameName());
        assertEquals(Integer.valueOf(2), game.getGameType());
        assertNull(game.getHotStatus());
    }
}
