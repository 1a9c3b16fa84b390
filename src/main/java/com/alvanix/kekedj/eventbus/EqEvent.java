/*
 * Event object carrying an optional title, integer type and untyped payload. Each constructor sets
 * only the fields it takes, so an unset title stays the literal string "null", type stays 0 and
 * data stays null.
 */
package com.alvanix.kekedj.eventbus;

public class EqEvent {
	
	public EqEvent(int type,String title,Object data) {
		this.data = data;
		this.type = type;
		this.title = title;
	}
	
	
	public EqEvent(String title) {
		this.title = title;
	}
	
	public EqEvent(int type) {
		this.type = type;
	}
	
	public EqEvent(String title,int type) {
		this.type = type;
		this.title = title;
	}
	
	public EqEvent(Object data) {
		this.data = data;
	}
	
	public EqEvent(int type,Object data) {
		this.data = data;
		this.type = type;
	}
	
	public EqEvent(String title,Object data) {
		this.data = data;
		this.title = title;
	}

	public EqEvent() {
	}
	
	public String title = "null";

	public Object data;
	
	public int type;
}
