/*
 * Static helpers that build what a target screen needs and open it: the DJ page gets a DJInfo
 * assembled from an id and an optional search result, and the song list is started as a fragment
 * on top of the caller.
 */
package com.alvanix.kekedj.utils;

import com.alvanix.kekedj.model.AllSearch;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.ui.module.main.music.more.TabStockListFragment;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Opens the pages that list screens jump to.
 */
public class StartModleUtils {
    /**
     * Opens the DJ page of a searched DJ (id djId).
     */
    public static void startDJActivityByActivity(SupportActivity activity, AllSearch djInfo, String djId) {
        // A fresh DJInfo carries only what is set here; the id is always set and isDj is forced to
        // 1.
        DJInfo info = new DJInfo();
        info.setId(djId);
        info.setIsDj(1);
        // With a null djInfo the page opens with the id alone, with no nickname or photo.
        if (djInfo != null) {
            info.setNickname(djInfo.getNickname());
            info.setPhoto(djInfo.getPhoto());
        }
        DJPageActivity2.startDJPage(activity, info);
    }

    /**
     * Starts the song list of menuInfo on top of fragment.
     */
    public static void TabStockListFragment(SupportFragment fragment, MenuInfo menuInfo) {
        fragment.start(TabStockListFragment.newInstance(menuInfo));
    }
}
