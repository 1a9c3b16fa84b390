/*
 * Holds one immutable Int color, passed around as an event object.
 */
package com.alvanix.csdj.ui.fragment

class RadioBroadcastFragmentTopMainColorEvent(val color: Int)
