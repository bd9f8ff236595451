/*
 * A WebView whose constructors all pass their context through getFixedContext before calling the
 * superclass constructor. That hook runs first on every construction.
 */
package com.bradarix.dili.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.bradarix.dili.utils.HookUtils;

public class FixNativeWebView extends WebView {

    public FixNativeWebView(Context context) {
        super(getFixedContext(context));
    }

    public FixNativeWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public FixNativeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    // On API 21-22 the WebView gets a fresh configuration context
    public static Context getFixedContext(Context context) {
        // HookUtils.hookWebView runs on each construction, before the superclass constructor
        // receives the context.
        HookUtils.hookWebView();
        // LOLLIPOP is 21 and M is 23, so only 21 and 22 match; other levels get the caller's
        // context unchanged.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ?
                context.createConfigurationContext(new Configuration()) : context;
    }

}
