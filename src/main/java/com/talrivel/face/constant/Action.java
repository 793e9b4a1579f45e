package com.talrivel.face.constant;

/**
 * 	交互动作类型
 */
public @interface Action {
	/**
	 * 活体检测方式- 眨眨眼
	 */
	public static final int BLINK = 0;
	
	/**
	 * 活体检测方式- 张张口
	 */
	public static final int MOUTH = 1;
	
	/**
	 * 活体检测方式- 摇摇头
	 */
	public static final int HEADYAW = 2;
	
	/**
	 * 活体检测方式- 点点头
	 */
	public static final int HEADNOD = 3;
}
