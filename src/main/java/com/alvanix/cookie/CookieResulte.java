/*
 * Holds one cached answer as a LitePal row, with each field mapped to a column. The constructor
 * sets url, resulte and time. headers, method and urlAll stay null until their setters run, and
 * the id is left to LitePal.
 */
package com.alvanix.cookie;

import org.litepal.crud.DataSupport;

/**
 * One cached answer (a LitePal row), keyed by the request URL.
 */
public class CookieResulte extends DataSupport {
    /**
     * LitePal fills this when the row is saved or loaded; this class never sets it.
     */
    private long id;
    private String url;
    private String resulte;
    private long time;
    private String headers;
    private String method;
    private String urlAll;

    public CookieResulte(String url, String resulte, long time) {
        this.url = url;
        this.resulte = resulte;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getResulte() {
        return resulte;
    }

    public void setResulte(String resulte) {
        this.resulte = resulte;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrlAll(String urlAll) {
        this.urlAll = urlAll;
    }
}
