/*
 * Mutable holder pairing a title and integer kind with an untyped payload.
 */
package com.alvanix.kekedj.eventbus;

public class ActivityResult {

	public ActivityResult() {}
	
	public String title;

	public Object data;
	
	public int type;
}
