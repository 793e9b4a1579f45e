/*
 * Checks only the shape of generated ids: dashed or plain 32-hex UUIDs, a 1-prefixed numeric id
 * whose argument sets the total length (12 gives 1 plus 11 digits), and a 1-prefixed id carrying
 * today's date.
 */
package com.gallalia.creditcard;

import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class OrderUtilTest {

    @Test
    public void idShapes() {
        assertTrue(OrderUtil.getUUID(1).matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        assertTrue(OrderUtil.getUUID(0).matches("[0-9a-f]{32}"));
        assertTrue(OrderUtil.getOrderIdByUUId().matches("1\\d{16}"));
        assertTrue(OrderUtil.getOrderIdByUUId(12).matches("1\\d{11}"));
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(OrderUtil.getOrderIdByDateTime().matches("1" + day + "\\d{13}"));
    }
}
