package com.alvanix.kekedj.ui.module.main.music.more;

//D8$$SyntheticClass
public class TaoQuDelegate2_$$ExternalSynthetic0 {}
