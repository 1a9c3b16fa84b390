/*
 * Pages through a list of photos, one PreviewItemFragment per item, each built from that item's
 * photo url. The adapter copies the items into its own list, so later changes to the caller's list
 * show only through addAll.
 */
package com.alvanix.kekedj.ui.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvanix.kekedj.model.PhotosBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One PreviewItemFragment per photo of the album preview.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<PhotosBean> mItems = new ArrayList<>();

    public PreviewPagerAdapter(FragmentManager fm, List<PhotosBean> items) {
        // With this behavior only the page on screen is resumed, and the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * Appends photos; a null list adds none. Call notifyDataSetChanged afterwards.
     */
    public void addAll(List<PhotosBean> items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every call builds a new fragment; the state adapter saves and restores the state of
        // pages it destroys.
        return PreviewItemFragment.newInstance(mItems.get(position).getPhoto());
    }

    @Override
    public int getCount() {
        return mItems.size();
    }
}
