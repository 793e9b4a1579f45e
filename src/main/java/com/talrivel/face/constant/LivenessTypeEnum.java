package com.talrivel.face.constant;

/**
 * 活体检测方式
 */
public enum LivenessTypeEnum {
	/**
	 * Ordinals 0 to 3 equal the Action int constants of the same name.
	 */
	BLINK,		// 眨眨眼
	MOUTH,		// 张嘴
	HEADYAW,	// 摇摇头
	HEADNOD;	// 点点头
}
