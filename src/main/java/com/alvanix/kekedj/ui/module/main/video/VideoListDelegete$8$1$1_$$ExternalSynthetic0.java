package com.alvanix.kekedj.ui.module.main.video;

//Synthetic class
public class VideoListDelegete$8$1$1_$$ExternalSynthetic0 {
}
