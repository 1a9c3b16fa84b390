package com.kymjs.themvp.presenter;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base Fragment of the app's presenters and main pages: Fragmentation's SupportFragment.
 */
public class MySupportFragment extends SupportFragment {
}
