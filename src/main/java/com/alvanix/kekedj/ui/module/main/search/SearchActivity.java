package com.alvanix.kekedj.ui.module.main.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.kymjs.themvp.presenter.MySupportActivity;
import com.alvanix.csdj.databinding.ActivityAppSearchBinding;
import com.alvanix.csdj.databinding.ActivitySearchResultBinding;
import com.alvanix.csdj.databinding.SearchToolbarBinding;

/**
 * 搜索: the search box (search_toolbar) over the search page (activity_app_search). A search
 * shows SearchResultTabFragment for the term in activity_search_result's container.
 */
public class SearchActivity extends MySupportActivity {

    private SearchToolbarBinding toolbarBinding;
    private LinearLayout searchPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchResultBinding resultBinding = ActivitySearchResultBinding.inflate(getLayoutInflater());
        toolbarBinding = SearchToolbarBinding.inflate(getLayoutInflater());
        ActivityAppSearchBinding searchBinding = ActivityAppSearchBinding.inflate(getLayoutInflater());
        searchBinding.llSearchHistory.setVisibility(View.GONE);
        searchPage = new LinearLayout(this);
        searchPage.setOrientation(LinearLayout.VERTICAL);
        searchPage.addView(toolbarBinding.getRoot());
        searchPage.addView(searchBinding.getRoot());
        resultBinding.fragmentContainer.addView(searchPage);
        setContentView(resultBinding.getRoot());

        toolbarBinding.ibtnToolbarBack.setOnClickListener(v -> finish());
        toolbarBinding.tvToolbarRight.setVisibility(View.VISIBLE);
        toolbarBinding.tvToolbarRight.setText("搜索");
        toolbarBinding.tvToolbarRight.setOnClickListener(v -> search());
        toolbarBinding.etToolbarTitle.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String key = toolbarBinding.etToolbarTitle.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        searchPage.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .add(com.alvanix.csdj.R.id.fragment_container, SearchResultTabFragment.newInstance(key))
                .commitAllowingStateLoss();
    }
}
