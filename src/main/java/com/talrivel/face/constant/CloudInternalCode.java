package com.talrivel.face.constant;

/**
 * 	云侧子错误码定义
 */
public @interface CloudInternalCode {
	/**
	 * 未知异常
	 */	
	public static final int UNKNOWN = -1;
	
	/**
	 * 成功调用服务器API
	 */
	public static final int SUCCESS = 1000;
	
	/**
	 * 内参错误：请求参数错误
	 */
	public static final int API_KEY_MISSING = 9001;
	
	/**
	 * 内参错误：无效授权，授权参数错误
	 */
	public static final int INVALID_API_KEY = 9002;
	
	/**
	 * 内参错误：无效授权，授权参数已停用
	 */
	public static final int API_KEY_IS_DISABLED = 9003;
	
	/**
	 * 内参错误：无效授权，授权参数已过期
	 */
	public static final int API_KEY_HAS_EXPIRED = 9004;
	
	/**
	 * 内参错误：无权限调用该接口
	 */
	public static final int PERMISSION_DENIED = 9005;
	
	/**
	 * 内参错误：请求参数错误，缺少包名
	 */
	public static final int BUNDLE_ID_MISSING = 9006;
	
	/**
	 * 内参错误：无效授权，包名黑/白名单
	 */
	public static final int BUNDLE_ID_IS_DISABLED = 9007;
	
	/**
	 * 内参错误：已超过每日调用限制
	 */
	public static final int DAILY_RATE_LIMIT_EXCEEDED = 9008;
	
	/**
	 * 内参错误：请求参数错误，缺少sign参数
	 */
	public static final int APP_SIGN_MISSING = 9009;
	
	/**
	 * 内参错误：无效授权，sign校验未通过
	 */
	public static final int INVALID_APP_SIGN = 9010;

	/**
	 * 内参错误：无效授权，sign校验未通过，无效的签名
	 */
	public static final int INVALID_SIGNATURE = 9011;

	/**
	 * 内参错误：无效授权，无效的包名
	 */
	public static final int INVALID_BUNDLE_ID = 9012;

	/**
	 * 内参错误：其他错误
	 */
	public static final int OTHER_ERROR = 9100;
}
