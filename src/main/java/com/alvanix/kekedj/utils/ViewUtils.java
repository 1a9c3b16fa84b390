/*
 * Keeps a button disabled until every given text field is non-empty, checking all fields again
 * after any edit to any one of them.
 */
package com.alvanix.kekedj.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    /**
     * A null or empty field list returns at once and leaves the button's enabled state untouched.
     */
    public static void initListeners(final View clickButton,final TextView... textViews){
        if(textViews == null) return;
        if(textViews.length == 0) return;

        // The button starts disabled even when the fields are already filled, and is enabled only
        // after the next edit.
        clickButton.setEnabled(false);


        for (final TextView textView:textViews) {
            //根据输入内容设置按钮是否可用
            textView.addTextChangedListener( new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    // True means some field is empty, so the button is enabled only when every
                    // field has text.
                    boolean isFillInAllContent = isTextValues(textViews);
                    clickButton.setEnabled(!isFillInAllContent);
                }
            });

        }

    }

    // 有任一输入框为空时返回true
    private static boolean isTextValues(TextView[] textViews) {
        // Counts the empty fields, e.g. three fields with one blank gives 1 and so true, which
        // keeps the button disabled.
        boolean isFillInAll = false;
        int textValues = 0;
        for(TextView textView : textViews){
            if(TextUtils.isEmpty(textView.getText().toString())){
                textValues++;
            }
        }
        if(textValues > 0) {
            isFillInAll = true;
        }
        return isFillInAll;
    }
}
