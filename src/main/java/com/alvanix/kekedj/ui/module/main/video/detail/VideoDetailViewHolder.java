/*
 * Binds one VideoInfo into an item_video row: the title goes into tv_name, the cover photo is
 * loaded into iv_video_fengmian with a default drawable, and a tap on the whole row posts the
 * bound item on the event bus under EVENTBUS_VIDOE_DETAIL_ITEM. The Fragment, when given, is only
 * passed on to the image loader.
 */
package com.alvanix.kekedj.ui.module.main.video.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

public class VideoDetailViewHolder extends BaseViewHolder<VideoInfo> {
    private Fragment mFragment;

    private TextView tv_listener;
    private TextView tv_collect;
    private TextView tv_name;
    private ImageView iv_video_fengmian;

    public VideoDetailViewHolder(ViewGroup parent, Fragment fragment) {
        super(parent, R.layout.item_video);
        mFragment = fragment;
        tv_listener = $(R.id.tv_listener);
        tv_collect = $(R.id.tv_collect);
        tv_name = $(R.id.tv_name);
        iv_video_fengmian = $(R.id.iv_video_fengmian);
    }

    /**
     * This constructor leaves mFragment null, so setData hands a null fragment to
     * ImageLoaderUtils.setNormal.
     */
    public VideoDetailViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_video);
        tv_listener = $(R.id.tv_listener);
        tv_collect = $(R.id.tv_collect);
        tv_name = $(R.id.tv_name);
        iv_video_fengmian = $(R.id.iv_video_fengmian);
    }

    @Override
    public void setData(final VideoInfo song) {
        // A null item leaves the row's previous text, image and click listener in place.
        if (song != null) {
            tv_name.setText(song.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusType.postEventBus("视频-视频详情-item", song, EventBusType.EVENTBUS_VIDOE_DETAIL_ITEM);
                }
            });
            ImageLoaderUtils.setNormal(mFragment, song.getPhoto(), iv_video_fengmian, R.drawable.ic_default3item);
        }
    }
}
