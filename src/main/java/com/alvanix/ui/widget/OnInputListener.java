package com.alvanix.ui.widget;

/**
 * Told when all the boxes of a SplitEditTextView are filled.
 */
public interface OnInputListener {
    void onInputFinished(String content);
}
