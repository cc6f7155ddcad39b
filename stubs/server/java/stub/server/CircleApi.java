package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Circle endpoints: the circle profile, posts and news, comments and replies, likes, collections,
 * reports, topics, and the cities of the city picker. Tables (seeded from seed.json where named):
 * "circleUsers" {userId, nickName, sex, headImagePath, city, age} (other users; a company user's row
 * comes from circle/improveUserProfile), "circleTopics" {topicId, topic, topicContent, topicPicturePath},
 * "circlePosts" {postId, postFlag (0 post, 1 news), userId, postType ("682" same city, "184" job wall),
 * postCity, postTitle, postContent, picturePath [], postTopic, postAddress, postTime, pageView, body},
 * "circleComments" {id, postId, floor, parentId (0 a comment, else the comment a reply belongs to),
 * userId, replyUserId, content, time}, "circleLikes" / "circleCollects" {postId, userId},
 * "circleReports" {postId, commentId, reasons, reportType, userId}; seed "cities" (names).
 */
final class CircleApi implements Api {
    //  一页的条数：列表到这个数才会加载更多（SwipeRefreshView.setItemCount）
    private static final int PAGE_SIZE = 30;
    private Backend b;

    @Override
    public void register(final Backend b) {
        this.b = b;
        //  圈子资料：circleUserInfo 在回复的最外层
        b.on("circle/getCircleUserInfo", c -> {
            JsonObject u = user(me(c));
            JsonObject info = new JsonObject();
            copy(u, info, "headImagePath", "nickName", "sex");
            info.addProperty("companyAccount", str(c.account(), "companyAccount"));
            JsonObject o = ok("操作成功");
            o.add("circleUserInfo", info);
            return raw(o);
        });
        b.on("circle/improveUserProfile", c -> {
            String me = me(c);
            if (empty(c.str("nickName"))) {
                throw new Refused("1", "请填写用户昵称");
            }
            JsonObject row = s().find("circleUsers", "userId", me);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", me);
                s().table("circleUsers").add(row);
            }
            row.addProperty("nickName", c.str("nickName"));
            row.addProperty("sex", empty(c.str("sex")) ? "男" : c.str("sex"));
            row.addProperty("headImagePath", empty(c.str("headImagePath")) ? "" : c.str("headImagePath"));
            return null;
        });
        b.on("circle/queryMyCircleData", c -> {
            String me = me(c);
            JsonObject u = user(me);
            JsonObject data = new JsonObject();
            data.addProperty("postCount", where("circlePosts", "userId", me).size());
            data.addProperty("commentCount", where("circleComments", "userId", me).size());
            data.addProperty("likeCount", where("circleLikes", "userId", me).size());
            data.addProperty("collectCount", where("circleCollects", "userId", me).size());
            data.addProperty("headImagePath", str(u, "headImagePath"));
            data.addProperty("nickname", str(u, "nickName"));
            data.addProperty("sex", str(u, "sex"));
            return data;
        });

