/*
 * Carries one set of equalizer settings: five band values, five level values, and flags for
 * refreshing the UI and for custom or preset mode. An event is built empty, copied from an
 * EqualizerInfo, or given every value explicitly, and getEqualizerSetEvent maps one of the EQ_
 * preset ids to a fixed table of levels. All fields have setters, so an event can be changed after
 * it is built.
 */
package com.alvanix.kekedj.model;

public class EqualizerSetEvent {

    /**
     * Preset ids understood by getEqualizerSetEvent; only 0 through 6 select a case there.
     */
    public final static int EQ_BASS = 0;
    public final static int EQ_CLASSIICAL = 1;
    public final static int EQ_DANCE = 2;
    public final static int EQ_GENTLE = 3;
    public final static int EQ_POP = 4;
    public final static int EQ_ROCK = 5;
    public final static int EQ_VOICE = 6;


    /**
     * Only the twelve-argument constructor sets this; every preset built by getEqualizerSetEvent
     * passes true.
     */
    private boolean updateUI = false;

    private EqualizerInfo equalizerInfo;

    /**
     * In every preset these are filled with 0, 1, 2, 3 and 4 in order.
     */
    private short band1;
    private short band2;
    private short band3;
    private short band4;
    private short band5;

    private short level1;
    private short level2;
    private short level3;
    private short level4;
    private short level5;

    private boolean custom;
    /**
     * No constructor or preset sets preset; it changes only through setPreset. custom is set by
     * the twelve-argument constructor, and presets pass false.
     */
    private boolean preset;


    public EqualizerSetEvent() {

    }

    /**
     * Needs a non-null info, since its getters are called directly. Bands are copied as they are,
     * while levels are narrowed to short by a cast. A level outside -32768..32767 wraps: for
     * example, 40000 becomes -25536. updateUI and custom keep their defaults of false.
     */
    public EqualizerSetEvent(EqualizerInfo info) {
        equalizerInfo = info;

        band1 = info.getBand1();
        band2 = info.getBand2();
        band3 = info.getBand3();
        band4 = info.getBand4();
        band5 = info.getBand5();

        level1 = (short) info.getLevel1();
        level2 = (short) info.getLevel2();
        level3 = (short) info.getLevel3();
        level4 = (short) info.getLevel4();
        level5 = (short) info.getLevel5();
    }

    public EqualizerSetEvent(boolean updateUI, boolean custom, short band1, short band2, short band3, short band4, short band5,
                             short level1, short level2, short level3, short level4, short level5) {
        this.updateUI = updateUI;
        this.custom = custom;
        this.band1 = band1;
        this.band2 = band2;
        this.band3 = band3;
        this.band4 = band4;
        this.band5 = band5;

        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
        this.level5 = level5;
    }

    public boolean isUpdateUI() {
        return updateUI;
    }

    public void setUpdateUI(boolean updateUI) {
        this.updateUI = updateUI;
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

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    /**
     * Starts from an empty event, so an id with no case (for example 7 or -1) returns all-zero
     * bands and levels with both flags false. Each known id replaces it with updateUI true, custom
     * false, bands 0 to 4 and five fixed levels. For example, EQ_POP gives levels 0, 272, 0, -321
     * and -546.
     */
    public static EqualizerSetEvent getEqualizerSetEvent(int id) {
        EqualizerSetEvent result = new EqualizerSetEvent();
        switch (id) {
            case EQ_BASS:
                result = new EqualizerSetEvent(true, false, (short) 0, (short) 1, (short) 2,
                        (short) 3, (short) 4, (short) 629, (short) 1146, (short) -87, (short) -324, (short) 193);

                break;
            case EQ_CLASSIICAL:
                result = new EqualizerSetEvent(true, false, (short) 0, (short) 1, (short) 2,
                        (short) 3, (short) 4, (short) 476, (short) 196, (short) -404, (short) 94, (short) 266);

                break;
            case EQ_DANCE:
                result = new EqualizerSetEvent(true, false, (short) 0, (short) 1, (short) 2,
                        (short) 3, (short) 4, (short) 839, (short) 362, (short) 0, (short) -327, (short) -333);

                break;
            case EQ_GENTLE:
                result = new EqualizerSetEvent(true, false, (short) 0, (short) 1, (short) 2,
                        (short) 3, (short) 4, (short) 330, (short) -321, (short) -104, (short) -978, (short) -889);

                break;
            case EQ_POP:
                result = new EqualizerSetEvent(true, false, (short) 0, (short) 1, (short) 2,
                        (short) 3, (short) 4, (short) 0, (short) 272, (short) 0, (short) -321, (short) -546);

                break;
            case EQ_ROCK:
                result = new EqualizerSetEvent(true, false, (short) 0, (short) 1, (short) 2,
                        (short) 3, (short) 4, (short) 948, (short) 547, (short) -799, (short) 508, (short) 929);

                break;
            case EQ_VOICE:
                result = new EqualizerSetEvent(true, false, (short) 0, (short) 1, (short) 2,
                        (short) 3, (short) 4, (short) 0, (short) 0, (short) 993, (short) 0, (short) 0);

                break;
        }

        return result;
    }
}
