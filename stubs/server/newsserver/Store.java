// Part of the stand-in for the app's news server: the in-memory data it serves, loaded from a JSON file.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Everything the stand-in knows. Keys starting with "_" are the server's own bookkeeping
 * (passwords, channel membership, per-user state) and are never sent to clients.
 */
final class Store {
    static final Comparator<JsonObject> BY_SORT = Comparator.comparingInt(o -> integer(o, "sort"));
    static final Comparator<JsonObject> NEWEST_FIRST =
            Comparator.comparingLong((JsonObject o) -> number(o, "updatetime")).reversed();

    final String server;
    final String appKey;
    final JsonObject config;
    final JsonObject advert;
    final JsonObject weather;
    final List<JsonObject> bootPages, channels, articles, specials, banners, users, bindings, comments;
    final List<JsonObject> mediaTypes, mediaAccounts, demandChannels, demandVideos, lives, serviceGroups;
    final List<JsonObject> feedback = new ArrayList<>();

    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, JsonObject> thirdPartyProfiles = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicLong sequence = new AtomicLong(1000);

    private Store(JsonObject root, String server) {
        this.server = server;
        appKey = text(root, "appKey");
        config = root.has("config") ? root.getAsJsonObject("config") : null;
        if (config == null || !config.has("baseConfiguration")) {
            throw new IllegalArgumentException("data file needs config.baseConfiguration");
        }
        advert = root.has("advert") && root.get("advert").isJsonObject() ? root.getAsJsonObject("advert") : null;
        weather = root.has("weather") ? root.getAsJsonObject("weather") : new JsonObject();
        JsonObject defaults = root.has("defaults") ? root.getAsJsonObject("defaults") : new JsonObject();
        bootPages = objects(root, "bootPages");
        channels = withDefaults(objects(root, "channels"), defaults, "channel");
        articles = withDefaults(objects(root, "articles"), defaults, "article");
        specials = objects(root, "specials");
        banners = objects(root, "banners");
        users = objects(root, "users");
        bindings = objects(root, "bindings");
        comments = objects(root, "comments");
        mediaTypes = objects(root, "mediaTypes");
        mediaAccounts = objects(root, "mediaAccounts");
        demandChannels = withDefaults(objects(root, "demandChannels"), defaults, "channel");
        demandVideos = withDefaults(objects(root, "demandVideos"), defaults, "demandVideo");
        lives = objects(root, "lives");
        serviceGroups = objects(root, "serviceGroups");
        feedback.addAll(objects(root, "feedback"));
        for (JsonObject a : articles) {
            String id = text(a, "articleid");
            if (!a.has("article_url")) a.addProperty("article_url", server + "/pages/article/" + id);
            if (!a.has("share_url")) a.addProperty("share_url", server + "/pages/article/" + id + "?share=1");
        }
        for (JsonObject u : users) {
            for (String key : List.of("_channels", "_media", "_demand", "_activities", "_likes", "_collects")) {
                if (!u.has(key)) u.add(key, new JsonArray());
            }
        }
    }

    static Store load(File dataFile, String server) throws IOException {
        String text = Files.readString(dataFile.toPath(), StandardCharsets.UTF_8).replace("${server}", server);
        return new Store(JsonParser.parseString(text).getAsJsonObject(), server);
    }

