/*
 * Binds the views of the fragment_square layout to typed final fields, following the same path as
 * the shop binding. Inflate builds the tree and passes its root to bind. Bind finds nineteen views
 * by id in a fixed order and either builds the binding or throws, naming the first id that is
 * absent. Every view is required; there are no optional fields. The binding is immutable once
 * built, and getRoot returns the view that bind was given.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.youth.banner.Banner;

public final class FragmentSquareBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is the exact view handed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final GridView gvNewest;

    @NonNull
    public final GridView gvStar;

    @NonNull
    public final ImageButton ibtnToolbarDesc;

    @NonNull
    public final ImageButton imgBack;

    /**
     * Each of the eight LinearLayout fields from here to llSongSingle binds one row by id. All
     * eight must be present or bind throws.
     */
    @NonNull
    public final LinearLayout llFriendCollect;

    @NonNull
    public final LinearLayout llFriendDownload;

    @NonNull
    public final LinearLayout llSongCollect;

    @NonNull
    public final LinearLayout llSongCommand;

    @NonNull
    public final LinearLayout llSongDownload;

    @NonNull
    public final LinearLayout llSongNew;

    @NonNull
    public final LinearLayout llSongReward;

    @NonNull
    public final LinearLayout llSongSingle;

    @NonNull
    public final ListView lvDynamics;

    /**
     * Typed as the androidx SwipeRefreshLayout, so the view under R.id.swiperefresh in
     * fragment_square must be of that class. findViewById has a generic return, so a view of
     * another class under this id fails with a ClassCastException at its assignment in bind rather
     * than at the null check.
     */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvDynamicsMore;

    @NonNull
    public final TextView tvNewestMore;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Argument order must match the single call in bind. Many parameters share a type: eight
     * LinearLayouts, two GridViews, two ImageButtons and three TextViews. Swapping two of the same
     * type would still compile but would store the wrong view in a field.
     */
    private FragmentSquareBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
                                  @NonNull GridView gvNewest, @NonNull GridView gvStar,
                                  @NonNull ImageButton ibtnToolbarDesc, @NonNull ImageButton imgBack,
                                  @NonNull LinearLayout llFriendCollect, @NonNull LinearLayout llFriendDownload,
                                  @NonNull LinearLayout llSongCollect, @NonNull LinearLayout llSongCommand,
                                  @NonNull LinearLayout llSongDownload, @NonNull LinearLayout llSongNew,
                                  @NonNull LinearLayout llSongReward, @NonNull LinearLayout llSongSingle,
                                  @NonNull ListView lvDynamics, @NonNull SwipeRefreshLayout swiperefresh,
                                  @NonNull RelativeLayout toolbar, @NonNull TextView tvDynamicsMore,
                                  @NonNull TextView tvNewestMore, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.gvNewest = gvNewest;
        this.gvStar = gvStar;
        this.ibtnToolbarDesc = ibtnToolbarDesc;
        this.imgBack = imgBack;
        this.llFriendCollect = llFriendCollect;
        this.llFriendDownload = llFriendDownload;
        this.llSongCollect = llSongCollect;
        this.llSongCommand = llSongCommand;
        this.llSongDownload = llSongDownload;
        this.llSongNew = llSongNew;
        this.llSongReward = llSongReward;
        this.llSongSingle = llSongSingle;
        this.lvDynamics = lvDynamics;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
        this.tvDynamicsMore = tvDynamicsMore;
        this.tvNewestMore = tvNewestMore;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored by bind. No lookup happens here.
        return rootView;
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // False stops the inflater from attaching the view. The parent only contributes layout
        // params, and the addView below does the attaching, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding always happens through bind, so inflated and externally supplied roots go
        // through the same checks.
        return bind(root);
    }

    @NonNull
    public static FragmentSquareBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Only a break can skip the return at the end of this block. For example, if gv_star and
        // tv_dynamics_more are both absent, the third lookup breaks first. Only gv_star is
        // reported, and the remaining sixteen ids are never searched.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                break missingId;
            }

            id = R.id.gv_newest;
            GridView gvNewest = rootView.findViewById(R.id.gv_newest);
            if (gvNewest == null) {
                break missingId;
            }

            id = R.id.gv_star;
            GridView gvStar = rootView.findViewById(R.id.gv_star);
            if (gvStar == null) {
                break missingId;
            }

            id = R.id.ibtn_toolbar_desc;
            ImageButton ibtnToolbarDesc = rootView.findViewById(R.id.ibtn_toolbar_desc);
            if (ibtnToolbarDesc == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageButton imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_friend_collect;
            LinearLayout llFriendCollect = rootView.findViewById(R.id.ll_friend_collect);
            if (llFriendCollect == null) {
                break missingId;
            }

            id = R.id.ll_friend_download;
            LinearLayout llFriendDownload = rootView.findViewById(R.id.ll_friend_download);
            if (llFriendDownload == null) {
                break missingId;
            }

            id = R.id.ll_song_collect;
            LinearLayout llSongCollect = rootView.findViewById(R.id.ll_song_collect);
            if (llSongCollect == null) {
                break missingId;
            }

            id = R.id.ll_song_command;
            LinearLayout llSongCommand = rootView.findViewById(R.id.ll_song_command);
            if (llSongCommand == null) {
                break missingId;
            }

            id = R.id.ll_song_download;
            LinearLayout llSongDownload = rootView.findViewById(R.id.ll_song_download);
            if (llSongDownload == null) {
                break missingId;
            }

            id = R.id.ll_song_new;
            LinearLayout llSongNew = rootView.findViewById(R.id.ll_song_new);
            if (llSongNew == null) {
                break missingId;
            }

            id = R.id.ll_song_reward;
            LinearLayout llSongReward = rootView.findViewById(R.id.ll_song_reward);
            if (llSongReward == null) {
                break missingId;
            }

            id = R.id.ll_song_single;
            LinearLayout llSongSingle = rootView.findViewById(R.id.ll_song_single);
            if (llSongSingle == null) {
                break missingId;
            }

            id = R.id.lv_dynamics;
            ListView lvDynamics = rootView.findViewById(R.id.lv_dynamics);
            if (lvDynamics == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = rootView.findViewById(R.id.swiperefresh);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_dynamics_more;
            TextView tvDynamicsMore = rootView.findViewById(R.id.tv_dynamics_more);
            if (tvDynamicsMore == null) {
                break missingId;
            }

            id = R.id.tv_newest_more;
            TextView tvNewestMore = rootView.findViewById(R.id.tv_newest_more);
            if (tvNewestMore == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The cast demands a LinearLayout root. A different root class throws
            // ClassCastException here even after all nineteen lookups have succeeded.
            return new FragmentSquareBinding((LinearLayout) rootView, banner, gvNewest, gvStar, ibtnToolbarDesc,
                    imgBack, llFriendCollect, llFriendDownload, llSongCollect, llSongCommand, llSongDownload,
                    llSongNew, llSongReward, llSongSingle, lvDynamics, swiperefresh, toolbar, tvDynamicsMore,
                    tvNewestMore, tvToolbarTitle);
        }
        // id was set just before the failing lookup, so the name matches the view that was not
        // found. getResourceName yields the package:type/entry form, such as a name ending in
        // id/gv_star.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
