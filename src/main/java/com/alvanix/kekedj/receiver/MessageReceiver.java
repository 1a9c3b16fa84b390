/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.alvanix.kekedj.receiver;

public class MessageReceiver {
}
