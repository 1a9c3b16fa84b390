/*
 * Orders ArtistInfo objects by artist_sort, putting blank or whitespace-only keys before all
 * others and tying them with each other.
 */
package com.alvanix.kekedj.comparator;

import com.alvanix.kekedj.model.ArtistInfo;

import java.util.Comparator;

public class ArtistComparator implements Comparator<ArtistInfo> {

    @Override
    public int compare(ArtistInfo left, ArtistInfo right) {
        String leftSort = left.artist_sort;
        String rightSort = right.artist_sort;
        if (isEmpty(leftSort) && isEmpty(rightSort)) {
            return 0;
        }
        if (isEmpty(leftSort)) {
            return -1;
        }
        if (isEmpty(rightSort)) {
            return 1;
        }
        // Non-blank keys compare by UTF-16 code unit, so "Zed" (Z is 90) sorts before "abba" (a is
        // 97).
        return leftSort.compareTo(rightSort);
    }

    private boolean isEmpty(String src) {
        return "".equals(src.trim());
    }

}
