/*
 * Carries a payment result string through the event bus; type is fixed at construction and has no
 * setter.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

/**
 * EventBus event with the WeChat pay outcome; type "SUCCESS" when paid.
 */
public class PayEvent {

    private String type;

    public String getType() {
        return type;
    }

    public PayEvent(String type) {
        this.type = type;
    }
}
