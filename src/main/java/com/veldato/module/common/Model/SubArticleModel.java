/*
 * Holds one page of article results: page flags, page number and size, page count, total count and
 * the article entries for that page. SubArticleModel carries the paging values and a list of
 * nested ListBean items, each holding one article's text, media links, counters and identifiers.
 * Both classes are plain mutable holders that implement Serializable, with public fields and final
 * accessors, so a whole page can be passed or stored as one object. Nothing checks that the fields
 * agree with each other, such as the list length against pageSize or pages against total.
 */
package com.veldato.module.common.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and also reachable through getters and setters, so either path reads or writes
 * the same value; the int fields start at 0, the booleans at false and list at null until set.
 */
public final class SubArticleModel implements Serializable {
    /**
     * The getter isFirstPage() shares this field's name, while the setter is setFirstPage, so the
     * accessor pair and the field carry different names for one flag; isLastPage follows the same
     * pattern.
     */
    public boolean isFirstPage;

    public boolean isLastPage;

    public int pageNum;

    public int pageSize;

    public int pages;

    public int total;

    /**
     * Stays null until setList is called, so getList can return null; the setter keeps the passed
     * list itself, so later changes to that list show here, and Java serialization of this object
     * succeeds only if the list's runtime class is serializable.
     */
    public List<ListBean> list;

    public final boolean isFirstPage() {
        return this.isFirstPage;
    }

    public final boolean isLastPage() {
        return this.isLastPage;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getPages() {
        return this.pages;
    }

    public final int getTotal() {
        return this.total;
    }

    public final List<ListBean> getList() {
        return this.list;
    }

    public final void setFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public final void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One article entry of the page; each field is independent of the others, and the name styles
     * mix camelCase and underscores, which the accessor names copy as they are, for example
     * pic_url with getPic_url.
     */
    public static final class ListBean implements Serializable {
        public String articleUrl;

        public int commentNum;

        public String content;

        public String id;

        public int likeNum;

        public String originId;

        public String pic_url;

        public int readNum;

        public String resource;

        public String resource_cover_url;

        public String tablename;

        public String text;

        /**
         * The only long field of the entry; every other count here is an int.
         */
        public long time;

        public String title;

        public int transportNum;

        /**
         * A plain int with no values defined in this class, so any number is accepted and kept.
         */
        public int type;

        public String url;

        public String videoId;

        public final String getArticleUrl() {
            return this.articleUrl;
        }

        public final int getCommentNum() {
            return this.commentNum;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getId() {
            return this.id;
        }

        public final int getLikeNum() {
            return this.likeNum;
        }

        public final String getOriginId() {
            return this.originId;
        }

        public final String getPic_url() {
            return this.pic_url;
        }

        public final int getReadNum() {
            return this.readNum;
        }

        public final String getResource() {
            return this.resource;
        }

        public final String getResource_cover_url() {
            return this.resource_cover_url;
        }

        public final String getTablename() {
            return this.tablename;
        }

        public final String getText() {
            return this.text;
        }

        public final long getTime() {
            return this.time;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getTransportNum() {
            return this.transportNum;
        }

        public final int getType() {
            return this.type;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getVideoId() {
            return this.videoId;
        }

        public final void setArticleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
        }

        public final void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public final void setOriginId(String originId) {
            this.originId = originId;
        }

        public final void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public final void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public final void setResource(String resource) {
            this.resource = resource;
        }

        public final void setResource_cover_url(String resource_cover_url) {
            this.resource_cover_url = resource_cover_url;
        }

        public final void setTablename(String tablename) {
            this.tablename = tablename;
        }

        public final void setText(String text) {
            this.text = text;
        }

        public final void setTime(long time) {
            this.time = time;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setTransportNum(int transportNum) {
            this.transportNum = transportNum;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
