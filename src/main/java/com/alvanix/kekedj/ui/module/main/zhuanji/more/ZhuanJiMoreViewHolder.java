/*
 * Binds one album cell. The constructor inflates item_horizontal_post, finds the cover and title
 * views and rounds the cover once. setData then fills in the title and image and posts an event
 * carrying the bound album when the cover is tapped.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.ui.RoundImageView;

public class ZhuanJiMoreViewHolder extends BaseViewHolder<TopicInfo> {

    RoundImageView iv_zhuanji;
    TextView tv_name;

    private Fragment mFragment;

    public ZhuanJiMoreViewHolder(Fragment fragment, ViewGroup parent) {
        super(parent, R.layout.item_horizontal_post);
        mFragment = fragment;
        iv_zhuanji = $(R.id.iv_zhuanji);
        iv_zhuanji.setRectAdius(10);
        tv_name = $(R.id.tv_name);
    }


    @Override
    public void setData(final TopicInfo object) {
        // A null item leaves the cell as it was, and errors during binding are printed and
        // otherwise ignored.
        if (object != null) {
            try {
                tv_name.setText(object.getTitle());
                ImageLoaderUtils.setNormal(mFragment, object.getPhoto(), iv_zhuanji, R.drawable.ic_default3item);
                iv_zhuanji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts the captured object itself, under a different event label from the
                        // one the delegate's grid uses.
                        EventBusType.postEventBus("首页-喜欢的专辑-更多-item", object, EventBusType.EVENTBUS_MAIN_TOPIC);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
