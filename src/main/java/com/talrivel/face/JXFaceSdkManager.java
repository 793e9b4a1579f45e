package com.talrivel.face;

/**
 * 人脸识别SDK管理
 */
public class JXFaceSdkManager {

    /**
     * 客户密钥，参与请求签名（SignUtil.getSign）
     */
    public static String customerKey = "";
}
