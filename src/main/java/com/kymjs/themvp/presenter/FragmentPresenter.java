package com.kymjs.themvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.kymjs.themvp.view.IDelegate;
import com.alvanix.log.VLog;

/**
 * The delegate is created lazily in several callbacks, not in the constructor. getDelegateClass()
 * is dereferenced without a null check, so it must return a class. Instantiation failures are only
 * printed, which leaves viewDelegate null and makes onCreateView fall back to super.
 */
public abstract class FragmentPresenter<T extends IDelegate> extends MySupportFragment {
    public T viewDelegate;


    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // setUserVisibleHint or onHiddenChanged can run before onCreate and may already have
            // created the delegate. This null check keeps that instance.
            if (viewDelegate == null) {
                viewDelegate = getDelegateClass().newInstance();
            }
            if (viewDelegate != null) {
                // Arguments and the fragment are set before onCreateView so the delegate can use
                // them while inflating.
                viewDelegate.setArgumentsByDelegate(getArguments());
                viewDelegate.setFragmentByDelegate(this);
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Return the Delegate class of this Fragment.
     *
     * @return
     */
    protected abstract Class<T> getDelegateClass();

    /**
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (viewDelegate == null) {
                viewDelegate = getDelegateClass().newInstance();
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (viewDelegate != null) {
            viewDelegate.setArgumentsByDelegate(getArguments());
            viewDelegate.setFragmentByDelegate(this);
        }
        if (viewDelegate == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // super is still called, but its view is discarded in favour of the delegate's root view.
        super.onCreateView(inflater, container, savedInstanceState);
        createBinding(inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    protected <D extends ViewDataBinding> D createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return viewDelegate.create(inflater, container, savedInstanceState);
    }

    protected void bindEvenListener() {
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup,
     * Bundle) has returned, but before any saved state has been restored in to
     * the view
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewDelegate != null) {
            // initWidget runs on the finished view, and bindEvenListener runs after it.
            viewDelegate.initWidget();
        }
        bindEvenListener();
    }

    /**
     * Initialize the contents of the Activity's standard options menu.
     *
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflated after super. An id of 0 means no menu.
        if (viewDelegate != null && viewDelegate.getOptionsMenuId() != 0) {
            inflater.inflate(viewDelegate.getOptionsMenuId(), menu);
        }
    }

    /**
     * Does not create a menu by default.
     *
     * @param menu
     * @return
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;

    }

    /**
     * Called when all saved state has been restored into the view hierarchy
     * of the fragment; recreates the delegate if it is missing.
     *
     * @param savedInstanceState
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        try {
            if (viewDelegate == null) {
                // A delegate created here gets no arguments, fragment reference or binding from
                // this method.
                viewDelegate = getDelegateClass().newInstance();
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards onStart to the delegate.
     */
    @Override
    public void onStart() {
        // Forwarded after super, unlike ActivityPresenter, which forwards before.
        super.onStart();
        if (viewDelegate != null)
            viewDelegate.onStart();
    }

    /**
     * Forwards onPause to the delegate.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (viewDelegate != null)
            viewDelegate.onPause();
    }

    /**
     * Forwards onResume to the delegate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewDelegate != null)
            viewDelegate.onResume();
    }

    /**
     * Forwards onStop to the delegate.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (viewDelegate != null)
            viewDelegate.onStop();
    }

    /**
     * Forwards onDestroyView to the delegate and releases it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewDelegate != null) {
            viewDelegate.onDestroyView();
            // Dropped together with the view, so a later onCreate, onViewStateRestored or
            // visibility callback creates a fresh delegate.
            viewDelegate = null;
        }
    }

    /**
     * Returns null when no delegate exists.
     */
    public Bundle getArgumentForDelegete() {
        return viewDelegate == null ? null : viewDelegate
                .getArgumentsByDelegate();
    }

    public Intent getIntentForDelegete() {
        return viewDelegate == null ? null : viewDelegate
                .getIntentByDelegate();
    }

    /**
     * Re-attaches this fragment to the delegate on every call.
     */
    public Fragment getCurrentFragment() {
        if (viewDelegate != null) {
            viewDelegate.setFragmentByDelegate(this);
        }
        return this;
    }


    /**
     * Set a hint to the system about whether this fragment's UI is currently
     * visible to the user. This hint defaults to true and is persistent across
     * fragment instance state save and restore.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (viewDelegate == null) {
                // This may run before onCreate. A delegate created here is then kept by onCreate,
                // which also sets its arguments.
                viewDelegate = getDelegateClass().newInstance();
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (viewDelegate != null)
            viewDelegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Forwards hidden state changes to the delegate, creating it if needed.
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (viewDelegate == null) {
                viewDelegate = getDelegateClass().newInstance();
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (viewDelegate != null) {
            viewDelegate.onHiddenChanged(hidden);
        }
    }

    /**
     * Logs the back press and passes it on.
     *
     * @return
     */
    @Override
    public boolean onBackPressedSupport() {
        // Logged, then handled by the parent unchanged.
        VLog.d(this, getClass().getSimpleName() + "  " + "super.onBackPressedSupport()");
        return super.onBackPressedSupport();
    }

}
