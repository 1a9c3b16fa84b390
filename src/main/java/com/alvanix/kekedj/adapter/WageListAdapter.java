/*
 * Shows a ranked list of wage entries, each row with avatar, name, points, wage and total. The
 * number of rows comes from the count passed to the constructor, not from the list. Each bound
 * position reads list.get(position), so count must not exceed the list size. The first three
 * positions get a medal image and a red, blue or green name background; later ones hide the image
 * and use gray. Tapping the row or the avatar hands that position's bean to the registered
 * OnViewClickListener.
 */
package com.alvanix.kekedj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.bean.WageListBean;
import com.alvanix.ui.RoundImageView;

import java.util.List;

public class WageListAdapter extends RecyclerView.Adapter<WageListAdapter.MyViewHolder> {
    private Context context;
    private List<WageListBean> list;
    /**
     * Row count reported by getItemCount; it is kept apart from the list, so a caller can show
     * fewer rows than there are entries.
     */
    private int count;

    public WageListAdapter(Context context, List<WageListBean> list, int count) {
        this.context = context;
        this.list = list;
        this.count = count;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wage_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // 复用的条目可能已被隐藏，前三名需要重新显示
        holder.imPic.setVisibility(View.VISIBLE);
        // Example: position 1 loads R.mipmap.second with a blue background, while position 5 takes
        // the else branch, hiding imPic and using the gray background.
        if (position == 0) {
            Glide.with(context).load(R.mipmap.first).into(holder.imPic);
            holder.tvnName.setBackgroundResource(R.drawable.bg_red_radio_20);
        } else if (position == 1) {
            Glide.with(context).load(R.mipmap.second).into(holder.imPic);
            holder.tvnName.setBackgroundResource(R.drawable.bg_blue_radio_20);

        } else if (position == 2) {
            Glide.with(context).load(R.mipmap.third).into(holder.imPic);
            holder.tvnName.setBackgroundResource(R.drawable.bg_green_radio_20);

        } else {
            holder.imPic.setVisibility(View.GONE);
            holder.tvnName.setBackgroundResource(R.drawable.bg_gray_radio_20);
        }
        holder.imAvatar.setRectAdius(90);
        Glide.with(context).load(list.get(position).getPhoto()).into(holder.imAvatar);
        holder.tvnName.setText(list.get(position).getName());
        holder.tvPoint.setText(list.get(position).getTotal_socre());
        // Appending "" turns the value into a String, so a numeric price is shown as text rather
        // than going to the setText(int) overload, which looks up a string resource by id.
        holder.tvWage.setText(list.get(position).getPrice() + "");
        holder.tvTotal.setText(list.get(position).getTotal_price() + "");
        // Both listeners use the position captured at bind time and check for a listener only at
        // click time, so a listener set after binding still receives clicks.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClicked(list.get(position));
                }
            }
        });
        holder.imAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClicked(list.get(position));
                }
            }
        });
    }

    /**
     * Example: a count of 10 over a list of 10 shows every row, but a count of 10 over a list of 7
     * makes binding position 7 throw IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvnName;
        TextView tvPoint;
        TextView tvWage;
        TextView tvTotal;
        RoundImageView imAvatar;
        ImageView imPic;
        RelativeLayout root;
        MyViewHolder(View view) {
            super(view);
            tvnName = (TextView) view.findViewById(R.id.tv_Name);
            tvPoint = (TextView) view.findViewById(R.id.tvPoint);
            tvWage = (TextView) view.findViewById(R.id.tvWages);
            tvTotal = (TextView) view.findViewById(R.id.tvTotal);
            imAvatar = (RoundImageView) view.findViewById(R.id.imAvatar);
            imPic=(ImageView)view.findViewById(R.id.imPic);
            root=(RelativeLayout)view.findViewById(R.id.rootView);
        }
    }

    /**
     * Stays null until setOnViewClickListener is called, and clicks are ignored until then.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClicked(WageListBean bean);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
