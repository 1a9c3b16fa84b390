/*
 * Each preset is one LitePal row, whose id LitePal assigns on save. Bands and levels pair by
 * number, so band3 is the band whose level is level3. The setters let code build or edit a preset
 * before saving it; path and the three icon ids have setters but no getters here. Nothing here
 * keeps isUse to a single row, so code that switches presets must clear the old row's flag and
 * save both rows.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * LitePal row of one equalizer preset: five band indexes with their levels (millibels), the
 * icons, and which preset is in use (isUse). Read-only presets are the built-in ones.
 */
public class EqualizerInfo extends DataSupport implements Serializable {

    private long id;
    private String name;
    private String path;
    private int imgId;
    private int smallImgId;
    private int grayImgId;
    /**
     * The setter is setIsUse while the getter is isUse(), so the accessor names do not follow one
     * pattern.
     */
    private boolean isUse;
    /**
     * Defaults to false, so a preset made with new is editable unless setReadOnly(true) is called.
     */
    private boolean readOnly;
    private short band1;
    private short band2;
    private short band3;
    private short band4;
    private short band5;
    /**
     * Level of band1 in millibels, so 300 is +3 dB and -600 is -6 dB; 0 leaves the band flat.
     */
    private short level1;
    private short level2;
    private short level3;
    private short level4;
    private short level5;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setSmallImgId(int smallImgId) {
        this.smallImgId = smallImgId;
    }

    public void setGrayImgId(int grayImgId) {
        this.grayImgId = grayImgId;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public short getBand1() {
        return band1;
    }

    public void setBand1(short band1) {
        this.band1 = band1;
    }

    public short getBand2() {
        return band2;
    }

    public void setBand2(short band2) {
        this.band2 = band2;
    }

    public short getBand3() {
        return band3;
    }

    public void setBand3(short band3) {
        this.band3 = band3;
    }

    public short getBand4() {
        return band4;
    }

    public void setBand4(short band4) {
        this.band4 = band4;
    }

    public short getBand5() {
        return band5;
    }

    public void setBand5(short band5) {
        this.band5 = band5;
    }

    public short getLevel1() {
        return level1;
    }

    public void setLevel1(short level1) {
        this.level1 = level1;
    }

    public short getLevel2() {
        return level2;
    }

    public void setLevel2(short level2) {
        this.level2 = level2;
    }

    public short getLevel3() {
        return level3;
    }

    public void setLevel3(short level3) {
        this.level3 = level3;
    }

    public short getLevel4() {
        return level4;
    }

    public void setLevel4(short level4) {
        this.level4 = level4;
    }

    public short getLevel5() {
        return level5;
    }

    public void setLevel5(short level5) {
        this.level5 = level5;
    }
}
