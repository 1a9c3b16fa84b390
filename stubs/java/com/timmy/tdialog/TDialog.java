// Stand-in for TDialog (com.timmy.tdialog.TDialog): a DialogFragment that shows the app's layout
// at the chosen gravity, width share of the screen and dim, lets the app bind its views, and
// reports taps on the views named through addOnClickListener.
package com.timmy.tdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class TDialog extends DialogFragment {
    private FragmentManager mManager;
    private int mLayoutRes;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    private float mDim = 0.2f;
    private boolean mCancelableOutside = true;
    private int[] mClickIds = new int[0];
    private OnBindViewListener mBindListener;
    private OnViewClickListener mClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(mLayoutRes, container, false);
        BindViewHolder holder = new BindViewHolder(root);
        if (mBindListener != null) mBindListener.bindView(holder);
        for (int id : mClickIds) {
            View v = root.findViewById(id);
            if (v != null) v.setOnClickListener(view -> {
                if (mClickListener != null) mClickListener.onViewClick(holder, view, this);
            });
        }
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCancelableOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = mWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = mGravity;
            lp.dimAmount = mDim;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public TDialog show() {
        show(mManager, "TDialog");
        return this;
    }

    /**
     * This Builder has no height, animation, tag or dismiss-listener setters, which the library's
     * TDialog.Builder offers, so the height always stays wrap content.
     */
    public static class Builder {
        private final TDialog mDialog = new TDialog();

        public Builder(FragmentManager manager) {
            mDialog.mManager = manager;
        }

        public Builder setLayoutRes(int layoutRes) {
            mDialog.mLayoutRes = layoutRes;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            mDialog.mWidth = Math.round(context.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialog.mGravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dim) {
            mDialog.mDim = dim;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelable) {
            mDialog.mCancelableOutside = cancelable;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            mDialog.mBindListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            mDialog.mClickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            mDialog.mClickListener = listener;
            return this;
        }

        public TDialog create() {
            return mDialog;
        }
    }
}
