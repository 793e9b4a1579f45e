/*
 * Empty class with no fields or methods.
 */
package com.ixnovan.accuraterate.bean;

public class ExchangeRateContentBean {

}
