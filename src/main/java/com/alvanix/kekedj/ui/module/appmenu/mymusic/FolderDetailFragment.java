/*
 * Lists the songs found for one folder path and starts playback from a tapped row. newInstance
 * packs the path and the transition flags into the arguments. onCreate reads the path and an
 * optional actionType. onCreateView sets up the list, starts a background query, and makes the
 * toolbar the activity's action bar, titled with the folder's last path segment. The query result
 * replaces the adapter's list on the main thread, and a tap hands that whole list and the tapped
 * index to PlayManager.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.ui.fragment.BaseFragment;
import com.alvanix.kekedj.utils.MusicUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹详情: the local songs directly inside one folder; a tap plays the folder from that song.
 */
public class FolderDetailFragment extends BaseFragment {

    private static final String FOLDER_PATH = "folder_path";
    /**
     * Empty until onCreate reads the arguments; it becomes null when the arguments lack
     * folder_path.
     */
    private String folderPath = "";
    /**
     * Stays -1 only when there are no arguments; with arguments, getInt returns 0 if the caller
     * never added "actionType".
     */
    private int actionType = -1;
    private FolderDetailAdapter mAdapter;

    public static FolderDetailFragment newInstance(String folderPath, boolean useTransition, String transitionName) {
        FolderDetailFragment fragment = new FolderDetailFragment();
        Bundle args = new Bundle();
        args.putString(FOLDER_PATH, folderPath);
        args.putBoolean("transition", useTransition);
        // transition_name is stored only when useTransition is true.
        if (useTransition) {
            args.putString("transition_name", transitionName);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            folderPath = getArguments().getString(FOLDER_PATH);
            actionType = getArguments().getInt("actionType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common, container, false);
        // The recyclerview and toolbar ids come from the com.alvanix library's R, not from the
        // app's R.
        RecyclerView recyclerView = rootView.findViewById(com.alvanix.R.id.recyclerview);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new FolderDetailAdapter();
        recyclerView.setAdapter(mAdapter);
        // The query starts before the toolbar is set up, and its result arrives later on the main
        // thread through onPostExecute.
        reloadAdapter();

        Toolbar toolbar = rootView.findViewById(com.alvanix.R.id.toolbar);
        // Pads the toolbar down by the status bar height, so its content starts below the status
        // bar.
        toolbar.setPadding(0, CommonUtils.getStatusHeight(getActivity()), 0, 0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_toolbar_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is the text after the last separator, so "/sdcard/Music/DJ" gives "DJ". A path
        // with no separator gives the whole path, because lastIndexOf returns -1, and a trailing
        // separator gives an empty title.
        actionBar.setTitle(folderPath == null ? "" : folderPath.substring(folderPath.lastIndexOf(File.separator) + 1));
        toolbar.setNavigationOnClickListener(view -> {
            // The null check covers a tap that arrives after the fragment has been detached.
            if (getActivity() != null) getActivity().onBackPressed();
        });
        return rootView;
    }

    private void reloadAdapter() {
        new AsyncTask<Void, Void, List<Song>>() {
            @Override
            protected List<Song> doInBackground(Void... voids) {
                // Runs off the main thread, querying by the folder path and actionType read in
                // onCreate.
                return MusicUtils.queryFloder(getContext(), folderPath, actionType);
            }

            @Override
            protected void onPostExecute(List<Song> songs) {
                // The result is copied into a fresh list that replaces the old one wholesale.
                // songs must not be null, since the ArrayList copy constructor throws on null.
                mAdapter.mList = new ArrayList<>(songs);
                mAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    class FolderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty, so the list shows no rows until the query finishes.
         */
        List<Song> mList = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_musci_common_item, parent, false);
            // The shared row layout's button is hidden in every row, once per holder.
            view.findViewById(R.id.viewpager_list_button).setVisibility(View.GONE);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Song song = mList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.viewpager_list_toptext)).setText(song.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.viewpager_list_bottom_text)).setText(song.getArtist());
            holder.itemView.setOnClickListener(view -> {
                // The position is read at tap time rather than captured at bind time, so a tap
                // follows its row even after the list shifts. NO_POSITION (-1), or an index past
                // the end, is ignored.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= mList.size()) return;
                // The whole folder list and the tapped index go to setCurrentList first. Then
                // dispatch gets the tapped song, with "FolderDetailFragment" as its second
                // argument.
                PlayManager.getInstance(getActivity()).setCurrentList(index, mList);
                PlayManager.getInstance(getActivity()).dispatch(mList.get(index), "FolderDetailFragment");
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
