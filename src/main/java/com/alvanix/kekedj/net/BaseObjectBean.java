/*
 * Mutable envelope; data is a plain Object, so callers check code and then cast or re-parse data
 * themselves.
 */
package com.alvanix.kekedj.net;

/**
 * Envelope of the APIService responses: code ("SUCCESS", "NO_LOGIN", ...), msg and data.
 */
public class BaseObjectBean {

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
