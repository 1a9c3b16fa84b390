/*
 * Wraps one inflated item_commend_college_1 layout, exposing nine descendant views as typed final
 * fields. Either inflate overload produces the root view and hands it to bind, which searches ids
 * in a fixed order, stops at the first one not found and otherwise passes the root, cast to
 * LinearLayout, with all nine views to the private constructor. The fields are set once and never
 * change, so one binding belongs to one inflated view for its whole life.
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

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ItemCommendCollege1Binding implements ViewBinding {
    /**
     * The view given to bind; it must be a LinearLayout, since bind casts it before calling the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as the library CircleImageView, so the layout must use that class under iv_picture or
     * bind throws ClassCastException at the lookup.
     */
    @NonNull
    public final CircleImageView ivPicture;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final TextView tvArtist;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvSort;

    /**
     * Private so that instances come only from bind, where every argument has already been checked
     * for null.
     */
    private ItemCommendCollege1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                       @NonNull CircleImageView ivPicture, @NonNull LinearLayout llGroup, @NonNull TextView tvArtist,
                                       @NonNull TextView tvComment, @NonNull TextView tvLike, @NonNull TextView tvName,
                                       @NonNull TextView tvRead, @NonNull TextView tvSort) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPicture = ivPicture;
        this.llGroup = llGroup;
        this.tvArtist = tvArtist;
        this.tvComment = tvComment;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvRead = tvRead;
        this.tvSort = tvSort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommendCollege1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommendCollege1Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the returned view is the item
        // root and not the parent; the parent only shapes the layout params. When attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_commend_college_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommendCollege1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if iv_icon and iv_picture are found but ll_group is not, id holds R.id.ll_group
        // when the block is left, and tv_artist through tv_sort are never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            // The generic findViewById result is cast to the declared type here, so a view of a
            // different class under this id fails with ClassCastException, not with the
            // missing-view message.
            CircleImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.ll_group;
            LinearLayout llGroup = rootView.findViewById(id);
            if (llGroup == null) {
                break missingId;
            }

            id = R.id.tv_artist;
            TextView tvArtist = rootView.findViewById(id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = rootView.findViewById(id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view; the root cast throws
            // ClassCastException if it is not a LinearLayout.
            return new ItemCommendCollege1Binding((LinearLayout) rootView, ivIcon, ivPicture, llGroup,
                    tvArtist, tvComment, tvLike, tvName, tvRead, tvSort);
        }
        // The message carries the resource name, e.g. "com.alvanix.csdj:id/tv_sort".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
