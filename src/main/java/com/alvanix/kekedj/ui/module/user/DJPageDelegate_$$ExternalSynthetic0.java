package com.alvanix.kekedj.ui.module.user;

// Synthetic class
public class DJPageDelegate_$$ExternalSynthetic0 {
}
