package com.alvanix.kekedj.ui.module.user.friend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kymjs.themvp.presenter.MySupportActivity;
import com.alvanix.csdj.databinding.ActivityInviteFriendBinding;

/**
 * 邀请好友: the invite poster (NewInvitFirendsFragment, with the user's invite QR code) in the
 * poster pager of activity_invite_friend.
 */
public class InviteFriendActivity extends MySupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInviteFriendBinding binding = ActivityInviteFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.fragmentMarket.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return NewInvitFirendsFragment.newInstance("");
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
