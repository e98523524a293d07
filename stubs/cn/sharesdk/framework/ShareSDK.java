// Stand-in for ShareSDK's ShareSDK entry point: hands out stand-in platforms.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : new Platform(name);
    }
}
