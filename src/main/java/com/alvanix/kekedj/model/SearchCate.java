/*
 * Groups category lists for a search filter: named lists of CateInfo, a display name and the index
 * of the chosen entry. The two-argument constructor links the group name and the list into both of
 * their paired fields, while the one-argument constructor fills only items. All other lists start
 * null and are filled through setters, and toString reports most fields for logging.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;
import java.util.List;

public class SearchCate implements Serializable {
    private String groupName;
    /**
     * Shares the same list reference as items after the two-argument constructor, but setList and
     * setItems each replace only their own field.
     */
    private List<CateInfo> list;//二级

    private List<CateInfo> cate;//一级
    private List<CateInfo> genre;//一级
    private String kk;
    private List<CateInfo> lang;//一级
    private List<CateInfo> feeling;//一级
    private List<CateInfo> scene;//一级
    private List<CateInfo> divide;//二级
    private List<CateInfo> year;//二级
    private List<CateInfo> sex;//二级
    private List<CateInfo> items;//二级

    private String name;
    /**
     * Starts at 0, the first entry, until setSelectPosition is called; no range check against any
     * list is made here.
     */
    private int selectPosition;

    public String getKk() {
        return kk;
    }

    public void setKk(String kk) {
        this.kk = kk;
    }

    public List<CateInfo> getList() {
        return list;
    }

    public void setList(List<CateInfo> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies groupName into name and the list into both items and list, so getName and getItems
     * give results right after construction.
     */
    public SearchCate(String groupName, List<CateInfo> list) {
        this.groupName = groupName;
        this.name = groupName;
        this.items=list;
        this.list=list;
    }

    /**
     * Leaves groupName, name and list null and selectPosition 0; only items holds the given list.
     */
    public SearchCate(List<CateInfo> cate) {
        this.items=cate;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<CateInfo> getCate() {
        return cate;
    }

    public void setCate(List<CateInfo> cate) {
        this.cate = cate;
    }

    public List<CateInfo> getGenre() {
        return genre;
    }

    public void setGenre(List<CateInfo> genre) {
        this.genre = genre;
    }

    public List<CateInfo> getLang() {
        return lang;
    }

    public void setLang(List<CateInfo> lang) {
        this.lang = lang;
    }

    public List<CateInfo> getFeeling() {
        return feeling;
    }

    public void setFeeling(List<CateInfo> feeling) {
        this.feeling = feeling;
    }

    public List<CateInfo> getScene() {
        return scene;
    }

    public void setScene(List<CateInfo> scene) {
        this.scene = scene;
    }

    public List<CateInfo> getItems() {
        return items;
    }

    public void setItems(List<CateInfo> list) {
        this.items = list;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public List<CateInfo> getDivide() {
        return divide;
    }

    public void setDivide(List<CateInfo> divide) {
        this.divide = divide;
    }

    public List<CateInfo> getYear() {
        return year;
    }

    public void setYear(List<CateInfo> year) {
        this.year = year;
    }

    public List<CateInfo> getSex() {
        return sex;
    }

    public void setSex(List<CateInfo> sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Leaves out list and name, so a list set only through setList does not show here; kk is
        // printed unquoted.
        return "SearchCate{" +
                "cate=" + cate +
                ", genre=" + genre +
                ", kk=" + kk +
                ", lang=" + lang +
                ", feeling=" + feeling +
                ", scene=" + scene +
                ", divide=" + divide +
                ", year=" + year +
                ", sex=" + sex +
                ", items=" + items +
                ", groupName='" + groupName + '\'' +
                ", selectPosition=" + selectPosition +
                '}';
    }
}
