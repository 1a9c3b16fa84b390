/*
 * Feeds a ViewPager with card pages built from CardItem descriptions, and keeps each live CardView
 * so CardAdapter callers can reach it by position. addCardItem grows mData and mViews together
 * with a null slot. instantiateItem fills that slot and destroyItem clears it back to null, so
 * getCardViewAt returns null for pages not currently instantiated. The base elevation is read from
 * the first inflated card with nonzero elevation and reused to set each card's maximum elevation.
 * Taps on the type banner are passed with the page position to an optional listener.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.alvanix.csdj.R;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {
    private List<CardItem> mData;
    private List<CardView> mViews;
    private float mBaseElevation;
    private OnViewClickListener onViewClickListener;
    public CardPagerAdapter(){
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);

        container.addView(view);

        CardView cardView = view.findViewById(R.id.cardView);

        // Zero means not captured yet; a card whose own elevation is 0 leaves it at zero, so the
        // next page tries again.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        TextView tvType = view.findViewById(R.id.tvType);
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        // Only positions 0, 1 and 2 get text here; a higher position keeps the layout's default
        // text in all three TextViews.
        if(position==0){
            tvDesc.setText(mData.get(position).getText());
            tvType.setText("充金币享优惠");
            titleTextView.setText("金币充值");
        }else if(position==1){
            tvDesc.setText(mData.get(position).getText());
            tvType.setText("充K币享优惠");
            titleTextView.setText("K币充值");
        }else if(position==2){
            tvDesc.setText(mData.get(position).getText());
            tvType.setText("充VIP享优惠");
            titleTextView.setText("VIP充值");
        }
        FrameLayout layoutType = view.findViewById(R.id.layoutType);
        // Backgrounds are indexed by position, so their order must match the three label branches
        // above.
        int[] ids = {R.mipmap.card_glod, R.mipmap.card_k,R.mipmap.card_vip};
        layoutType.setBackgroundResource(ids[position]);
        layoutType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onViewClickListener !=null){
                    // position is captured when the page is built, so the listener gets the index
                    // of the page that was tapped.
                    onViewClickListener.onClicked(position);
                }
            }
        });
        // With a base elevation of 2, for example, the maximum becomes 2 × 8 = 16.
        cardView.setMaxCardElevation(mBaseElevation * CardAdapter.MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Setting null instead of removing keeps mViews the same length as mData while dropping
        // the destroyed card.
        mViews.set(position, null);
    }

    public void setOnViewClickListener(OnViewClickListener viewClickListener){
        onViewClickListener=viewClickListener;
    }

    public interface OnViewClickListener {
        void onClicked(int position);
    }
}
