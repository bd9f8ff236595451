/*
 * Binds NativeWebViewActivity's views by ID into its fields and routes clicks on nav_left_text to
 * onBackClick. unbind reverses this by clearing the fields and removing the click listener.
 */
package com.bradarix.dili.module.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarix.dili.R;
import com.bradarix.dili.widget.WebContainer;

public class NativeWebViewActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private NativeWebViewActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View navLeftTextView;

    public NativeWebViewActivity_ViewBinding(NativeWebViewActivity target) {
        // Uses the window's decor view as the root for the ID lookups.
        this(target, target.getWindow().getDecorView());
    }

    public NativeWebViewActivity_ViewBinding(final NativeWebViewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has the wrong type; the string names the field in the
        // error message.
        target.wc = Utils.findRequiredViewAsType(source, R.id.wc, "field 'wc'", WebContainer.class);
        target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.nav_left_text, "field 'nav_left_text' and method 'onBackClick'");
        target.nav_left_text = Utils.castView(view, R.id.nav_left_text, "field 'nav_left_text'", TextView.class);
        navLeftTextView = view;
        // The debouncing listener ignores a click that comes right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.read_later = Utils.findRequiredViewAsType(source, R.id.read_later, "field 'read_later'", ImageView.class);
        // The field btn_download is bound to the view with ID read_download.
        target.btn_download = Utils.findRequiredViewAsType(source, R.id.read_download, "field 'btn_download'", ImageView.class);
    }

    @Override
    public void unbind() {
        NativeWebViewActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wc = null;
        target.center_title = null;
        target.nav_left_text = null;
        target.read_later = null;
        target.btn_download = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        navLeftTextView.setOnClickListener(null);
        navLeftTextView = null;
    }
}
