/*
 * Builds a request signature: getSign sorts the parameter keys, joins each key=value pair with no
 * separator, appends the customer key and hashes the whole string with stringToMD5 into lowercase
 * hex. main shows the flow of signing a parameter map and then storing the result under sign.
 */
package com.talrivel.face.util;

import com.talrivel.face.JXFaceSdkManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名工具类
 */
public class SignUtil {

	/**
	 * 生成数据签名<br>
	 * 实现原理：<br>
	 * 1、加密代码（该方法可进行参考，如果不加密或加密代码不一致，无法通过验签）<br>
	 * 1.1 获取签名的排序，字段名不为空，字段值不为空的请求参数进行自然排序名+"="+值，将排序后的值拼接起来＋密钥<br>
	 * 1.2 MD5加密后获取验签数据(sign)<br>
	 */
	public static String getSign(Map<String, Object> mappedObject, String customerKey)
			throws Exception {

		StringBuffer sb = new StringBuffer();
		// Sorting a copy of the keys makes the order the same for any map type.
		List<String> keys = new ArrayList<String>(mappedObject.keySet());
		// 对mappedObject中key值进行排序
		Collections.sort(keys);
		for (String key : keys) {
			Object value = mappedObject.get(key);
			// Null or empty keys and values are skipped, and so is any sign entry, so a map
			// already holding its sign hashes the same; e.g. {a=1, b="", c=x} gives a=1c=x before
			// the key.
			if (null != key && !"".equals(key) && null != value && !"".equals(value) && !"sign".equals(key)) {
				sb.append(key);
				sb.append("=");
				sb.append(value);
			}
		}

		String signStr = sb.toString() + customerKey;
		return stringToMD5(signStr);
	}

	/**
	 * MD5加密后获取验签数据(sign)
	 * 
	 * @param plainText
	 *            明文
	 * @return 32位密文
	 */
	public static String stringToMD5(String plainText) {
		byte[] secretBytes = null;
		try {
			secretBytes = MessageDigest.getInstance("MD5").digest(
					plainText.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			// A digest or encoding failure yields null instead of a hash.
			return null;
		}
		StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
		for (byte b : secretBytes) {
			int v = b & 0xFF;
			// Pads single-digit bytes so each gives two chars, e.g. 0x05 becomes 05, making the
			// result always 32 chars.
			if (v < 16) {
				md5code.append("0");
			}
			md5code.append(Integer.toHexString(v));
		}
		return md5code.toString();
	}

	/** 验签过程测试 **/
	public static void main(String[] args) throws Exception {

		TreeMap<String, Object> treeMap = new TreeMap<>();
		// 基本参数
		treeMap.put("serviceCode", "001042100");
		treeMap.put("version", "0100");
		// 客户号
		treeMap.put("customerCode", "CUSTOMER_CODE");
		treeMap.put("requestNo", "AAA");
		treeMap.put("realName", "BBB");
		treeMap.put("idCardNo", "CCC");
		treeMap.put("imageData", "DDD");
		treeMap.put("token", "EEE");
		treeMap.put("idType", "FFF");
		String customerKey =  JXFaceSdkManager.customerKey;
		String signStr = SignUtil.getSign(treeMap, customerKey);
		treeMap.put("sign", signStr);

	}

	public static Object mapToObject(Map<String, Object> map, Class<?> beanClass)
			throws Exception {
		return null;
	}

}
