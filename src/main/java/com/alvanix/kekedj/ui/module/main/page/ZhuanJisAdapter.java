/*
 * Grid adapter for TopicInfo cells, built on BaseRecyclerAdapter. convert sets each cell's title
 * and cover image, and a click on the cover posts that topic with EVENTBUS_MAIN_TOPIC. setPosts
 * supplies both the list and the fragment used for image loading.
 */
package com.alvanix.kekedj.ui.module.main.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.ui.RoundImageView;

import java.util.List;

public class ZhuanJisAdapter extends BaseRecyclerAdapter<TopicInfo> {

    private Fragment mFragment;

    public ZhuanJisAdapter(Context context, List<TopicInfo> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    /**
     * Replaces the inherited list without notifying, so the caller must refresh the adapter.
     */
    public void setPosts(Fragment fragment, List<TopicInfo> posts) {
        list = posts;
        this.mFragment = fragment;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TopicInfo item, final int position, boolean isScrolling) {
        try {
            // Reads from list at position rather than from item; a null list or an index out of
            // range is caught below and only printed.
            TopicInfo model = list.get(position);
            holder.setText(R.id.tv_name, model.getTitle());
            ImageLoaderUtils.setNormal(mFragment, model.getPhoto(), (ImageView) holder.getView(R.id.iv_zhuanji),R.drawable.ic_default3item);
            holder.getView(R.id.iv_zhuanji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The topic is looked up again at click time, so after a later setPosts the
                    // click posts whatever sits at that index then.
                    EventBusType.postEventBus("首页喜欢的专辑-item", list.get(position), EventBusType.EVENTBUS_MAIN_TOPIC);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initItemView(BaseRecyclerHolder holder) {
        super.initItemView(holder);
        // The cast requires item_horizontal_post to declare iv_zhuanji as a RoundImageView, or it
        // throws ClassCastException.
        RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_zhuanji);
        imageView.setRectAdius(10);

    }
}
