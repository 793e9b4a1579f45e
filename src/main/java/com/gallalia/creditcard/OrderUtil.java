/*
 * Generates random identifiers: UUID strings, and numeric order numbers with a leading digit 1
 * built either from a UUID's hash or from the current time plus a random number.
 */
package com.gallalia.creditcard;

import com.net.Tools;

import java.util.Date;
import java.util.UUID;

public class OrderUtil {


    /**
     * 产生UUID
     * UUID 通用唯一识别码（Universally Unique Identifier）
     * type = 1 带-，其他不带-
     */
    public static String getUUID(int type) {

        // Type 1 returns the 36-character hyphenated form; any other value strips the hyphens,
        // leaving 32 hex characters.
        if (type == 1) {
            return UUID.randomUUID().toString().trim();
        } else {
            return UUID.randomUUID().toString().trim().replaceAll("-", "");
        }
    }

    /**
     * 产生订单编号
     */
    public static String getOrderIdByUUId() {
        int machineId = 1;//机器编号
        // The absolute hash is zero-padded to 16 digits after the leading 1, e.g. hash 123456789
        // gives 10000000123456789, 17 characters in all.
        int hashCodeV = UUID.randomUUID().toString().hashCode();
        if (hashCodeV < 0) {//有可能是负数
            hashCodeV = -hashCodeV;
        }
        // 0 代表前面补充0
        // 16 代表长度为16
        // d 代表参数为整数型
        return machineId + String.format("%016d", hashCodeV);
    }

    /**
     * lenNum:生成Id需要的长度，包含机器编号那位
     */
    public static String getOrderIdByUUId(int lenNum) {
        int machineId = 1;//机器编号
        int hashCodeV = UUID.randomUUID().toString().hashCode();
        if (hashCodeV < 0) {//有可能是负数
            hashCodeV = -hashCodeV;
        }
        // 0 代表前面补充0
        // lenNum - 1 代表长度
        // d 代表参数为整数型
        return machineId + String.format("%0" + (lenNum - 1) + "d", hashCodeV);
    }

    /**
     * 根据日期生成订单编号
     */
    public static String getOrderIdByDateTime() {
        // A millisecond timestamp followed by the output of getRandomNum, behind a leading 1.
        String orderId = Tools.date2Str(new Date(), "yyyyMMddHHmmssSSS") + com.zennono.config.Tools.getRandomNum();
        return "1" + orderId;
    }

}
