/*
 * Activity that only calls the base onCreate and sets no content view, so it has no layout of its
 * own.
 */
package com.alvanix.kekedj.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NightWebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
