/*
 * Binds one VideoInfo into a grid cell showing its title and a cover image with 10-unit rounded
 * corners. Tapping the cover posts the item on the event bus under the main-video type, so the
 * reaction is left to whatever subscribes.
 */
package com.alvanix.kekedj.ui.module.main.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.ui.RoundImageView;

public class VideoViewHolder extends BaseViewHolder<VideoInfo> {
    private Fragment mFragment;
    private TextView tv_listener, tv_collect, tv_name;
    private RoundImageView iv_video_fengmian;

    public VideoViewHolder(ViewGroup parent, Fragment fragment) {
        super(parent, R.layout.item_video_grid);
        mFragment = fragment;
        tv_listener = (TextView) $(R.id.tv_listener);
        tv_collect = (TextView) $(R.id.tv_collect);
        tv_name = (TextView) $(R.id.tv_name);
        iv_video_fengmian = (RoundImageView) $(R.id.iv_video_fengmian);
        iv_video_fengmian.setRectAdius(10);
    }

    /**
     * Without a fragment, mFragment stays null, and that null is what setData passes to
     * ImageLoaderUtils.
     */
    public VideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_video_grid);
        tv_listener = (TextView) $(R.id.tv_listener);
        tv_collect = (TextView) $(R.id.tv_collect);
        tv_name = (TextView) $(R.id.tv_name);
        iv_video_fengmian = (RoundImageView) $(R.id.iv_video_fengmian);
        iv_video_fengmian.setRectAdius(10);
    }

    @Override
    public void setData(final VideoInfo song) {
        // A null item leaves the cell's views as they were from any earlier binding.
        if (song != null) {
            tv_name.setText(song.getTitle());
            iv_video_fengmian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusType.postEventBus("视频-视频详情-item", song, EventBusType.EVENTBUS_MAIN_VIDEO);
                }
            });
            // The cover loads through the fragment given at construction, with the default item
            // drawable as its fallback image.
            ImageLoaderUtils.setNormal(mFragment, song.getPhoto(), iv_video_fengmian, R.drawable.ic_default2item);
        }
    }
}
