/*
 * Gathers process-wide settings and shared state in static fields: the server base address and a
 * host derived from it, per-site app keys with one chosen as the active key, web entry addresses,
 * scheme prefixes and jump keys, plus mutable caches of menus, channels, the signed-in user, the
 * token and the loaded configuration. Most fields are public and non-final, so any code can
 * reassign them; the final ones are the scheme prefixes, the jump codes and keys, and the
 * authorization strings. Static initializers run in textual order, and the derived fields depend
 * on that order.
 */
package com.veldato.module.common.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constant {

    /**
     * Read from the news.server.url system property once, when the class loads; setting the
     * property after Constant is first used does not change URL or weatherURL.
     */
    public static String URL = System.getProperty("news.server.url", "https://gateway.example/APP-MANAGE-SV-4J-PLUS/");
    /**
     * With the default value, the regex keeps the scheme and host and drops the
     * /APP-MANAGE-SV-4J-PLUS/ path; a value without a scheme does not match, and replaceFirst then
     * returns it unchanged.
     */
    public static String weatherURL = URL.replaceFirst("^(\\w+://[^/]+).*$", "$1"); // weather API host: scheme://host[:port] of URL
    public static String deJangappKey = "YOUR_APP_KEY_A";
    public static String jiangKouappKey = "YOUR_APP_KEY_B";
    public static String yanheappKey = "YOUR_APP_KEY_C";
    public static String xiuWenappKey = "app-4";
    public static String yuPingappKey = "YOUR_APP_KEY_D";
    public static String gengyunappKey = "app-1";
    public static String ziYunappKey = "YOUR_APP_KEY_E";
    public static String wengAnappKey = "YOUR_APP_KEY_F";
    public static String wanShanappKey = "YOUR_APP_KEY_G";
    public static String nanmingappKey = "app-sample";
    public static String yinJiangappKey = "YOUR_APP_KEY_H";
    public static String homeappKey = "samplehome";

    public static String huatiUrl = "http://forum.example/#/?";
    public static String topicUrl = "http://forum.example/#/?";
    public static String wenzhengUrl = "http://inquiry.example/#/?"; //问政
    public static String gangchangUrl = "http://plaza.example/#/?"; //港畅
    public static String squareUrl = "http://plaza.example/#/?";

    //广告曝光缓存的url（伪）
    public static String exposureUrl = "https://www.sina.com.cn/";

    /**
     * Picks one site key at class load by copying the reference, so reassigning nanmingappKey
     * later does not change appKey.
     */
    public static String appKey = nanmingappKey;

    /**
     * Built once from appKey during class initialization, so it must stay below appKey; assigning
     * a new appKey later leaves shareURL with the old key.
     */
    public static String shareURL = "https://portal.example/static/download.html?appkey=" + appKey;

    public static String topickey = "topickey";


    public static final String HTTP_SCHEME = "http://";

    public static final String HTTPS_SCHEME = "https://";

    public static final String KNOWN_SCHEME = "comgengyunhome://";


    //菜单id
    public static List<String> menuids = new ArrayList<>();

    /**
     * These collections are created empty at load and filled and read directly by callers, so
     * every change is visible to every other user of Constant.
     */
    public static Map<String, List<ChannelItem>> listLikeChannels = new HashMap<>();
    //首页
    public static List<ChannelItem> homeChildItems = new ArrayList<>();
    //需求频道
    public static List<ChannelItem> demandChannel = new ArrayList<>();
    //需求子项
    public static List<ChannelItem> demandChildItems = new ArrayList<>();

    /**
     * Null until a user is assigned, so readers must handle null.
     */
    public static User user = null;


    /**
     * Starts as an empty string rather than null when no token is set, so test isEmpty() instead
     * of checking for null.
     */
    public static String usertoken = "";

    public static List<BootModel> boots = new ArrayList<>();

    public static String WEICHAT_APPID = "YOUR_WECHAT_APP_ID";

    public static String WEIBOAPPKEY = "";
    public static String WEIBOAPPID = "";

    public static String QQ_appid = "YOUR_QQ_APP_ID";

    public static String CITYID = "";


    //跳转文章
    public static final String ARTICLE = "1";
    //跳转需求
    public static final String DEMAND = "2";
    //跳转直播
    public static final String LIVE = "3";


    /**
     * Fixed key names grouped with the jump type codes above.
     */
    public static final String JUMPID = "article";
    public static final String JUMPTITLE = "title";
    public static final String JUMPTYPE = "type";
    public static final String JUMPURL = "url";

    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Joined into one comma-separated string at compile time; any scope added later needs its own
     * separating comma, like the parts here.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog" + "," + "invitation_write";



    //菜单ID
    public static String menuid;
    /**
     * Null until assigned; config, frame and content are separate fields, so replacing config does
     * not update frame or content.
     */
    public static ServiceVersion serviceVersion;
    public static ConfigNew config;
    public static FrameBean frame;

    public static String webJsonString;

    public static boolean isConfiguration = true; //是否显示配置页面

    public static String titleColor = "#FFFFFF";

    /**
     * Layout names are plain non-final strings; compare them with equals.
     */
    public static String MenuListLike = "listlike";
    public static String MenuMatrix = "matrix";
    public static String MenuCombine = "combine";
    public static String MenuxiuwenLike = "xiuwen";

    public static String WEBAPPKEY = "YOUR_WEB_APP_KEY";

    public static String policy = "policyvalue";

    public static ContentBean content;

}
