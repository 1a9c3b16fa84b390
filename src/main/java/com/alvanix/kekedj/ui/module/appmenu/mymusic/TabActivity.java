/*
 * Hosts TabDelegate for the local music screen and posts an exposure event on creation. It reacts
 * to ActivityResult events: type 300 reloads the delegate's data if storage write permission is
 * granted, and otherwise shows a permission dialog. Back presses pop an artist, album or folder
 * detail fragment shown in tab_container instead of leaving the screen.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.ActivityResult;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.singe.ArtistDetailFragment;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.utils.PermissionParams;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.Subscribe;

/**
 * 本地音乐
 */
public class TabActivity extends ActivityPresenter<TabDelegate> {
	@Override
	protected Class<TabDelegate> getDelegateClass() {
		return TabDelegate.class;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventPointUtils.Companion.postEvent("local_music_exposure");
	}
	@Subscribe
	public void onEventActivityforResult(ActivityResult result){
		if(result!=null){
			Intent data = (Intent)result.data;
			if(result.type==300){
				boolean hasPer = AndPermission.hasPermission(this, PermissionParams.getStoragePermissionsWrite());
				if(!hasPer){
					AppDialogUtils.showQXDialog(this,1,true);
				}else{
					// An event that arrives while no delegate exists does nothing.
					if(viewDelegate!=null){
						viewDelegate.reloadDatas();
					}
				}

			}
			try {
				// A title that is not a number is ignored by the empty catch.
				int tabType = Integer.parseInt(result.title);
			}catch (NumberFormatException exception){}
		}
	}
	@Override
	public void onBackPressedSupport() {
		try {
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.tab_container);
			// Detail pages are added over the tab page with addToBackStack, so popping reveals the
			// list again. Any other fragment gets default back handling. An exception is only
			// logged, and that back press then does nothing.
			if (fragment instanceof ArtistDetailFragment || fragment instanceof AlbumDetailFragment||fragment instanceof FolderDetailFragment) {
				getSupportFragmentManager().popBackStack();
			}else {
				super.onBackPressedSupport();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
