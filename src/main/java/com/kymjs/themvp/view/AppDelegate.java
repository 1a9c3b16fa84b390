/*
 * Base view delegate that inflates the layout from getRootLayoutId, through data binding when the
 * layout supports it and by plain inflation otherwise, and keeps the resulting root view. Child
 * views are handed out by id through bindView, which searches the tree on the first lookup and
 * reuses a cached view on later ones; every typed getter and the text, visibility, click and toast
 * helpers are built on that lookup. Lifecycle, menu and toolbar methods are empty or neutral
 * defaults that subclasses override.
 */
package com.kymjs.themvp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.coorchice.library.SuperTextView;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class AppDelegate implements IDelegate {
    /**
     * A lookup that finds no view stores null, and SparseArray.get returns null for it too, so a
     * missing id is searched again on every call.
     */
    protected final SparseArray<View> mViews = new SparseArray<>(); //存放以id和view为k-v的map

    protected View rootView;

    /**
     * Returns null for a layout without data binding; in both cases the view is not attached to
     * the container.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int rootLayoutId = getRootLayoutId();
        //布局没有使用DataBinding时binding为null，直接inflate
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, rootLayoutId, container, false);
        if (binding == null) {
            rootView = inflater.inflate(rootLayoutId, container, false);
        } else {
            rootView = binding.getRoot();
        }
        return (D) binding;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * rootView must be set by create or setRootView before an id is first looked up. The cache is
     * not cleared by setRootView, so ids already looked up keep returning views from the earlier
     * root. The cast is unchecked, so a wrong type fails where the caller uses the result.
     */
    public <T extends View> T bindView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T get(int id) {
        View view = bindView(id);

        if (view != null) {
            return (T) view;
        } else {
            return null;
        }
    }

    /**
     * A null lookup passes through as null; a view of another type throws ClassCastException. The
     * other typed getters below follow the same rule.
     */
    public TextView getTextView(int id) {
        View view = bindView(id);

        if (view != null) {
            return (TextView) view;
        } else {
            return null;
        }
    }

    public View getView(int id) {
        View view = bindView(id);

        if (view != null) {
            return view;
        } else {
            return null;
        }
    }

    public SuperTextView getSuperTextView(int id) {
        View view = bindView(id);

        if (view != null) {
            return (SuperTextView) view;
        } else {
            return null;
        }
    }

    /**
     * A missing id is ignored without error, as in the visibility helpers.
     */
    public void setText(int id, String value) {
        if (getTextView(id) != null) {
            getTextView(id).setText(value);
        }
    }

    public void setText(int id, CharSequence value) {
        if (getTextView(id) != null) {
            getTextView(id).setText(value);
        }
    }

    /**
     * true gives GONE and false gives VISIBLE, while setInVisible uses the opposite sense: true
     * gives VISIBLE and false gives INVISIBLE.
     */
    public void setGone(int id, boolean isGone) {
        if (getView(id) != null) {
            if (isGone) {
                getView(id).setVisibility(View.GONE);
            } else {
                getView(id).setVisibility(View.VISIBLE);
            }
        }
    }

    public void setInVisible(int id, boolean isvisible) {
        if (getView(id) != null) {
            if (isvisible) {
                getView(id).setVisibility(View.VISIBLE);
            } else {
                getView(id).setVisibility(View.INVISIBLE);
            }
        }
    }

    public EditText getEditText(int id) {
        View view = bindView(id);

        if (view != null) {
            return (EditText) view;
        } else {
            return null;
        }
    }

    /**
     * Returns an empty string when no view has this id.
     */
    public String getEditTextString(int id) {
        if (getEditText(id) != null) {
            return getEditText(id).getText().toString();
        } else {
            return "";
        }
    }

    public ImageView getImageView(int id) {
        View view = bindView(id);

        if (view != null) {
            return (ImageView) view;
        } else {
            return null;
        }
    }

    public CheckBox getCheckBox(int id) {
        View view = bindView(id);

        if (view != null) {
            return (CheckBox) view;
        } else {
            return null;
        }
    }

    public Button getButton(int id) {
        View view = bindView(id);

        if (view != null) {
            return (Button) view;
        } else {
            return null;
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(int id) {
        View view = bindView(id);

        if (view != null) {
            return (SwipeRefreshLayout) view;
        } else {
            return null;
        }
    }

    /**
     * Every id passed must resolve to a view, because the result of get is used without a null
     * check.
     */
    public void setOnClickListener(View.OnClickListener l, int... excWidgets) {
        if (excWidgets == null)
            return;
        for (int i : excWidgets) {
            get(i).setOnClickListener(l);
        }
    }


    public void toast(CharSequence msg) {
        //成功类的提示信息不弹出
        try {
            // A message is dropped when it equals the single success text or appears as a
            // substring of the longer list; an empty message is also dropped, since any string
            // contains the empty string.
            if ("成功".contentEquals(msg) || "数据返回成功,返回数据成功,数据获取成功,获取数据成功,数据加载成功,数据请求成功,找不到您想要的结果".contains(msg))
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needs rootView for its context, so it only works after create.
        Toast.makeText(rootView.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public Activity getActivity() {
        // Assumes the root view's context is the Activity itself; any other context type throws
        // ClassCastException, and getSupportActivity below has the same requirement.
        return rootView != null ? (Activity) rootView.getContext() : null;
    }

    public SupportActivity getSupportActivity() {
        return rootView != null ? (SupportActivity) rootView.getContext() : null;
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onActivityResult(final ActivityResult result) {
    }

    /**
     * 0 tells both presenters to inflate no options menu.
     */
    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {

    }


    @Override
    public void initWidget() {

    }

    /**
     * null tells ActivityPresenter to set no action bar.
     */
    @Override
    public Toolbar getToolbar() {
        return null;
    }


}
