package com.alvanix.kekedj.ui.start;

/* Compiler-generated */
public class SplashDelegate$5_$$ExternalSynthetic0 {}
