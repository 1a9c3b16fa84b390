/*
 * Shows one poster page in a pager and saves it to the gallery on demand. The adapter keeps the
 * poster field pointing at the fragment the pager really holds. The save button renders that
 * fragment's image view to a bitmap, writes it to the gallery and reports the result in a toast.
 */
package com.alvanix.kekedj.ui.module.user.friend;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ImageUtils;
import com.kymjs.themvp.presenter.MySupportActivity;
import com.alvanix.csdj.databinding.ActivityInviteFriendBinding;
import com.alvanix.kekedj.utils.FileUtils;
import com.alvanix.kekedj.utils.ToastUtils;

/**
 * 邀请好友: the invite poster (NewInvitFirendsFragment, with the user's invite QR code) in the
 * poster pager of activity_invite_friend; btnSave saves the poster to the gallery.
 */
public class InviteFriendActivity extends MySupportActivity {
    /**
     * Only a first value: getItem hands it to the pager, and instantiateItem then overwrites it
     * with the fragment that the FragmentManager actually attached.
     */
    private NewInvitFirendsFragment poster = NewInvitFirendsFragment.newInstance("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInviteFriendBinding binding = ActivityInviteFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.fragmentMarket.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return poster;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a configuration change the FragmentManager returns its restored fragment
                // without calling getItem; without this assignment, poster would stay the new
                // instance that was never attached.
                poster = (NewInvitFirendsFragment) super.instantiateItem(container, position);
                return poster;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // Reads poster at click time, so it uses the instance instantiateItem last stored; the
        // boolean from saveImageToGallery picks the toast text.
        binding.btnSave.setOnClickListener(v -> ToastUtils.show(this,
                FileUtils.saveImageToGallery(this, ImageUtils.view2Bitmap(poster.getImage()), true) ? "保存成功" : "保存失败"));
    }
}
