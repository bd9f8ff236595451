/*
 * Callbacks through which the home presenter returns the article list, or an error code and
 * message, to the view.
 */
package com.bradarix.dili.module.home.view;

import com.bradarix.dili.module.main.model.ArticlePageBean;

import per.goweii.basic.core.base.BaseView;

public interface HomeViewNew extends BaseView {

    void getArticleListFailed(int code, String error);
    void getArticleListSuccess(int code, ArticlePageBean data);

    void allFail();

}
