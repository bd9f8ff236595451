/*
 * Shows one page of articles as a vertical list of titles, taking the page as JSON from the
 * fragment arguments; tapping a title opens that article's title and link in
 * NativeWebViewActivity. Factories go through withPage, which stores the JSON under the key
 * "json". onCreateView parses it back into an ArticlePageBean.Page each time the view is created,
 * so a recreated fragment rebuilds its list from the kept arguments.
 */
package com.bradarix.dili.module.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradarix.dili.R;
import com.bradarix.dili.module.main.activity.NativeWebViewActivity;
import com.bradarix.dili.module.main.model.ArticlePageBean;
import com.bradarix.dili.utils.GsonUtils;

import java.util.List;

/** 一页：列出 JSON 传入的 Page 的文章 */
public class HomeFragment extends Fragment {

    public static HomeFragment create(String json) {
        return withPage(new HomeFragment(), json);
    }

    /**
     * Generic in the fragment type so a subclass such as QuestionFragment reuses the argument
     * setup and gets its own type back.
     */
    protected static <F extends HomeFragment> F withPage(F fragment, String json) {
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the layout's root must itself be the RecyclerView for this
        // cast to hold.
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_article_list, container, false);
        List<ArticlePageBean.Article> articles = GsonUtils.getGson()
                .fromJson(requireArguments().getString("json"), ArticlePageBean.Page.class).getArticles();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_article, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ArticlePageBean.Article article = articles.get(position);
                // Each item layout's root is used directly as the title view, so item_article must
                // be a lone TextView.
                TextView title = (TextView) holder.itemView;
                title.setText(article.getTitle());
                // The listener is replaced on every bind and captures this position's article, so
                // a recycled row opens the link of the article it now shows.
                title.setOnClickListener(v -> NativeWebViewActivity.start(v.getContext(), article.getTitle(), article.getLink()));
            }

            @Override
            public int getItemCount() {
                return articles.size();
            }
        });
        return rv;
    }
}
