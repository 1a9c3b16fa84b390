/*
 * RecyclerView adapter over a list of strings. The row count comes from mListData, each row
 * inflates item_music_has_position, and MyViewHolder looks up its three text views once so that
 * binding only sets text.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {

    List<String> mListData;

    public ListAdapter(List<String> mListData) {
        this.mListData = mListData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_has_position, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Shows a 1-based rank, so position 0 displays "1".
        myViewHolder.tv_position.setText((position + 1) + "");
        myViewHolder.tv_name.setText("林忆莲");
        myViewHolder.tv_gequ.setText("至少还有你");
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, giving zero rows.
        return mListData == null ? 0 : mListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_position;
        TextView tv_gequ;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Each lookup happens once per created holder; later binds on recycled holders reuse
            // these references.
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_gequ = (TextView) itemView.findViewById(R.id.tv_gequ);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
