// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that hands the anchor view and the
// callback to the app's popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private View mAtView;
        private XPopupCallback mCallback;
        private boolean mOpenSoftInput;

        /**
         * The context is ignored in this stub, while XPopup's Builder stores it.
         */
        public Builder(Context context) {
        }

        public Builder atView(View view) {
            mAtView = view;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            mOpenSoftInput = open;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            mCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = mAtView;
            popupView.popupCallback = mCallback;
            popupView.autoOpenSoftInput = mOpenSoftInput;
            return popupView;
        }
    }
}
