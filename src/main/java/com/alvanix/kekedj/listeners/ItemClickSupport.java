/*
 * Keeps one ItemClickSupport per RecyclerView in a static weak map. addTo creates or reuses the
 * entry and removeFrom drops it.
 */
package com.alvanix.kekedj.listeners;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The click support bound to a RecyclerView: one per RecyclerView, made by addTo and dropped by
 * removeFrom.
 */
public class ItemClickSupport {
    /**
     * Weak keys let an entry vanish once the RecyclerView has no other strong references, even if
     * removeFrom is never called.
     */
    private static final Map<RecyclerView, ItemClickSupport> SUPPORTS = new WeakHashMap<>();

    private ItemClickSupport() {
    }

    /**
     * The RecyclerView's support, made on the first call.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        // A second addTo on the same view returns the same object, so it never creates a
        // duplicate.
        ItemClickSupport support = SUPPORTS.get(view);
        if (support == null) {
            support = new ItemClickSupport();
            SUPPORTS.put(view, support);
        }
        return support;
    }

    /**
     * Unbinds the RecyclerView's support and returns it (null when it had none).
     */
    public static ItemClickSupport removeFrom(RecyclerView view) {
        return SUPPORTS.remove(view);
    }
}
