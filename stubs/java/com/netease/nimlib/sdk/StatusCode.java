// Stand-in for the NetEase IM SDK (nimlib) StatusCode: the online status sent to observers.
package com.netease.nimlib.sdk;

/**
 * Only KICKOUT here; the SDK's StatusCode has further values such as LOGINED.
 */
public enum StatusCode {
    KICKOUT
}
