/*
 * Activity that shows the score screen by supplying ScoreDelegate as its view delegate class.
 */
package com.alvanix.kekedj.ui.module.user.score;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class UserScoreActivity extends ActivityPresenter<ScoreDelegate> {
    @Override
    protected Class<ScoreDelegate> getDelegateClass() {
        return ScoreDelegate.class;
    }
}
