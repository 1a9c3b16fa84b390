/*
 * Binds one VideoInfo into a list cell that shows its title and cover image, with the cover's
 * corners rounded by a radius of 10 set once in the constructor. Tapping the cover posts the bound
 * item on the event bus under the main-video event type.
 */
package com.alvanix.kekedj.ui.module.main.video.more;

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

public class VideoMoreViewHolder extends BaseViewHolder<VideoInfo> {

    TextView tv_name;
    RoundImageView iv_icon;
    private Fragment mFragment;

    public VideoMoreViewHolder(Fragment fragment, ViewGroup parent) {
        super(parent, R.layout.recycle_item_type4_item);
        this.mFragment = fragment;
        tv_name = $(R.id.tv_name);
        iv_icon = $(R.id.iv_icon);
        iv_icon.setRectAdius(10);
    }

    @Override
    public void setData(final VideoInfo videoInfo) {
        // A null item returns early and leaves the cell's previous text, image and click listener
        // in place.
        if (videoInfo == null) {
            return;
        }
        tv_name.setText(videoInfo.getTitle());
        ImageLoaderUtils.setNormal2(mFragment, videoInfo.getPhoto(), iv_icon, R.drawable.ic_default2item);
        // A new listener is set on every bind and replaces the one left by the item this cell
        // showed before, so a tap sends the current videoInfo.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusType.postEventBus("首页-大家都在看-item", videoInfo, EventBusType.EVENTBUS_MAIN_VIDEO);
            }
        });
    }
}
