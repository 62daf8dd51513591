// Part of the stand-in for the app's news server: the app/... endpoints, working over the Store.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static newsserver.Store.addTo;
import static newsserver.Store.array;
import static newsserver.Store.flag;
import static newsserver.Store.integer;
import static newsserver.Store.number;
import static newsserver.Store.removeFrom;
import static newsserver.Store.strings;
import static newsserver.Store.text;
import static newsserver.Store.view;

final class Api {
    interface Handler {
        JsonElement handle(Req r);
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) {
        return new ApiError("400", message);
    }

    static final class Req {
        final JsonObject params;
        final String token;
        final JsonObject currentUser;
        final byte[] body;
        final String contentType;

        Req(JsonObject params, String token, JsonObject currentUser, byte[] body, String contentType) {
            this.params = params;
            this.token = token == null ? "" : token;
            this.currentUser = currentUser;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
        }

        String str(String key) {
            return text(params, key).trim();
        }

        String need(String key, String message) {
            String v = str(key);
            if (v.isEmpty()) throw fail(message);
            return v;
        }

        int num(String key, int fallback) {
            String v = str(key);
            if (v.isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数格式错误：" + key);
            }
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
            } else {
                for (String s : e.getAsString().split(",")) if (!s.isBlank()) out.add(s.trim());
            }
            return out;
        }

