/*
 * Tracks the one open row of a RecyclerView by its position and shows or hides each holder's
 * expand view to match. bind applies the state when a holder is bound, and toggle changes it.
 */
package com.alvanix.kekedj.anim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List rows with an area that opens under them; KeepOneH keeps at most one row open.
 */
public class ExpandableViewHoldersUtil {
    public interface Expandable {
        View getExpandView();
    }

    public static class KeepOneH<VH extends RecyclerView.ViewHolder & Expandable> {
        /**
         * -1 means no row is open.
         */
        private int mOpened = -1;
        private VH mOpenedHolder;

        /**
         * Shows the holder's area when it is the open row, hides it otherwise.
         */
        public void bind(VH holder, int pos) {
            if (pos == mOpened) {
                mOpenedHolder = holder;
                show(holder, true);
            } else {
                // A recycled holder that showed the open row now shows another row, so it no
                // longer counts as open.
                if (holder == mOpenedHolder) {
                    mOpenedHolder = null;
                }
                show(holder, false);
            }
        }

        /**
         * Opens the holder's row, closing the row open before; on the open row it closes it.
         */
        public void toggle(VH holder) {
            int pos = holder.getLayoutPosition();
            if (pos == mOpened) {
                mOpened = -1;
                mOpenedHolder = null;
                show(holder, false);
                return;
            }
            // Closes the old row only if its holder still shows that position; a holder that was
            // rebound is left alone.
            if (mOpenedHolder != null && mOpenedHolder.getLayoutPosition() == mOpened) {
                show(mOpenedHolder, false);
            }
            mOpened = pos;
            mOpenedHolder = holder;
            show(holder, true);
        }

        private void show(VH holder, boolean open) {
            View view = holder.getExpandView();
            // Holders without an expand view are skipped.
            if (view != null) {
                view.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        }
    }
}
