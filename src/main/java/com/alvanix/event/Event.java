/*
 * Groups two event payload holders: one carries a list of UserEvent items, the other a list of
 * UserInfo users.
 */
package com.alvanix.event;

import com.alvanix.model.UserInfo;

import java.util.List;

public class Event {

    public static class ItemListEvent {
        public List<UserEvent> items;
    }

    public static class UserListEvent {
        public List<UserInfo> users;
    }
}
