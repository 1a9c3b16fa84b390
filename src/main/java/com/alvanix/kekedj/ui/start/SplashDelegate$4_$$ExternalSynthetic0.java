package com.alvanix.kekedj.ui.start;

/* Compiler-generated */
public class SplashDelegate$4_$$ExternalSynthetic0 {}
