// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): extra data passed to onAdDismiss; never
// produced, as no splash ad loads.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
