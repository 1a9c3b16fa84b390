/*
 * Shows the local artists sorted by ArtistComparator, with a letter side bar that scrolls to the
 * first artist stored under the touched letter. A background task loads and sorts the artists.
 * Then, on the main thread, it rebuilds positionMap from each sort key to its first index before
 * handing the list to the adapter; the side bar listener only reads that map. Tapping a row hides
 * the fragment in tab_container and adds an ArtistDetailFragment for that artist there, on the
 * back stack, so Back returns to the list.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.ActivityLocalmusicSingerBinding;
import com.alvanix.kekedj.comparator.ArtistComparator;
import com.alvanix.kekedj.model.ArtistInfo;
import com.alvanix.kekedj.ui.fragment.BaseFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.singe.ArtistDetailFragment;
import com.alvanix.kekedj.utils.MusicUtils;
import com.alvanix.kekedj.views.SideBar;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 歌手列表Fragment: local artists A-Z; a tap opens ArtistDetailFragment over tab_container.
 */
public class TabSingFragment extends BaseFragment {

    /**
     * Never changed here, so every ArtistDetailFragment opened from this list gets actionType 2222
     * rather than the type passed to newInstance.
     */
    private int pageType = 2222;
    private ActivityLocalmusicSingerBinding binding;
    /**
     * Maps an artist_sort key to the index of the first artist with that key in the sorted list.
     * It is filled only after a load, so a touch before then scrolls nowhere.
     */
    private final HashMap<String, Integer> positionMap = new HashMap<>();
    /**
     * Created with the fragment rather than the view, so the adapter and its list outlive a view
     * rebuild and are set on each new RecyclerView.
     */
    private final ArtistAdapter mAdapter = new ArtistAdapter();

    public static TabSingFragment newInstance(int actionType) {
        TabSingFragment fragment = new TabSingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", actionType);
        bundle.putInt("EXTRA_TITLE", actionType);
        bundle.putString("EXTRA_MESSAGE", "歌手");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityLocalmusicSingerBinding.inflate(inflater, container, false);
        binding.recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(mAdapter);
        binding.sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Puts the touched letter in dialogText and passes that view to the side bar
                // before scrolling.
                binding.dialogText.setText(s);
                binding.sidebar.setView(binding.dialogText);
                Integer position = positionMap.get(s);
                // A letter with no artist has no map entry and leaves the list where it is.
                // Otherwise, scrollToPositionWithOffset with offset 0 puts that letter's first
                // artist at the top.
                if (position != null) {
                    ((LinearLayoutManager) binding.recyclerview.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // Each view creation queries again, so coming back to the tab after its view was destroyed
        // reloads the artists.
        reloadAdapter();
        return binding.getRoot();
    }

    private void reloadAdapter() {
        new AsyncTask<Void, Void, List<ArtistInfo>>() {
            @Override
            protected List<ArtistInfo> doInBackground(Void... voids) {
                // Sorting a new ArrayList leaves the list returned by MusicUtils in its own order.
                List<ArtistInfo> artists = new ArrayList<>(MusicUtils.queryArtist(getContext()));
                Collections.sort(artists, new ArtistComparator());
                return artists;
            }

            @Override
            protected void onPostExecute(List<ArtistInfo> artists) {
                // Cleared first, so keys from an earlier load cannot point at stale indexes.
                positionMap.clear();
                for (int i = 0; i < artists.size(); i++) {
                    // Only the first index per key is kept: with sort keys A, A, B in list order,
                    // the map becomes A→0 and B→2.
                    if (positionMap.get(artists.get(i).artist_sort) == null) {
                        positionMap.put(artists.get(i).artist_sort, i);
                    }
                }
                // The adapter gets the same list the map was built from, so the map's indexes
                // match adapter positions.
                mAdapter.mList = artists;
                mAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ArtistInfo> mList = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_common_item2, parent, false);
            // The row layout's button is hidden in every artist row.
            view.findViewById(R.id.viewpager_list_button).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ArtistInfo item = mList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.viewpager_list_toptext)).setText(item.artist_name);
            ((TextView) holder.itemView.findViewById(R.id.viewpager_list_bottom_text)).setText(item.number_of_tracks + "首");
            // The artist is looked up by the holder's position at tap time, not by the position it
            // was bound at.
            holder.itemView.setOnClickListener(view -> {
                FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                ArtistDetailFragment fragment = ArtistDetailFragment.newInstance(mList.get(holder.getAdapterPosition()).artist_id);
                // Adds actionType to the arguments newInstance created, before the fragment is
                // committed.
                fragment.getArguments().putInt("actionType", pageType);
                // The current fragment in tab_container is hidden rather than removed, so its
                // state and scroll position remain when Back pops this transaction and shows it
                // again.
                fragmentManager.beginTransaction()
                        .hide(fragmentManager.findFragmentById(R.id.tab_container))
                        .add(R.id.tab_container, fragment)
                        .addToBackStack(null).commit();
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
