/*
 * Keeps its own copy of the items and draws every tag as a TextView whose background changes with
 * the selected state, so the tag layout only has to set selection. Subclasses supply only an
 * item's id and label. getValue maps a position back to its id, which lets callers turn selected
 * positions into values.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout: each shows its sp_value_name; a selected tag turns orange. getValue gives the tag's
 * sp_value_id. SpecListAdapter (goods specs) and StockListAdapter (filter values) say how a value gives them.
 */
public abstract class ValueTagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * Filled only through onlyAddAll, which copies the items in, so later changes to the caller's
     * list are not seen.
     */
    private final List<T> mDatas = new ArrayList<>();

    public ValueTagAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the tags with data.
     */
    public void onlyAddAll(List<T> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public String getValue(int position) {
        return getSpValueId(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, but its padding, background and layout params are all set
        // again, because the previous tag's values stay on it.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 8dp in pixels, truncated. Tags get twice that as horizontal padding, and 8dp each for
        // vertical padding and margins; at density 2.0 that is 16px, so 32px left and right.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        tag.setPadding(padding * 2, padding, padding * 2, padding);
        // The catch-all empty state is added last because StateListDrawable uses the first state
        // that matches, so a selected tag gets the first colour.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.rgb(0xF9, 0x8F, 0x1D)));
        background.addState(new int[]{}, new ColorDrawable(Color.rgb(0xEE, 0xEE, 0xEE)));
        tag.setBackground(background);
        tag.setTextColor(Color.BLACK);
        tag.setText(getSpValueName(mDatas.get(position)));
        // Margins set the spacing between tags, which only applies if the parent layout reads
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        tag.setLayoutParams(params);
        return tag;
    }

    protected abstract String getSpValueId(T item);

    protected abstract String getSpValueName(T item);
}
