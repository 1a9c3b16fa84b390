/*
 * Configurable modal dialog built through its nested Builder. The builder collects type, theme,
 * background, texts and listeners, and build copies them into a DialogUtil. When the dialog is
 * created, initView picks a layout by type and finds its views, then initData fills texts and
 * click handlers. Both buttons close the dialog after notifying their listener. The confirm
 * listener receives the typed text for the edit-text type and an empty string for every other
 * type.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvanix.csdj.R;

/**
 * Description: 弹窗工具类
 */

public class DialogUtil extends Dialog {

    private TextView tvTitle;
    private View mView;
    private TextView mTvMsg;
    private TextView mTvYes, mTvCancel;
    private CharSequence mTitle;
    private CharSequence mMsg;
    private String mMsgphone;
    private TextView mTvMsgphone;
    private OnYesClickListener mOnYesClickListener;
    private OnCancelClickListener mOnCancelClickListener;
    private DialogType mDialogType;
    private AnimationDrawable mAnimationDrawable;
    private String btnText1;
    private String btnText2;
    /**
     * -1 keeps the layout's own background, -2 clears it, and any other value is used as a
     * drawable resource id; see initData.
     */
    private int mBg = -1;
    private EditText editText;

    /**
     * Private, so instances come only from Builder.build. Values are read from the builder once,
     * so later builder changes do not reach this dialog.
     */
    private DialogUtil(Builder builder) {
        super(builder.mContext, builder.mThemeResId);
        mDialogType = builder.mDialogType;
        btnText1 = builder.btnText1;
        btnText2 = builder.btnText2;
        mBg = builder.mBg;
        mTitle = builder.mTitle;
        mMsg = builder.mMsg;
        mMsgphone = builder.mMsgphone;
        mOnYesClickListener = builder.mOnYesClickListener;
        mOnCancelClickListener = builder.mOnCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views exist only after initView sets the content view, which is why initData must run
        // after it.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Stops the frame animation and drops the reference so it is not restarted by show.
     */
    private void cleanDialogImageView() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
    }

    private void setBackground(Drawable background) {
        UiUtil.setBackground(mView, background);
    }

    private void setBackground(Context context, int resId) {
        UiUtil.setBackground(context, mView, resId);
    }


