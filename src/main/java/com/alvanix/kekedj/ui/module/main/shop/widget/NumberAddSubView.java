/*
 * Keeps an int count, shown in the inflated layout's text view, that the add and sub buttons step
 * by one. Both buttons route to onClick, which updates the count through setValue and then passes
 * the new value to the listener.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.csdj.R;

/**
 * A quantity control: "+" and "-" around the number (1 at least). Each tap changes the number
 * by one and reports the new value.
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {
    public interface OnButtonClickListenr {
        void onButtonAddClick(View view, int value);

        void onButtonSubClick(View view, int value);
    }

    private static final int MIN_VALUE = 1;
    private int mValue = MIN_VALUE;
    private final TextView mNumView;
    private OnButtonClickListenr mListener;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widet_num_add_sub, this, true);
        mNumView = findViewById(R.id.etxt_num);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_sub).setOnClickListener(this);
        mNumView.setText(String.valueOf(mValue));
    }

    public void setValue(int value) {
        // Values below 1 are raised to 1, so setValue(0) shows 1. The listener is not called here.
        mValue = Math.max(MIN_VALUE, value);
        mNumView.setText(String.valueOf(mValue));
    }

    public void setOnButtonClickListener(OnButtonClickListenr listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Add has no upper limit.
        if (v.getId() == R.id.btn_add) {
            setValue(mValue + 1);
            if (mListener != null) {
                mListener.onButtonAddClick(v, mValue);
            }
        } else if (v.getId() == R.id.btn_sub && mValue > MIN_VALUE) {
            setValue(mValue - 1);
            if (mListener != null) {
                mListener.onButtonSubClick(v, mValue);
            }
        }
    }
}
