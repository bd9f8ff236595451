/*
 * Receives NewClassPresenter's results: cached or fetched data with code 200, or a failure with
 * its code and error text.
 */
package com.bradarix.dili.module.question.view;

import com.bradarix.dili.module.main.model.ArticlePageBean;

import per.goweii.basic.core.base.BaseView;

public interface NewClassView extends BaseView {

    void getQuestionListSuccess(int code, ArticlePageBean data);

    void getQuestionListFail(int code, String msg);
}
