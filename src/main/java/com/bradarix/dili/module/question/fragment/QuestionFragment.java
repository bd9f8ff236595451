/*
 * Same article list as HomeFragment, with its own type so that create returns a QuestionFragment.
 */
package com.bradarix.dili.module.question.fragment;

import com.bradarix.dili.module.home.fragment.HomeFragment;

public class QuestionFragment extends HomeFragment {

    public static QuestionFragment create(String json) {
        return withPage(new QuestionFragment(), json);
    }
}
