/*
 * One public title set by the constructor and still writable afterwards.
 */
package com.alvanix.kekedj.model;

/**
 * Section title row of the home list.
 */
public class Category {

    public String title;

    public Category(String title) {
        this.title = title;
    }
}
