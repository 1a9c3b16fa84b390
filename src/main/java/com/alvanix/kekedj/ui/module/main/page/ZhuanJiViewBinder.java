/*
 * Binds a ZhuanJiList row of a multitype list: each row inflates item_horizontal_list and holds a
 * nested RecyclerView. The holder pads that RecyclerView on the left, paints it white, and lays it
 * out as a vertical three-column WrapContentGridLayoutManger grid fed by a ZhuanJisAdapter built
 * on item_horizontal_post. Each bind passes the fragment and the new TopicInfo list to that
 * adapter and refreshes it, then checks that the binder is attached to an adapter. The holder sets
 * up the grid only once, so recycled rows only swap data.
 */
package com.alvanix.kekedj.ui.module.main.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;

import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class ZhuanJiViewBinder extends ItemViewBinder<ZhuanJiList, ZhuanJiViewBinder.ViewHolder> {

    private Fragment mFragment;

    public ZhuanJiViewBinder(Fragment fragment) {
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
        return new ViewHolder(mFragment, root);
    }

    @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
                                              @NonNull ZhuanJiList postList) {
        holder.setPosts(postList.posts);
        // Called after the posts are set, so a null adapter throws NullPointerException only once
        // the row is already filled.
        assertGetAdapterNonNull();
    }

    private void assertGetAdapterNonNull() {
        final RecyclerView.Adapter<?> adapter = getAdapter();
        Objects.requireNonNull(adapter, "getAdapter() == null");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private ZhuanJisAdapter adapter;
        private Fragment mFragment;

        private ViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            mFragment = fragment;
            recyclerView = itemView.findViewById(R.id.post_list);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // The padding is read through the fragment's context, which is null if the fragment is
            // detached when the holder is created.
            recyclerView.setPadding( fragment.getContext().getResources().getDimensionPixelOffset(com.alvanix.R.dimen.dp_12) , 0,0,0);
            recyclerView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),android.R.color.white));
            // Span count 3; for example, seven topics fill three rows of 3, 3 and 1, using the
            // application context.
            WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(itemView.getContext().getApplicationContext(),3);
            manger.setOrientation( LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manger);

            // The adapter starts with a null list, so its cells only get data after the first bind
            // calls setPosts.
            adapter = new ZhuanJisAdapter(mFragment.getContext(),null, R.layout.item_horizontal_post);
            adapter.setSetBackground(false);
            recyclerView.setAdapter(adapter);
        }

        private void setPosts(List<TopicInfo> posts) {
            // Passes the fragment because ZhuanJisAdapter loads the cover images through it.
            adapter.setPosts(mFragment,posts);
            adapter.notifyDataSetChanged();
        }
    }
}