        //  同城（682，按城市，含资讯，第一页插入热门话题行）和求职墙（184），分页
        b.on("circle/getqueryCircleList", c -> {
            String me = me(c);
            String type = c.str("postType");
            String city = city(c.str("postCity"));
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : s().table("circlePosts")) {
                if (str(p, "postType").equals(type) && (!"682".equals(type) || city.isEmpty()
                        || "全国".equals(city) || city.equals(city(str(p, "postCity"))))) {
                    posts.add(p);
                }
            }
            newest(posts);
            int page = c.num("page", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : page(posts, page)) {
                rows.add(post(p, me));
            }
            if ("682".equals(type) && page == 1 && !s().table("circleTopics").isEmpty()) {
                JsonObject hot = new JsonObject();
                hot.addProperty("flag", 1);
                hot.addProperty("headCount", headCount());
                JsonArray topicList = new JsonArray();
                for (JsonObject t : topics()) {
                    if (topicList.size() < 3) {
                        topicList.add(t);
                    }
                }
                hot.add("topicList", topicList);
                rows.add(Math.min(2, rows.size()), hot);
            }
            return list(rows, pages(posts.size()));
        });
        b.on("circle/userLikeOrNotLike", c -> {
            String me = me(c);
            String postId = str(postOf(c), "postId");
            JsonObject like = mine("circleLikes", postId, me);
            if (like != null) {
                s().table("circleLikes").remove(like);
            } else {
                like = new JsonObject();
                like.addProperty("postId", postId);
                like.addProperty("userId", me);
                s().table("circleLikes").add(like);
            }
            JsonObject data = new JsonObject();
            data.addProperty("likeCount", where("circleLikes", "postId", postId).size());
            data.addProperty("likeState", mine("circleLikes", postId, me) == null ? 0 : 1);
            return data;
        });
        b.on("circle/postCollect", c -> {
            String me = me(c);
            String postId = str(postOf(c), "postId");
            JsonObject collect = mine("circleCollects", postId, me);
            if (collect != null) {
                s().table("circleCollects").remove(collect);
            } else {
                collect = new JsonObject();
                collect.addProperty("postId", postId);
                collect.addProperty("userId", me);
                s().table("circleCollects").add(collect);
            }
            JsonObject data = new JsonObject();
            data.addProperty("collectState", mine("circleCollects", postId, me) == null ? 0 : 1);
            return data;
        });
        b.on("circle/userReportPostOrComment", c -> {
            JsonObject report = new JsonObject();
            report.addProperty("postId", str(postOf(c), "postId"));
            report.addProperty("commentId", empty(c.str("commentId")) ? "" : c.str("commentId"));
            report.addProperty("reasons", c.str("reasons"));
            report.addProperty("reportType", c.str("reportType"));
            report.addProperty("userId", me(c));
            s().table("circleReports").add(report);
            return null;
        });

        //  帖子详情（旧样式）：浏览数加一，评论按楼层，带全部回复
        b.on("circle/queryPostParticularsList", c -> {
            String me = me(c);
            JsonObject p = postOf(c);
            p.addProperty("pageView", p.get("pageView").getAsInt() + 1);
            JsonObject info = post(p, me);
            info.addProperty("collectState", mine("circleCollects", str(p, "postId"), me) == null ? 0 : 1);
            JsonObject data = new JsonObject();
            data.add("circleInfo", info);
            data.add("commentList", comments(str(p, "postId"), "floor", Integer.MAX_VALUE));
            return data;
        });
        //  资讯详情：收藏状态和评论（Sortingtype 1 热门，0 最近），每条评论带前三条回复
        b.on("circle/getInformationParticulars", c -> {
            String me = me(c);
            JsonObject p = postOf(c);
            p.addProperty("pageView", p.get("pageView").getAsInt() + 1);
            JsonObject data = new JsonObject();
            data.addProperty("collectState", mine("circleCollects", str(p, "postId"), me) == null ? 0 : 1);
            data.add("commentList", comments(str(p, "postId"), "1".equals(c.str("Sortingtype")) ? "hot" : "recent", 3));
            return data;
        });
        b.on("circle/getInformationCommentParticulars", c -> {
            me(c);
            JsonObject parent = s().find("circleComments", "id", c.str("postCommentId"));
            if (parent == null) {
                parent = parent(c);
            }
            JsonArray replies = new JsonArray();
            for (JsonObject r : where("circleComments", "parentId", str(parent, "id"))) {
                replies.add(comment(r, 0));
            }
            JsonObject data = new JsonObject();
            data.add("commentInfo", comment(parent, 0));
            data.add("commentList", replies);
            return data;
        });
        //  资讯正文（WebView 打开）
        b.on("circle/skipInformationMainBody", c -> {
            JsonObject p = postOf(c);
            String body = p.has("body") ? str(p, "body") : "<p>" + html(str(p, "postContent")) + "</p>";
            String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + html(str(p, "postTitle"))
                    + "</h3>" + body + "</body></html>";
            return new Backend.Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        });
        //  分享信息：shareInfo 在回复的最外层
        b.on("circle/getPostShare", c -> {
            JsonObject p = postOf(c);
            JsonArray pictures = p.getAsJsonArray("picturePath");
            JsonObject info = new JsonObject();
            info.addProperty("webUrl", b.url() + "circle/skipInformationMainBody?postId=" + str(p, "postId"));
            info.addProperty("logoPath", pictures.size() > 0 ? pictures.get(0).getAsString() : "");
            info.addProperty("postTitle", empty(str(p, "postTitle")) ? "圈子" : str(p, "postTitle"));
            info.addProperty("postContent", str(p, "postContent"));
            JsonObject o = ok("操作成功");
            o.add("shareInfo", info);
            return raw(o);
        });

        //  评论：楼层接在最后；回复：挂在同一帖子同一楼层的评论下，replyId 为被回复的用户（空则回复评论本身）
        b.on("circle/addUserCommentPost", c -> {
            String me = me(c);
            String postId = str(postOf(c), "postId");
            int floor = 0;
            for (JsonObject m : where("circleComments", "postId", postId)) {
                floor = Math.max(floor, m.get("floor").getAsInt());
            }
            addComment(postId, floor + 1, "0", me, "", content(c));
            return null;
        });
        b.on("circle/addUserReplyPost", c -> {
            String me = me(c);
            JsonObject parent = parent(c);
            String replyId = c.str("replyId");
            addComment(str(parent, "postId"), parent.get("floor").getAsInt(), str(parent, "id"), me,
                    empty(replyId) || "0".equals(replyId) ? "" : replyId, content(c));
            return null;
        });
        b.on("circle/deleteUserCommentPost", c -> {
            String me = me(c);
            JsonObject m = s().find("circleComments", "id", c.str("commentId"));
            if (m == null) {
                throw new Refused("1", "评论不存在");
            }
            if (!me.equals(str(m, "userId"))) {
                throw new Refused("1", "只能删除自己的评论");
            }
            s().table("circleComments").remove(m);
            s().table("circleComments").removeAll(where("circleComments", "parentId", str(m, "id")));
            return raw(ok("删除成功"));
        });

        //  发帖：内容和图片不能都为空
        b.on("circle/addThePost", c -> {
            String me = me(c);
            String type = c.str("postType");
            if (!"682".equals(type) && !"184".equals(type)) {
                throw new Refused("1", "帖子类型不存在");
            }
            JsonArray pictures = new JsonArray();
            for (String path : (empty(c.str("picturePath")) ? "" : c.str("picturePath")).split(";")) {
                if (!path.trim().isEmpty()) {
                    pictures.add(path.trim());
                }
            }
            if (empty(c.str("postContent")) && pictures.size() == 0) {
                throw new Refused("1", "请输入帖子内容");
            }
            JsonObject p = new JsonObject();
            p.addProperty("postId", s().nextId());
            p.addProperty("postFlag", 0);
            p.addProperty("userId", me);
            p.addProperty("postType", type);
            for (String key : new String[]{"postCity", "postTitle", "postContent", "postTopic", "postAddress"}) {
                p.addProperty(key, empty(c.str(key)) ? "" : c.str(key).trim());
            }
            p.add("picturePath", pictures);
            p.addProperty("postTime", now());
            p.addProperty("pageView", 0);
            s().table("circlePosts").add(p);
            return raw(ok("发布成功"));
        });
        b.on("circle/deleteUserPost", c -> {
            String me = me(c);
            JsonObject p = postOf(c);
            if (!me.equals(str(p, "userId"))) {
                throw new Refused("1", "只能删除自己的帖子");
            }
            String postId = str(p, "postId");
            s().table("circlePosts").remove(p);
            for (String table : new String[]{"circleComments", "circleLikes", "circleCollects"}) {
                s().table(table).removeAll(where(table, "postId", postId));
            }
            return raw(ok("删除成功"));
        });

        //  个人圈子的四个列表：myType 1 我的帖子，2 我的回复，3 我的点赞，4 我的收藏
        b.on("circle/getqueryUserCircleList", c -> {
            String me = me(c);
            List<JsonObject> posts = where("circlePosts", "userId", me);
            newest(posts);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : posts) {
                rows.add(mark(post(p, me), 1));
            }
            return list(rows, 1);
        });
        b.on("circle/getQueryUserReplyList", c -> {
            String me = me(c);
            List<JsonObject> mine = where("circleComments", "userId", me);
            Collections.reverse(mine);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine) {
                JsonObject p = s().find("circlePosts", "postId", str(m, "postId"));
                if (p != null) {
                    JsonObject row = mark(post(p, me), 2);
                    row.addProperty("commentName", str(user(me), "nickName"));
                    row.addProperty("commentTime", str(m, "time"));
                    row.addProperty("content", str(m, "content"));
                    rows.add(row);
                }
            }
            return list(rows, 1);
        });
        b.on("circle/getQueryUserLikeList", c -> userPosts(c, "circleLikes", 3));
        b.on("circle/getUserCollectPost", c -> userPosts(c, "circleCollects", 4));

        //  话题列表（按热度）：headCount 在回复的最外层
        b.on("circle/getPoticList", c -> {
            me(c);
            JsonArray data = new JsonArray();
            for (JsonObject t : topics()) {
                data.add(t);
            }
            JsonObject o = ok("操作成功");
            o.add("data", data);
            o.addProperty("headCount", headCount());
            return raw(o);
        });
        b.on("circle/getTopicParticulars", c -> {
            String me = me(c);
            JsonObject t = s().find("circleTopics", "topicId", c.str("topicId"));
            if (t == null) {
                throw new Refused("1", "话题不存在");
            }
            List<JsonObject> posts = where("circlePosts", "postTopic", str(t, "topicId"));
            if ("1".equals(c.str("Sortingtype"))) {
                hottest(posts);
            } else {
                newest(posts);
            }
            int views = 0;
            for (JsonObject p : posts) {
                views += p.get("pageView").getAsInt();
            }
            JsonObject info = new JsonObject();
            copy(t, info, "topic", "topicContent", "topicPicturePath");
            info.addProperty("contentCount", posts.size());
            info.addProperty("cumPageView", views);
            JsonArray postList = new JsonArray();
            for (JsonObject p : page(posts, c.num("page", 1))) {
                postList.add(post(p, me));
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPage", pages(posts.size()));
            data.add("topicInfo", info);
            data.add("postList", postList);
            return data;
        });

        //  城市选择（非圈子入口）
        b.on("city/getCityByType", c -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : s().seed.getAsJsonArray("cities")) {
                JsonObject city = new JsonObject();
                city.addProperty("shortname", e.getAsString());
                cities.add(city);
            }
            JsonObject data = new JsonObject();
            data.add("cities", cities);
            return data;
        });
    }

    private Store s() {
        return b.store();
    }

    private static String me(Call c) throws Refused {
        return str(c.account(), "id");
    }

    private JsonObject postOf(Call c) throws Refused {
        JsonObject p = s().find("circlePosts", "postId", c.str("postId"));
        if (p == null) {
            throw new Refused("1", "帖子不存在");
        }
        return p;
    }

    //  同一帖子同一楼层的评论
    private JsonObject parent(Call c) throws Refused {
        for (JsonObject m : where("circleComments", "postId", c.str("postId"))) {
            if ("0".equals(str(m, "parentId")) && str(m, "floor").equals(c.str("floor"))) {
                return m;
            }
        }
        throw new Refused("1", "评论不存在");
    }

    private static String content(Call c) throws Refused {
        if (empty(c.str("content"))) {
            throw new Refused("1", "评论内容不能为空");
        }
        return c.str("content").trim();
    }

    private void addComment(String postId, int floor, String parentId, String userId, String replyUserId, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s().nextId());
        m.addProperty("postId", postId);
        m.addProperty("floor", floor);
        m.addProperty("parentId", parentId);
        m.addProperty("userId", userId);
        m.addProperty("replyUserId", replyUserId);
        m.addProperty("content", content);
        m.addProperty("time", now());
        s().table("circleComments").add(m);
    }

    //  圈子用户：其他用户来自种子；企业用户显示公司名，公司已发布招聘时带认证标
    private JsonObject user(String userId) {
        JsonObject row = s().find("circleUsers", "userId", userId);
        JsonObject u = row == null ? new JsonObject() : row.deepCopy();
        JsonObject account = s().find("accounts", "id", userId);
        u.addProperty("userType", account == null ? "0" : "1");
        if (account != null) {
            JsonObject company = s().find("companies", "id", str(account, "companyId"));
            u.addProperty("companyName", company == null ? "" : str(company, "companyName"));
            u.addProperty("isPublish", company == null ? "0" : str(company, "isPublish"));
        }
        return u;
    }

    private JsonObject post(JsonObject p, String me) {
        String postId = str(p, "postId");
        JsonObject u = user(str(p, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("flag", 0);
        o.add("postId", p.get("postId"));
        o.add("postFlag", p.get("postFlag"));
        copy(u, o, "headImagePath", "userType", "companyName", "isPublish", "city", "age");
        o.addProperty("userName", str(u, "nickName"));
        copy(p, o, "postTime", "postTitle", "postContent", "postAddress");
        o.add("picturePath", p.get("picturePath").deepCopy());
        o.addProperty("postType", "682".equals(str(p, "postType")) ? "同城" : "求职墙");
        JsonObject t = s().find("circleTopics", "topicId", str(p, "postTopic"));
        o.addProperty("topic", t == null ? "" : "#" + str(t, "topic") + "#");
        o.addProperty("pageView", str(p, "pageView"));
        o.addProperty("commentcount", where("circleComments", "postId", postId).size());
        o.addProperty("likeCount", where("circleLikes", "postId", postId).size());
        o.addProperty("likeState", mine("circleLikes", postId, me) == null ? 0 : 1);
        return o;
    }

    //  一帖的评论：order 为 floor（楼层）、hot（回复多的在前）或 recent（新的在前）；每条带至多 replies 条回复
    private JsonArray comments(String postId, String order, int replies) {
        final List<JsonObject> top = new ArrayList<>();
        for (JsonObject m : where("circleComments", "postId", postId)) {
            if ("0".equals(str(m, "parentId"))) {
                top.add(m);
            }
        }
        if (!"floor".equals(order)) {
            Collections.reverse(top);
        }
        if ("hot".equals(order)) {
            Collections.sort(top, Comparator.comparingInt(m -> -where("circleComments", "parentId", str(m, "id")).size()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : top) {
            list.add(comment(m, replies));
        }
        return list;
    }

    //  评论或回复的字段（新旧两种样式的字段名都给）；评论另带回复数和前 replies 条回复
    private JsonObject comment(JsonObject m, int replies) {
        JsonObject u = user(str(m, "userId"));
        String parentId = str(m, "parentId");
        String replyUserId = str(m, "replyUserId");
        String replyName = replyUserId.isEmpty() ? "" : str(user(replyUserId), "nickName");
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("floor", m.get("floor"));
        o.addProperty("postId", str(m, "postId"));
        o.addProperty("postCommentId", "0".equals(parentId) ? str(m, "id") : parentId);
        o.addProperty("commentId", str(m, "userId"));
        o.addProperty("commentPath", str(u, "headImagePath"));
        o.addProperty("commentname", str(u, "nickName"));
        o.addProperty("commentCity", str(u, "city"));
        o.addProperty("commentAge", str(u, "age"));
        o.addProperty("commentTime", str(m, "time"));
        o.addProperty("content", str(m, "content"));
        o.addProperty("replyId", replyUserId.isEmpty() ? "0" : replyUserId);
        o.addProperty("replyname", replyName);
        o.addProperty("replyName", replyName);
        if ("0".equals(parentId)) {
            List<JsonObject> all = where("circleComments", "parentId", str(m, "id"));
            JsonArray list = new JsonArray();
            for (int i = 0; i < all.size() && i < replies; i++) {
                list.add(comment(all.get(i), 0));
            }
            o.addProperty("commentCount", all.size());
            o.add("replyContent", list);
        }
        return o;
    }

    private JsonObject userPosts(Call c, String table, int myType) throws Refused {
        String me = me(c);
        List<JsonObject> mine = where(table, "userId", me);
        Collections.reverse(mine);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : mine) {
            JsonObject p = s().find("circlePosts", "postId", str(m, "postId"));
            if (p != null) {
                rows.add(mark(post(p, me), myType));
            }
        }
        return list(rows, 1);
    }

    private static JsonObject mark(JsonObject row, int myType) {
        row.addProperty("myType", myType);
        return row;
    }

    //  话题（按热度：帖子数加评论数）
    private List<JsonObject> topics() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s().table("circleTopics")) {
            int active = 0;
            for (JsonObject p : where("circlePosts", "postTopic", str(t, "topicId"))) {
                active += 1 + where("circleComments", "postId", str(p, "postId")).size();
            }
            JsonObject o = new JsonObject();
            copy(t, o, "topicId", "topic", "topicPicturePath");
            o.addProperty("activeCount", active);
            out.add(o);
        }
        Collections.sort(out, Comparator.comparingInt(o -> -o.get("activeCount").getAsInt()));
        return out;
    }

    //  在话题里发帖或评论过的人数
    private int headCount() {
        Set<String> people = new HashSet<>();
        for (JsonObject p : s().table("circlePosts")) {
            if (!str(p, "postTopic").isEmpty()) {
                people.add(str(p, "userId"));
                for (JsonObject m : where("circleComments", "postId", str(p, "postId"))) {
                    people.add(str(m, "userId"));
                }
            }
        }
        return people.size();
    }

    private JsonObject mine(String table, String postId, String userId) {
        for (JsonObject o : where(table, "postId", postId)) {
            if (userId.equals(str(o, "userId"))) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s().table(table)) {
            if (str(o, field).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    private static void newest(List<JsonObject> posts) {
        Collections.sort(posts, (x, y) -> str(y, "postTime").compareTo(str(x, "postTime")));
    }

    private void hottest(List<JsonObject> posts) {
        Collections.sort(posts, Comparator.comparingInt(p -> -(where("circleLikes", "postId", str(p, "postId")).size()
                + where("circleComments", "postId", str(p, "postId")).size())));
    }

    private static <T> List<T> page(List<T> items, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= items.size() ? new ArrayList<T>() : items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    private static int pages(int count) {
        return (count + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static JsonObject list(List<JsonObject> rows, int totalPage) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", totalPage);
        data.add("list", list);
        return data;
    }

    //  城市名比较时去掉"市"
    private static String city(String name) {
        String s = name == null ? "" : name.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    //  成功的回复，msg 由调用者给；需要 data 以外的顶层字段时用
    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", msg);
        return o;
    }

    static Backend.Raw raw(JsonObject envelope) {
        return new Backend.Raw("application/json;charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }
}
