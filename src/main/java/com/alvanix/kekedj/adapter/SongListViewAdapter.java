/*
 * Binds the first songs of a list into rows of the listview_jinrituijian_item layout, showing
 * photo, title, add time, duration, size and class type. onCreateViewHolder inflates a row and
 * MyViewHolder looks up its views once. onBindViewHolder then fills those views by position, and
 * getItemCount caps the row count at five. A click callback can be stored through
 * setOnViewClickListener.
 */
package com.alvanix.kekedj.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.List;

//首页今日推荐，最多显示5条
public class SongListViewAdapter extends RecyclerView.Adapter<SongListViewAdapter.MyViewHolder> {
    private Context context;
    private List<Song> songList;

    public SongListViewAdapter(Context context, List<Song> songList) {
        this.context = context;
        this.songList = songList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_jinrituijian_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Runs each time a row is bound, so scrolling back over a row logs its title again.
        Log.e("Lumo",songList.get(position).getTitle());
        ImageLoaderUtils.setNormal(context, songList.get(position).getPhoto(),holder.iv_gequ,R.drawable.ic_default4item,1);
        holder.tv_gequ.setText(songList.get(position).getTitle());
        // An exception from any of these three calls is printed and the rest of the block is
        // skipped, leaving those views with whatever text a recycled row held; the class type
        // below is still set.
        try {
            holder.tv_songTime.setText(songList.get(position).getAddtime());
            holder.tv_name.setText(songList.get(position).getDuration());
            holder.tv_songSize.setText(songList.get(position).getSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind so the class type shows whatever visibility the inflated or reused
        // view had before.
        holder.tv_class_type.setVisibility(View.VISIBLE);
        holder.tv_class_type.setText(songList.get(position).getClassType());

        holder.iv_gequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public int getItemCount() {
        // Example: null gives 0 rows, a list of 8 gives 5 and a list of 3 gives 3, so positions
        // above 4 are never bound.
        if (songList == null) {
            return 0;
        }
        if (songList.size() > 5)
            return 5;

        return songList.size();
    }

    /**
     * Holds the row's views, looked up by id once when the row is inflated and reused on every
     * later bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout ll_item;
        protected TextView tv_name;
        protected TextView tv_songSize;
        protected TextView tv_songTime;
        protected TextView tv_gequ;
        protected TextView tv_class_type;
        protected ImageView iv_gequ;
        protected ImageView iv_cached;
        protected ImageView popup_menu;
        protected ImageView play_state;

        MyViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item_jinrituijian);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_songSize = (TextView) view.findViewById(R.id.tv_songSize);
            tv_songTime = (TextView) view.findViewById(R.id.tv_songTime);
            tv_gequ = (TextView) view.findViewById(R.id.tv_gequ);
            tv_class_type = (TextView) view.findViewById(R.id.tv_class_type);
            iv_gequ = (ImageView) view.findViewById(R.id.iv_gequ);
            iv_cached = (ImageView) view.findViewById(R.id.iv_cached);
            popup_menu = (ImageView) view.findViewById(R.id.popup_menu);
            play_state = (ImageView) view.findViewById(R.id.play_state);
        }
    }

    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClicked(int position, String rid);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
