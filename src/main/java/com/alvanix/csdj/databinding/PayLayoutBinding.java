/*
 * Binds the pay_layout layout: a FrameLayout root with two CheckBoxes, two ImageViews and two
 * TextViews, tvPay and tvPayMoney. inflate builds the tree, and bind resolves the six ids in field
 * order. It returns a binding whose fields are all non-null, or throws a NullPointerException that
 * names the first absent id. The binding only holds references, and nothing here links the state
 * of the two CheckBoxes.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class PayLayoutBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final CheckBox cbAlipay;

    @NonNull public final CheckBox cbWechat;

    @NonNull public final ImageView ivAlipay;

    @NonNull public final ImageView ivWechat;

    @NonNull public final TextView tvPay;

    @NonNull public final TextView tvPayMoney;

    /**
     * The constructor is private, so an instance exists only once bind has found all six views.
     */
    private PayLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAlipay,
            @NonNull CheckBox cbWechat, @NonNull ImageView ivAlipay, @NonNull ImageView ivWechat,
            @NonNull TextView tvPay, @NonNull TextView tvPayMoney) {
        this.rootView = rootView;
        this.cbAlipay = cbAlipay;
        this.cbWechat = cbWechat;
        this.ivAlipay = ivAlipay;
        this.ivWechat = ivWechat;
        this.tvPay = tvPay;
        this.tvPayMoney = tvPayMoney;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; attaching is done by addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // Lookups run cb_alipay, cb_wechat, ivAlipay, ivWechat, tvPay, then tvPayMoney. If only
        // ivWechat is absent, the first three succeed and the break leaves id at R.id.ivWechat.
        missingId: {
            id = R.id.cb_alipay;
            CheckBox cbAlipay = rootView.findViewById(id);
            if (cbAlipay == null) {
                break missingId;
            }

            id = R.id.cb_wechat;
            CheckBox cbWechat = rootView.findViewById(id);
            if (cbWechat == null) {
                break missingId;
            }

            id = R.id.ivAlipay;
            ImageView ivAlipay = rootView.findViewById(id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.ivWechat;
            ImageView ivWechat = rootView.findViewById(id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPayMoney;
            TextView tvPayMoney = rootView.findViewById(id);
            if (tvPayMoney == null) {
                break missingId;
            }

            // The root must be a FrameLayout here, or the cast throws ClassCastException.
            return new PayLayoutBinding((FrameLayout) rootView, cbAlipay, cbWechat, ivAlipay,
                    ivWechat, tvPay, tvPayMoney);
        }
        // The int id is turned into its resource name through the root's Resources before the
        // message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
