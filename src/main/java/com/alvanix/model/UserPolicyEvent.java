package com.alvanix.model;

/**
 * EventBus event about the user policy; title names what happened.
 */
public class UserPolicyEvent {
    public String title;
}
