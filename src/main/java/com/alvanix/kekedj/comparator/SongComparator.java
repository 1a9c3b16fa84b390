/*
 * Orders Song objects by the key from getSort(), placing blank or whitespace-only keys first and
 * comparing the rest with String.compareTo.
 */
package com.alvanix.kekedj.comparator;

import com.alvanix.kekedj.model.Song;

import java.util.Comparator;

public class SongComparator implements Comparator<Song>{

	@Override
	public int compare(Song left, Song right) {
		String leftSort = left.getSort();
		String rightSort = right.getSort();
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
	/**
	 * Needs a non-null key, since trim is called on it.
	 */
	private boolean isEmpty(String src){
		return "".equals(src.trim());
	}
}
