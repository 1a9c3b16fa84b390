/*
 * Event object with a title, integer type and untyped payload, shaped like EqEvent. Constructors
 * set only their arguments, so an unset title stays the literal string "null", type stays 0 and
 * data stays null.
 */
package com.alvanix.kekedj.eventbus;

public class HttpEvent {

	public HttpEvent(int type,String title,Object data) {
		this.data = data;
		this.type = type;
		this.title = title;
	}
	
	
	public HttpEvent(String title) {
		this.title = title;
	}
	
	public HttpEvent(int type) {
		this.type = type;
	}
	
	public HttpEvent(String title,int type) {
		this.type = type;
		this.title = title;
	}
	
	public HttpEvent(Object data) {
		this.data = data;
	}
	public HttpEvent(int type,Object data) {
		this.data = data;
		this.type = type;
	}
	
	public HttpEvent(String title,Object data) {
		this.data = data;
		this.title = title;
	}

	public HttpEvent() {
	}
	
	public String title = "null";

	public Object data;
	
	public int type;
}
