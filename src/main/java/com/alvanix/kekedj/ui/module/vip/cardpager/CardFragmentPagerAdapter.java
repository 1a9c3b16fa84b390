/*
 * Supplies a fixed set of CardFragments to a ViewPager and lets ShadowTransformer reach each
 * card's CardView by position. All fragments are built in the constructor and kept in mFragments.
 * Because of that, getItem and getCardViewAt return the same instances for the adapter's whole
 * lifetime, even before the pager has shown a page.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP cards as fragments (three CardFragments, like the card pager's three cards), with the
 * base elevation ShadowTransformer lifts them from.
 */
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {
    private static final int CARD_COUNT = 3;
    private final List<CardFragment> mFragments = new ArrayList<>();
    private final float mBaseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        // Only the visible card's fragment is resumed; the others are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mBaseElevation = baseElevation;
        for (int i = 0; i < CARD_COUNT; i++) {
            mFragments.add(new CardFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // The returned view can be null, and ShadowTransformer skips a null card.
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
