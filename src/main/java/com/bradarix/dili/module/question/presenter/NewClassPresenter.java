/*
 * Loads the "question" article list for NewClassView and keeps the last successful result as JSON
 * in the question_cache preferences. getQuestionListCache shows a stored page at once on the
 * caller's thread, while getQuestionList fetches in the background and, on success, overwrites
 * page_1 before showing the new data.
 */
package com.bradarix.dili.module.question.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradarix.dili.App;
import com.bradarix.dili.module.main.model.ArticleListRequest;
import com.bradarix.dili.module.main.model.ArticlePageBean;
import com.bradarix.dili.module.question.view.NewClassView;
import com.bradarix.dili.utils.GsonUtils;

import java.net.HttpURLConnection;

import per.goweii.basic.core.base.BasePresenter;

/** 网络列表存为第一页的缓存 */
public class NewClassPresenter extends BasePresenter<NewClassView> {

    /**
     * Fetched lists are stored as this page, so getQuestionListCache(1) reads what getQuestionList
     * last saved.
     */
    private static final int PAGE_START = 1;

    private static SharedPreferences cache() {
        return App.getInstance().getSharedPreferences("question_cache", Context.MODE_PRIVATE);
    }

    public void getQuestionListCache(int page) {
        String json = cache().getString("page_" + page, null);
        // A page never cached, or a detached view, gives no callback at all, so the view keeps its
        // state until the network answers.
        if (json != null && isAttach()) {
            // Cached data is reported with code 200, the same as a fresh fetch.
            getBaseView().getQuestionListSuccess(HttpURLConnection.HTTP_OK,
                    GsonUtils.getGson().fromJson(json, ArticlePageBean.class));
        }
    }

    public void getQuestionList() {
        ArticleListRequest.get("question", (code, data, error) -> {
            if (data == null) {
                if (isAttach()) getBaseView().getQuestionListFail(code, error);
                return;
            }
            // Written even when the view has detached, so the next cache read sees it; apply does
            // the disk write in the background.
            cache().edit().putString("page_" + PAGE_START, GsonUtils.getGson().toJson(data)).apply();
            if (isAttach()) getBaseView().getQuestionListSuccess(code, data);
        });
    }
}