    static List<JsonObject> objects(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (root.has(key) && root.get(key).isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> withDefaults(List<JsonObject> items, JsonObject defaults, String kind) {
        if (!defaults.has(kind)) return items;
        JsonObject base = defaults.getAsJsonObject(kind);
        for (JsonObject item : items) {
            for (Map.Entry<String, JsonElement> e : base.entrySet()) {
                if (!item.has(e.getKey())) item.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return items;
    }

    // ---- small JSON helpers ----

    static String text(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String key) {
        return (int) number(o, key);
    }

    static boolean flag(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) return false;
        JsonElement e = o.get(key);
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString());
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }

    static boolean contains(JsonObject o, String key, String value) {
        return strings(o, key).contains(value);
    }

    static boolean addTo(JsonObject o, String key, String value) {
        if (contains(o, key, value)) return false;
        o.getAsJsonArray(key).add(value);
        return true;
    }

    static boolean removeFrom(JsonObject o, String key, String value) {
        JsonArray arr = o.getAsJsonArray(key);
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i).getAsString().equals(value)) {
                arr.remove(i);
                return true;
            }
        }
        return false;
    }

    static void bump(JsonObject o, String key, int delta) {
        o.addProperty(key, Math.max(0, integer(o, key) + delta));
    }

    /** A copy fit to send: every "_" key removed, at any depth. */
    static JsonElement view(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) out.add(entry.getKey(), view(entry.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(view(item));
            return out;
        }
        return e.deepCopy();
    }

    static JsonObject view(JsonObject o) {
        return view((JsonElement) o).getAsJsonObject();
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    static JsonObject find(List<JsonObject> items, String key, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : items) {
            if (id.equals(text(o, key))) return o;
        }
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (keep.test(o)) out.add(o);
        return out;
    }

    static boolean inWindow(JsonObject o, long now) {
        long start = number(o, "expiry_date_start");
        long end = number(o, "expiry_date_end");
        return (start == 0 || start <= now) && (end == 0 || now <= end);
    }

    String nextId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    // ---- users and sessions ----

    JsonObject userById(String id) {
        return find(users, "userid", id);
    }

    JsonObject userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : userById(tokens.get(token));
    }

    JsonObject binding(String loginType, String openid) {
        for (JsonObject b : bindings) {
            if (text(b, "loginType").equals(loginType) && text(b, "openid").equals(openid)) return b;
        }
        return null;
    }

    JsonObject newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(user, "userid"));
        JsonObject out = view(user);
        out.addProperty("token", token);
        return out;
    }

    void removeUser(JsonObject user) {
        String id = text(user, "userid");
        users.remove(user);
        tokens.values().removeIf(id::equals);
        bindings.removeIf(b -> id.equals(text(b, "userid")));
        comments.removeIf(c -> id.equals(text(c, "userid")));
    }

    // ---- channels ----

    static boolean usable(JsonObject channel) {
        return !flag(channel, "deleteflag");
    }

    List<JsonObject> topChannels(List<JsonObject> pool, String menuid) {
        List<JsonObject> out = filter(pool, c -> usable(c) && text(c, "parent_channelid").isEmpty()
                && (menuid == null || menuid.equals(text(c, "menuid"))));
        out.sort(BY_SORT);
        return out;
    }

    List<JsonObject> childChannels(List<JsonObject> pool, String parentId) {
        List<JsonObject> out = filter(pool, c -> usable(c) && parentId.equals(text(c, "parent_channelid")));
        out.sort(BY_SORT);
        return out;
    }

    JsonObject channelView(List<JsonObject> pool, JsonObject channel) {
        JsonObject out = view(channel);
        JsonArray children = new JsonArray();
        for (JsonObject child : childChannels(pool, text(channel, "channelid"))) children.add(channelView(pool, child));
        out.add("children", children);
        return out;
    }

    JsonArray channelViews(List<JsonObject> pool, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject c : items) out.add(channelView(pool, c));
        return out;
    }

    Set<String> subtree(List<JsonObject> pool, String channelId) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(channelId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : pool) {
                if (ids.contains(text(c, "parent_channelid")) && ids.add(text(c, "channelid"))) grew = true;
            }
        }
        return ids;
    }

    /** Fixed channels, the user's subscriptions, and the other channels a user may still add. */
    JsonObject channelLists(List<JsonObject> pool, String menuid, JsonObject user, String subsKey) {
        List<JsonObject> top = topChannels(pool, menuid);
        List<JsonObject> fixed = filter(top, c -> flag(c, "fixed"));
        List<JsonObject> subscribed = new ArrayList<>();
        if (user != null) {
            for (String id : strings(user, subsKey)) {
                JsonObject c = find(top, "channelid", id);
                if (c != null && !flag(c, "fixed")) subscribed.add(c);
            }
        }
        List<JsonObject> others = filter(top, c -> !flag(c, "fixed") && !subscribed.contains(c));
        JsonObject out = new JsonObject();
        out.add("using_FixedChannel", channelViews(pool, fixed));
        out.add("subscribeList", channelViews(pool, subscribed));
        out.add("using_NotFixedChannel", channelViews(pool, others));
        return out;
    }

    /** [ChannelModel]: the channels a user may add, grouped by channel type. */
    JsonArray channelModels(List<JsonObject> pool, String menuid) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : topChannels(pool, menuid)) {
            if (flag(c, "fixed")) continue;
            String typeId = text(c, "channel_typeid");
            JsonObject group = groups.computeIfAbsent(typeId, k -> {
                JsonObject g = new JsonObject();
                g.addProperty("channel_typeid", k);
                g.addProperty("channel_type_name", text(c, "channel_type_name"));
                g.add("channel_list", new JsonArray());
                return g;
            });
            group.getAsJsonArray("channel_list").add(channelView(pool, c));
        }
        return array(new ArrayList<>(groups.values()));
    }

    JsonObject menu(String menuid) {
        JsonArray menus = config.getAsJsonObject("baseConfiguration").getAsJsonArray("menu");
        if (menus == null) return null;
        for (JsonElement e : menus) {
            if (menuid != null && menuid.equals(text(e.getAsJsonObject(), "menuid"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- articles, videos, live items and their interaction counts ----

    static boolean published(JsonObject article) {
        return !flag(article, "deleteflag") && integer(article, "state") == 1;
    }

    JsonObject article(String id) {
        return find(articles, "articleid", id);
    }

    List<JsonObject> articlesIn(Set<String> channelIds) {
        List<JsonObject> out = filter(articles, a -> published(a)
                && strings(a, "_channels").stream().anyMatch(channelIds::contains));
        out.sort(NEWEST_FIRST);
        return out;
    }

    List<JsonObject> commentsOn(String type, String targetId) {
        List<JsonObject> out = filter(comments, c -> type.equals(text(c, "type")) && targetId.equals(text(c, "targetid")));
        out.sort(Comparator.comparingLong((JsonObject c) -> number(c, "createtime")).reversed());
        return out;
    }

    /** Article, DemandModel or LiveItem as seen by this user (null for a guest). */
    JsonObject targetView(String type, JsonObject item, String idKey, JsonObject user) {
        String key = type + ":" + text(item, idKey);
        JsonObject out = view(item);
        out.addProperty("commentNumber", commentsOn(type, text(item, idKey)).size());
        out.addProperty("whetherLike", user != null && contains(user, "_likes", key));
        out.addProperty("whetherCollect", user != null && contains(user, "_collects", key));
        return out;
    }

    JsonObject articleView(JsonObject article, JsonObject user) {
        return targetView("1", article, "articleid", user);
    }

    JsonArray articleViews(List<JsonObject> items, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject a : items) out.add(articleView(a, user));
        return out;
    }

    JsonObject specialView(JsonObject special) {
        JsonObject out = view(special);
        int count = 0;
        for (String id : strings(special, "_articles")) {
            JsonObject a = article(id);
            if (a != null && published(a)) count++;
        }
        out.addProperty("article_number", count);
        return out;
    }

    JsonObject commentView(JsonObject c) {
        JsonObject user = userById(text(c, "userid"));
        JsonObject out = new JsonObject();
        out.addProperty("commentid", text(c, "commentid"));
        out.addProperty("userid", text(c, "userid"));
        out.addProperty("user_nickname", user == null ? "已注销用户" : text(user, "nickname"));
        out.addProperty("user_head_url", user == null ? "" : text(user, "head_url"));
        out.addProperty("comment_content", text(c, "comment_content"));
        out.addProperty("videoid", "2".equals(text(c, "type")) ? text(c, "targetid") : "");
        out.addProperty("compid", "cmp1");
        out.addProperty("top", flag(c, "top"));
        out.addProperty("audit", 1);
        out.addProperty("type", Integer.parseInt(text(c, "type")));
        out.addProperty("audit_opinion", "");
        out.addProperty("audit_time", number(c, "createtime"));
        out.addProperty("createtime", number(c, "createtime"));
        out.addProperty("deleteflag", false);
        return out;
    }

    // ---- media accounts ----

    JsonObject account(String id) {
        JsonObject a = find(mediaAccounts, "subscriptionid", id);
        return a != null && flag(a, "_valid") ? a : null;
    }

    JsonObject accountView(JsonObject account, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("subscriptionid", text(account, "subscriptionid"));
        out.addProperty("subscription_name", text(account, "subscription_name"));
        out.addProperty("cover_url", text(account, "cover_url"));
        out.addProperty("isSub", user != null && contains(user, "_media", text(account, "subscriptionid")));
        out.addProperty("haveSub", false);
        return out;
    }

    List<JsonObject> accountArticles(List<String> accountIds) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : accountIds) {
            JsonObject account = account(id);
            if (account == null || !account.has("_articles")) continue;
            for (JsonElement e : account.getAsJsonArray("_articles")) {
                JsonObject item = view(e.getAsJsonObject());
                if (!item.has("resource")) item.addProperty("resource", text(account, "subscription_name"));
                if (!item.has("resource_cover_url")) item.addProperty("resource_cover_url", text(account, "cover_url"));
                if (!item.has("originId")) item.addProperty("originId", id);
                out.add(item);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> number(o, "time")).reversed());
        return out;
    }

    JsonObject accountArticle(String id) {
        for (JsonObject account : mediaAccounts) {
            if (!account.has("_articles")) continue;
            for (JsonElement e : account.getAsJsonArray("_articles")) {
                if (id.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- services ----

    JsonObject activity(String id) {
        for (JsonObject group : serviceGroups) {
            JsonObject a = find(objects(group, "appActivityVoList"), "activityid", id);
            if (a != null) return a;
        }
        return null;
    }
}
