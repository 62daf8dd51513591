/*
 * Builds and sends content requests through RequestUtils, pairing each endpoint with a listener
 * for its reply. Channel lists are fetched with GET, with one request for each entry in
 * Constant.menuids. Comment, like, collect, count and reading actions POST a small JSON body of
 * type and targetid, or articleid. The listeners turn replies into EventBus events or shared
 * channel data, except the reading counter, whose reply is discarded.
 */
package app.util;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装内容相关的网络接口API
 */

public class ContentApi {

    /**
     * 网络请求频道信息
     */
    public static void loadUserChannels() {
        // Each menu id gets its own GET and its own listener holding that id, so each reply is
        // stored under the id it was requested for.
        for (String menuId : Constant.menuids) {
            // A new Gson is created for each request and handed to that request's listener to
            // parse the reply.
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            RequestParams params = new RequestParams();
            params.put("menuid", menuId);
            RequestUtils.getRequest(RequestUrl.getUserChannelList, params, new UserChannelListener(jsonParser, menuId));
        }
    }

    /**
     * 网络请求频道信息
     */
    public static void loadDemandChannels() {
        // No query parameters are sent; DemandChannelListener parses the reply into
        // Constant.demandChannel.
        RequestUtils.getRequest(RequestUrl.getDemandChannelList, null, new DemandChannelListener());
    }

    /**
     * 提交评论
     *
     * @param type
     * @param targetId
     * @param commentContent
     */
    public static void postComment(String type, String targetId, String commentContent) {
        JSONObject map = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever keys were
        // added before it.
        try {
            map.put("type", type);
            map.put("targetid", targetId);
            map.put("comment_content", commentContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // CommentListener holds no target, so its success and failure events carry no type or id.
        RequestUtils.postRequest(RequestUrl.userComment, map, new CommentListener());
    }

    /**
     * 提交点赞
     *
     * @param type
     * @param targetId
     */
    public static void postLike(String type, String targetId) {
        JSONObject map = new JSONObject();
        try {
            map.put("type", type);
            map.put("targetid", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener keeps type and targetId so the success event can name what was liked.
        RequestUtils.postRequest(RequestUrl.userLike, map, new LikeListener(type, targetId));
    }

    /**
     * 提交非点赞
     *
     * @param type
     * @param targetId
     */
    public static void postUnlike(String type, String targetId) {
        JSONObject map = new JSONObject();
        try {
            map.put("type", type);
            map.put("targetid", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.userUnLike, map, new UnlikeListener(type, targetId));
    }

    /**
     * 提交收藏
     *
     * @param type
     * @param targetId
     */
    public static void postCollect(String type, String targetId) {
        JSONObject map = new JSONObject();
        try {
            map.put("type", type);
            map.put("targetid", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same endpoint as postCollectCount; the two differ only in the listener, which
        // posts an ActionEvent here and a CollectCountEvent there.
        RequestUtils.postRequest(RequestUrl.userCollect, map, new CollectListener(type, targetId));
    }

    /**
     * 提交非收藏
     *
     * @param type
     * @param targetId
     */
    public static void postUncollect(String type, String targetId) {
        JSONObject map = new JSONObject();
        try {
            map.put("type", type);
            map.put("targetid", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.userUnCollect, map, new UncollectListener(type, targetId));
    }

    /**
     * 提交收藏数+
     *
     * @param type
     * @param targetId
     */
    public static void postCollectCount(String type, String targetId) {
        JSONObject map = new JSONObject();
        try {
            map.put("type", type);
            map.put("targetid", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.userCollect, map, new CollectCountListener(type, targetId));
    }

    /**
     * 提交收藏数-
     *
     * @param type
     * @param targetId
     */
    public static void postUncollectCount(String type, String targetId) {
        JSONObject map = new JSONObject();
        try {
            map.put("type", type);
            map.put("targetid", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same endpoint as postUncollect, but the listener reports a CollectCountEvent
        // instead of an ActionEvent.
        RequestUtils.postRequest(RequestUrl.userUnCollect, map, new UncollectCountListener(type, targetId));
    }

    /**
     * 提交文章阅读+1
     *
     * @param articleId
     */
    public static void postReadingPlusOne(String articleId) {
        JSONObject map = new JSONObject();
        try {
            map.put("articleid", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to EmptyDisposeListener, so callers learn nothing about whether the
        // increment succeeded.
        RequestUtils.postRequest(RequestUrl.articleReadingPlusOne, map, new EmptyDisposeListener());
    }

}
