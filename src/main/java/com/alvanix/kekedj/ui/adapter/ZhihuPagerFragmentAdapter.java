/*
 * Builds the home pager's pages by position and keeps a map from each position to its attached
 * fragment, so the host can reach a live page. The titles array sets the page count and the
 * titles, while getItem picks the fragment class by position. instantiateItem records each
 * fragment, whether it is newly made or found again by the fragment manager, and destroyItem drops
 * it.
 */
package com.alvanix.kekedj.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvanix.csdj.ui.fragment.PlaylistFragment;
import com.alvanix.csdj.ui.fragment.RadioBroadcastFragment;
import com.alvanix.kekedj.ui.module.main.commend.CommendFragment;
import com.alvanix.kekedj.ui.module.main.csj.DJVideoMainFragment;
import com.alvanix.kekedj.ui.module.main.csj.DSPVideoMainFragment;

/**
 * The home pager: 推荐 (CommendFragment), 歌单 (PlaylistFragment), 电台
 * (RadioBroadcastFragment), 短剧 (DJVideoMainFragment), 短视频 (DSPVideoMainFragment), one
 * page per title. getRegisteredFragment gives a page's fragment while it exists.
 */
public class ZhihuPagerFragmentAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final SparseArray<Fragment> mRegistered = new SparseArray<>();

    public ZhihuPagerFragmentAdapter(FragmentManager fm, String[] titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint calls on page changes
        // instead of capping each page's lifecycle state.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CommendFragment.newInstance(null);
            case 1:
                return new PlaylistFragment();
            case 2:
                return new RadioBroadcastFragment();
            case 3:
                return DJVideoMainFragment.newInstance();
            // Every position from 4 upward gives a DSPVideoMainFragment, so a titles array longer
            // than five repeats that page.
            default:
                return DSPVideoMainFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns the fragment the manager already holds for this position if there is one,
        // so the map also covers fragments restored after the activity is recreated.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegistered.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // After this line, getRegisteredFragment returns null for the position until the page is
        // instantiated again.
        mRegistered.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return mRegistered.get(position);
    }
}
