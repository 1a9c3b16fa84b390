/*
 * Supplies the text to show in a bubble for a given list position.
 */
package com.alvanix.kekedj.listeners;

public interface BubbleTextGetter {
     String getTextToShowInBubble(int pos);
}
