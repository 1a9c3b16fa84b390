package com.alvanix.kekedj.ui.module.main.video;

//Synthetic class
public class VideoListDelegete$1_$$ExternalSynthetic0 {
}
