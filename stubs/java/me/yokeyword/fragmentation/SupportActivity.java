// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportActivity) on androidx: root
// fragments are added to a container through the support FragmentManager, shown and hidden, and
// the back key asks the visible SupportFragments first, then pops the back stack, then finishes.
// It extends the RxAppCompatActivity stand-in because the app's activities built on it also call
// bindUntilEvent/bindToLifecycle.
package me.yokeyword.fragmentation;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;


public class SupportActivity extends RxAppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        SupportFragment.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        SupportFragment.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (SupportFragment.dispatchBack(getSupportFragmentManager())) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Root fragments are never put on the back stack here, so any entry is popped;
        // Fragmentation puts the root on the stack and pops only when more than one entry is
        // there.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
