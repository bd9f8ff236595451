/*
 * MainActivity casts each tab fragment to this and calls it when that tab is reselected.
 */
package com.bradarix.dili.common;

public interface ScrollTop {
    void scrollTop();
}
