/*
 * Shared string constants: the server address, read once at class load from the base.url system
 * property with a fallback, a test address, a secret that ResultApi appends to the signed values
 * before hashing, and fixed codes and key names.
 */
package com.wx.jmpais.http;

public class Constance {
    public static final String BASE_URL = System.getProperty("base.url", "http://api.example");
    public static final String BASE_URL_TEST = "http://api-test.example";
    public static final String SECURITY_CODE = "YOUR_SECURITY_CODE";
    public static final String qudao = "yyb";
    public static final String LALAPAILOGININFO = "laLaPaiLoginInfo";
    public static final String SUCCESS = "1";
    public static final String FAIL = "0";
    public static final String LOGIN_FAILURE = "9999";
    public static final String USER_INFO = "user_info";
    public static final String FIRST_AGREE = "FIRST_AGREE";//第一次同意
    public static final String AGREE = "AGREE";//同意
    public static final String CAN_SEND_MESSAGE = "CAN_SEND_MESSAGE";
    public static final String IS_LOGIN = "IS_LOGIN";

}
