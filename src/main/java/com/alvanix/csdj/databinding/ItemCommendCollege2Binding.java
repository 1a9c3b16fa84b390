/*
 * Wraps one inflated item_commend_college_2 layout, giving callers typed final fields for eight
 * descendant views. The inflate overloads create the root and pass it to bind, which searches each
 * id in turn, leaves at the first one not found and otherwise builds the binding through the
 * private constructor with the root cast to LinearLayout. A built instance therefore always has
 * all eight views, and its fields never change afterwards.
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

public final class ItemCommendCollege2Binding implements ViewBinding {
    /**
     * The view given to bind, returned unchanged by getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Declared as the library CircleImageView; another view class under iv_picture makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final CircleImageView ivPicture;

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
     * Private so that each instance comes from bind with every view already found.
     */
    private ItemCommendCollege2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                       @NonNull CircleImageView ivPicture, @NonNull TextView tvArtist, @NonNull TextView tvComment,
                                       @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull TextView tvRead,
                                       @NonNull TextView tvSort) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPicture = ivPicture;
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
    public static ItemCommendCollege2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller decides where the returned root is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommendCollege2Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the item's own root for bind; the parent,
        // when given, only fits the layout params. addView is done separately, and with
        // attachToParent true a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_commend_college_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommendCollege2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: with tv_like missing, the block is left while id equals R.id.tv_like, after
        // iv_icon, iv_picture, tv_artist and tv_comment were found; tv_name, tv_read and tv_sort
        // are never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            // findViewById searches rootView and its descendants, and its result is cast to the
            // declared type, so a wrong view class throws ClassCastException rather than breaking
            // out.
            CircleImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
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

            // Reached only after all eight lookups succeed; the root must be a LinearLayout or
            // this cast throws ClassCastException.
            return new ItemCommendCollege2Binding((LinearLayout) rootView, ivIcon, ivPicture, tvArtist,
                    tvComment, tvLike, tvName, tvRead, tvSort);
        }
        // The message names only the first missing view, e.g. "com.alvanix.csdj:id/tv_read".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
