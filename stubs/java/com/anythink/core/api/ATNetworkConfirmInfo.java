// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): download-confirm data passed to
// ATSplashExListener.onDownloadConfirm; never produced, as no ad loads.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
