/*
 * Carries three stream addresses for the same track, one for each bitrate of 64, 128 and 320, in a
 * plain Serializable holder. Each address stays null until its setter is called, and toString
 * prints all three in quotes.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

/**
 * 不同码率的音乐地址
 */
public class TingUrlData implements Serializable {


    /**
     * The three URLs are independent, so a track may have any subset of bitrates filled.
     */
    private String M_64Url;
    private String M_128Url;
    private String M_320Url;

    public String getM_64Url() {
        return M_64Url;
    }

    public void setM_64Url(String m_64Url) {
        M_64Url = m_64Url;
    }

    public String getM_128Url() {
        return M_128Url;
    }

    public void setM_128Url(String m_128Url) {
        M_128Url = m_128Url;
    }

    public String getM_320Url() {
        return M_320Url;
    }

    public void setM_320Url(String m_320Url) {
        M_320Url = m_320Url;
    }

    @Override
    public String toString() {
        return "TingUrlData{" +
                "M_64Url='" + M_64Url + '\'' +
                ", M_128Url='" + M_128Url + '\'' +
                ", M_320Url='" + M_320Url + '\'' +
                '}';
    }
}
