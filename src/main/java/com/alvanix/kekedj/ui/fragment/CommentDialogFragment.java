/*
 * Bottom comment-input dialog that shares its text with the rest of the app through the event bus.
 * onCreateDialog builds the window, restores earlier text and opens the keyboard. It also hooks up
 * the text watcher, the send button and a layout listener on the input row. Every layout change
 * restarts a 100 ms timer on MyHandler, which then checks where the input row sits on screen and
 * may post the current text. Dismissing, cancelling and destroying the view post further events
 * and hand the text back to the callback.
 */
package com.alvanix.kekedj.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.listeners.DialogFragmentDataCallback;
import com.alvanix.utils.CommonUtils;

import java.lang.ref.SoftReference;

/**
 * 留言评论框
 */

public class CommentDialogFragment extends DialogFragment implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * When set, supplies the draft text when the dialog opens and receives it back on dismiss or
     * cancel.
     */
    private DialogFragmentDataCallback dataCallback;
    private EditText commentEditText;
    private ImageView sendButton;
    private InputMethodManager inputMethodManager;
    /**
     * Text set before the dialog is shown; when non-empty it takes precedence over the callback's
     * draft.
     */
    private String mContent;

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        dialog.setContentView(R.layout.dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true);

        // Created before the layout listener is added, otherwise onGlobalLayout would find the
        // handler null.
        mMyHandler = new MyHandler(this);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Pins the dialog to the bottom edge at full width.
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        commentEditText = (EditText) dialog.findViewById(com.alvanix.R.id.et_content);
        sendButton = dialog.findViewById(R.id.btn_send);
        ll_input = dialog.findViewById(R.id.ll_input);
        ll_input.getViewTreeObserver().addOnGlobalLayoutListener(this);


        fillEditText();
        setSoftKeyboard();
        commentEditText.addTextChangedListener(mTextWatcher);
        sendButton.setOnClickListener(this);

        // Base for MyHandler's threshold. Example: with a 1920 px screen and dp_50 resolving to
        // 150 px, height is 1770 and the handler compares against 885.
        height = CommonUtils.getScreenHeight(KeKeDJApplication.getContext()) - KeKeDJApplication.getContext().getResources().getDimensionPixelOffset(com.alvanix.R.dimen.dp_50);

        return dialog;
    }

    private void fillEditText() {
        // The callback's text is applied first, then mContent overwrites it when non-empty; either
        // way the cursor ends up at the end of the text.
        if (dataCallback != null) {
            commentEditText.setText(dataCallback.getCommentText());
            commentEditText.setSelection(dataCallback.getCommentText().length());
        }
        if (!TextUtils.isEmpty(mContent)) {
            commentEditText.setText(mContent);
            commentEditText.setSelection(mContent.length());
        }
    }

    private void setSoftKeyboard() {
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // Opening the keyboard is retried on every layout pass until showSoftInput reports
        // success, and then the listener removes itself. A request made before the window is laid
        // out can fail.
        commentEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null){
                    if (inputMethodManager.showSoftInput(commentEditText, 0)) {
                        commentEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Each edit posts the full current text with code 200, so subscribers see the
                // input as it is typed.
                EventBusType.postEventBus("留言评论输入", commentEditText.getText().toString(), 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // temp holds the sequence passed to beforeTextChanged, and the send button is
                // enabled only when it is non-empty. Disabling the button does not reset
                // clickable.
                if (temp.length() > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setClickable(true);
                } else {
                    sendButton.setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroyView() {
        mTextWatcher = null;
        // Code -4040 with empty text is posted when the dialog's view is torn down.
        EventBusType.postStickyEventBus("留言评论显示", "", -4040);
        try {
            ll_input.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mMyHandler != null){
            // Pending layout checks are dropped so that MyHandler does not run after the view is
            // gone.
            mMyHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_send) {
                EventBusType.postEventBus("留言评论", commentEditText.getText().toString(), 200);
                // The text is cleared before dismiss(), so after a send onDismiss posts an empty
                // text and stores it in the callback.
                commentEditText.setText("");
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            EventBusType.postStickyEventBus("留言评论显示", commentEditText.getText().toString(), 200);
            if (dataCallback != null) {
                dataCallback.setCommentText(commentEditText.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            EventBusType.postStickyEventBus("留言评论显示", commentEditText.getText().toString(), 200);
            if (dataCallback != null) {
                dataCallback.setCommentText(commentEditText.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCancel(dialog);
    }


    private MyHandler mMyHandler;

    private View ll_input;

    @Override
    public void onGlobalLayout() {
        // Debounce: a burst of layouts within 100 ms yields a single check after the last one.
        mMyHandler.removeMessages(1);
        mMyHandler.sendEmptyMessageDelayed(1, 100);
    }

    private int height;

    static class MyHandler extends Handler {
        /**
         * The soft reference lets the fragment be collected; once it is cleared, handleMessage
         * does nothing.
         */
        SoftReference<CommentDialogFragment> mSoftReference;

        public MyHandler(CommentDialogFragment weatherDetailActivity) {
            this.mSoftReference = new SoftReference<>(weatherDetailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mSoftReference != null && mSoftReference.get() != null) {
                CommentDialogFragment mWeatherDetailActivity = mSoftReference.get();
                try {
                    int[] location = new int[2];
                    mWeatherDetailActivity.ll_input.getLocationOnScreen(location);
                    // location[1] is the row's top edge on screen, and a top above the midpoint
                    // does nothing. Otherwise the first check only sets isShowed, and later checks
                    // post the text with code 200. Example with height 1770: a top at 1600 posts
                    // once isShowed is set, while a top at 700 never does.
                    if (location[1] < mWeatherDetailActivity.height * 0.5) {
                    } else {
                        if (mWeatherDetailActivity.isShowed) {
                            EventBusType.postStickyEventBus("留言评论显示", mWeatherDetailActivity.commentEditText.getText().toString(), 200);
                        }
                        mWeatherDetailActivity.isShowed = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * False until the first check finds the input row in the lower half of the screen.
     */
    private boolean isShowed;
}
