package com.bradarix.dili.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradarix.dili.R;

public class RvScrollTopUtils {

    public static void smoothScrollTop(RecyclerView rv) {
        rv.smoothScrollToPosition(0);
    }

    /** The list (rv) of the page in view: the pager's adapter marks only that page user-visible. */
    @SuppressWarnings("deprecation")
    public static void smoothScrollTop(FragmentManager pages) {
        for (Fragment page : pages.getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                smoothScrollTop(page.getView().findViewById(R.id.rv));
            }
        }
    }
}
