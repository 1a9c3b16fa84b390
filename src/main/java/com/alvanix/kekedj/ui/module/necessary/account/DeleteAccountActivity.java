/*
 * Account deletion screen: DeleteAccountDelegate provides the view and the logic, and onCreate
 * records an exposure analytics event once the base setup has run.
 */
package com.alvanix.kekedj.ui.module.necessary.account;

import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.utils.EventPointUtils;

public class DeleteAccountActivity extends ActivityPresenter<DeleteAccountDelegate> {

    @Override
    protected Class<DeleteAccountDelegate> getDelegateClass() {
        return DeleteAccountDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPointUtils.Companion.postEvent("delete_account_exposure");
    }
}
