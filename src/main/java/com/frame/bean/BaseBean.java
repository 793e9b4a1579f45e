/*
 * Gson fills these fields by name, and BaseModel checks code against 200.
 */
package com.frame.bean;

/**
 * Every server reply: {"code":200,"msg":"...","data":...}. Code 200 is success, any other code a
 * failure whose msg tells why. Subclasses add their data field.
 */
public class BaseBean {

    public int code;
    public String msg;
}
