/*
 * Initializes the vivo ad SDK at startup. It builds a VAdConfig whose media id and privacy answers
 * come from SettingSp, passes it to VivoAdManager.init with a callback that only logs the result,
 * and logs how long the call took.
 */
package com.bradarix.dili.oppo;

import android.app.Application;
import android.util.Log;

import com.bradarix.dili.oppo.util.SettingSp;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import per.goweii.basic.utils.SyncInitTask;

/**
 * SDK初始化
 */
public class VivoInitTask extends SyncInitTask {

    @Override
    public void init(Application application) {
        // The two timestamps bracket only the time until VivoAdManager.init returns, so total is
        // that span in milliseconds.
        long startTime = System.currentTimeMillis();
        Log.d("SDKInit", "start:" + startTime);
        // Every SettingSp read here has a default, so a missing setting never leaves the config
        // without a value.
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(SettingSp.getInstance().getStringValue("media_id", "YOUR_MEDIA_ID"))
                .setDebug(false).setCustomController(new VCustomController() {
                    // These methods read SettingSp each time the SDK calls them rather than
                    // caching, so a changed setting is seen on the next call.
                    @Override
                    public boolean isCanUseLocation() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_location", true);
                    }

                    @Override
                    public VLocation getLocation() {
                        try {
                            // The first argument comes from get_location_lng and the second from
                            // get_location_lat; stored text such as "abc" makes parseDouble throw,
                            // which the catch below absorbs.
                            return new VLocation(Double.parseDouble(SettingSp.getInstance().
                                    getStringValue("get_location_lng", "568.35")),
                                    Double.parseDouble(SettingSp.getInstance()
                                            .getStringValue("get_location_lat", "198.35")));
                        } catch (Exception e) {
                            // Returning null reports no location instead of letting a parse
                            // failure escape into the SDK.
                            return null;
                        }
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_phone_state", true);
                    }

                    @Override
                    public String getImei() {
                        return SettingSp.getInstance().getStringValue("get_imei", "129948456089");
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_wifi_state", true);
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_write_external", true);
                    }
                }).build();

        VivoAdManager.getInstance().init(application, vAdConfig,
                new VInitCallback() {
                    @Override
                    public void suceess() {
                        // Success and failure are only logged; nothing retries or records the
                        // state.
                        Log.d("SDKInit", "suceess");
                    }

                    @Override
                    public void failed(VivoAdError adError) {
                        Log.e("SDKInit", "failed: " + adError.toString());
                    }
                });
        long endTime = System.currentTimeMillis();
        // For example, start 1000 and end 1250 log total=250.
        Log.d("SDKInit", "end:" + endTime + ", total=" + (endTime - startTime));
    }

}
