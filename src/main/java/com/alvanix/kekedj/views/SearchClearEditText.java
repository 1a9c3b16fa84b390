/*
 * Keeps a clear icon in the right compound-drawable slot only while the field has text, refreshed
 * by a TextWatcher, and treats a finger lifted over that icon as a clear command. The left, top
 * and bottom drawables already set are carried over on every refresh.
 */
package com.alvanix.kekedj.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A one-line search field with a clear button at its right end while it has text; tapping the
 * button empties the field.
 */
public class SearchClearEditText extends AppCompatEditText {
    private final Drawable mClear;

    public SearchClearEditText(Context context) {
        this(context, null);
    }

    public SearchClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        mClear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        if (mClear != null) {
            // The icon is sized to 1.2 times the text size in px; setCompoundDrawables draws
            // drawables at the bounds they already carry.
            int size = (int) (getTextSize() * 1.2f);
            mClear.setBounds(0, 0, size, size);
        }
        // Sets the starting state, including text from XML, because the watcher is added
        // afterwards and only sees later changes.
        updateClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClear() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = getText() != null && getText().length() > 0;
        // Index 2 is the right slot; null there hides the icon.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_UP within the icon's width left of the right padding clears: width 500,
        // padding 16 and icon 40 need x >= 444; down and move events still reach the EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width()) {
            // setText("") fires the watcher, which then removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
