/*
 * Binds a MenuList row of a multitype list: each row inflates item_horizontal_list_menu and hosts
 * a nested RecyclerView laid out as a vertical four-column WrapContentGridLayoutManger grid fed by
 * a MenusAdapter. The holder builds that grid and adapter once, when it is created. Each bind only
 * swaps the adapter's data and refreshes it, so recycled rows reuse the same grid. After binding,
 * the binder checks that it is attached to an adapter.
 */
package com.alvanix.kekedj.ui.module.main.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;

import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class MenuListViewBinder extends ItemViewBinder<MenuList, MenuListViewBinder.ViewHolder> {

  private Fragment mFragment;

  public MenuListViewBinder(Fragment fragment) {
    mFragment = fragment;
  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_horizontal_list_menu, parent, false);
    return new ViewHolder(mFragment, root);
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
      @NonNull MenuList postList) {
    holder.setPosts(postList.posts);
    // Runs after the posts are set, so the row is already updated when a null adapter makes
    // requireNonNull throw NullPointerException.
    assertGetAdapterNonNull();
  }

  private void assertGetAdapterNonNull() {
      final RecyclerView.Adapter<?> adapter = getAdapter();
      Objects.requireNonNull(adapter, "getAdapter() == null");
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
      private RecyclerView recyclerView;
      private MenusAdapter adapter;
      private Fragment mFragment;

      private ViewHolder( Fragment fragment, View itemView) {
          super(itemView);
          mFragment = fragment;
          recyclerView = itemView.findViewById(R.id.post_list);
          // Span count 4 puts four menu entries on each grid row; for example, 10 entries fill
          // three rows of 4, 4 and 2.
          WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(itemView.getContext().getApplicationContext(),4);
          manger.setOrientation( LinearLayoutManager.VERTICAL);
          recyclerView.setLayoutManager(manger);

          adapter = new MenusAdapter();
          recyclerView.setAdapter(adapter);
      }

      private void setPosts(List<MenuInfo> posts) {
          adapter.setPosts(posts);
          // A full refresh redraws every cell, since the new list may differ in size and content
          // from the one bound before.
          adapter.notifyDataSetChanged();
      }
  }
}
