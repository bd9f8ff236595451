/*
 * Publishes the running Application through a static getter, set in onCreate before ToastMaker and
 * VivoInitTask are initialised with it, so code they reach can already call getInstance.
 */
package com.bradarix.dili;

import android.app.Application;

import com.bradarix.dili.oppo.VivoInitTask;

import per.goweii.basic.ui.toast.ToastMaker;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastMaker.init(this);
        new VivoInitTask().init(this);
    }
}
