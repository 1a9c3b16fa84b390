// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment) on androidx Fragment:
// start/pop on the fragment's own FragmentManager, child root fragments, lazy init and
// onSupportVisible/onSupportInvisible driven by resume, pause, hide/show and the user-visible
// hint, and the back key hook onBackPressedSupport.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment {
    private static final String ARG_CONTAINER = "fragmentation_arg_container";

    protected SupportActivity _mActivity;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this bundle is kept, for onLazyInitView; Fragmentation also saves each fragment's
        // hidden state and applies it again on restore.
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!supportVisible && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && shouldBeVisible());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && shouldBeVisible());
        }
    }

    private boolean shouldBeVisible() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment c = (SupportFragment) child;
                c.dispatchSupportVisible(visible && c.shouldBeVisible());
            }
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return supportVisible;
    }

    /** Called by the activity on back; return true when this fragment handled it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Result hook of Fragmentation; nothing in this stand-in starts fragments for a result. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Adds toFragment over this one in the same container and on the back stack. */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int container = containerId(this);
        if (container == 0 && getView() != null && getView().getParent() instanceof View) {
            container = ((View) getView().getParent()).getId();
        }
        setContainer(toFragment, container);
        String tag = toFragment.getClass().getName();
        // No enter or exit animation is set; Fragmentation animates start and pop with its default
        // vertical animator.
        fm.beginTransaction()
                .add(container, toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    public void popChild() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    // ---- shared with SupportActivity ----

    private static int containerId(Fragment f) {
        Bundle args = f.getArguments();
        return args == null ? 0 : args.getInt(ARG_CONTAINER, 0);
    }

    private static void setContainer(Fragment f, int containerId) {
        Bundle args = f.getArguments();
        if (args == null) {
            args = new Bundle();
            f.setArguments(args);
        }
        args.putInt(ARG_CONTAINER, containerId);
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to) {
        setContainer(to, containerId);
        fm.beginTransaction().add(containerId, to, to.getClass().getName()).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            SupportFragment f = fragments[i];
            setContainer(f, containerId);
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            ft.hide(hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show) {
                    ft.hide(f);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = fm.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(f)) {
            return (T) f;
        }
        for (Fragment each : fm.getFragments()) {
            if (fragmentClass.isInstance(each)) {
                return (T) each;
            }
        }
        return null;
    }

    /** Offers the back key to the visible SupportFragments, innermost first. */
    static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                if (dispatchBack(f.getChildFragmentManager())) {
                    return true;
                }
                return ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
