/*
 * Fragment whose view is inflated from fragment_adapter1 with attachToRoot false, so the fragment
 * manager, not the inflater, adds it to the container; getCardView returns the mCardView field.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.alvanix.csdj.R;

public class CardFragment extends Fragment {

    private CardView mCardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adapter1, container, false);
    }

    public CardView getCardView() {
        return mCardView;
    }
}
