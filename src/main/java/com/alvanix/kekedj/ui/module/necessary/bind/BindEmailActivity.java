/*
 * Hosts the bind-email screen by returning BindEmailDelegate as the view delegate this presenter
 * creates.
 */
package com.alvanix.kekedj.ui.module.necessary.bind;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class BindEmailActivity extends ActivityPresenter<BindEmailDelegate> {

    @Override
    protected Class<BindEmailDelegate> getDelegateClass() {
        return BindEmailDelegate.class;
    }
}
