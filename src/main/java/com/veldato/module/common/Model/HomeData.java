/*
 * One page of home feed data: banners, the top, weighted and ordinary article lists, special
 * topics, and hasMore, which tells whether another page exists. hasMore defaults to false, so a
 * response that lacks it reads as the last page.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class HomeData {
    public boolean hasMore;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Each list is independent and may be null; the class neither merges them nor orders one
     * before another.
     */
    public List<Banner> banner_list;
    public List<Article> top_list;
    public List<Article> weight_list;
    public List<Article> article_list;
    public List<SpecialTopic> special_list;

    public List<Banner> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<Banner> banner_list) {
        this.banner_list = banner_list;
    }

    public List<Article> getTop_list() {
        return top_list;
    }

    public void setTop_list(List<Article> top_list) {
        this.top_list = top_list;
    }

    public List<Article> getWeight_list() {
        return weight_list;
    }

    public void setWeight_list(List<Article> weight_list) {
        this.weight_list = weight_list;
    }

    public List<Article> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<Article> article_list) {
        this.article_list = article_list;
    }

    public List<SpecialTopic> getSpecial_list() {
        return special_list;
    }

    public void setSpecial_list(List<SpecialTopic> special_list) {
        this.special_list = special_list;
    }
}
