// Stand-in for the vivo ad SDK (not served): lets the app run; no ads are fetched.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean destroyed;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!destroyed) listener.onAdReady();
    }

    public void showAd() {
        if (!destroyed) listener.onAdShow();
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        destroyed = true;
    }
}
