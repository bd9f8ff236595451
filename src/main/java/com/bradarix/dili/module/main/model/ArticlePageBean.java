/*
 * Gson target for the article list JSON: a list of pages under "datas", each with a menu name and
 * a list of articles holding a title and a link. Field names must match the JSON keys, since Gson
 * maps by field name.
 */
package com.bradarix.dili.module.main.model;

import java.util.List;

public class ArticlePageBean {

    private List<Page> datas;

    public List<Page> getDatas() {
        return datas;
    }

    public static class Page {
        private String menuname;
        private List<Article> articles;

        public String getMenuname() {
            return menuname;
        }

        public List<Article> getArticles() {
            return articles;
        }
    }

    public static class Article {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
