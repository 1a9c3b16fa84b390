// Stand-in for lnyp's RecyclerViewStateUtils (com.lnyp.recyclerview): sets and reads the state of
// the RecyclerViewLoadingFooter of a RecyclerView whose adapter is a
// HeaderAndFooterRecyclerViewAdapter, adding the footer when it is missing. The listener is called
// when the "has more" or network-error footer is tapped. setFooterViewState2 gives the footer whose
// end state is a blank row instead of the end text.
package com.lnyp.recyclerview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewStateUtils {

    public static RecyclerViewLoadingFooter setFooterViewState(Activity activity, RecyclerView recyclerView,
                                                               RecyclerViewLoadingFooter.State state,
                                                               View.OnClickListener listener) {
        return set(recyclerView, state, listener, false);
    }

    public static RecyclerViewLoadingFooter setFooterViewState2(Activity activity, RecyclerView recyclerView,
                                                                RecyclerViewLoadingFooter.State state,
                                                                View.OnClickListener listener) {
        return set(recyclerView, state, listener, true);
    }

    public static RecyclerViewLoadingFooter setFooterViewState(RecyclerView recyclerView, RecyclerViewLoadingFooter.State state) {
        return set(recyclerView, state, null, false);
    }

    public static RecyclerViewLoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerViewLoadingFooter footer = footer(recyclerView);
        return footer == null ? RecyclerViewLoadingFooter.State.Normal : footer.getState();
    }

    private static RecyclerViewLoadingFooter footer(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            View f = ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView();
            if (f instanceof RecyclerViewLoadingFooter) return (RecyclerViewLoadingFooter) f;
        }
        return null;
    }

    private static RecyclerViewLoadingFooter set(RecyclerView recyclerView, RecyclerViewLoadingFooter.State state,
                                                 View.OnClickListener listener, boolean blankEnd) {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) return null;
        HeaderAndFooterRecyclerViewAdapter a = (HeaderAndFooterRecyclerViewAdapter) adapter;
        RecyclerViewLoadingFooter footer = footer(recyclerView);
        if (footer == null) {
            footer = new RecyclerViewLoadingFooter(recyclerView.getContext());
            a.addFooterView(footer);
        }
        footer.setState(state);
        footer.getTheEndView().setAlpha(blankEnd ? 0f : 1f);
        boolean tappable = state == RecyclerViewLoadingFooter.State.NetWorkError
                || state == RecyclerViewLoadingFooter.State.HasMore;
        footer.setOnClickListener(tappable ? listener : null);
        return footer;
    }
}
