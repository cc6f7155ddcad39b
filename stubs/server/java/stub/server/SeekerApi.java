package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Job seekers, their resumes and applications, and what the company does to them.
 * Seed tables: "seekers" {id, name, sex, birthday (year), educationId, workYear, city, hopeWorkCity,
 * hopePost, hopeMoney, headImagePath, account, real, jMessageId (IM user), workExperience[]}; "deliveries" (one
 * seeker's application to one post; its id is also the talentPostId of the employment) {id, talentId,
 * postId, status, addTime, deliveryTimes, ...}; "inRewards" (entry reward applications) {id, deliverId,
 * dictId, money (cents), dakaNum, photo, createTime, finish}; "notices" (sent group notices and post
 * invitations) {id, companyId, messageType, messageContent, messageTime, talentIds[], reads{}, notLike[]}.
 * Stored by the company: "lookRecords", "unlocks" (applicants a non-member may contact).
 * Status of a delivery: 1 applied, 2 invited to interview, 3 hired, 4 entered (full-time),
 * 5 unsuitable, 6 left. Posts are PostApi's table "posts" (postFlag "0" full-time, "1" part-time).
 */
final class SeekerApi implements Api {
    //  每页条数，与各列表 setItemCount 的加载更多门槛相同（推荐20条，其余50条加一个页脚）
    private static final int PAGE_SIZE = 50;
    private static final int RECOMMEND_PAGE_SIZE = 20;
    //  非会员可免费联系的应聘者人数
    private static final int FREE_CONTACTS = 3;
    private static final String[][] FULL_TABS = {{"新申请", "1"}, {"已邀面试", "2"}, {"已录用", "3"}, {"不合适/离职", "56"}};
    private static final String[][] PART_TABS = {{"新报名", "1"}, {"已录用", "3"}, {"不合适/离职", "56"}};

