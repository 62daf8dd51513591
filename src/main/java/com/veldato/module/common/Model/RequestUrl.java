/*
 * Builds each server endpoint address by appending a path to Constant.URL in a static initializer,
 * so each value is computed once, when the class is initialized, not on each use. The join adds no
 * separator: the result is Constant.URL's text followed directly by the path as written. For that
 * reason the leading slash on getUnuserChannelList, activityList and getMyCollect is carried into
 * their results.
 */
package com.veldato.module.common.Model;

/**
 * Endpoints are public static Strings that callers read by field name. Adding an endpoint means
 * adding another field that follows the same Constant.URL-plus-path pattern.
 */
public class RequestUrl {

    /*获取用户栏目*/
    public static String getUserChannelList = Constant.URL + "app/HomePage/getUserChannelList";
    /*获取栏目*/
    public static String getUnuserChannelList = Constant.URL + "/app/HomePage/getUnusableChannelList";
    /*获取本地栏目*/
    public static String getUsableChannelList = Constant.URL + "app/HomePage/getUsableChannelList";
    /*新闻文章详情*/
    public static String newsArticleDetails = Constant.URL + "app/newsArticle/newsArticleDetails";
    /*用户评论列表*/
    public static String getUserCommentList = Constant.URL + "app/Interaction/getUserCommentList";
    /*专题活动*/
    public static String activityList = Constant.URL + "/app/activity/activityList";
    /*我的收藏数据*/
    public static String getMyCollect = Constant.URL + "/app/personCenter/getMyCollect";
    /*首页请求数据*/
    public static String appHomeData = Constant.URL + "app/HomePage/appHomeData";
    /*获取app配置*/
    public static String getConfig = Constant.URL + "app/config/getConfig";
    /*删除我的评论*/
    public static String removeMyComment = Constant.URL + "app/personCenter/removeMyComment";
    /*我的评论*/
    public static String getMyComment = Constant.URL + "app/personCenter/getMyComment";
    /*发布直播*/
    public static String liveBroadcastAdd = Constant.URL + "app/liveBroad/liveBroadcastAdd";
    /*发布视频*/
    public static String demandVideoAdd = Constant.URL + "app/onDemand/demandVideoAdd";
    /*点播 视频频道列表*/
    public static String getDemandChannelList = Constant.URL + "app/onDemand/getDemandChannelList";
    /*用户点赞*/
    public static String userLike = Constant.URL + "app/Interaction/userLike";
    /*取消点赞*/
    public static String userUnLike = Constant.URL + "app/Interaction/userUnLike";
    /*用户收藏*/
    public static String userCollect = Constant.URL + "app/Interaction/userCollect";
    /*取消收藏*/
    public static String userUnCollect = Constant.URL + "app/Interaction/userUnCollect";
    /*评论*/
    public static String userComment = Constant.URL + "app/Interaction/userComment";
    /*登录*/
    public static String login = Constant.URL + "app/user/login";
    /*阅读数量加1*/
    public static String articleReadingPlusOne = Constant.URL + "app/newsArticle/articleReadingPlusOne";
    /*删除用户*/
    public static String deleteAccout = Constant.URL + "app/user/delete";
}
