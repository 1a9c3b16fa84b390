/*
 * Holds one download range record (a URL, a local path, a total length, a start and end byte, and
 * finished, time and delete flags) as a LitePal model, so each instance can be saved and loaded as
 * a database row and also passed along as a Serializable object. Callers either build it empty and
 * fill it through the setters, or use the five-argument constructor. That constructor sets only
 * the downloader id, URL, range and finished flag, and leaves the rest at 0 or null.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 封装线程信息（即下载开始位置和结束位置）
 */
public class ThreadInfo extends DataSupport implements Serializable {
    /**
     *  id
     */
    private int id;

    /**
     * 歌曲的标题
     */
    private String fileName;
    /**
     * 下载器id
     */
    private int threadinfo_id;
    /**
     * 下载路径
     */
    private String url;
    /**
     * 文件总长
     */

    private int file_length;
    /**
     * 下载文件本地路径
     */

    private String file_path;

    /**
     * startbyte 开始的位置
     */
    private int startbyte;

    /**
     * endbyte 结束的位置
     */
    private int endbyte;

    /**
     * 是否下载已经完了了
     */
    private int is_finish;
    /**
     * 添加时间
     */
    private int addtime;

    /**
     * Like is_finish and addtime, this flag is an int rather than a boolean, so it starts at 0 on
     * a new object until a caller sets it.
     */
    private int is_delete;

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Leaves every field at 0 or null, for callers that fill the record through the setters.
     */
    public ThreadInfo() {
        super();
    }

    /**
     * start and end fill startbyte and endbyte, and finished fills is_finish. fileName,
     * file_length, file_path, addtime, is_delete and id keep 0 or null. Because the byte positions
     * and file_length are int, they reach at most 2147483647.
     */
    public ThreadInfo(int threadinfo_id, String url, int start, int end, int finished) {
        this.threadinfo_id = threadinfo_id;
        this.url = url;
        this.startbyte = start;
        this.endbyte = end;
        this.is_finish = finished;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFile_length() {
        return file_length;
    }

    public void setFile_length(int file_length) {
        this.file_length = file_length;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getStartbyte() {
        return startbyte;
    }

    public void setStartbyte(int startbyte) {
        this.startbyte = startbyte;
    }

    public int getEndbyte() {
        return endbyte;
    }

    public void setEndbyte(int endbyte) {
        this.endbyte = endbyte;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getThreadinfo_id() {
        return threadinfo_id;
    }

    public void setThreadinfo_id(int threadinfo_id) {
        this.threadinfo_id = threadinfo_id;
    }


    /**
     * Prints every field for logging, with threadinfo_id and is_delete moved to the end rather
     * than kept in declaration order.
     */
    @Override
    public String toString() {
        return "ThreadInfo [id=" + id + ", fileName=" + fileName + ", url=" + url + ", file_length=" + file_length + ", file_path=" + file_path
                + ", startbyte=" + startbyte + ", endbyte=" + endbyte + ", is_finish=" + is_finish + ", addtime=" + addtime + ", threadinfo_id=" + threadinfo_id
                + ", is_delete=" + is_delete + "]";
    }
}
