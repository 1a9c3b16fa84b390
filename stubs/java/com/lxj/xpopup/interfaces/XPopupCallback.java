// Stand-in for XPopup (com.lxj.xpopup.interfaces.XPopupCallback): told when a popup shows and hides.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
