/*
 * A container fragment that lazily loads one GuanZhuFragment as the root of its child stack, using
 * the same "type" argument. On back it pops itself when the child stack holds one entry, or pops
 * the child when the stack holds two. It always reports back as handled.
 */
package com.alvanix.kekedj.ui.module.user.guanzhu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;

public class GuanZhuParentFragment extends BaseMainFragment {

    public static GuanZhuParentFragment newInstance(int type) {
        Bundle args = new Bundle();
        GuanZhuParentFragment fragment = new GuanZhuParentFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is not attached to the container, and super.onCreateView's result is
        // discarded.
        return inflater.inflate(R.layout.fragment_guanzhu_container, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // 这里进行判断 防止重复创建根Fragment
        if (findChildFragment(GuanZhuFragment.class) == null) {
            // Arguments must be present, which newInstance guarantees; a missing "type" falls back
            // to 1, the follow list.
            loadRootFragment(R.id.fl_guanzhu_container,
                    GuanZhuFragment.newInstance(getArguments().getInt("type",1)) );
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // 子栈只有根Fragment时 退出本页
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            // Both counts are checked in sequence, so a stack of any other depth triggers no pop
            // at all.
            pop();
        }
        // 子栈有两层时 弹出子Fragment
        if (getChildFragmentManager().getBackStackEntryCount() == 2) {
            popChild();
        }
        // Returning true consumes the back press at every stack depth, including depths where
        // nothing was popped.
        return true;
    }
}
