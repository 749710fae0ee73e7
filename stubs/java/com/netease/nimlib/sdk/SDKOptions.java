// Stand-in for the NetEase IM SDK (nimlib) SDKOptions: the options passed to IMKitClient.init.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}
