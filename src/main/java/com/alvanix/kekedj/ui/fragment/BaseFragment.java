/*
 * Empty abstract base that fragments extend to share SupportFragment behaviour.
 */
package com.alvanix.kekedj.ui.fragment;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

}