        JsonObject obj(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonObject()) return e.getAsJsonObject();
            try {
                JsonElement parsed = JsonParser.parseString(e.getAsString());
                return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException ex) {
                return null;
            }
        }

        JsonObject user() {
            if (currentUser == null) {
                throw new ApiError("401", token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            }
            return currentUser;
        }
    }

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final JsonPrimitive OK = new JsonPrimitive(true);

    private final Store s;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    Api(Store store) {
        this.s = store;
        on("app/BootPage/getBootPage", this::bootPages);
        on("app/config/getConfig", this::config);
        on("app/BootPage/getEmbeddedAdv", this::advert);

        on("app/user/login", this::login);
        on("app/user/automaticLogin", this::automaticLogin);
        on("app/user/authorizedLogin", this::authorizedLogin);
        on("app/user/getAuthorizedLoginBindPhoneCode", r -> sendCode(r, "bind"));
        on("app/user/authorizedLoginBindPhone", this::bindPhone);
        on("app/user/getRegisterCode", r -> sendCode(r, "register"));
        on("app/user/register", this::register);
        on("app/user/getForgetPasswordCode", r -> sendCode(r, "forget"));
        on("app/user/forgetPassword", this::forgetPassword);
        on("app/user/delete", this::deleteAccount);
        on("app/user/changeUserPwd", this::changePassword);
        on("app/user/changeUserSex", this::changeSex);
        on("app/user/changeUserInfo", this::changeInfo);
        on("app/user/uploadImage", this::uploadImage);
        on("app/user/changeUserHeadUrl", this::changeHeadUrl);
        on("app/HomePage/putLocalChannel", this::putLocalChannels);
        on("app/subscription/putSubId", this::putSubIds);

        on("app/HomePage/getUserChannelList", this::userChannels);
        on("app/HomePage/getUnusableChannelList", this::removedChannels);
        on("app/HomePage/getOverdueChannelList", this::removedChannels);
        on("app/HomePage/getUsableChannelList", this::usableChannels);
        on("app/HomePage/subscribeChannel", r -> subscribeChannel(r, true));
        on("app/HomePage/unsubscribeChannel", r -> subscribeChannel(r, false));
        on("app/HomePage/appHomeData", this::homeData);
        on("app/HomePage/pageNewsSpecialList", this::specialArticles);
        on("app/search/searchByTypeInfo", this::search);

        on("app/newsArticle/newsArticleDetails", this::articleDetails);
        on("app/newsArticle/articleReadingPlusOne", this::readArticle);
        on("app/Interaction/getUserCommentList", this::comments);
        on("app/Interaction/userComment", this::addComment);
        on("app/Interaction/userLike", r -> mark(r, "_likes", true));
        on("app/Interaction/userUnLike", r -> mark(r, "_likes", false));
        on("app/Interaction/userCollect", r -> mark(r, "_collects", true));
        on("app/Interaction/userUnCollect", r -> mark(r, "_collects", false));

        on("app/personCenter/getMyCollect", this::myCollects);
        on("app/personCenter/getMyComment", this::myComments);
        on("app/personCenter/removeMyComment", this::removeMyComment);
        on("app/personCenter/suggestionsBack", this::feedback);
        on("app/personCenter/myActivity", this::myActivities);
        on("app/activity/activityList", this::activityList);

        on("app/onDemand/getDemandChannelList", this::demandChannels);
        on("app/onDemand/getUsableChannelList", r -> s.channelModels(s.demandChannels, null));
        on("app/onDemand/subscribe", this::subscribeDemand);
        on("app/onDemand/getDemandVideoList", this::demandVideos);
        on("app/onDemand/getDemandVideoDetail", this::demandVideoDetail);

        on("app/subscription/getSubscriptionTypeList", this::mediaTypes);
        on("app/subscription/getInvalidSubscriptionList", this::invalidAccounts);
        on("app/subscription/getUserSubscriptionList", this::userAccounts);
        on("app/subscription/getSubscriptionArticleList", r -> accountArticles(r, false));
        on("app/subscription/getSubscriptionArticleDetail", r -> accountArticles(r, true));
        on("app/subscription/subscribe", r -> subscribeAccount(r, true));
        on("app/subscription/unsubscribe", r -> subscribeAccount(r, false));
        on("app/subscription/getHeadLineVideo", this::headlineVideo);
    }

    private void on(String route, Handler handler) {
        routes.put(route, handler);
    }

    JsonElement call(String route, Req r) {
        Handler h = routes.get(route);
        if (h == null) throw new ApiError("404", "接口不存在：" + route);
        synchronized (s) {
            return h.handle(r);
        }
    }

    static JsonObject page(List<? extends JsonElement> items, int pageNo, int pageSize) {
        int size = Math.max(1, Math.min(pageSize, 100));
        int num = Math.max(1, pageNo);
        int total = items.size();
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size);
        int to = Math.min(total, from + size);
        JsonArray list = new JsonArray();
        for (JsonElement e : items.subList(from, to)) list.add(e);
        JsonObject out = new JsonObject();
        out.addProperty("isFirstPage", num == 1);
        out.addProperty("isLastPage", num >= pages);
        out.addProperty("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("pages", pages);
        out.addProperty("total", total);
        out.add("list", list);
        return out;
    }

    // ---- start-up ----

    private JsonElement bootPages(Req r) {
        long now = System.currentTimeMillis();
        List<JsonObject> pages = Store.filter(s.bootPages, b -> !flag(b, "deleteflag") && Store.inWindow(b, now));
        pages.sort(Store.BY_SORT);
        JsonArray out = new JsonArray();
        pages.forEach(b -> out.add(view(b)));
        return out;
    }

    private JsonElement config(Req r) {
        String type = r.str("type");
        if (!type.isEmpty() && !type.equals("android") && !type.equals("ios")) throw fail("不支持的客户端类型");
        return view(s.config);
    }

    private JsonElement advert(Req r) {
        return s.advert == null || flag(s.advert, "deleteflag") ? new JsonObject() : view(s.advert);
    }

    // ---- accounts ----

    private JsonElement login(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        JsonObject user = s.userByPhone(phone);
        if (user == null || !password.equals(text(user, "_password"))) throw fail("手机号或密码错误");
        JsonObject out = s.newSession(user);
        out.addProperty("loginType", "phone");
        return out;
    }

    private JsonElement automaticLogin(Req r) {
        String loginType = r.need("loginType", "缺少登录方式");
        String openid = r.need("openid", "缺少授权信息");
        JsonObject binding = s.binding(loginType, openid);
        JsonObject user = binding == null ? null : s.userById(text(binding, "userid"));
        if (user == null) throw fail("该账号尚未绑定手机号");
        JsonObject out = s.newSession(user);
        out.addProperty("loginType", loginType);
        out.addProperty("openid", openid);
        return out;
    }

    private JsonElement authorizedLogin(Req r) {
        String loginType = r.str("loginType").isEmpty() ? "qq" : r.str("loginType");
        JsonObject profile = r.obj(loginType + "Params");
        if (profile == null) profile = r.obj("qqParams");
        if (profile == null) profile = new JsonObject();
        String openid = text(profile, "openid").isEmpty() ? r.str("openid") : text(profile, "openid");
        if (openid.isEmpty()) throw fail("授权信息不完整");
        JsonObject binding = s.binding(loginType, openid);
        JsonObject user = binding == null ? null : s.userById(text(binding, "userid"));
        JsonObject out;
        if (user != null) {
            out = view(user);
        } else {
            s.thirdPartyProfiles.put(loginType + ":" + openid, profile);
            out = new JsonObject();
            out.addProperty("userid", "");
            out.addProperty("nickname", text(profile, "nickname"));
            out.addProperty("head_url", text(profile, "figureurl"));
            out.addProperty("sex", sexOf(text(profile, "gender")));
        }
        out.addProperty("loginType", loginType);
        out.addProperty("openid", openid);
        return out;
    }

    private static int sexOf(String gender) {
        return switch (gender) {
            case "男", "1" -> 1;
            case "女", "2" -> 2;
            default -> 0;
        };
    }

    private String phoneOf(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw fail("手机号格式不正确");
        return phone;
    }

    private JsonElement sendCode(Req r, String purpose) {
        String phone = phoneOf(r);
        boolean registered = s.userByPhone(phone) != null;
        if (purpose.equals("register") && registered) throw fail("该手机号已注册");
        if (purpose.equals("forget") && !registered) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.codes.put(purpose + ":" + phone, code);
        s.lastCodes.put(phone, code);
        System.out.println("[news-server] SMS to " + phone + " (" + purpose + "): 验证码 " + code);
        return OK;
    }

    private void checkCode(Req r, String purpose, String phone) {
        String code = r.need("code", "请输入验证码");
        String expected = s.codes.get(purpose + ":" + phone);
        if (expected == null || !expected.equals(code)) throw fail("验证码错误");
        s.codes.remove(purpose + ":" + phone);
    }

    private static String checkPassword(String password) {
        if (password.length() < 8 || password.length() > 16) throw fail("密码长度应为8-16位");
        return password;
    }

    private JsonObject newUser(String phone, String password, String nickname, String headUrl, int sex) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", s.nextId("user"));
        user.addProperty("phone", phone);
        if (password != null) user.addProperty("_password", password);
        user.addProperty("nickname", nickname.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : nickname);
        user.addProperty("head_url", headUrl.isEmpty() ? s.server + "/img/avatar_default.png" : headUrl);
        user.addProperty("sex", sex);
        user.addProperty("age", 0);
        user.addProperty("compid", "cmp1");
        user.addProperty("state", 1);
        user.addProperty("deleteflag", false);
        user.addProperty("createtime", System.currentTimeMillis());
        for (String key : List.of("_channels", "_media", "_demand", "_activities", "_likes", "_collects")) {
            user.add(key, new JsonArray());
        }
        s.users.add(user);
        return user;
    }

    private JsonElement register(Req r) {
        String phone = phoneOf(r);
        String password = checkPassword(r.need("password", "请输入密码"));
        if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
        checkCode(r, "register", phone);
        return view(newUser(phone, password, "", "", 0));
    }

    private JsonElement forgetPassword(Req r) {
        String phone = phoneOf(r);
        String password = checkPassword(r.need("password", "请输入新密码"));
        JsonObject user = s.userByPhone(phone);
        if (user == null) throw fail("该手机号未注册");
        checkCode(r, "forget", phone);
        user.addProperty("_password", password);
        return OK;
    }

    private JsonElement bindPhone(Req r) {
        String phone = phoneOf(r);
        String loginType = r.str("loginType").isEmpty() ? "qq" : r.str("loginType");
        String openid = r.need("openid", "缺少授权信息");
        checkCode(r, "bind", phone);
        if (s.binding(loginType, openid) != null) throw fail("该账号已绑定手机号");
        JsonObject user = s.userByPhone(phone);
        if (user == null) {
            JsonObject profile = s.thirdPartyProfiles.getOrDefault(loginType + ":" + openid, new JsonObject());
            user = newUser(phone, null, text(profile, "nickname"), text(profile, "figureurl"), sexOf(text(profile, "gender")));
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("loginType", loginType);
        binding.addProperty("openid", openid);
        binding.addProperty("userid", text(user, "userid"));
        s.bindings.add(binding);
        JsonObject out = view(user);
        out.addProperty("loginType", loginType);
        out.addProperty("openid", openid);
        return out;
    }

    private JsonElement deleteAccount(Req r) {
        JsonObject user = r.user();
        String userid = r.str("userid");
        if (!userid.isEmpty() && !userid.equals(text(user, "userid"))) throw fail("只能注销自己的账号");
        s.removeUser(user);
        return OK;
    }

    private JsonElement changePassword(Req r) {
        JsonObject user = r.user();
        String old = r.need("oldPassword", "请输入原密码");
        String fresh = checkPassword(r.need("newPassword", "请输入新密码"));
        if (!old.equals(text(user, "_password"))) throw fail("原密码错误");
        user.addProperty("_password", fresh);
        // A change that gives nothing back succeeds with no result in its envelope.
        return null;
    }

    private JsonElement changeSex(Req r) {
        JsonObject user = r.user();
        int sex = r.num("sex", 0);
        if (sex != 1 && sex != 2) throw fail("性别参数错误");
        user.addProperty("sex", sex);
        return null;
    }

    private JsonElement changeInfo(Req r) {
        JsonObject user = r.user();
        String age = r.str("age");
        String nickname = r.str("nickname");
        if (age.isEmpty() && nickname.isEmpty()) throw fail("没有需要修改的内容");
        if (!age.isEmpty()) {
            if (!age.matches("\\d{1,3}") || Integer.parseInt(age) > 150) throw fail("年龄格式不正确");
            user.addProperty("age", Integer.parseInt(age));
        }
        if (!nickname.isEmpty()) {
            if (nickname.length() > 20) throw fail("昵称不能超过20个字");
            user.addProperty("nickname", nickname);
        }
        return OK;
    }

    private JsonElement uploadImage(Req r) {
        r.user();
        Multipart.Part part = Multipart.find(r.body, r.contentType, "imgFile");
        if (part == null || part.data.length == 0) throw fail("请选择要上传的图片");
        String name = s.nextId("upload") + (part.contentType.contains("png") ? ".png" : ".jpg");
        s.uploads.put(name, part.data);
        return new JsonPrimitive(s.server + "/img/upload/" + name);
    }

    private JsonElement changeHeadUrl(Req r) {
        JsonObject user = r.user();
        user.addProperty("head_url", r.need("head_url", "头像地址不能为空"));
        return OK;
    }

    private JsonElement putLocalChannels(Req r) {
        JsonObject user = r.user();
        for (String id : r.list("channelidList")) {
            JsonObject c = Store.find(s.channels, "channelid", id);
            if (c != null && Store.usable(c) && !flag(c, "fixed") && text(c, "parent_channelid").isEmpty()) {
                addTo(user, "_channels", id);
            }
        }
        return OK;
    }

    private JsonElement putSubIds(Req r) {
        JsonObject user = r.user();
        for (String id : r.list("subscriptionidList")) {
            if (s.account(id) != null) addTo(user, "_media", id);
        }
        return OK;
    }

    // ---- channels and home feed ----

    private JsonObject menuOf(Req r) {
        JsonObject menu = s.menu(r.need("menuid", "缺少菜单编号"));
        if (menu == null) throw fail("菜单不存在");
        return menu;
    }

    private JsonElement userChannels(Req r) {
        JsonObject menu = menuOf(r);
        String menuid = text(menu, "menuid");
        String template = text(menu, "menu_templateid");
        JsonObject out = new JsonObject();
        out.addProperty("menuid", menuid);
        out.addProperty("templateid", template);
        List<JsonObject> top = s.topChannels(s.channels, menuid);
        switch (template) {
            case "02" -> {
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (JsonObject c : top) {
                    JsonObject group = groups.computeIfAbsent(text(c, "channel_type_name"), name -> {
                        JsonObject g = new JsonObject();
                        g.addProperty("channel_type_name", name);
                        g.add("channelList", new JsonArray());
                        return g;
                    });
                    group.getAsJsonArray("channelList").add(s.channelView(s.channels, c));
                }
                out.add("channel", array(new ArrayList<>(groups.values())));
            }
            case "03", "04" -> out.add("channel", s.channelViews(s.channels, top));
            default -> out.add("channel", s.channelLists(s.channels, menuid, r.currentUser, "_channels"));
        }
        return out;
    }

    private JsonElement removedChannels(Req r) {
        String menuid = text(menuOf(r), "menuid");
        List<JsonObject> removed = Store.filter(s.channels, c -> !Store.usable(c) && menuid.equals(text(c, "menuid")));
        JsonArray out = new JsonArray();
        removed.forEach(c -> out.add(view(c)));
        return out;
    }

    private JsonElement usableChannels(Req r) {
        return s.channelModels(s.channels, text(menuOf(r), "menuid"));
    }

    private JsonElement subscribeChannel(Req r, boolean subscribe) {
        JsonObject user = r.user();
        String id = r.need("channelid", "缺少频道编号");
        JsonObject c = Store.find(s.channels, "channelid", id);
        if (c == null || !Store.usable(c)) throw fail("频道不存在或已下线");
        if (flag(c, "fixed")) throw fail(subscribe ? "固定频道无需订阅" : "固定频道不能取消订阅");
        if (subscribe) addTo(user, "_channels", id);
        else removeFrom(user, "_channels", id);
        return OK;
    }

    private JsonElement homeData(Req r) {
        String channelId = r.need("channelid", "缺少频道编号");
        JsonObject channel = Store.find(s.channels, "channelid", channelId);
        if (channel == null) throw fail("频道不存在");
        if (!Store.usable(channel)) throw fail("该频道已下线");
        int pageSize = Math.max(1, Math.min(r.num("pageSize", 10), 50));
        String cursor = r.str("updatetime");
        boolean firstPage = cursor.isEmpty() || cursor.equals("0");
        Set<String> ids = s.subtree(s.channels, channelId);
        List<JsonObject> all = s.articlesIn(ids);
        List<JsonObject> top = Store.filter(all, a -> flag(a, "top"));
        List<JsonObject> weighted = Store.filter(all, a -> !flag(a, "top") && integer(a, "_weight") > 0);
        weighted.sort((a, b) -> integer(b, "_weight") - integer(a, "_weight"));
        List<JsonObject> rest = Store.filter(all, a -> !flag(a, "top") && integer(a, "_weight") <= 0);
        if (!firstPage) {
            long before;
            try {
                before = Long.parseLong(cursor);
            } catch (NumberFormatException e) {
                throw fail("参数格式错误：updatetime");
            }
            rest = Store.filter(rest, a -> number(a, "updatetime") < before);
        }
        List<JsonObject> pageItems = rest.subList(0, Math.min(pageSize, rest.size()));
        JsonObject user = r.currentUser;
        long now = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        out.addProperty("hasMore", rest.size() > pageSize);
        JsonArray banners = new JsonArray();
        JsonArray specials = new JsonArray();
        if (firstPage) {
            List<JsonObject> b = Store.filter(s.banners, x -> ids.contains(text(x, "channelid"))
                    && !flag(x, "deleteflag") && Store.inWindow(x, now));
            b.sort(Store.BY_SORT);
            b.forEach(x -> banners.add(view(x)));
            List<JsonObject> sp = Store.filter(s.specials, x -> ids.contains(text(x, "channelid"))
                    && !flag(x, "deleteflag") && Store.inWindow(x, now));
            sp.sort(Store.BY_SORT);
            sp.forEach(x -> specials.add(s.specialView(x)));
        }
        out.add("banner_list", banners);
        out.add("special_list", specials);
        out.add("top_list", s.articleViews(firstPage ? top : List.of(), user));
        out.add("weight_list", s.articleViews(firstPage ? weighted : List.of(), user));
        out.add("article_list", s.articleViews(pageItems, user));
        return out;
    }

    private JsonElement specialArticles(Req r) {
        JsonObject special = Store.find(s.specials, "specialid", r.need("specialid", "缺少专题编号"));
        if (special == null || flag(special, "deleteflag")) throw fail("专题不存在或已下线");
        List<JsonObject> items = new ArrayList<>();
        for (String id : strings(special, "_articles")) {
            JsonObject a = s.article(id);
            if (a != null && Store.published(a)) items.add(a);
        }
        items.sort(Store.NEWEST_FIRST);
        List<JsonElement> views = new ArrayList<>();
        items.forEach(a -> views.add(s.articleView(a, r.currentUser)));
        return page(views, r.num("pageNo", 1), r.num("pageSize", 10));
    }

    private JsonElement search(Req r) {
        String type = r.str("type").isEmpty() ? "1" : r.str("type");
        if (!type.equals("1")) throw fail("不支持的搜索类型");
        String keyword = r.need("info", "请输入搜索内容").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = Store.filter(s.articles, a -> Store.published(a)
                && text(a, "title").toLowerCase(Locale.ROOT).contains(keyword));
        hits.sort(Store.NEWEST_FIRST);
        return s.articleViews(hits.subList(0, Math.min(50, hits.size())), r.currentUser);
    }

    // ---- articles and interaction ----

    private JsonObject liveArticle(String id) {
        JsonObject a = s.article(id);
        if (a == null || flag(a, "deleteflag")) throw fail("此稿件已被删除");
        if (!Store.published(a)) throw fail("此稿件已下线");
        return a;
    }

    private JsonElement articleDetails(Req r) {
        return s.articleView(liveArticle(r.need("articleid", "缺少稿件编号")), r.currentUser);
    }

    private JsonElement readArticle(Req r) {
        Store.bump(liveArticle(r.need("articleid", "缺少稿件编号")), "count_play", 1);
        return OK;
    }

    private JsonObject target(String type, String id) {
        switch (type) {
            case "1":
                return liveArticle(id);
            case "2": {
                JsonObject v = Store.find(s.demandVideos, "videoid", id);
                if (v == null || flag(v, "deleteflag")) throw fail("该视频不存在或已下线");
                return v;
            }
            case "3": {
                JsonObject l = Store.find(s.lives, "liveid", id);
                if (l == null || flag(l, "deleteflag")) throw fail("该直播不存在或已结束");
                return l;
            }
            default:
                throw fail("类型参数错误");
        }
    }

    private JsonElement comments(Req r) {
        String type = r.need("type", "缺少类型");
        String id = r.need("targetid", "缺少目标编号");
        target(type, id);
        JsonArray top = new JsonArray();
        JsonArray normal = new JsonArray();
        for (JsonObject c : s.commentsOn(type, id)) (flag(c, "top") ? top : normal).add(s.commentView(c));
        JsonObject out = new JsonObject();
        out.add("topList", top);
        out.add("normalList", normal);
        return out;
    }

    private JsonElement addComment(Req r) {
        JsonObject user = r.user();
        String type = r.need("type", "缺少类型");
        String id = r.need("targetid", "缺少目标编号");
        JsonObject item = target(type, id);
        if (item.has("allow_comment") && !flag(item, "allow_comment")) throw fail("该内容已关闭评论");
        String content = r.need("comment_content", "评论内容不能为空");
        if (content.length() > 500) throw fail("评论内容不能超过500字");
        JsonObject c = new JsonObject();
        c.addProperty("commentid", s.nextId("cmt"));
        c.addProperty("type", type);
        c.addProperty("targetid", id);
        c.addProperty("userid", text(user, "userid"));
        c.addProperty("comment_content", content);
        c.addProperty("top", false);
        c.addProperty("createtime", System.currentTimeMillis());
        s.comments.add(c);
        return OK;
    }

    private JsonElement mark(Req r, String listKey, boolean on) {
        JsonObject user = r.user();
        String type = r.need("type", "缺少类型");
        String id = r.need("targetid", "缺少目标编号");
        JsonObject item = target(type, id);
        boolean likes = listKey.equals("_likes");
        String allowKey = likes ? "allow_like" : "allow_collect";
        if (on && item.has(allowKey) && !flag(item, allowKey)) throw fail(likes ? "该内容不支持点赞" : "该内容不支持收藏");
        String key = type + ":" + id;
        boolean changed = on ? addTo(user, listKey, key) : removeFrom(user, listKey, key);
        if (changed && likes) Store.bump(item, "likeNumber", on ? 1 : -1);
        return OK;
    }

    // ---- personal centre ----

    private JsonElement myCollects(Req r) {
        JsonObject user = r.user();
        List<String> keys = strings(user, "_collects");
        Collections.reverse(keys);
        List<JsonElement> items = new ArrayList<>();
        for (String key : keys) {
            if (!key.startsWith("1:")) continue;
            JsonObject a = s.article(key.substring(2));
            if (a != null && !flag(a, "deleteflag")) items.add(s.articleView(a, user));
        }
        return page(items, r.num("pageNo", 1), r.num("pageSize", 10));
    }

    private JsonElement myComments(Req r) {
        JsonObject user = r.user();
        String userid = text(user, "userid");
        List<JsonObject> mine = Store.filter(s.comments, c -> userid.equals(text(c, "userid")) && "1".equals(text(c, "type")));
        mine.sort((a, b) -> Long.compare(number(b, "createtime"), number(a, "createtime")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject c : mine) {
            JsonObject a = s.article(text(c, "targetid"));
            if (a == null || flag(a, "deleteflag")) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("commentid", text(c, "commentid"));
            bean.addProperty("comment_content", text(c, "comment_content"));
            bean.addProperty("createtime", number(c, "createtime"));
            bean.addProperty("type", 1);
            bean.addProperty("userid", userid);
            bean.add("newsArticleVo", s.articleView(a, user));
            items.add(bean);
        }
        return page(items, r.num("pageNo", 1), r.num("pageSize", 10));
    }

    private JsonElement removeMyComment(Req r) {
        JsonObject user = r.user();
        JsonObject c = Store.find(s.comments, "commentid", r.need("commentid", "缺少评论编号"));
        if (c == null || !text(c, "userid").equals(text(user, "userid"))) throw fail("评论不存在");
        String targetId = r.str("targetid");
        if (!targetId.isEmpty() && !targetId.equals(text(c, "targetid"))) throw fail("评论不存在");
        s.comments.remove(c);
        return OK;
    }

    private JsonElement feedback(Req r) {
        String content = r.need("content", "反馈内容不能为空");
        if (content.length() > 100) throw fail("反馈内容不能超过100字");
        JsonObject item = new JsonObject();
        item.addProperty("id", s.nextId("fb"));
        item.addProperty("userid", r.currentUser == null ? "" : text(r.currentUser, "userid"));
        item.addProperty("content", content);
        item.addProperty("createtime", System.currentTimeMillis());
        s.feedback.add(item);
        System.out.println("[news-server] feedback: " + content);
        return OK;
    }

    private JsonElement myActivities(Req r) {
        JsonArray out = new JsonArray();
        for (String id : strings(r.user(), "_activities")) {
            JsonObject a = s.activity(id);
            if (a != null && !flag(a, "deleteflag")) out.add(view(a));
        }
        return out;
    }

    private JsonElement activityList(Req r) {
        String menuid = text(menuOf(r), "menuid");
        JsonArray out = new JsonArray();
        for (JsonObject group : s.serviceGroups) {
            String owner = text(group, "_menuid");
            if (!owner.isEmpty() && !owner.equals(menuid)) continue;
            List<JsonObject> items = Store.filter(Store.objects(group, "appActivityVoList"), a -> !flag(a, "deleteflag"));
            items.sort(Store.BY_SORT);
            JsonObject g = view(group);
            JsonArray list = new JsonArray();
            items.forEach(a -> list.add(view(a)));
            g.add("appActivityVoList", list);
            out.add(g);
        }
        return out;
    }

    // ---- on demand ----

    private JsonElement demandChannels(Req r) {
        JsonObject out = s.channelLists(s.demandChannels, null, r.currentUser, "_demand");
        out.addProperty("menuid", s.demandChannels.isEmpty() ? "" : text(s.demandChannels.get(0), "menuid"));
        out.addProperty("templateid", "01");
        return out;
    }

    private JsonElement subscribeDemand(Req r) {
        JsonObject user = r.user();
        String id = r.need("channelid", "缺少频道编号");
        JsonObject c = Store.find(s.demandChannels, "channelid", id);
        if (c == null || !Store.usable(c)) throw fail("频道不存在或已下线");
        if (!flag(c, "fixed")) addTo(user, "_demand", id);
        return OK;
    }

    private JsonElement demandVideos(Req r) {
        String id = r.str("channelId").isEmpty() ? r.need("channelid", "缺少频道编号") : r.str("channelId");
        JsonObject channel = Store.find(s.demandChannels, "channelid", id);
        if (channel == null || !Store.usable(channel)) throw fail("频道不存在或已下线");
        Set<String> ids = s.subtree(s.demandChannels, id);
        List<JsonObject> videos = Store.filter(s.demandVideos, v -> !flag(v, "deleteflag") && ids.contains(text(v, "_channel")));
        videos.sort(Store.NEWEST_FIRST);
        JsonArray top = new JsonArray();
        List<JsonElement> normal = new ArrayList<>();
        for (JsonObject v : videos) {
            JsonObject item = s.targetView("2", v, "videoid", r.currentUser);
            if (flag(v, "top")) top.add(item);
            else normal.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("topList", top);
        if (r.str("pageNo").isEmpty()) {
            JsonArray all = new JsonArray();
            normal.forEach(all::add);
            out.add("normalList", all);
        } else {
            JsonObject page = page(normal, r.num("pageNo", 1), r.num("pageSize", 10));
            out.add("normalList", page.get("list"));
            out.add("isLastPage", page.get("isLastPage"));
        }
        return out;
    }

    private JsonElement demandVideoDetail(Req r) {
        JsonObject video = target("2", r.need("videoid", "缺少视频编号"));
        Store.bump(video, "count_play", 1);
        return s.targetView("2", video, "videoid", r.currentUser);
    }

    // ---- media accounts ----

    private JsonElement mediaTypes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject type : s.mediaTypes) {
            JsonObject t = view(type);
            t.addProperty("selected", false);
            JsonArray subs = new JsonArray();
            for (JsonObject a : s.mediaAccounts) {
                if (flag(a, "_valid") && text(a, "_type").equals(text(type, "typeid"))) subs.add(s.accountView(a, r.currentUser));
            }
            t.add("subList", subs);
            out.add(t);
        }
        return out;
    }

    private JsonElement invalidAccounts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : s.mediaAccounts) if (!flag(a, "_valid")) out.add(s.accountView(a, r.currentUser));
        return out;
    }

    private JsonElement userAccounts(Req r) {
        JsonObject user = r.user();
        JsonArray out = new JsonArray();
        for (String id : strings(user, "_media")) {
            JsonObject a = s.account(id);
            if (a != null) out.add(s.accountView(a, user));
        }
        return out;
    }

    private JsonElement accountArticles(Req r, boolean single) {
        List<String> ids = r.list("subscriptionidList");
        if (single) {
            if (ids.isEmpty() || s.account(ids.get(0)) == null) throw fail("该订阅号不存在或已停用");
            ids = ids.subList(0, 1);
        } else if (ids.isEmpty() && r.currentUser != null) {
            ids = strings(r.currentUser, "_media");
        }
        List<JsonElement> items = new ArrayList<>(s.accountArticles(ids));
        return page(items, r.num("pageNo", 1), r.num("pageSize", 10));
    }

    private JsonElement subscribeAccount(Req r, boolean subscribe) {
        JsonObject user = r.user();
        String id = r.need("subscriptionid", "缺少订阅号编号");
        if (subscribe && s.account(id) == null) throw fail("该订阅号不存在或已停用");
        if (subscribe) addTo(user, "_media", id);
        else removeFrom(user, "_media", id);
        return OK;
    }

    private JsonElement headlineVideo(Req r) {
        String id = r.need("id", "缺少编号");
        JsonObject item = s.accountArticle(id);
        if (item == null) throw fail("内容不存在");
        String tablename = r.str("tablename");
        if (!tablename.isEmpty() && !tablename.equals(text(item, "tablename"))) throw fail("内容不存在");
        String videoId = text(item, "videoId").isEmpty() ? r.str("videoId") : text(item, "videoId");
        if (videoId.isEmpty()) throw fail("该内容没有视频");
        return new JsonPrimitive(s.server + "/media/headline/" + videoId + ".mp4");
    }
}
