/*
 * Request verbs passed to request; AsyncHttpClient uses GET and POST.
 */
package com.talrivel.face.network;

/**
 * 请求方式
 */

public enum Method {
    GET, POST
}
