/*
 * Loads the saved history into the history tag group on start, then asks MainModel for hot words
 * and fills the hot tag group when the response code equals HostConstants.SUCCESS. The back,
 * search and clear buttons go through onRxClickTime to handleMessage by view id. The keyboard
 * search action and tag taps call search directly. mHistory is shared by the history tags, their
 * click listener and the saved data, so a tag's position must keep matching its list index.
 */
package com.alvanix.kekedj.ui.module.main.search;

import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;
import com.jacksen.taggroup.ITag;
import com.jacksen.taggroup.ITagBean;
import com.jacksen.taggroup.OnTagClickListener;
import com.jacksen.taggroup.SuperTagGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 搜索: the search box (search_toolbar) over the search history and the hot words
 * (activity_app_search). The history is kept with SharedManager.saveData, newest first; a search,
 * typed or a tapped tag, puts its word on top and shows SearchResultTabFragment for it in place of
 * this page.
 */
public class SearchDelegate extends KeKeAppDelegate {

    /**
     * Store name and key for the history list; clearing the history clears the whole HISTORY_NAME
     * store.
     */
    private static final String HISTORY_NAME = "search_history";
    private static final String HISTORY_KEY = "history";

    /**
     * Given by reference to the history WordClickListener, so that listener's index lookups follow
     * the list's current order.
     */
    private final ArrayList<String> mHistory = new ArrayList<>();
    /**
     * Refilled in place by hotWordListener, so the listener attached in initListeners sees words
     * that load later.
     */
    private final List<String> mHotWords = new ArrayList<>();

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // "Search" is the key initDatas uses to find MainModel again.
        HashMap<String, IModel> iModelHashMap = new LinkedHashMap<String, IModel>();
        iModelHashMap.put("Search", iModels[0]);
        return iModelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a new map holding a new MainModel; initDatas calls it once.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Views come first because initListeners attaches to the tag groups and initDatas fills
        // the hot group.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_right).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_right).setText("搜索");

        Object history = SharedManager.getData(getActivity(), HISTORY_NAME, HISTORY_KEY);
        if (history != null) {
            // The stored object is cast unchecked to a list of strings; it is whatever search last
            // saved.
            mHistory.addAll((List<String>) history);
        }
        setTags((SuperTagGroup) get(R.id.tag_group_history), mHistory);
        // The history block stays hidden when nothing was saved.
        setGone(R.id.ll_searchHistory, mHistory.isEmpty());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each view's id is passed along, and the same ids are the cases handled in handleMessage.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.tv_toolbar_right), 1, R.id.tv_toolbar_right);
        onRxClickTime(get(R.id.iv_clear_history), 1, R.id.iv_clear_history);
        getEditText(R.id.et_toolbar_title).setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed; any other action returns false and gets the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(getEditTextString(R.id.et_toolbar_title));
                return true;
            }
            return false;
        });
        ((SuperTagGroup) get(R.id.tag_group_history)).setOnTagClickListener(new WordClickListener(mHistory));
        ((SuperTagGroup) get(R.id.tag_group_hot)).setOnTagClickListener(new WordClickListener(mHotWords));
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // An empty list is passed with the activity, and the response is handled by
        // hotWordListener.
        addSubscription(((MainModel) getiModelMap().get("Search")).search_getHotWord(new ArrayList<String>(1), getRxAppCompatActivity(), hotWordListener));
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        super.handleMessage(msg, baseAppDelegate);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tv_toolbar_right:
                search(getEditTextString(R.id.et_toolbar_title));
                break;
            case R.id.iv_clear_history:
                // Removes the saved store first, then the in-memory list and the tag views, so the
                // page and storage agree.
                SharedManager.clearData(getActivity(), HISTORY_NAME);
                mHistory.clear();
                ((SuperTagGroup) get(R.id.tag_group_history)).removeAllViews();
                setGone(R.id.ll_searchHistory, true);
                break;
        }
    }

    private void search(String word) {
        // Trimming makes " a " and "a" the same entry, and blank input does nothing.
        String key = word.trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Removing before inserting at 0 moves a repeated word to the top instead of adding it
        // twice: history [b, a] becomes [a, b] after searching a.
        mHistory.remove(key);
        mHistory.add(0, key);
        // The whole list is saved on every search. The history tag group is not redrawn here,
        // because the page is hidden next.
        SharedManager.saveData(getActivity(), HISTORY_NAME, HISTORY_KEY, mHistory);
        // The delegate's root is hidden and the result fragment is loaded over
        // android.R.id.content, so the search page stays in the activity but out of sight.
        getRootView().setVisibility(View.GONE);
        getSupportActivity().loadRootFragment(android.R.id.content, SearchResultTabFragment.newInstance(key));
    }

    private void setTags(SuperTagGroup tagGroup, List<String> words) {
        // Old tags are removed first, so calling this again replaces the group rather than
        // appending to it; one builder is reused for every word.
        tagGroup.removeAllViews();
        ITagBean.Builder builder = new ITagBean.Builder();
        for (String word : words) {
            tagGroup.appendTag(builder.setTag(word).create());
        }
    }

    /**
     * A tapped tag searches for its word; tag positions follow the list's order.
     */
    private class WordClickListener implements OnTagClickListener {
        private final List<String> mWords;

        WordClickListener(List<String> words) {
            mWords = words;
        }

        @Override
        public boolean onTagClick(int position, ITag tag) {
            // position indexes the list given to the constructor, so it must follow the order
            // setTags used.
            search(mWords.get(position));
            return true;
        }

        @Override
        public void onSelected(SparseArray<View> selectedTagMap) {
        }
    }

    /**
     * data is the list of hot words.
     */
    HttpOnNextListener<ResponseBody> hotWordListener = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                String json = responseBody.string();
                // When the code is not SUCCESS, the response message is shown and the current hot
                // words are left as they are.
                if (!HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
                    showToast(JsonUtils.getMsg(json));
                    return;
                }
                mHotWords.clear();
                // The parsed strings replace the words in place, so the reference held by the hot
                // WordClickListener stays valid.
                mHotWords.addAll(JsonUtils.parseJsonData2List(json, String.class));
                setTags((SuperTagGroup) get(R.id.tag_group_hot), mHotWords);
            } catch (Exception e) {
                e.printStackTrace();
                // Read or parse failures go to onError, which shows an error toast.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_app_search;
    }
}
