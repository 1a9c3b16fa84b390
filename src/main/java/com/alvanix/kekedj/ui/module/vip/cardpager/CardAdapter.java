/*
 * Contract a card pager offers: base elevation, per-position card views, page count.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
