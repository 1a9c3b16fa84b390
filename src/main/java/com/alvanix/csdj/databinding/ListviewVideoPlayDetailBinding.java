/*
 * Wraps the listview_video_play_detail layout: inflate creates the view tree and passes it to
 * bind, which finds a RoundImageView and two TextViews by id and keeps them, with the LinearLayout
 * root, in final fields. A binding is only created once all three views are found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ListviewVideoPlayDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView iv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ListviewVideoPlayDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView iv, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater apply its layout parameters, while attachToRoot
        // false keeps the returned view as the layout root; attaching is done separately and only
        // when asked.
        View root = inflater.inflate(R.layout.listview_video_play_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewVideoPlayDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the first missing
        // view; lookups run iv, tv_content, tv_title, so if tv_content and tv_title are both
        // absent the error names tv_content.
        int id;
        missingId: {
            id = R.id.iv;
            RoundImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ListviewVideoPlayDetailBinding((LinearLayout) rootView, iv, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
