/*
 * Orders AlbumInfo objects by album_sort: blank or whitespace-only keys come first and tie with
 * each other, and the rest use case-sensitive String.compareTo.
 */
package com.alvanix.kekedj.comparator;

import com.alvanix.kekedj.model.AlbumInfo;

import java.util.Comparator;

public class AlbumComparator implements Comparator<AlbumInfo>{

	@Override
	public int compare(AlbumInfo left, AlbumInfo right) {
		String leftSort = left.album_sort;
		String rightSort = right.album_sort;
		if(isEmpty(leftSort) && isEmpty(rightSort)){
			return 0;
		}
		if(isEmpty(leftSort)){
			return -1;
		}
		if(isEmpty(rightSort)){
			return 1;
		}
		return leftSort.compareTo(rightSort);
	}
	private boolean isEmpty(String src){
		// A null sort key throws NullPointerException at trim.
		return "".equals(src.trim());
	}
}
