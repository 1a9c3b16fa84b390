package com.alvanix.kekedj.ui.module.user.tab;

// Synthetic class
public class ZuoPingDelegate$2_$$ExternalSynthetic0 {
}
