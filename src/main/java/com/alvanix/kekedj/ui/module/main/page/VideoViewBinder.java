/*
 * Binds a VideoList row of a multitype list: each row inflates item_horizontal_list and holds a
 * nested RecyclerView. The holder gives that RecyclerView a left padding, a white background and a
 * vertical three-column WrapContentGridLayoutManger grid, fed by a VideosAdapter built on
 * recycle_item_type4_item. Each bind hands the fragment and the new list to that adapter,
 * refreshes it, and then checks that the binder is attached to an adapter. Every holder shares the
 * fragment passed to the constructor for context lookups and image loading.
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
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;

import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class VideoViewBinder extends ItemViewBinder<VideoList, VideoViewBinder.ViewHolder> {

    public Fragment mFragment;

    public VideoViewBinder(Fragment fragment) {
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
                                              @NonNull VideoList postList) {
        holder.setPosts(postList.posts);
        // Called after the posts are set, so a missing adapter throws NullPointerException only
        // once the row is already filled.
        assertGetAdapterNonNull();
    }

    private void assertGetAdapterNonNull() {
        final RecyclerView.Adapter<?> adapter = getAdapter();
        Objects.requireNonNull(adapter, "getAdapter() == null");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private VideosAdapter adapter;
        private Fragment mFragment;

        private ViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            mFragment = fragment;
            recyclerView = itemView.findViewById(R.id.post_list);

            recyclerView = itemView.findViewById(R.id.post_list);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // The padding is read through the fragment's context, so the fragment must be attached
            // when a holder is created, or getContext() returns null and this line throws.
            recyclerView.setPadding( fragment.getContext().getResources().getDimensionPixelOffset(com.alvanix.R.dimen.dp_12) , 0,0,0);
            recyclerView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),android.R.color.white));
            // Span count 3 means that six videos, for example, fill two rows of three cells.
            WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(itemView.getContext(),3);
            manger.setOrientation( LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manger);

            // The adapter starts with a null list, and its cells only get data once setPosts runs
            // on the first bind.
            adapter = new VideosAdapter(mFragment.getContext(),null, R.layout.recycle_item_type4_item);
            adapter.setSetBackground(false);
            recyclerView.setAdapter(adapter);
        }

        private void setPosts(List<VideoInfo> posts) {
            // The fragment goes along with the list because VideosAdapter loads the cover images
            // through it.
            adapter.setPosts(mFragment,posts);
            adapter.notifyDataSetChanged();
        }
    }
}
