/*
 * Both values are set once by the constructor, and nothing here reads or changes them afterwards.
 */
package com.alvanix.kekedj.model;

/**
 * A folder found by the local music scan and whether it is chosen for scanning.
 */
public class ScanData {

    private String path;
    private boolean checked;

    public ScanData(String path, boolean checked) {
        this.path = path;
        this.checked = checked;
    }
}