    @Override
    public void show() {
        // The animation starts after super.show, so it runs only once the dialog is on screen.
        super.show();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    private void initView() {
        // TYPE_NO_PIC_TWO_BTN has no case of its own and falls to the default layout.
        switch (mDialogType) {
            case TYPE_NO_BTN:
                setContentView(R.layout.dialog_no_btn);
                break;

            case TYPE_ONE_BTN:
                setContentView(R.layout.dialog_one_btn);
                break;

            case TYPE_TWO_BTN:
                setContentView(R.layout.dialog_two_btn);
                break;

            case TYPE_NO_PIC_BTN:
                setContentView(R.layout.dialog_no_pic_btn);
                break;

            case Type_ET_DIALOG:
                setContentView(R.layout.dialog_edit_layout);
                break;
            default:
                setContentView(R.layout.dialog_no_btn);
                break;
        }

        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        mView = findViewById(R.id.dialog_bg);
        mTvMsg = (TextView) findViewById(R.id.dialog_msg);
        // Views are looked up only for types whose layouts are expected to carry them. A lookup on
        // a layout without that id returns null, and initData checks for null before use. editText
        // is fetched for button types too, but it is read only for Type_ET_DIALOG.
        if (mDialogType.equals(DialogType.TYPE_ONE_BTN) || mDialogType.equals(DialogType.TYPE_TWO_BTN) || mDialogType.equals(DialogType.TYPE_NO_PIC_TWO_BTN) || mDialogType.equals(DialogType.Type_ET_DIALOG)) {
            mTvYes = (TextView) findViewById(R.id.dialog_yes);
            editText = (EditText) findViewById(R.id.et_dialog);
        }
        if (mDialogType.equals(DialogType.TYPE_TWO_BTN) || mDialogType.equals(DialogType.TYPE_NO_PIC_TWO_BTN) || mDialogType.equals(DialogType.Type_ET_DIALOG)) {
            mTvCancel = (TextView) findViewById(R.id.dialog_cancel);
            editText = (EditText) findViewById(R.id.et_dialog);
        }
        if (mDialogType.equals(DialogType.TYPE_NO_PIC_TWO_BTN)) {

        }

        // Only the two-button type gets a title view, so setTitle changes nothing for other types.
        if (mDialogType.equals(DialogType.TYPE_TWO_BTN)) {
            tvTitle = (TextView) findViewById(R.id.tvTitle);
        }
    }

    private void initData() {
        // The default -1 skips both branches, -2 passes null to UiUtil.setBackground, and any
        // other value goes through as a resource id.
        if (mBg == -2) {
            setBackground(null);
        } else if (mBg != -1) {
            setBackground(getContext(), mBg);
        }
        if (tvTitle != null & mTitle != null) {
            tvTitle.setText(mTitle);
        }
        if (mMsg != null) {
            mTvMsg.setText(mMsg);
        }
        if (mTvMsgphone != null && mMsgphone != null) {
            mTvMsgphone.setText(mMsgphone);
        }
        // A custom button text replaces the layout's text only when both the view and the text
        // exist.
        if (mTvYes != null && btnText1 != null) {
            mTvYes.setText(btnText1);
        }
        if (mTvCancel != null && btnText2 != null) {
            mTvCancel.setText(btnText2);
        }
        if (mTvYes != null)
            mTvYes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (mOnYesClickListener != null) {
                        // Only the edit-text type reports user input; every other type sends an
                        // empty string.
                        if (mDialogType.equals(DialogType.Type_ET_DIALOG)) {
                            mOnYesClickListener.onYesClick(editText.getText().toString());
                        } else {
                            mOnYesClickListener.onYesClick("");
                        }
                    }
                    // Called whether or not a listener is set, so each button always closes the
                    // dialog.
                    dismiss();
                }
            });
        if (mTvCancel != null)
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (mOnCancelClickListener != null) {
                        mOnCancelClickListener.onCancelClick();
                    }
                    dismiss();
                }
            });
    }

    public interface OnYesClickListener {
        void onYesClick(String content);
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public enum DialogType {
        TYPE_NO_PIC_BTN,
        TYPE_NO_BTN,
        TYPE_ONE_BTN,
        TYPE_TWO_BTN,
        TYPE_NO_PIC_TWO_BTN,
        Type_ET_DIALOG
    }


    /**
     * 建造者模式
     */
    public static class Builder {
        private Context mContext;
        /**
         * Defaults are the one-button type, CommonDialogTheme (set in the constructor) and
         * background -1, which keeps the layout's background.
         */
        private DialogType mDialogType = DialogType.TYPE_ONE_BTN;
        private int mBg = -1;
        private int mThemeResId;
        private CharSequence mTitle;
        private CharSequence mMsg;
        private String mMsgphone;
        private OnYesClickListener mOnYesClickListener;
        private OnCancelClickListener mOnCancelClickListener;
        private int mY = -300;
        private String btnText1;
        private String btnText2;

        public Builder(Context context) {
            this.mThemeResId = R.style.CommonDialogTheme;
            this.mContext = context;
        }

        public Builder setTheme(int themeResId) {
            this.mThemeResId = themeResId;
            return this;
        }

        public Builder setBg(int bgResId) {
            this.mBg = bgResId;
            return this;
        }

        public Builder setBtnText1(String text) {
            this.btnText1 = text;
            return this;
        }

        public Builder setBtnText2(String text) {
            this.btnText2 = text;
            return this;
        }

        public Builder setDialogType(DialogType dialogType) {
            this.mDialogType = dialogType;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMsg(CharSequence msg) {
            this.mMsg = msg;
            return this;
        }

        public Builder setMsgphone(String msg) {
            this.mMsgphone = msg;
            return this;
        }

        public Builder setOnYesClickListener(OnYesClickListener onClickListener) {
            this.mOnYesClickListener = onClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(OnCancelClickListener onClickListener) {
            this.mOnCancelClickListener = onClickListener;
            return this;
        }

        public Builder setY(int y) {
            this.mY = y;
            return this;
        }

        /**
         * Creates the dialog without showing it; layout and listeners are set up in onCreate when
         * it is first shown.
         */
        public DialogUtil build() {
            return new DialogUtil(this);
        }

    }

}
