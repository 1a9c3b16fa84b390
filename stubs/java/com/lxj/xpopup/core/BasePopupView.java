// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a FrameLayout that, on first show,
// inflates getImplLayoutId() into itself and calls onCreate(); show() lays it over the activity's
// content on a dimmed shade (a tap on the shade dismisses), dismiss() takes it away; both report
// to the popup's XPopupCallback. With autoOpenSoftInput the first text field takes the keyboard.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public View atView;
    public XPopupCallback popupCallback;
    public boolean autoOpenSoftInput;
    private FrameLayout mShade;
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Where the popup sits inside the shade; the part-shadow popup puts itself under atView. */
    protected FrameLayout.LayoutParams popupLayoutParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /**
     * Adds the popup at once without any animation, unlike XPopup, which animates the popup in.
     */
    public BasePopupView show() {
        if (mShade != null) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) return this;
        if (!mCreated) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            mCreated = true;
            onCreate();
        }
        ViewGroup host = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mShade = new FrameLayout(getContext());
        mShade.setBackgroundColor(0x66000000);
        mShade.setOnClickListener(v -> dismiss());
        setClickable(true);
        mShade.addView(this, popupLayoutParams(host));
        host.addView(mShade, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (autoOpenSoftInput) {
            View field = findFirstEditText(this);
            if (field != null && field.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        if (popupCallback != null) popupCallback.onShow();
        return this;
    }

    /**
     * Removes the popup and reports onDismiss at once, while XPopup first plays its dismiss
     * animation and reports after it ends.
     */
    public void dismiss() {
        if (mShade == null) return;
        FrameLayout shade = mShade;
        mShade = null;
        shade.removeView(this);
        if (shade.getParent() != null) ((ViewGroup) shade.getParent()).removeView(shade);
        onDismiss();
        if (popupCallback != null) popupCallback.onDismiss();
    }

    private static View findFirstEditText(View view) {
        if (view instanceof EditText) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
