// Stand-in for SuperTagGroup (com.jacksen.taggroup.OnTagClickListener): a tapped tag, and the
// checked tags (by position) after a tap when tags can be checked.
package com.jacksen.taggroup;

import android.util.SparseArray;
import android.view.View;

public interface OnTagClickListener {
    boolean onTagClick(int position, ITag tag);

    void onSelected(SparseArray<View> selectedTagMap);
}
