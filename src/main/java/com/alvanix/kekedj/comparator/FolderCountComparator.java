/*
 * Orders FolderInfo objects by folder_count, largest first.
 */
package com.alvanix.kekedj.comparator;

import com.alvanix.kekedj.model.FolderInfo;

import java.util.Comparator;

public class FolderCountComparator implements Comparator<FolderInfo> {

    // Descending by folder count
    @Override
    public int compare(FolderInfo left, FolderInfo right) {
        Integer leftCount = left.folder_count;
        Integer rightCount = right.folder_count;
        // Swapping the operands reverses natural order: counts 3 and 7 give 7.compareTo(3) > 0, so
        // 7 sorts ahead; a null count throws.
        return rightCount.compareTo(leftCount);
    }

    private boolean isEmpty(String src) {
        return "".equals(src.trim());
    }

}
