/*
 * Declares a no-argument function object whose invocation does nothing.
 */
package com.alvanix.csdj.ui.dialog

private class PointsDrawConfirmNoOp : () -> Unit {
    override fun invoke() {}
}
