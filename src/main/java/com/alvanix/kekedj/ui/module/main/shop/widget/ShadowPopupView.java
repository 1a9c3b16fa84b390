/*
 * A drop-down list of filter options tied to an external TextView. Picking a row copies its name
 * into that TextView, remembers its type, marks the row as selected in the adapter and closes the
 * popup. The TextView's right-hand arrow is set to the up icon both on a pick and on any dismiss.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.adapter.FilterAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.FilterBean;

import java.util.List;

@SuppressLint("ViewConstructor")
public class ShadowPopupView extends PartShadowPopupView {
    private RecyclerView rvList;
    private FilterAdapter adapter;
    private List<FilterBean> mData;
    private TextView tvFilter;
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The data and the TextView are only stored here; they are used in onCreate, which is when the
     * popup's views exist.
     */
    public ShadowPopupView(@NonNull Context context, List<FilterBean> data, TextView textView) {
        super(context);
        mContext = context;
        mData = data;
        tvFilter = textView;
    }

    private Context mContext;

    @Override
    protected void onCreate() {
        super.onCreate();
        rvList = findViewById(R.id.rvList);
        adapter = new FilterAdapter(mContext);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.setData(mData);
        // The row's type is stored through setType, so callers can read the choice through getType
        // after the popup closes.
        adapter.setOnItemClickListener((bean, pos) -> {
            tvFilter.setText(bean.getName());
            setType(bean.getType());
            // The adapter is given the picked position and fully refreshed so that it can mark
            // that row on the next showing.
            adapter.setPosition(pos);
            adapter.notifyDataSetChanged();
            dismiss();
            tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                    .getDrawable(R.mipmap.green_arrow_up), null);
        });
    }

    /**
     * Runs on every close, whether from a pick or from a tap outside, so the arrow icon is reset
     * in both cases.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                .getDrawable(R.mipmap.green_arrow_up), null);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }
}
