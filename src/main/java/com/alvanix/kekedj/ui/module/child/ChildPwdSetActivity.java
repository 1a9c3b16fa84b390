/*
 * Screen hosting ChildPwdSetDelegate, where the teen-mode password is entered, confirmed or
 * verified.
 */
package com.alvanix.kekedj.ui.module.child;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class ChildPwdSetActivity extends ActivityPresenter<ChildPwdSetDelegate> {


	@Override
	protected Class<ChildPwdSetDelegate> getDelegateClass() {
		return ChildPwdSetDelegate.class;
	}
}
