/*
 * Hosts the shop screen: the presenter fragment creates its ShopDelegate from getDelegateClass,
 * and newInstance returns one with an empty argument bundle.
 */
package com.alvanix.kekedj.ui.module.main.shop;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class ShopFragment extends FragmentPresenter<ShopDelegate> {

    @Override
    protected Class<ShopDelegate> getDelegateClass() {
        return ShopDelegate.class;
    }

    public static SupportFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
