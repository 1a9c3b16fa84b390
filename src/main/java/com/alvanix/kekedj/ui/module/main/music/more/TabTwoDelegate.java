/*
 * App delegate whose only setting is the root layout activity_tab_two.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;

public class TabTwoDelegate extends KeKeAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_tab_two;
    }
}
