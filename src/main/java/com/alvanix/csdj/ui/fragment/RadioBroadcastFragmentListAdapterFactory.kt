/*
 * A private function object where each call builds a new RadioBroadcastFragment.ListAdapter.
 */
package com.alvanix.csdj.ui.fragment

private object RadioBroadcastFragmentListAdapterFactory :
    (() -> RadioBroadcastFragment.ListAdapter) {
    override fun invoke() = RadioBroadcastFragment.ListAdapter()
}
