/*
 * Grid adapter for VideoInfo cells, built on BaseRecyclerAdapter. convert fills each cell's title
 * and rounded cover image, and a click on the cover posts that video with EVENTBUS_MAIN_VIDEO. The
 * fragment used for image loading arrives only through the two-argument setPosts; the one-argument
 * form replaces just the list and keeps any fragment set before.
 */
package com.alvanix.kekedj.ui.module.main.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.ui.RoundImageView;

import java.util.List;

public class VideosAdapter extends BaseRecyclerAdapter<VideoInfo> {

    private Fragment mFragment;

    public VideosAdapter(Context context, List<VideoInfo> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    /**
     * Both setPosts forms assign the inherited list field directly without notifying, so callers
     * must refresh the adapter themselves.
     */
    public void setPosts(List<VideoInfo> posts) {
        list = posts;
    }

    public void setPosts(Fragment fragment, List<VideoInfo> posts) {
        this.mFragment = fragment;
        list = posts;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VideoInfo item, final int position, boolean isScrolling) {
        // The cell is read from list at position instead of from item, and a null list or a null
        // entry leaves the cell unbound.
        if (list != null) {
            VideoInfo model = list.get(position);
            if(model != null) {
                holder.setText(R.id.tv_name, model.getTitle());
                RoundImageView image = (RoundImageView) holder.getView(R.id.iv_icon);
                // The corner radius of 10 is set again on every bind.
                image.setRectAdius(10);

                ImageLoaderUtils.setNormal2(mFragment, model.getPhoto(), (ImageView) holder.getView(R.id.iv_icon),R.drawable.ic_default2item);
                holder.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // list.get(position) runs when the click happens, so after a later
                        // setPosts it posts whatever video then sits at that index.
                        EventBusType.postEventBus("首页-大家都在看-item", list.get(position), EventBusType.EVENTBUS_MAIN_VIDEO);
                    }
                });
            }
        }
    }

    @Override
    public void initItemView(BaseRecyclerHolder holder) {
        super.initItemView(holder);
    }
}
