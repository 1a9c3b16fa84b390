/*
 * Hosts the scan-result screen and binds it to ScanResultDelegate, which does all the work.
 */
package com.tallalix.zxing.activity;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class ResultActivity extends ActivityPresenter<ScanResultDelegate> {

	@Override
	protected Class<ScanResultDelegate> getDelegateClass() {
		return ScanResultDelegate.class;
	}
}
