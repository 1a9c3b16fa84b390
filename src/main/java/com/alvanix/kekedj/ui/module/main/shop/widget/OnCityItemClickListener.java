/*
 * Empty base callback for a three-level location choice or a cancel; subclasses override what they
 * need.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

public class OnCityItemClickListener {
    public void onSelected(String proId,String cityId,String areaId,String proName,String cityName,String areaName) {

    }
    public void onCancel() {
    }
}
