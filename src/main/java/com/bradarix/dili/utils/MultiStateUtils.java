/*
 * Helpers for a MultiStateView: tapping its empty or its error view calls the given listener, and
 * two methods switch it to the content or error state.
 */
package com.bradarix.dili.utils;

import android.view.View;

import com.kennyc.view.MultiStateView;

import per.goweii.basic.utils.listener.SimpleListener;

public class MultiStateUtils {

    public static void setEmptyAndErrorClick(MultiStateView msv, SimpleListener listener) {
        View.OnClickListener reload = v -> listener.onResult();
        // Both views must exist in the layout, as getView's result is used without a check.
        msv.getView(MultiStateView.VIEW_STATE_EMPTY).setOnClickListener(reload);
        msv.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(reload);
    }

    public static void toContent(MultiStateView msv) {
        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    public static void toError(MultiStateView msv) {
        msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
}
