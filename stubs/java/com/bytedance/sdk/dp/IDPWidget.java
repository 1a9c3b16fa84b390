// Stand-in for the Pangle short-video content SDK (com.bytedance.sdk.dp): a widget, shown through its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
