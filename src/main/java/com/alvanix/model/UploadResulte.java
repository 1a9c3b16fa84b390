package com.alvanix.model;

/**
 * data of an upload answer: the stored file's URL (Gson fills the field).
 */
public class UploadResulte {
    public String url;
}
