/*
 * Holds typed references to the views of the listview_zhuanji_item layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind, which looks up
 * fourteen child views by id in a fixed order and only constructs the binding when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. The public final fields
 * give callers direct access to the views without repeated findViewById calls, and getRoot returns
 * the root to hand to a list or parent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ListviewZhuanjiItemBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to RelativeLayout there; a root of any other type fails with
     * ClassCastException once all lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under item_recyc_type3_item_img and typed as RoundImageView, so the layout must
     * declare that class at that id or the assignment during lookup fails with ClassCastException.
     */
    @NonNull
    public final RoundImageView itemRecycType3ItemImg;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout llGroupItem;

    @NonNull
    public final TextView tvAlbumMusic;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGequ;

    @NonNull
    public final TextView tvListener;

    @NonNull
    public final TextView tvLove;

    @NonNull
    public final TextView tvShareNum;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this constructor, after all fourteen lookups returned non-null, so every
     * field is set and none is ever null.
     */
    private ListviewZhuanjiItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView itemRecycType3ItemImg, @NonNull ImageView iv1,
            @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivPlay,
            @NonNull LinearLayout layout1, @NonNull LinearLayout llGroupItem,
            @NonNull TextView tvAlbumMusic, @NonNull TextView tvDesc, @NonNull TextView tvGequ,
            @NonNull TextView tvListener, @NonNull TextView tvLove, @NonNull TextView tvShareNum,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.itemRecycType3ItemImg = itemRecycType3ItemImg;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivPlay = ivPlay;
        this.layout1 = layout1;
        this.llGroupItem = llGroupItem;
        this.tvAlbumMusic = tvAlbumMusic;
        this.tvDesc = tvDesc;
        this.tvGequ = tvGequ;
        this.tvListener = tvListener;
        this.tvLove = tvLove;
        this.tvShareNum = tvShareNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewZhuanjiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until it
        // is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewZhuanjiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the method returns the
        // item view rather than the parent; the view is then added by hand, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.listview_zhuanji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewZhuanjiItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; breaking out of the labeled block leaves it at the
        // first missing view, e.g. if iv2 and tv_time are both absent, iv1 succeeds, iv2 fails and
        // the error names iv2.
        int id;
        missingId: {
            id = R.id.item_recyc_type3_item_img;
            RoundImageView itemRecycType3ItemImg = rootView.findViewById(id);
            if (itemRecycType3ItemImg == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = rootView.findViewById(id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.ll_group_item;
            LinearLayout llGroupItem = rootView.findViewById(id);
            if (llGroupItem == null) {
                break missingId;
            }

            id = R.id.tv_album_music;
            TextView tvAlbumMusic = rootView.findViewById(id);
            if (tvAlbumMusic == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_gequ;
            TextView tvGequ = rootView.findViewById(id);
            if (tvGequ == null) {
                break missingId;
            }

            id = R.id.tv_listener;
            TextView tvListener = rootView.findViewById(id);
            if (tvListener == null) {
                break missingId;
            }

            id = R.id.tv_love;
            TextView tvLove = rootView.findViewById(id);
            if (tvLove == null) {
                break missingId;
            }

            id = R.id.tv_share_num;
            TextView tvShareNum = rootView.findViewById(id);
            if (tvShareNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ListviewZhuanjiItemBinding((RelativeLayout) rootView, itemRecycType3ItemImg,
                    iv1, iv2, iv3, ivPlay, layout1, llGroupItem, tvAlbumMusic, tvDesc, tvGequ,
                    tvListener, tvLove, tvShareNum, tvTime);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message;
        // throwing here rather than returning null makes a layout that lacks a view fail at bind
        // time instead of at first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
