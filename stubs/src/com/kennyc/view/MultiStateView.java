// Stand-in for com.kennyc:multistateview (not served): shows, of its children, only the one whose
// android:tag names its state (content, error or empty).
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    private static final String[] TAGS = {"content", "error", "empty"};

    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Always starts on the content state: this stub ignores any view-state attribute in attrs,
        // unlike the library's MultiStateView, which reads one.
        setViewState(viewState);
    }

    public View getView(int state) {
        return findViewWithTag(TAGS[state]);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(TAGS[state].equals(child.getTag()) ? VISIBLE : GONE);
        }
    }
}
