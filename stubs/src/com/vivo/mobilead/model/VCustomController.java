// Stand-in for the vivo ad SDK (not served): lets the app run; no ads are fetched.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();
}
