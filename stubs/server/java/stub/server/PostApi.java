package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Posts: the dictionary, post categories, releasing and editing posts, the posts tab, pinning,
 * reward rules, group sign-ups and the recruiting effect.
 * Table "posts" (seed "posts"): one row per post of a company, holding dictionary ids; the names
 * the app shows are looked up in the seed's dictionary when answering (see view).
 * isPublish: 1 recruiting, 3 refused (a banned word of seed "bannedWords"), 4 paused, 5 ended.
 * postFlag: "0" full-time, "1" part-time, "2" group part-time.
 * Tables read: "postViews" {postId, daysAgo, num}, "groupBookings" {postId, name, sex, age, account,
 * createTime}, SeekerApi's "deliveries" (applications; status 3 hired, 4 entered) and "companies".
 * Pinning is paid from the wallet (WalletApi.pay).
 */
final class PostApi implements Api {
    @Override
    public void register(final Backend b) {
        b.on("dict/getDictAll", c -> b.store().seed.get("dictionary"));
        b.on("dict/getPostsGrade", c -> {
            JsonObject data = new JsonObject();
            data.add("posts", b.store().seed.get("postsGrade"));
            return data;
        });
        //  按名字找岗位，dictName 为"类别--岗位"
        b.on("dict/getSearchPosts", c -> {
            String content = c.has("content") ? c.str("content").trim() : "";
            JsonArray list = new JsonArray();
            for (JsonElement top : b.store().seed.getAsJsonArray("postsGrade")) {
                for (JsonElement cat : top.getAsJsonObject().getAsJsonArray("children")) {
                    String catName = cat.getAsJsonObject().get("dictName").getAsString();
                    for (JsonElement p : cat.getAsJsonObject().getAsJsonArray("children")) {
                        String name = p.getAsJsonObject().get("dictName").getAsString();
                        if (!content.isEmpty() && (name.contains(content) || catName.contains(content))) {
                            JsonObject row = new JsonObject();
                            row.add("id", p.getAsJsonObject().get("id"));
                            row.addProperty("dictName", catName + "--" + name);
                            list.add(row);
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        b.on("post/getHotPost", c -> {
            JsonArray hot = new JsonArray();
            for (JsonElement id : b.store().seed.getAsJsonArray("hotPosts")) {
                JsonObject row = new JsonObject();
                row.addProperty("dictName", dictName(b.store(), "posts", id.getAsString()));
                row.addProperty("postType", id.getAsString());
                hot.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("hotPosts", hot);
            return data;
        });
        //  公司信息完善（有公司名）才可发布：code 0；否则 code 2
        b.on("company/estimate", c -> {
            if (str(company(b.store(), c), "companyName").isEmpty()) {
                throw new Refused("2", "请先完善企业信息");
            }
            return null;
        });
        //  新职位沿用上一个职位的联系人和地点，没有时用公司的
        b.on("post/getHistoryPostMsg", c -> {
            JsonObject company = company(b.store(), c);
            JsonObject last = null;
            for (JsonObject p : posts(b.store(), company)) {
                last = p;
            }
            JsonObject data = new JsonObject();
            data.addProperty("linkman", last == null ? "" : str(last, "linkman"));
            data.addProperty("postPhone", last == null ? str(c.account(), "phone") : str(last, "postPhone"));
            data.addProperty("postAddress", str(last == null ? company : last, last == null ? "companyAddress" : "postAddress"));
            data.addProperty("lat", str(last == null ? company : last, "lat"));
            data.addProperty("lng", str(last == null ? company : last, "lng"));
            return data;
        });
        b.on("postManage/savePost", c -> save(b.store(), c, "0"));
        b.on("postManage/savePostDaily", c -> save(b.store(), c, "2".equals(c.str("postFlag")) ? "2" : "1"));
        //  编辑整个职位、暂停/开始（isPublish）或奖励规则（inRewardNum, scope, scopeNum）
        b.on("postManage/updatePost", c -> {
            JsonObject post = post(b.store(), c, "postId");
            if (c.has("postName")) {
                fill(b.store(), post, c);
                audit(b.store(), post);
            }
            if (c.has("isPublish") && !c.has("postName")) {
                int from = post.get("isPublish").getAsInt();
                int to = c.num("isPublish", 0);
                if ((from != 1 && from != 4) || (to != 1 && to != 4)) {
                    throw new Refused("1", "该职位未处于招聘中和暂停中，无法操作");
                }
                post.addProperty("isPublish", to);
            }
            for (String key : new String[]{"inRewardNum", "scope", "scopeNum"}) {
                if (c.has(key)) {
                    post.addProperty(key, c.num(key, 0));
                }
            }
            return ok("修改成功");
        });
        b.on("postManage/updatePostTime", c -> {
            post(b.store(), c, "postId").addProperty("addTime", now("yyyy-MM-dd HH:mm"));
            return ok("刷新成功");
        });
        b.on("post/deletePost", c -> {
            b.store().table("posts").remove(post(b.store(), c, "postId"));
            return ok("删除成功");
        });
        b.on("post/getPostInfoByPostId", c -> {
            JsonObject data = new JsonObject();
            data.add("post", view(b.store(), post(b.store(), c, "postId")));
            return data;
        });
        b.on("post/getPostInRewardByPostId", c -> {
            JsonObject data = new JsonObject();
            data.add("inRewardList", post(b.store(), c, "postId").get("inRewardList"));
            return data;
        });
        b.on("post/getRule", c -> {
            JsonObject post = post(b.store(), c, "postId");
            JsonObject rule = new JsonObject();
            rule.addProperty("postName", str(post, "postName"));
            for (String key : new String[]{"scopeNum", "inRewardNum", "scope"}) {
                rule.addProperty(key, post.has(key) ? post.get(key).getAsInt() : 0);
            }
            JsonObject data = new JsonObject();
            data.add("rule", rule);
            return data;
        });
        //  职位列表：postFlag 与 isPublish（空为全部）筛选；置顶中的在前，其余按更新时间
        b.on("post/getPostsByCompanyId", c -> {
            String flag = c.has("postFlag") ? c.str("postFlag") : "0";
            String state = c.has("isPublish") ? c.str("isPublish") : "";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : posts(b.store(), company(b.store(), c))) {
                JsonObject v = view(b.store(), p);
                if (flag.equals(str(p, "postFlag")) && (state.isEmpty() || state.equals(str(v, "isPublish")))) {
                    list.add(v);
                }
            }
            String today = now("yyyy-MM-dd HH:mm");
            list.sort((x, y) -> {
                boolean tx = str(x, "topUntil").compareTo(today) > 0;
                boolean ty = str(y, "topUntil").compareTo(today) > 0;
                return tx != ty ? (tx ? -1 : 1) : str(y, "addTime").compareTo(str(x, "addTime"));
            });
            JsonArray posts = new JsonArray();
            for (JsonObject v : list) {
                posts.add(v);
            }
            JsonObject data = new JsonObject();
            data.add("posts", posts);
            return data;
        });
        //  全职职位（入职奖励筛选用）
        b.on("postManage/getPostsByCompanyId", c -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : posts(b.store(), company(b.store(), c))) {
                if ("0".equals(str(p, "postFlag"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", p.get("id"));
                    row.add("text", p.get("postName"));
                    data.add(row);
                }
            }
            return data;
        });
        b.on("post/getPostShareInfo", c -> {
            JsonObject post = post(b.store(), c, "id");
            JsonObject company = company(b.store(), c);
            JsonObject data = new JsonObject();
            data.addProperty("webUrl", b.url() + "post/getPostInfoByPostId?postId=" + str(post, "id"));
            data.addProperty("logoPath", str(company, "logoImagePath"));
            data.addProperty("title", str(company, "companyShortName") + "招聘" + str(post, "postName"));
            data.addProperty("note", str(view(b.store(), post), "postMoney") + "元/" + str(post, "wageType") + "，" + str(post, "postAddress"));
            return data;
        });
        //  拼团报名的人；peopltNum 在 data 旁
        b.on("jobSeekerManage/getGroupBookingList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : b.store().table("groupBookings")) {
                if (str(g, "postId").equals(c.str("postId"))) {
                    list.add(g);
                }
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", "0");
            env.addProperty("msg", "操作成功");
            env.addProperty("peopltNum", list.size());
            env.add("data", list);
            return new Backend.Raw("application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
        });
        b.on("member/postTopInfo", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement o : b.store().seed.getAsJsonArray("topOptions")) {
                JsonObject row = o.getAsJsonObject().deepCopy();
                row.remove("days");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("money", String.valueOf(company(b.store(), c).get("money").getAsLong()));
            data.add("list", list);
            return data;
        });
        //  置顶：从钱包付款，置顶到期时间后延
        b.on("member/postToTop", c -> {
            JsonObject post = post(b.store(), c, "postId");
            JsonObject option = null;
            for (JsonElement o : b.store().seed.getAsJsonArray("topOptions")) {
                if (str(o.getAsJsonObject(), "opKey").equals(c.str("opKey"))) {
                    option = o.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new Refused("1", "请选择置顶项目");
            }
            WalletApi.pay(b.store(), str(post, "companyId"), option.get("opValue").getAsLong(), "职位置顶")
                    .add("postName", post.get("postName"));
            Calendar until = Calendar.getInstance();
            String from = str(post, "topUntil");
            if (from.compareTo(now("yyyy-MM-dd HH:mm")) > 0) {
                until.setTime(parse(from, "yyyy-MM-dd HH:mm"));
            }
            until.add(Calendar.DATE, option.get("days").getAsInt());
            post.addProperty("topUntil", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(until.getTime()));
            return null;
        });
        //  招聘效果：公司的全部职位，所问职位的浏览、报名、录用人数和近7天、30天每天的浏览
        b.on("post/postData", c -> {
            List<JsonObject> mine = posts(b.store(), company(b.store(), c));
            if (mine.isEmpty()) {
                throw new Refused("1", "暂无职位");
            }
            JsonArray list = new JsonArray();
            int selected = 0;
            for (int i = 0; i < mine.size(); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("postId", str(mine.get(i), "id"));
                row.add("postName", mine.get(i).get("postName"));
                list.add(row);
                if (str(mine.get(i), "id").equals(c.str("postId"))) {
                    selected = i;
                }
            }
            String postId = str(mine.get(selected), "id");
            int[] views = new int[30];
            int seeNum = 0;
            for (JsonObject v : b.store().table("postViews")) {
                if (str(v, "postId").equals(postId)) {
                    int ago = v.get("daysAgo").getAsInt();
                    if (ago < 30) {
                        views[ago] += v.get("num").getAsInt();
                    }
                    seeNum += v.get("num").getAsInt();
                }
            }
            JsonObject view = view(b.store(), mine.get(selected));
            JsonObject data = new JsonObject();
            data.add("posts", list);
            data.addProperty("selectedIndex", selected);
            data.addProperty("seeNum", seeNum);
            data.add("sendNum", view.get("sendNumber"));
            data.add("haveNum", view.get("postHaveNumber"));
            data.add("seeList7", days(views, 7));
            data.add("seeList30", days(views, 30));
            return data;
        });
    }

    //  每天的浏览，最早的一天在前；date2 为"MM-dd"
    private static JsonArray days(int[] views, int n) {
        JsonArray list = new JsonArray();
        for (int ago = n - 1; ago >= 0; ago--) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -ago);
            JsonObject row = new JsonObject();
            row.addProperty("date2", new SimpleDateFormat("MM-dd").format(day.getTime()));
            row.addProperty("num", views[ago]);
            list.add(row);
        }
        return list;
    }

    //  发布：必填项由本方检查，内容审核后存入
    private static Object save(Store s, Call c, String flag) throws Refused {
        JsonObject company = company(s, c);
        JsonObject post = new JsonObject();
        post.addProperty("id", s.nextId());
        post.add("companyId", company.get("id"));
        post.addProperty("postFlag", flag);
        post.addProperty("isPublish", 1);
        post.addProperty("addTime", now("yyyy-MM-dd HH:mm"));
        if ("2".equals(flag)) {
            post.addProperty("groupStartTime", now("yyyy-MM-dd HH:mm"));
        }
        fill(s, post, c);
        audit(s, post);
        s.table("posts").add(post);
        return ok(post.get("isPublish").getAsInt() == 3 ? "职位已提交，审核未通过" : "发布成功");
    }

    //  请求中的职位字段存入 post：名字按字典 id 存
    private static void fill(Store s, JsonObject post, Call c) throws Refused {
        if (!c.has("postName") || c.str("postName").trim().isEmpty()) {
            throw new Refused("1", "请填写职位名称");
        }
        if (!c.has("postType") || dictName(s, "posts", c.str("postType")).isEmpty()) {
            throw new Refused("1", "请选择招聘岗位");
        }
        if (c.num("postNumber", 0) <= 0) {
            throw new Refused("1", "请填写招聘人数");
        }
        String flag = str(post, "postFlag");
        post.addProperty("myInviteId", c.str("postType"));
        post.addProperty("postNumber", c.num("postNumber", 0));
        if ("0".equals(flag)) {
            post.addProperty("monthSalaryId", c.num("postMoney", 0));
            post.addProperty("isInReward", c.num("isInReward", 0));
            JsonElement reward = c.body.get("inReward");
            if (reward != null && reward.isJsonArray() && (reward.getAsJsonArray().size() > 0 || c.num("isInReward", 0) == 0)) {
                post.add("inRewardList", reward);
            }
            JsonArray ids = new JsonArray();
            JsonElement welfares = c.body.get("welfares");
            if (welfares != null && welfares.isJsonArray()) {
                for (JsonElement w : welfares.getAsJsonArray()) {
                    ids.add(w.getAsString());
                }
            }
            post.add("idList", ids);
        } else {
            post.addProperty("postMoney", c.str("postMoney"));
        }
        if (!post.has("inRewardList")) {
            post.add("inRewardList", new JsonArray());
        }
        if (!post.has("idList")) {
            post.add("idList", new JsonArray());
        }
        post.addProperty("endSalaryId", c.num("timeType", 0));
        post.addProperty("educationId", c.has("eduBackground") ? c.str("eduBackground") : "");
        post.addProperty("workYearId", c.num("workYear", 0));
        post.addProperty("postAge", c.num("postAge", 0));
        post.addProperty("postEndAge", c.num("postEndAge", 0));
        String[] dates = (c.has("dailyDate") ? c.str("dailyDate") : "").split("-");
        post.addProperty("dailyDate1", dates.length > 0 ? dates[0] : "");
        post.addProperty("dailyDate2", dates.length > 1 ? dates[1] : "");
        if (c.has("groupEndTime")) {
            post.addProperty("groupEndTime", c.str("groupEndTime"));
        }
        if (c.has("city")) {
            post.addProperty("postCity", c.str("city"));
        }
        for (String key : new String[]{"postName", "wageType", "longTime", "dailyTime", "postSex", "other",
                "healthCertificate", "height", "welfareContent", "roomBoardContent", "postContent", "lat", "lng",
                "postAddress", "district", "linkman", "postPhone", "registerTime"}) {
            if (c.has(key)) {
                post.addProperty(key, c.str(key));
            }
        }
    }

    //  审核：含违禁词的拒绝（3）；不含时被拒的回到招聘中（1）
    private static void audit(Store s, JsonObject post) {
        String text = str(post, "postName") + str(post, "postContent") + str(post, "welfareContent") + str(post, "other")
                + str(post, "roomBoardContent");
        for (JsonElement w : s.seed.getAsJsonArray("bannedWords")) {
            if (text.contains(w.getAsString())) {
                post.addProperty("isPublish", 3);
                post.addProperty("refusalContent", "职位信息含有违规内容：" + w.getAsString());
                post.addProperty("updateContent", "请删除\"" + w.getAsString() + "\"后重新提交");
                return;
            }
        }
        if (post.get("isPublish").getAsInt() == 3) {
            post.addProperty("isPublish", 1);
        }
        post.remove("refusalContent");
        post.remove("updateContent");
    }

    //  app 读的职位：字典 id 换成名字，加上报名、录用人数和到期状态
    private static JsonObject view(Store s, JsonObject post) {
        JsonObject v = post.deepCopy();
        String flag = str(post, "postFlag");
        v.addProperty("postId", post.get("id").getAsLong());
        v.addProperty("postType", dictName(s, "posts", str(post, "myInviteId")));
        if ("0".equals(flag)) {
            v.addProperty("postMoney", dictName(s, "hopeMoney", str(post, "monthSalaryId")));
        }
        v.addProperty("timeType", dictName(s, "clearing", str(post, "endSalaryId")));
        v.addProperty("eduBackground", dictName(s, "education", str(post, "educationId")));
        v.addProperty("workYear", dictName(s, "yearsWorking", str(post, "workYearId")));
        JsonArray welfares = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("idList")) {
            welfares.add(dictName(s, "welfares", id.getAsString()));
        }
        v.add("welfares", welfares);
        int reward = 0;
        for (JsonElement r : post.getAsJsonArray("inRewardList")) {
            reward += r.getAsJsonObject().get("money").getAsInt();
        }
        v.addProperty("inReward", reward);
        v.addProperty("dailyDate", str(post, "dailyDate1") + "-" + str(post, "dailyDate2"));
        String today = now("yyyy.MM.dd");
        if ("0".equals(str(post, "longTime")) && !str(post, "dailyDate2").isEmpty()
                && str(post, "dailyDate2").compareTo(today) < 0 && post.get("isPublish").getAsInt() == 1) {
            v.addProperty("isPublish", 5);
        }
        v.addProperty("groupPostFlag", str(post, "groupEndTime").compareTo(now("yyyy-MM-dd HH:mm:ss")) > 0 ? "0" : "1");
        int send = 0;
        int have = 0;
        if ("2".equals(flag)) {
            for (JsonObject g : s.table("groupBookings")) {
                send += str(g, "postId").equals(str(post, "id")) ? 1 : 0;
            }
            have = send;
        } else {
            for (JsonObject d : s.table("deliveries")) {
                if (str(d, "postId").equals(str(post, "id"))) {
                    send++;
                    have += "3".equals(str(d, "status")) || "4".equals(str(d, "status")) ? 1 : 0;
                }
            }
        }
        v.addProperty("sendNumber", send);
        v.addProperty("postHaveNumber", have);
        return v;
    }

    static List<JsonObject> posts(Store s, JsonObject company) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.table("posts")) {
            if (str(p, "companyId").equals(str(company, "id"))) {
                list.add(p);
            }
        }
        return list;
    }

    //  请求 key 所指的本公司职位
    private static JsonObject post(Store s, Call c, String key) throws Refused {
        JsonObject post = s.find("posts", "id", c.str(key));
        if (post == null || !str(post, "companyId").equals(str(company(s, c), "id"))) {
            throw new Refused("1", "职位不存在");
        }
        return post;
    }

    static JsonObject company(Store s, Call c) throws Refused {
        JsonObject company = s.find("companies", "id", str(c.account(), "companyId"));
        if (company == null) {
            throw new Refused("1", "公司不存在");
        }
        return company;
    }

    //  字典 section 中 id 的名字，没有时为""
    static String dictName(Store s, String section, String id) {
        for (JsonElement e : s.seed.getAsJsonObject("dictionary").getAsJsonArray(section)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return str(e.getAsJsonObject(), "dictName");
            }
        }
        return "";
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    //  成功，带 app 显示的 msg
    private static Backend.Raw ok(String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("code", "0");
        env.addProperty("msg", msg);
        return new Backend.Raw("application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (java.text.ParseException e) {
            return new Date();
        }
    }
}
