/*
 * Plain event holder with an untyped data payload, an int type code and a title.
 */
package com.alvanix.event;

public class UserEvent {

    public Object data;
    public int type;
    public String title;

}
