/*
 * The launcher is registered while the field initialises, before the activity is created, as
 * registerForActivityResult requires. Each result goes to onActivityResult(ActivityResult), which
 * does nothing unless a subclass overrides it.
 */
package com.kymjs.themvp.presenter;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base Activity of the app: Fragmentation's SupportActivity (with the Rx lifecycle) plus a
 * launcher whose results come to onActivityResult(ActivityResult).
 */
public class MySupportActivity extends SupportActivity {

    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);

    public void onActivityResult(ActivityResult result) {
    }
}
