package com.alvanix.model;

/**
 * The API envelope with typed data (Gson fills the fields).
 */
public class BaseResultEntity<T> {
    public String code;
    public String msg;
    public T data;
}
