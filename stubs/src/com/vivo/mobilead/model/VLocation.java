// Stand-in for the vivo ad SDK (not served): lets the app run; no ads are fetched.
package com.vivo.mobilead.model;

public class VLocation {
    public VLocation(double lng, double lat) {
    }
}
