/*
 * Pairs each task kind with its string identifier and a short Chinese action label.
 */
package com.alvanix.kekedj.ui.module.necessary.account

enum class TaskType(val type: String, val desc: String) {
    INVITEROPEN("inviterOpen", "去开通"),
    GZYCDJYYR("gzycdjyyr","去关注"),
    /**
     * XZFFSP and XZFFGQ share one desc, so only type tells them apart.
     */
    XZFFSP("xzffsp","去下载"),
    XZFFGQ("xzffgq","去下载"),
    SCGQSP("scgqsp","去收藏"),
    CZVIP("czvip","去充值"),
    FXGQSP("fxgqsp","去分享"),
    BFGQ("bfgq","去播放"),
    YQHYZC("yqhyzc","去邀请"),
    SETTELEPHONE("setTelephone","去绑定"),
    SETPASSWORD("setPassword","去设置")
}
