/*
 * Binds the views of the fragment_shop layout to typed final fields. Inflate builds the view tree
 * from that layout and hands its root to bind. Bind looks up seven views by id in a fixed order.
 * It either returns a binding holding all of them or throws, naming the first id it could not
 * find. After construction the binding does no further lookups; it only exposes the root and the
 * views found during bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;
import com.youth.banner.Banner;

public final class FragmentShopBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. Bind obtains it by casting the view it was
     * given, so it is the same object the caller passed in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageButton ibtnToolbarDesc;

    @NonNull
    public final RecyclerView lvShopList;

    @NonNull
    public final SmartRefreshLayout swiperefresh;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvNewestMore;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Private, so instances come only from bind, and only after every one of the seven lookups has
     * returned a non-null view.
     */
    private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
                                @NonNull ImageButton ibtnToolbarDesc, @NonNull RecyclerView lvShopList,
                                @NonNull SmartRefreshLayout swiperefresh, @NonNull RelativeLayout toolbar,
                                @NonNull TextView tvNewestMore, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.ibtnToolbarDesc = ibtnToolbarDesc;
        this.lvShopList = lvShopList;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
        this.tvNewestMore = tvNewestMore;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false keeps the inflater from attaching, and a given parent only supplies layout
        // params. Attaching is done by hand on the next line, so attachToParent set to true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs on the freshly inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labelled block ends in the return, so the throw below is reached only through a
        // break. At that point id holds the first lookup in this order that came back null.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ibtn_toolbar_desc;
            ImageButton ibtnToolbarDesc = rootView.findViewById(R.id.ibtn_toolbar_desc);
            if (ibtnToolbarDesc == null) {
                break missingId;
            }

            id = R.id.lv_shop_list;
            RecyclerView lvShopList = rootView.findViewById(R.id.lv_shop_list);
            if (lvShopList == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SmartRefreshLayout swiperefresh = rootView.findViewById(R.id.swiperefresh);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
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

            // The cast requires the view passed to bind to be a LinearLayout. Any other root fails
            // here with a ClassCastException even when every child was found.
            return new FragmentShopBinding((LinearLayout) rootView, banner, ibtnToolbarDesc, lvShopList,
                    swiperefresh, toolbar, tvNewestMore, tvToolbarTitle);
        }
        // getResourceName returns a name of the form package:type/entry. For example, an absent
        // toolbar produces a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
