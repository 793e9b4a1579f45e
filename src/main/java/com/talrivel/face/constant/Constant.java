package com.talrivel.face.constant;

/**
 *	常量定义类
 */
public class Constant {
}
