/*
 * Reflectively fills WebViewFactory's cached provider for a process running as the system uid, so
 * a WebView can be created there; any other uid returns at once.
 */
package com.bradarix.dili.utils;

import android.os.Process;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HookUtils {

    /** A system-uid process is refused a WebView: make its provider as WebViewFactory would (API 26+). */
    public static void hookWebView() {
        if (Process.myUid() != Process.SYSTEM_UID) return;
        // Every failure in the reflection below, such as a hidden member missing on some Android
        // version, is swallowed and the process goes on with the provider unset.
        try {
            Class<?> factory = Class.forName("android.webkit.WebViewFactory");
            Field provider = factory.getDeclaredField("sProviderInstance");
            provider.setAccessible(true);
            // An existing provider is kept; only an empty slot is filled.
            if (provider.get(null) != null) return;
            Method getProviderClass = factory.getDeclaredMethod("getProviderClass");
            getProviderClass.setAccessible(true);
            Constructor<?> delegate = Class.forName("android.webkit.WebViewDelegate").getDeclaredConstructor();
            delegate.setAccessible(true);
            // The provider class's static create takes a WebViewDelegate; its result goes into the
            // static field, which WebViewFactory then returns instead of building its own.
            Method create = ((Class<?>) getProviderClass.invoke(null)).getMethod("create", delegate.getDeclaringClass());
            provider.set(null, create.invoke(null, delegate.newInstance()));
        } catch (Throwable ignored) {
        }
    }
}
