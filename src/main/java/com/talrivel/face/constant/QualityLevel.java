package com.talrivel.face.constant;

/**
 * 	质量检测等级
 */
public enum QualityLevel {
	/**
	 * 简单的质量检测
	 */
	EASY ,
	/**
	 * 正常的质量检测
	 */
	NORMAL ;
}
