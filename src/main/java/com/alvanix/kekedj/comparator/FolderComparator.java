/*
 * Orders FolderInfo objects by folder_sort with the same blank-first rule as the other sort-key
 * comparators.
 */
package com.alvanix.kekedj.comparator;

import com.alvanix.kekedj.model.FolderInfo;

import java.util.Comparator;

public class FolderComparator implements Comparator<FolderInfo> {

    @Override
    public int compare(FolderInfo left, FolderInfo right) {
        String leftSort = left.folder_sort;
        String rightSort = right.folder_sort;
        // Whitespace-only keys count as blank, so "  " and "" tie at 0, while "  " against "a"
        // returns -1.
        if (isEmpty(leftSort) && isEmpty(rightSort)) {
            return 0;
        }
        if (isEmpty(leftSort)) {
            return -1;
        }
        if (isEmpty(rightSort)) {
            return 1;
        }
        return leftSort.compareTo(rightSort);
    }

    private boolean isEmpty(String src) {
        // Needs a non-null key, since trim is called on it.
        return "".equals(src.trim());
    }

}
