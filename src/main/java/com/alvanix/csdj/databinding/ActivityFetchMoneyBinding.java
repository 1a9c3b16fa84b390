/*
 * Binds the activity_fetch_money layout to seventeen typed view fields plus its LinearLayout root.
 * Sixteen of the fields are looked up by id under the root, while ivPostersLayout is the root
 * itself. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then call bind. bind either returns a complete binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;

public final class ActivityFetchMoneyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView btnOne;

    @NonNull
    public final SuperTextView btnTips;

    @NonNull
    public final SuperTextView btnTwo;

    @NonNull
    public final ImageView ivDetailTips;

    /**
     * Refers to the same object as rootView: bind fills it by casting the root instead of looking
     * up an id, so getRoot() and this field are identical.
     */
    @NonNull
    public final LinearLayout ivPostersLayout;

    /**
     * HLYRecyclerView is a library view type; bind only checks that a view with this id exists
     * under the root and is of that class.
     */
    @NonNull
    public final HLYRecyclerView recyclerView;

    @NonNull
    public final TextView tvCloseMoney;

    @NonNull
    public final TextView tvCloseMoneyTitle;

    @NonNull
    public final TextView tvDetailTips;

    @NonNull
    public final TextView tvDetailTitle;

    @NonNull
    public final TextView tvFetchMoney;

    @NonNull
    public final TextView tvFetchMoneyTitle;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalTitle;

    /**
     * viewCenter, viewOne and viewTwo are typed as plain View, so any view class with those ids
     * passes bind.
     */
    @NonNull
    public final View viewCenter;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    /**
     * bind passes the same root view as the first and sixth arguments; the constructor stores them
     * without checking this.
     */
    private ActivityFetchMoneyBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView btnOne,
            @NonNull SuperTextView btnTips, @NonNull SuperTextView btnTwo, @NonNull ImageView ivDetailTips,
            @NonNull LinearLayout ivPostersLayout, @NonNull HLYRecyclerView recyclerView, @NonNull TextView tvCloseMoney,
            @NonNull TextView tvCloseMoneyTitle, @NonNull TextView tvDetailTips, @NonNull TextView tvDetailTitle,
            @NonNull TextView tvFetchMoney, @NonNull TextView tvFetchMoneyTitle, @NonNull TextView tvTotal,
            @NonNull TextView tvTotalTitle, @NonNull View viewCenter, @NonNull View viewOne, @NonNull View viewTwo) {
        this.rootView = rootView;
        this.btnOne = btnOne;
        this.btnTips = btnTips;
        this.btnTwo = btnTwo;
        this.ivDetailTips = ivDetailTips;
        this.ivPostersLayout = ivPostersLayout;
        this.recyclerView = recyclerView;
        this.tvCloseMoney = tvCloseMoney;
        this.tvCloseMoneyTitle = tvCloseMoneyTitle;
        this.tvDetailTips = tvDetailTips;
        this.tvDetailTitle = tvDetailTitle;
        this.tvFetchMoney = tvFetchMoney;
        this.tvFetchMoneyTitle = tvFetchMoneyTitle;
        this.tvTotal = tvTotal;
        this.tvTotalTitle = tvTotalTitle;
        this.viewCenter = viewCenter;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not applied and nothing is attached; the
     * caller places getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ActivityFetchMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFetchMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root; attaching is done by
        // hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fetch_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFetchMoneyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on failure so the missing id can be reported.
        int id;
        // Lookups run in field order, and id tracks the one being attempted, so the report below
        // names the earliest missing view.
        missingId: {
            id = R.id.btnOne;
            SuperTextView btnOne = rootView.findViewById(id);
            if (btnOne == null) {
                break missingId;
            }

            id = R.id.btnTips;
            SuperTextView btnTips = rootView.findViewById(id);
            if (btnTips == null) {
                break missingId;
            }

            id = R.id.btnTwo;
            SuperTextView btnTwo = rootView.findViewById(id);
            if (btnTwo == null) {
                break missingId;
            }

            id = R.id.ivDetailTips;
            ImageView ivDetailTips = rootView.findViewById(id);
            if (ivDetailTips == null) {
                break missingId;
            }

            // Obtained by casting rootView rather than by findViewById, so it cannot be missing
            // and has no break. A root that is not a LinearLayout fails with ClassCastException
            // here, before the remaining lookups run.
            LinearLayout ivPostersLayout = (LinearLayout) rootView;

            id = R.id.recyclerView;
            HLYRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvCloseMoney;
            TextView tvCloseMoney = rootView.findViewById(id);
            if (tvCloseMoney == null) {
                break missingId;
            }

            id = R.id.tvCloseMoneyTitle;
            TextView tvCloseMoneyTitle = rootView.findViewById(id);
            if (tvCloseMoneyTitle == null) {
                break missingId;
            }

            id = R.id.tvDetailTips;
            TextView tvDetailTips = rootView.findViewById(id);
            if (tvDetailTips == null) {
                break missingId;
            }

            id = R.id.tvDetailTitle;
            TextView tvDetailTitle = rootView.findViewById(id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            id = R.id.tvFetchMoney;
            TextView tvFetchMoney = rootView.findViewById(id);
            if (tvFetchMoney == null) {
                break missingId;
            }

            id = R.id.tvFetchMoneyTitle;
            TextView tvFetchMoneyTitle = rootView.findViewById(id);
            if (tvFetchMoneyTitle == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvTotalTitle;
            TextView tvTotalTitle = rootView.findViewById(id);
            if (tvTotalTitle == null) {
                break missingId;
            }

            id = R.id.viewCenter;
            View viewCenter = rootView.findViewById(id);
            if (viewCenter == null) {
                break missingId;
            }

            id = R.id.viewOne;
            View viewOne = rootView.findViewById(id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.viewTwo;
            View viewTwo = rootView.findViewById(id);
            if (viewTwo == null) {
                break missingId;
            }

            // ivPostersLayout is passed twice, once as the root and once as its own field, so both
            // refer to the same LinearLayout.
            return new ActivityFetchMoneyBinding(ivPostersLayout, btnOne, btnTips, btnTwo, ivDetailTips,
                    ivPostersLayout, recyclerView, tvCloseMoney, tvCloseMoneyTitle, tvDetailTips, tvDetailTitle,
                    tvFetchMoney, tvFetchMoneyTitle, tvTotal, tvTotalTitle, viewCenter, viewOne, viewTwo);
        }
        // Only reached through a break, which any of the sixteen lookups can trigger. For example,
        // a layout without viewTwo passes fifteen checks and then throws with viewTwo's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