    @Override
    public void register(final Backend b) {
        b.on("jobSeekerManage/saveLookRecord", c -> {
            JsonObject look = new JsonObject();
            look.add("companyId", company(b.store(), c).get("id"));
            look.addProperty("talentId", c.str("talentId"));
            look.addProperty("time", now());
            b.store().table("lookRecords").add(look);
            return null;
        });
        //  推荐：还没投递过本公司的求职者，第一页是 0
        b.on("jobSeekerManage/getRecommendHomePage", c -> page(recommended(b.store(), company(b.store(), c), null), c.num("page", 0), 0, RECOMMEND_PAGE_SIZE));
        b.on("jobSeekerManage/getRecommendInfo", c -> resume(b.store(), seeker(b.store(), c.str("talentId"))));
        //  应聘简历（flag 或 prop 为"1"），带筛选或搜索；否则在推荐的求职者中搜索
        b.on("jobSeekerManage/getResumeHomePage", c -> applied(b.store(), c));
        b.on("jobSeekerManage/getClassifyJobSeeker", c -> {
            Store s = b.store();
            JsonObject company = company(b.store(), c);
            if (!c.has("type")) {
                return applied(s, c);
            }
            JsonObject post = ownPost(s, company, c.str("postId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : deliveries(s, post)) {
                if (c.str("type").contains(str(d, "status")) && matches(s, d, c.str("searchCriteriae"))) {
                    rows.add(row(s, d));
                }
            }
            JsonObject data = page(rows, c.num("page", 1), 1, PAGE_SIZE);
            data.addProperty("appKey", s.seed.get("seekerAppKey").getAsString());
            return data;
        });
        b.on("jobSeekerManage/getJobSeekerInfo", c -> {
            Store s = b.store();
            JsonObject d = delivery(s, company(b.store(), c), c.str("deliverId"));
            JsonObject post = s.find("posts", "id", str(d, "postId"));
            JsonObject data = resume(s, seeker(s, str(d, "talentId")));
            data.addProperty("postFlag", str(post, "postFlag"));
            data.addProperty("postId", str(post, "id"));
            data.addProperty("position", str(post, "postName"));
            data.addProperty("companyName", str(company(b.store(), c), "companyName"));
            return data;
        });
        b.on("jobSeekerManage/getJobSeekerCount", c -> {
            Store s = b.store();
            JsonObject post = ownPost(s, company(b.store(), c), c.str("postId"));
            JsonArray tabs = new JsonArray();
            for (String[] tab : "1".equals(str(post, "postFlag")) ? PART_TABS : FULL_TABS) {
                int count = 0;
                for (JsonObject d : deliveries(s, post)) {
                    if (tab[1].contains(str(d, "status"))) {
                        count++;
                    }
                }
                JsonObject t = new JsonObject();
                t.addProperty("jobStatus", tab[0]);
                t.addProperty("jobCount", count);
                tabs.add(t);
            }
            return tabs;
        });
        //  本公司在招的全职、兼职职位
        b.on("jobSeekerManage/getCompanyPost", c -> {
            Store s = b.store();
            JsonObject company = company(b.store(), c);
            JsonArray list = new JsonArray();
            for (JsonObject p : posts(s, company)) {
                if ("1".equals(str(p, "isPublish")) && "01".contains(str(p, "postFlag"))) {
                    list.add(postCard(s, company, p));
                }
            }
            return list;
        });
        //  非会员联系应聘者：已联系过的，或免费名额内的可以（readFlag "0"），readFlag 在信封顶层
        b.on("jobSeekerManage/updateUserPostState", c -> {
            Store s = b.store();
            JsonObject company = company(b.store(), c);
            String readFlag = "0";
            if (!"1".equals(str(company, "member"))) {
                List<JsonObject> unlocked = new ArrayList<>();
                for (JsonObject u : s.table("unlocks")) {
                    if (str(u, "companyId").equals(str(company, "id"))) {
                        unlocked.add(u);
                    }
                }
                List<String> fresh = new ArrayList<>();
                for (String id : strings(c, "deliverIds")) {
                    delivery(s, company, id);
                    boolean known = false;
                    for (JsonObject u : unlocked) {
                        known |= id.equals(str(u, "deliverId"));
                    }
                    if (!known && !fresh.contains(id)) {
                        fresh.add(id);
                    }
                }
                if (unlocked.size() + fresh.size() > FREE_CONTACTS) {
                    readFlag = "1";
                } else {
                    for (String id : fresh) {
                        JsonObject u = new JsonObject();
                        u.add("companyId", company.get("id"));
                        u.addProperty("deliverId", id);
                        s.table("unlocks").add(u);
                    }
                }
            }
            JsonObject env = envelope("操作成功");
            env.addProperty("readFlag", readFlag);
            return raw(env);
        });
        b.on("jobSeekerManage/updatePostInterview", c -> {
            JsonObject interview = fields(c, "interviewAddress", "interviewMan", "interviewPhone", "date");
            interview.addProperty("interviewNote", c.str("interviewNote"));
            for (JsonObject d : move(selected(b.store(), c, "1"), "2")) {
                d.add("interview", interview);
            }
            return ok("面试邀请已发送");
        });
        //  录用：兼职须有考勤规则；职位有入职奖励时，余额须够发放这些人的奖励
        b.on("jobSeekerManage/jobSeekerHire", c -> {
            Store s = b.store();
            JsonObject entry = fields(c, "entryAddress", "entryMan", "entryPhone", "entryTime");
            entry.addProperty("entryNote", c.str("entryNote"));
            List<JsonObject> ds = selected(s, c, "12");
            JsonObject post = s.find("posts", "id", str(ds.get(0), "postId"));
            if ("1".equals(str(post, "postFlag"))) {
                rule(s, post, c.str("ruleId"));
            }
            checkRewardMoney(company(s, c), post, ds.size());
            for (JsonObject d : move(ds, "3")) {
                d.add("entry", entry);
                d.addProperty("ruleId", c.str("ruleId"));
            }
            return ok("录用通知已发送");
        });
        b.on("jobSeekerManage/directEntry", c -> {
            Store s = b.store();
            List<JsonObject> ds = selected(s, c, "12");
            checkRewardMoney(company(s, c), s.find("posts", "id", str(ds.get(0), "postId")), ds.size());
            for (JsonObject d : move(ds, "3")) {
                d.addProperty("frozen", c.str("frozen"));
            }
            return ok("录用成功");
        });
        //  兼职直接录用，带考勤规则
        b.on("jobSeekerManage/directlyEmployed", c -> {
            Store s = b.store();
            List<JsonObject> ds = selected(s, c, "1");
            rule(s, s.find("posts", "id", str(ds.get(0), "postId")), c.str("ruleId"));
            for (JsonObject d : move(ds, "3")) {
                d.addProperty("ruleId", c.str("ruleId"));
            }
            return ok("录用成功");
        });
        b.on("jobSeekerManage/jobSeekerConfirmTheEntry", c -> {
            for (JsonObject d : move(selected(b.store(), c, "3"), "4")) {
                d.addProperty("entryTime", today());
            }
            return ok("已确认入职");
        });
        b.on("jobSeekerManage/jobSeekerDimission", c -> {
            JsonObject dimission = fields(c, "dimissionTime", "dimissionCause");
            dimission.addProperty("dimissionNote", c.str("dimissionNote"));
            for (JsonObject d : move(selected(b.store(), c, "34"), "6")) {
                d.add("dimission", dimission);
            }
            return ok("离职已办理");
        });
        b.on("jobSeekerManage/jobSeekerInappropriate", c -> {
            JsonObject improper = fields(c, "improperCause");
            improper.addProperty("improperNote", c.str("improperNote"));
            for (JsonObject d : move(selected(b.store(), c, "123"), "5")) {
                d.add("improper", improper);
            }
            return ok("已标记为不合适");
        });
        //  兼职在职人员换考勤规则
        b.on("post/updateAttendanceList", c -> {
            Store s = b.store();
            JsonObject company = company(b.store(), c);
            List<JsonObject> ds = new ArrayList<>();
            for (String id : strings(c, "deliverIds")) {
                ds.add(delivery(s, company, id));
            }
            if (ds.isEmpty()) {
                throw new Refused("1", "请选择人员");
            }
            for (JsonObject d : ds) {
                rule(s, s.find("posts", "id", str(d, "postId")), c.str("ruleId"));
                d.addProperty("ruleId", c.str("ruleId"));
            }
            return ok("考勤规则已修改");
        });
        b.on("post/updateSocialSecurity", c -> {
            Store s = b.store();
            JsonObject account = fields(c, "socialSecurity");
            boolean found = false;
            for (JsonObject p : posts(s, company(b.store(), c))) {
                for (JsonObject d : deliveries(s, p)) {
                    if (str(d, "talentId").equals(c.str("talentId")) && "4".equals(str(d, "status"))) {
                        d.add("socialSecurity", account.get("socialSecurity"));
                        found = true;
                    }
                }
            }
            if (!found) {
                throw new Refused("1", "该人员不在职");
            }
            return ok("保存成功");
        });
        //  上次邀请填的地址和联系人（没有则用职位的），以及职位的考勤规则
        b.on("post/postHistoryMsg", c -> {
            Store s = b.store();
            JsonObject post = ownPost(s, company(b.store(), c), c.str("postId"));
            JsonObject data = new JsonObject();
            data.add("address", post.get("postAddress"));
            data.add("linkMan", post.get("linkman"));
            data.add("phone", post.get("postPhone"));
            boolean entry = "3".equals(c.str("status"));
            String time = null;
            for (JsonObject d : deliveries(s, post)) {
                JsonObject last = d.getAsJsonObject(entry ? "entry" : "interview");
                if (last != null && (time == null || str(d, "updateTime").compareTo(time) > 0)) {
                    time = str(d, "updateTime");
                    data.add("address", last.get(entry ? "entryAddress" : "interviewAddress"));
                    data.add("linkMan", last.get(entry ? "entryMan" : "interviewMan"));
                    data.add("phone", last.get(entry ? "entryPhone" : "interviewPhone"));
                }
            }
            JsonArray rules = new JsonArray();
            for (JsonObject r : rules(s, post)) {
                rules.add(r);
            }
            data.add("rules", rules);
            return data;
        });
        b.on("setting/companySendGroupNotification", c -> notice(b.store(), c, "2", c.str("postId")));
        b.on("setting/companyPositionToInvite", c -> notice(b.store(), c, "1", c.str("postId")));
        b.on("setting/getCmpanyMassageList", c -> {
            JsonObject company = company(b.store(), c);
            JsonArray list = new JsonArray();
            for (JsonObject n : b.store().table("notices")) {
                if (str(n, "companyId").equals(str(company, "id"))) {
                    JsonObject o = new JsonObject();
                    o.add("companyMessageId", n.get("id"));
                    for (String k : new String[]{"messageType", "messageTime", "messageContent"}) {
                        o.add(k, n.get(k));
                    }
                    list.add(o);
                }
            }
            return reverse(list);
        });
        //  已读、未读人数和读过的人；职位邀请另有不感兴趣的人数，群发通知为 -1
        b.on("setting/getCmpanyGroupMassageParticulars", c -> {
            Store s = b.store();
            JsonObject n = s.find("notices", "id", c.str("companyMessageId"));
            if (n == null || !str(n, "companyId").equals(str(company(b.store(), c), "id"))) {
                throw new Refused("1", "记录不存在");
            }
            JsonObject reads = n.getAsJsonObject("reads");
            JsonArray readList = new JsonArray();
            int read = 0;
            for (JsonElement t : n.getAsJsonArray("talentIds")) {
                JsonObject seeker = s.find("seekers", "id", t.getAsString());
                JsonObject r = new JsonObject();
                r.add("name", seeker == null ? null : seeker.get("name"));
                r.addProperty("readTime", reads.has(t.getAsString()) ? reads.get(t.getAsString()).getAsString() : "");
                read += reads.has(t.getAsString()) ? 1 : 0;
                readList.add(r);
            }
            JsonObject info = new JsonObject();
            for (String k : new String[]{"messageTime", "messageContent"}) {
                info.add(k, n.get(k));
            }
            int sum = readList.size();
            info.addProperty("sumRead", sum);
            info.addProperty("markRead", read);
            info.addProperty("unRead", sum - read);
            info.addProperty("notLike", "1".equals(str(n, "messageType")) ? n.getAsJsonArray("notLike").size() : -1);
            JsonObject data = new JsonObject();
            data.add("magInfo", info);
            data.add("readList", readList);
            return data;
        });
        b.on("inReward/inRewardList", c -> {
            Store s = b.store();
            JsonObject company = company(b.store(), c);
            JsonArray list = new JsonArray();
            for (JsonObject r : s.table("inRewards")) {
                JsonObject d = s.find("deliveries", "id", str(r, "deliverId"));
                JsonObject post = s.find("posts", "id", str(d, "postId"));
                if (!str(post, "companyId").equals(str(company, "id"))
                        || !empty(c.str("postId")) && !c.str("postId").equals(str(post, "id"))
                        || !empty(c.str("inRewardType")) && !c.str("inRewardType").equals(str(r, "dictId"))) {
                    continue;
                }
                JsonObject seeker = seeker(s, str(d, "talentId"));
                JsonObject o = new JsonObject();
                o.add("id", r.get("id"));
                o.add("postId", post.get("id"));
                o.addProperty("talentPostId", str(d, "id"));
                o.add("postName", post.get("postName"));
                o.add("createTime", r.get("createTime"));
                o.add("headImagePath", seeker.get("headImagePath"));
                o.add("nickname", seeker.get("name"));
                o.add("sex", seeker.get("sex"));
                o.addProperty("status", "6".equals(str(d, "status")) ? "已离职" : "正常");
                o.add("finish", r.get("finish"));
                o.addProperty("dictName", dictName(s, "returnFree", str(r, "dictId")));
                o.add("dakaNum", r.get("dakaNum"));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("inRewardList", reverse(list));
            return data;
        });
        b.on("inReward/getInRewardInfo", c -> {
            Store s = b.store();
            JsonObject r = reward(s, company(b.store(), c), c.str("id"));
            JsonObject d = s.find("deliveries", "id", str(r, "deliverId"));
            JsonObject seeker = seeker(s, str(d, "talentId"));
            JsonObject info = new JsonObject();
            info.add("returnFreeId", r.get("id"));
            info.add("headImagePath", seeker.get("headImagePath"));
            info.add("nickname", seeker.get("name"));
            info.add("entryTime", d.get("entryTime"));
            for (String k : new String[]{"sex", "birthday", "workYear", "hopeWorkCity"}) {
                info.add(k, seeker.get(k));
            }
            info.addProperty("returnType", dictName(s, "returnFree", str(r, "dictId")));
            info.add("phone", seeker.get("account"));
            info.add("photo", r.get("photo"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        //  发放入职奖励：从钱包付款，一次
        b.on("inReward/grantInReward", c -> {
            Store s = b.store();
            JsonObject company = company(b.store(), c);
            synchronized (s) {
                JsonObject r = reward(s, company, c.str("returnFreeId"));
                if (r.get("finish").getAsInt() != 0) {
                    throw new Refused("1", "该奖励已处理");
                }
                JsonObject post = s.find("posts", "id", str(s.find("deliveries", "id", str(r, "deliverId")), "postId"));
                JsonObject paid = WalletApi.pay(s, str(company, "id"), r.get("money").getAsLong(), "入职奖励");
                paid.add("postName", post.get("postName"));
                r.addProperty("finish", 1);
                r.addProperty("grantTime", now());
            }
            return ok("奖励已发放");
        });
    }

    //=========================================共用===========================================

    static JsonObject company(Store s, Call c) throws Refused {
        return s.find("companies", "id", str(c.account(), "companyId"));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    //  本公司的职位（PostApi 的 "posts" 表）
    static List<JsonObject> posts(Store s, JsonObject company) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.table("posts")) {
            if (str(p, "companyId").equals(str(company, "id"))) {
                list.add(p);
            }
        }
        return list;
    }

    static JsonObject ownPost(Store s, JsonObject company, String postId) throws Refused {
        JsonObject post = s.find("posts", "id", postId);
        if (post == null || !str(post, "companyId").equals(str(company, "id"))) {
            throw new Refused("1", "职位不存在");
        }
        return post;
    }

    static JsonObject seeker(Store s, String talentId) throws Refused {
        JsonObject seeker = s.find("seekers", "id", talentId);
        if (seeker == null) {
            throw new Refused("1", "求职者不存在");
        }
        return seeker;
    }

    //  本公司职位的投递（也是在职关系 talentPostId）
    static JsonObject delivery(Store s, JsonObject company, String deliverId) throws Refused {
        JsonObject d = s.find("deliveries", "id", deliverId);
        if (d == null) {
            throw new Refused("1", "简历不存在");
        }
        ownPost(s, company, str(d, "postId"));
        return d;
    }

    //  职位的考勤规则（考勤的 "attendanceRules" 表）
    static List<JsonObject> rules(Store s, JsonObject post) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : s.table("attendanceRules")) {
            if (str(r, "postId").equals(str(post, "id"))) {
                list.add(r);
            }
        }
        return list;
    }

    static List<String> strings(Call c, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = c.body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                list.add(i.getAsString());
            }
        }
        return list;
    }

    //  页码 first 起；total 是最后一页的页码（列表按 page <= total 加载更多）
    private static JsonObject page(List<JsonObject> rows, int page, int first, int size) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, page - first) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", (rows.size() + size - 1) / size - 1 + first);
        data.add("list", list);
        return data;
    }

    static JsonObject envelope(String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("code", "0");
        env.addProperty("msg", msg);
        return env;
    }

    static Backend.Raw raw(JsonObject env) {
        return new Backend.Raw("application/json;charset=UTF-8", new Gson().toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    //  成功，带给用户看的 msg
    static Backend.Raw ok(String msg) {
        return raw(envelope(msg));
    }

    private static List<JsonObject> deliveries(Store s, JsonObject post) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : s.table("deliveries")) {
            if (str(d, "postId").equals(str(post, "id"))) {
                list.add(0, d);
            }
        }
        return list;
    }

    private static int age(JsonObject seeker) {
        return Calendar.getInstance().get(Calendar.YEAR) - seeker.get("birthday").getAsInt();
    }

    private static String dictName(Store s, String dict, String id) {
        for (JsonElement e : s.seed.getAsJsonObject("dictionary").getAsJsonArray(dict)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return str(e.getAsJsonObject(), "dictName");
            }
        }
        return "";
    }

    //  列表的一行：求职者
    private static JsonObject seekerRow(Store s, JsonObject seeker) {
        JsonObject r = new JsonObject();
        r.add("talentId", seeker.get("id"));
        for (String k : new String[]{"name", "sex", "headImagePath", "workYear", "city", "hopeWorkCity", "hopePost", "hopeMoney"}) {
            r.add(k, seeker.get(k));
        }
        r.add("JMessageId", seeker.get("jMessageId"));
        r.addProperty("age", age(seeker));
        r.add("appKey", s.seed.get("seekerAppKey"));
        return r;
    }

    //  列表的一行：一次投递
    private static JsonObject row(Store s, JsonObject d) throws Refused {
        JsonObject post = s.find("posts", "id", str(d, "postId"));
        JsonObject r = seekerRow(s, seeker(s, str(d, "talentId")));
        r.add("deliverId", d.get("id"));
        r.addProperty("talentPostId", str(d, "id"));
        r.add("postId", post.get("id"));
        r.add("position", post.get("postName"));
        r.add("companyName", s.find("companies", "id", str(post, "companyId")).get("companyName"));
        r.add("addTime", d.get("addTime"));
        r.add("deliveryTimes", d.get("deliveryTimes"));
        return r;
    }

    private static JsonObject resume(Store s, JsonObject seeker) {
        JsonObject data = seekerRow(s, seeker);
        String education = dictName(s, "education", str(seeker, "educationId"));
        data.addProperty("education", education);
        data.addProperty("educationLevel", education);
        data.add("real", seeker.get("real"));
        data.add("account", seeker.get("account"));
        data.add("workExperience", seeker.get("workExperience"));
        return data;
    }

    private static List<JsonObject> recommended(Store s, JsonObject company, String search) {
        List<String> applied = new ArrayList<>();
        for (JsonObject p : posts(s, company)) {
            for (JsonObject d : deliveries(s, p)) {
                applied.add(str(d, "talentId"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seeker : s.table("seekers")) {
            JsonObject r = seekerRow(s, seeker);
            if (!applied.contains(str(seeker, "id")) && (empty(search) || text(r).contains(search.trim()))) {
                rows.add(r);
            }
        }
        return rows;
    }

    //  应聘简历：本公司职位的投递，新的在前
    private static JsonObject applied(Store s, Call c) throws Refused {
        JsonObject company = company(s, c);
        String search = c.str("searchCriteriae");
        if (!"1".equals(c.str("flag")) && !"1".equals(c.str("prop"))) {
            return page(recommended(s, company, search), c.num("page", 1), 1, PAGE_SIZE);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : posts(s, company)) {
            if (!empty(c.str("positionId")) && !c.str("positionId").equals(str(p, "id"))) {
                continue;
            }
            for (JsonObject d : deliveries(s, p)) {
                JsonObject seeker = seeker(s, str(d, "talentId"));
                if ((empty(c.str("sex")) || c.str("sex").equals(str(seeker, "sex")))
                        && (empty(c.str("educationLevel")) || c.str("educationLevel").equals(str(seeker, "educationId")))
                        && matches(s, d, search)) {
                    rows.add(row(s, d));
                }
            }
        }
        Collections.sort(rows, (x, y) -> str(y, "addTime").compareTo(str(x, "addTime")));
        return page(rows, c.num("page", 1), 1, PAGE_SIZE);
    }

    //  搜索：姓名、电话、职位、期望职位、城市中含有搜索的字
    private static boolean matches(Store s, JsonObject d, String search) throws Refused {
        if (empty(search)) {
            return true;
        }
        JsonObject r = row(s, d);
        r.add("account", seeker(s, str(d, "talentId")).get("account"));
        return text(r).contains(search.trim());
    }

    private static String text(JsonObject r) {
        return str(r, "name") + " " + str(r, "account") + " " + str(r, "position") + " " + str(r, "hopePost") + " " + str(r, "city");
    }

    private static JsonObject postCard(Store s, JsonObject company, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("positionId", str(p, "id"));
        o.add("postName", p.get("postName"));
        o.add("postFlag", p.get("postFlag"));
        o.add("companyName", company.get("companyName"));
        o.add("companyShortName", company.get("companyShortName"));
        o.add("logoImagePath", company.get("logoImagePath"));
        o.add("postCity", p.get("postCity"));
        o.add("addTime", p.get("addTime"));
        o.addProperty("eduBackground", dictName(s, "education", str(p, "educationId")));
        o.addProperty("workYear", dictName(s, "yearsWorking", str(p, "workYearId")));
        o.addProperty("postTypeName", dictName(s, "posts", str(p, "myInviteId")));
        o.add("wageType", p.get("wageType"));
        o.addProperty("postMoney", "0".equals(str(p, "postFlag"))
                ? dictName(s, "hopeMoney", str(p, "monthSalaryId")) : str(p, "postMoney"));
        return o;
    }

    //  选中的投递，状态须在 from 中
    private static List<JsonObject> selected(Store s, Call c, String from) throws Refused {
        JsonObject company = company(s, c);
        List<JsonObject> ds = new ArrayList<>();
        for (String id : strings(c, "deliverIds")) {
            JsonObject d = delivery(s, company, id);
            if (!from.contains(str(d, "status"))) {
                throw new Refused("1", "所选人员状态已变化，请刷新后重试");
            }
            ds.add(d);
        }
        if (ds.isEmpty()) {
            throw new Refused("1", "请先选择简历");
        }
        return ds;
    }

    private static List<JsonObject> move(List<JsonObject> ds, String to) {
        for (JsonObject d : ds) {
            d.addProperty("status", to);
            d.addProperty("updateTime", now());
        }
        return ds;
    }

    //  必填的字段
    private static JsonObject fields(Call c, String... keys) throws Refused {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (empty(c.str(k))) {
                throw new Refused("1", "请填写完整信息");
            }
            o.addProperty(k, c.str(k));
        }
        return o;
    }

    private static JsonObject rule(Store s, JsonObject post, String ruleId) throws Refused {
        for (JsonObject r : rules(s, post)) {
            if (str(r, "id").equals(ruleId)) {
                return r;
            }
        }
        throw new Refused("1", "请选择考勤规则");
    }

    private static void checkRewardMoney(JsonObject company, JsonObject post, int people) throws Refused {
        long cents = 0;
        if ("1".equals(str(post, "isInReward")) && post.has("inRewardList")) {
            for (JsonElement e : post.getAsJsonArray("inRewardList")) {
                cents += e.getAsJsonObject().get("money").getAsLong();
            }
        }
        if (company.get("money").getAsLong() < cents * people) {
            throw new Refused("1", "余额不足，请先充值，以便发放入职奖励");
        }
    }

    private static JsonObject reward(Store s, JsonObject company, String id) throws Refused {
        JsonObject r = s.find("inRewards", "id", id);
        if (r == null) {
            throw new Refused("1", "记录不存在");
        }
        delivery(s, company, str(r, "deliverId"));
        return r;
    }

    //  发通知或职位邀请给选中的求职者
    private static Backend.Raw notice(Store s, Call c, String type, String postId) throws Refused {
        JsonObject company = company(s, c);
        ownPost(s, company, postId);
        List<String> talentIds = strings(c, "talentIds");
        if (talentIds.isEmpty()) {
            throw new Refused("1", "请先选择简历");
        }
        if (empty(c.str("msgContent"))) {
            throw new Refused("1", "请输入通知内容");
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", s.nextId());
        n.add("companyId", company.get("id"));
        n.addProperty("postId", postId);
        n.addProperty("messageType", type);
        n.addProperty("messageContent", c.str("msgContent").trim());
        n.addProperty("messageTime", now());
        n.add("talentIds", new Gson().toJsonTree(talentIds));
        n.add("reads", new JsonObject());
        n.add("notLike", new JsonArray());
        s.table("notices").add(n);
        return ok("发送成功");
    }

    private static JsonArray reverse(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            r.add(a.get(i));
        }
        return r;
    }
}
