/*
 * A grid adapter over a list of VideoInfo. Each cell shows the cover loaded from the item's photo
 * url and the item's title. A tap passes that item to the single listener set through
 * setOnViewClickListener. The list is held by reference, so the caller changes it and then
 * notifies the adapter itself.
 */
package com.alvanix.kekedj.ui.module.appmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Lists videos (cover and title) in the recent-video grid; a row tap hands the video to the listener.
 */
class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {
    private List<VideoInfo> list;
    private Context context;
    private OnViewClickListener onViewClickListener;

    public VideoListAdapter(Context context, List<VideoInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click handler reports the item captured at bind time, so the adapter must be
        // notified of list changes for taps to match what each cell shows.
        final VideoInfo videoInfo = list.get(position);
        ImageLoaderUtils.setNormal(context, videoInfo.getPhoto(), holder.iv_video_fengmian, R.drawable.ic_default4item);
        holder.tv_name.setText(videoInfo.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; with none set, a tap does nothing.
                if (onViewClickListener != null) {
                    onViewClickListener.onClicked(videoInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the cover and title views once per holder, so binding never searches the cell
     * layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        protected ImageView iv_video_fengmian;
        protected TextView tv_name;

        MyViewHolder(View v) {
            super(v);
            iv_video_fengmian = (ImageView) v.findViewById(R.id.iv_video_fengmian);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Receives the VideoInfo of the tapped cell.
     */
    public interface OnViewClickListener {
        void onClicked(VideoInfo videoInfo);
    }

}
