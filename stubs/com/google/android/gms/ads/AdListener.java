// Part of the ad service stand-in (no ad is ever served): the callbacks of an ad load.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
