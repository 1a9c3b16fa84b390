/*
 * Gives typed access to the fourteen views of the activity_fetch_money_apply layout plus its
 * LinearLayout root. inflate creates the view tree and delegates to bind, which resolves each id
 * in field-declaration order. It returns a fully populated binding whose fields never change, or
 * throws NullPointerException with the resource name of the first id it could not find. Nothing
 * here sets text, listeners or refresh behaviour; the binding only hands the found views to
 * whoever owns the screen.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;

public final class ActivityFetchMoneyApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView btnModify;

    @NonNull
    public final SuperTextView btnOne;

    @NonNull
    public final EditText etAccount;

    /**
     * SmartRefreshLayout comes from an external library; like the other fields, it only has to
     * exist somewhere under the root, and this class does not configure it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SuperTextView stvAlipay;

    @NonNull
    public final SuperTextView stvBank;

    @NonNull
    public final SuperTextView stvIsdj;

    @NonNull
    public final TextView tvAccountTitle;

    @NonNull
    public final TextView tvAccountTitle2;

    @NonNull
    public final TextView tvAccountValue;

    @NonNull
    public final TextView tvAccountValue2;

    @NonNull
    public final TextView tvMoneyTitle;

    @NonNull
    public final TextView tvMoneyTotal;

    /**
     * Typed as plain View, so any view class carrying the viewLine id satisfies bind without a
     * cast failure.
     */
    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is already known to
     * be non-null.
     */
    private ActivityFetchMoneyApplyBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView btnModify,
            @NonNull SuperTextView btnOne, @NonNull EditText etAccount, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull SuperTextView stvAlipay, @NonNull SuperTextView stvBank, @NonNull SuperTextView stvIsdj,
            @NonNull TextView tvAccountTitle, @NonNull TextView tvAccountTitle2, @NonNull TextView tvAccountValue,
            @NonNull TextView tvAccountValue2, @NonNull TextView tvMoneyTitle, @NonNull TextView tvMoneyTotal,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnModify = btnModify;
        this.btnOne = btnOne;
        this.etAccount = etAccount;
        this.refreshLayout = refreshLayout;
        this.stvAlipay = stvAlipay;
        this.stvBank = stvBank;
        this.stvIsdj = stvIsdj;
        this.tvAccountTitle = tvAccountTitle;
        this.tvAccountTitle2 = tvAccountTitle2;
        this.tvAccountValue = tvAccountValue;
        this.tvAccountValue2 = tvAccountValue2;
        this.tvMoneyTitle = tvMoneyTitle;
        this.tvMoneyTotal = tvMoneyTotal;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root's XML layout params are ignored and the
     * caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ActivityFetchMoneyApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFetchMoneyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout's own root; when
        // requested, attaching happens on the next lines and then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_fetch_money_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFetchMoneyApplyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on failure so the missing id can be reported.
        int id;
        // id is overwritten before each lookup, so after a break it still holds the failing id.
        // Example: if stvBank is absent, the first five lookups pass and id is left at
        // R.id.stvBank for the report below.
        missingId: {
            id = R.id.btnModify;
            SuperTextView btnModify = rootView.findViewById(id);
            if (btnModify == null) {
                break missingId;
            }

            id = R.id.btnOne;
            SuperTextView btnOne = rootView.findViewById(id);
            if (btnOne == null) {
                break missingId;
            }

            id = R.id.et_account;
            // A view with id et_account that is not an EditText or subclass makes this assignment
            // throw ClassCastException instead of reaching the missing-id report.
            EditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stvAlipay;
            SuperTextView stvAlipay = rootView.findViewById(id);
            if (stvAlipay == null) {
                break missingId;
            }

            id = R.id.stvBank;
            SuperTextView stvBank = rootView.findViewById(id);
            if (stvBank == null) {
                break missingId;
            }

            id = R.id.stv_isdj;
            SuperTextView stvIsdj = rootView.findViewById(id);
            if (stvIsdj == null) {
                break missingId;
            }

            id = R.id.tvAccountTitle;
            TextView tvAccountTitle = rootView.findViewById(id);
            if (tvAccountTitle == null) {
                break missingId;
            }

            id = R.id.tvAccountTitle2;
            TextView tvAccountTitle2 = rootView.findViewById(id);
            if (tvAccountTitle2 == null) {
                break missingId;
            }

            id = R.id.tvAccountValue;
            TextView tvAccountValue = rootView.findViewById(id);
            if (tvAccountValue == null) {
                break missingId;
            }

            id = R.id.tvAccountValue2;
            TextView tvAccountValue2 = rootView.findViewById(id);
            if (tvAccountValue2 == null) {
                break missingId;
            }

            id = R.id.tvMoneyTitle;
            TextView tvMoneyTitle = rootView.findViewById(id);
            if (tvMoneyTitle == null) {
                break missingId;
            }

            id = R.id.tvMoneyTotal;
            TextView tvMoneyTotal = rootView.findViewById(id);
            if (tvMoneyTotal == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a LinearLayout; this happens only
            // after all fourteen lookups succeed.
            return new ActivityFetchMoneyApplyBinding((LinearLayout) rootView, btnModify, btnOne, etAccount,
                    refreshLayout, stvAlipay, stvBank, stvIsdj, tvAccountTitle, tvAccountTitle2, tvAccountValue,
                    tvAccountValue2, tvMoneyTitle, tvMoneyTotal, viewLine);
        }
        // Reached only through a break; getResourceName converts the id to its package:type/entry
        // name, which is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
