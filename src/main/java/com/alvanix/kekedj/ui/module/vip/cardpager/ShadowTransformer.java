/*
 * Drives card elevation from the pager's scroll callbacks. The constructor registers the instance
 * as a page-change listener. Each onPageScrolled reads the adapter's base elevation and card views
 * and splits a fixed lift between the two cards in view.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Lifts the card being swiped to: while the pager scrolls, the current card's elevation falls
 * from its maximum (base x MAX_ELEVATION_FACTOR) to the base and the next card's rises.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = mAdapter.getBaseElevation();
        // lift is the height above base. For example, if base were 2 and the factor 8, lift is 14.
        // At offset 0.25 the current card gets 2 + 14 × 0.75 = 12.5 and the next gets 2 + 14 ×
        // 0.25 = 5.5.
        float lift = base * (CardAdapter.MAX_ELEVATION_FACTOR - 1);
        if (position < mAdapter.getCount()) {
            setElevation(mAdapter.getCardViewAt(position), base + lift * (1 - positionOffset));
        }
        // On the last page there is no next card to lift.
        if (position + 1 < mAdapter.getCount()) {
            setElevation(mAdapter.getCardViewAt(position + 1), base + lift * positionOffset);
        }
    }

    private static void setElevation(CardView card, float elevation) {
        if (card != null) {
            card.setCardElevation(elevation);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
