/*
 * An activity presenter whose screen is CollectDelegate; it adds nothing beyond naming that
 * delegate class.
 */
package com.alvanix.kekedj.ui.module.appmenu.collect;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class CollectMusicActivity extends ActivityPresenter<CollectDelegate> {

    @Override
    protected Class<CollectDelegate> getDelegateClass() {
        return CollectDelegate.class;
    }
}
