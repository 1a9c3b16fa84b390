/*
 * Presenter fragment for the tab screen, with TabDelegate as its view delegate. It requires the
 * host context to implement OnBackToFirstListener and holds that listener only between attach and
 * detach. On an ActivityResult event of type 300 it re-checks storage write permission, then
 * either shows the permission dialog or asks the delegate to reload. On back, it pops the back
 * stack while a detail fragment fills tab_container.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.ActivityResult;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.singe.ArtistDetailFragment;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.log.VLog;
import com.alvanix.utils.PermissionParams;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.Subscribe;

public class TabChildFragment extends FragmentPresenter<TabDelegate> {
    protected BaseMainFragment.OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks the listener fails at attach time with a RuntimeException, not later
        // on a null listener.
        if (context instanceof BaseMainFragment.OnBackToFirstListener) {
            _mBackToFirstListener = (BaseMainFragment.OnBackToFirstListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnBackToFirstListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to its former host.
        _mBackToFirstListener = null;
    }

    public static TabChildFragment newInstance() {
        Bundle args = new Bundle();
        TabChildFragment fragment = new TabChildFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected Class<TabDelegate> getDelegateClass() {
        return TabDelegate.class;
    }
    @Subscribe
    public void onEventActivityforResult(ActivityResult event) {
        if (null == event)
            return;
        Intent data = ((Intent) event.data);
        // Only events of type 300 run the permission re-check. Other types fall through without
        // effect here.
        if(event.type== 300){
            //应用权限申请返回
            if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())){
                AppDialogUtils.showQXDialog(getActivity(),1,true);
            }else {
                // The guard skips the reload while viewDelegate is null.
                if(null!=viewDelegate){
                    viewDelegate.reloadDatas();
                }
            }
        }

        try {
            Integer.parseInt(event.title);
        } catch (NumberFormatException ex) {
            return;
        }
    }
    @Override
    public boolean onBackPressedSupport() {
        try {
            // Searches the activity's support fragment manager, not the child manager, for
            // whatever currently fills tab_container.
            Fragment topFragment = _mActivity.getSupportFragmentManager().findFragmentById(R.id.tab_container);
            if ((topFragment instanceof ArtistDetailFragment) || (topFragment instanceof AlbumDetailFragment) || (topFragment instanceof FolderDetailFragment)) {
                // For artist and folder details, the transactions in TabDelegate and
                // TabFloderDelegete hide the previous fragment when they add the detail page.
                // Popping therefore shows that fragment again.
                _mActivity.getSupportFragmentManager().popBackStack();
                return true;
            }
            return super.onBackPressedSupport();
        } catch (Exception e) {
            // Any failure in the lookup falls back to the default back handling. The message toast
            // appears only when VLog reports debug mode.
            e.printStackTrace();
            if(VLog.isDebug()){
                Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_SHORT).show();
            }
            return super.onBackPressedSupport();
        }

    }
}
