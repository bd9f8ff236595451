/*
 * Fetches the "home" article list and hands it to the attached view: non-null data means success,
 * otherwise the failure goes out with its code and error text. A result that arrives after the
 * view has detached is dropped.
 */
package com.bradarix.dili.module.home.presenter;

import com.bradarix.dili.module.home.view.HomeViewNew;
import com.bradarix.dili.module.main.model.ArticleListRequest;

import per.goweii.basic.core.base.BasePresenter;

public class HomeNewPresenter extends BasePresenter<HomeViewNew> {

    public void getArticleList() {
        ArticleListRequest.get("home", (code, data, error) -> {
            if (!isAttach()) return;
            if (data != null) {
                getBaseView().getArticleListSuccess(code, data);
            } else {
                getBaseView().getArticleListFailed(code, error);
            }
        });
    }
}
