/*
 * A FrameLayout that builds its own FixNativeWebView filling it, with a plain WebViewClient so
 * that followed links load inside the view rather than in another app.
 */
package com.bradarix.dili.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class WebContainer extends FrameLayout {

    private final FixNativeWebView webView;

    public WebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new FixNativeWebView(context);
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FixNativeWebView getWebView() {
        return webView;
    }
}
