// Stand-in for ShareSDK (cn.sharesdk): the app-extend content of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
