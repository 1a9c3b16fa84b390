/*
 * Binds the nav_header_ke_ke_dj layout, a LinearLayout root, to eleven typed views. inflate
 * creates the view tree and passes the root to bind, which resolves the views by id in a fixed
 * order and builds the binding only after every one is found, so all fields are non-null for the
 * binding's whole life; the first missing id ends binding with an exception naming it.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class NavHeaderKeKeDjBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTop;

    /**
     * Typed as com.liji.circleimageview.CircleImageView; the view at iv_head must be of that class
     * or the assignment during lookup fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llFocus;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvFensi;

    @NonNull
    public final TextView tvGuanzhu;

    @NonNull
    public final TextView tvJifen;

    @NonNull
    public final TextView tvNickname;

    /**
     * Typed as plain View, so any view class may sit at view_head.
     */
    @NonNull
    public final View viewHead;

    /**
     * Private: instances come only from bind, which supplies views already checked for null.
     */
    private NavHeaderKeKeDjBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
            @NonNull CircleImageView ivHead, @NonNull ImageView ivPhoto, @NonNull ImageView ivVip,
            @NonNull LinearLayout llFocus, @NonNull RelativeLayout rlHead,
            @NonNull TextView tvFensi, @NonNull TextView tvGuanzhu, @NonNull TextView tvJifen,
            @NonNull TextView tvNickname, @NonNull View viewHead) {
        this.rootView = rootView;
        this.flTop = flTop;
        this.ivHead = ivHead;
        this.ivPhoto = ivPhoto;
        this.ivVip = ivVip;
        this.llFocus = llFocus;
        this.rlHead = rlHead;
        this.tvFensi = tvFensi;
        this.tvGuanzhu = tvGuanzhu;
        this.tvJifen = tvJifen;
        this.tvNickname = tvNickname;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderKeKeDjBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root view gets no layout parameters from a container until one adopts
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderKeKeDjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated LinearLayout itself because attachToRoot is false; when
        // attachToParent is true the view is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.nav_header_ke_ke_dj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderKeKeDjBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress; e.g. if rl_head is missing, the five lookups
        // before it succeed, the break at rl_head leaves id set to it, and the message names
        // rl_head.
        int id;
        missingId: {
            id = R.id.fl_top;
            FrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll_focus;
            LinearLayout llFocus = rootView.findViewById(id);
            if (llFocus == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tv_fensi;
            TextView tvFensi = rootView.findViewById(id);
            if (tvFensi == null) {
                break missingId;
            }

            id = R.id.tv_guanzhu;
            TextView tvGuanzhu = rootView.findViewById(id);
            if (tvGuanzhu == null) {
                break missingId;
            }

            id = R.id.tv_jifen;
            TextView tvJifen = rootView.findViewById(id);
            if (tvJifen == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.view_head;
            View viewHead = rootView.findViewById(id);
            if (viewHead == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after all eleven lookups passed, so a root of
            // another type raises ClassCastException rather than the missing-view error.
            return new NavHeaderKeKeDjBinding((LinearLayout) rootView, flTop, ivHead, ivPhoto, ivVip,
                    llFocus, rlHead, tvFensi, tvGuanzhu, tvJifen, tvNickname, viewHead);
        }
        // getResourceName gives the full package:type/name of the id; the NullPointerException
        // makes a layout without a required view fail here instead of leaving a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
