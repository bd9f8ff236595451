/*
 * Shows a vivo interstitial ad on every second call to init, counted across all instances because
 * the counter is static. init first advances the counter and returns early on calls that are not
 * due. On a due call it builds the ad parameters, creates the ad with a listener and starts
 * loading. The ad is shown from onAdReady once loading finishes. destroyAd releases the current
 * ad, and the remaining callbacks only log.
 */
package com.bradarix.dili;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialAdDownloadControl {
    /**
     * The web control uses the same tag string, so both classes' log lines appear under one tag.
     */
    private static final String TAG = "InterstitialAdControl";

    /**
     * Static, so one count is shared by every instance of this class and is not reset by anything
     * here; the web control keeps its own separate counter.
     */
    private static int enterCount = 0;
    /**
     * Divisor for the counter; it must not be zero, or checkShowAd throws ArithmeticException.
     */
    private int everyEnterShow = 2; //每进入第几次添加广告
    /**
     * Holds the ad made by the latest due init call; it is null before the first one and after
     * destroyAd.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private int materialType;


    /**
     * Showing happens here rather than in init, as soon as the load reports ready; every other
     * callback only logs.
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // If destroyAd ran before the load finished, the field is null and nothing is shown.
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd.showAd(); // 加载完成即展示插屏广告
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };

    /**
     * Only logs video playback events of the interstitial.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    /**
     * Nulling the field makes a second call a no-op and stops a late onAdReady from showing a
     * destroyed ad.
     */
    public void destroyAd(){
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.destroy();
            vivoInterstitialAd = null;
        }
    }

    // 每隔两次添加一次广告
    private boolean checkShowAd(){
        // True on every everyEnterShow-th call: with 2, calls 2, 4 and 6.
        return ++enterCount % everyEnterShow == 0;
    }

    /**
     * Even skipped calls count. For example, the first call makes the count 1 and returns, and the
     * second makes it 2 and loads an ad.
     */
    public void init(Activity activity){
        if (checkShowAd()){
            Log.d(TAG, "need show ad");
        }else{
            Log.d(TAG, "no need show ad");
            return;
        }

        // The position id passed to the builder selects which ad slot is requested.
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_POSITION_ID");
        adParamsBuilder.setWxAppid("");
        // The listener given here receives the load result that triggers showAd.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParamsBuilder.build(), interstitialAdListener);

        vivoInterstitialAd.loadAd();
        // The media listener is attached after loading has started.
        vivoInterstitialAd.setMediaListener(mediaListener);
        materialType = 1;
    }

}
