// Stand-in for Google's ad service: the callbacks an InterstitialAd makes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
