/*
 * Settles part-time punches and keeps salary slips, using the store's tables and SeekerApi's
 * helpers for the caller's company and its posts. dakas() gives each seeded punch that has no
 * "day" a date counted back by daysAgo, and keeps the punches whose delivery belongs to the post.
 * settleMoney holds the store's lock and checks each selected punch: it must belong to the post,
 * be unsettled and not be repeated, and its amount in cents must be above zero and at most twice
 * its rule's wage. For example, a wage of 150 caps a punch at 30000 cents. The total must also
 * equal sumMoney. Only then does it pay once through WalletApi.pay and mark the punches settled.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static stub.server.SeekerApi.company;
import static stub.server.SeekerApi.empty;
import static stub.server.SeekerApi.now;
import static stub.server.SeekerApi.ok;
import static stub.server.SeekerApi.ownPost;
import static stub.server.SeekerApi.posts;
import static stub.server.SeekerApi.rules;
import static stub.server.SeekerApi.str;

/**
 * Part-time settlement and salary slips. A part-time worker's punches are rows of "dakas"
 * {id, talentPostId (SeekerApi's delivery id), ruleId, day or daysAgo (seed), onWorkDate, offWorkDate,
 * abnormal, flag "0" to settle / "1" settled, operateMoney}; the day's wage is the rule's partTimeMoney
 * (yuan) in "attendanceRules". Settling pays from the wallet (WalletApi.pay); amounts are counted in
 * cents. Salary slips are rows of "salaries" {id, companyId, postId, talentUserId, salaryYear,
 * yearMonth, salaryPath}.
 */
final class PayApi implements Api {

    @Override
    public void register(final Backend b) {
        //  没结束的兼职职位（MyApplication.closePostModel）
        b.on("post/getPostListByCompanId", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : posts(b.store(), company(b.store(), c))) {
                if ("1".equals(str(p, "postFlag")) && "1".equals(str(p, "isPublish"))) {
                    JsonObject o = new JsonObject();
                    o.add("postId", p.get("id"));
                    o.add("postName", p.get("postName"));
                    list.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("posts", list);
            return data;
        });
        //  某日的打卡：flag "0" 待结算（可按规则和姓名、电话筛选），"1" 已结算
        b.on("post/waitSettleAccounts", c -> {
            Store s = b.store();
            JsonObject post = ownPost(s, company(s, c), c.str("postId"));
            String search = c.str("content");
            JsonArray list = new JsonArray();
            BigDecimal scope = BigDecimal.ZERO;
            for (JsonObject r : rules(s, post)) {
                if (empty(c.str("ruleId")) || str(r, "id").equals(c.str("ruleId"))) {
                    scope = scope.max(new BigDecimal(str(r, "partTimeMoney")).multiply(BigDecimal.valueOf(2)));
                }
            }
            for (JsonObject d : dakas(s, post)) {
                JsonObject row = row(s, d);
                if (str(d, "day").equals(c.str("day")) && str(d, "flag").equals(c.str("flag"))
                        && (empty(c.str("ruleId")) || str(d, "ruleId").equals(c.str("ruleId")))
                        && (empty(search) || (str(row, "realName") + str(row, "account")).contains(search.trim()))) {
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("moneyScope", scope.doubleValue());
            data.add("attendances", list);
            return data;
        });
        //  结算：每人的金额不超过其规则工资的2倍，合计与 sumMoney 相符，一次从钱包付清
        b.on("post/settleMoney", c -> {
            Store s = b.store();
            JsonObject company = company(s, c);
            JsonObject post = ownPost(s, company, c.str("postId"));
            synchronized (s) {
                List<JsonObject> paid = new ArrayList<>();
                List<Long> amounts = new ArrayList<>();
                long total = 0;
                JsonElement list = c.body.get("attendances");
                for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    JsonObject d = s.find("dakas", "id", str(e.getAsJsonObject(), "id"));
                    if (d == null || !dakas(s, post).contains(d) || !"0".equals(str(d, "flag")) || paid.contains(d)) {
                        throw new Refused("1", "所选记录已结算或不存在，请刷新");
                    }
                    long cents = cents(str(e.getAsJsonObject(), "partTimeMoney"));
                    if (cents <= 0 || cents > 2 * cents(str(rule(s, d), "partTimeMoney"))) {
                        throw new Refused("1", "结算金额须大于0且不超过原工资的2倍");
                    }
                    paid.add(d);
                    amounts.add(cents);
                    total += cents;
                }
                if (paid.isEmpty()) {
                    throw new Refused("1", "请选择要支付人员");
                }
                if (total != cents(c.str("sumMoney"))) {
                    throw new Refused("1", "结算金额有误");
                }
                WalletApi.pay(s, str(company, "id"), total, "兼职工资结算").add("postName", post.get("postName"));
                for (int i = 0; i < paid.size(); i++) {
                    paid.get(i).addProperty("flag", "1");
                    paid.get(i).addProperty("operateMoney", BigDecimal.valueOf(amounts.get(i), 2).toPlainString());
                    paid.get(i).addProperty("settleType", c.str("type"));
                    paid.get(i).addProperty("settleTime", now());
                }
            }
            return ok("结算成功");
        });
        b.on("post/getSalaryListByUserId", c -> {
            Store s = b.store();
            ownPost(s, company(s, c), c.str("postId"));
            JsonArray list = new JsonArray();
            for (JsonObject r : s.table("salaries")) {
                if (str(r, "postId").equals(c.str("postId")) && str(r, "talentUserId").equals(c.str("talentUserId"))) {
                    list.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("salary", list);
            return data;
        });
        //  上传一个月的工资单：须是该职位的员工，每月一张
        b.on("post/saveSalary", c -> {
            Store s = b.store();
            JsonObject company = company(s, c);
            JsonObject post = ownPost(s, company, c.str("postId"));
            for (String k : new String[]{"salaryYear", "yearMonth", "salaryPath"}) {
                if (empty(c.str(k))) {
                    throw new Refused("1", "请选择日期和工资单图片");
                }
            }
            boolean staff = false;
            for (JsonObject d : s.table("deliveries")) {
                staff |= str(d, "postId").equals(str(post, "id")) && str(d, "talentId").equals(c.str("talentUserId"))
                        && "34".contains(str(d, "status"));
            }
            if (!staff) {
                throw new Refused("1", "该人员不是此职位的员工");
            }
            for (JsonObject r : s.table("salaries")) {
                if (str(r, "postId").equals(str(post, "id")) && str(r, "talentUserId").equals(c.str("talentUserId"))
                        && str(r, "salaryYear").equals(c.str("salaryYear")) && str(r, "yearMonth").equals(c.str("yearMonth"))) {
                    throw new Refused("1", "该月工资单已上传");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId());
            r.add("companyId", company.get("id"));
            r.add("postId", post.get("id"));
            for (String k : new String[]{"talentUserId", "salaryYear", "yearMonth", "salaryPath"}) {
                r.addProperty(k, c.str(k));
            }
            s.table("salaries").add(r);
            return ok("工资单已上传");
        });
        b.on("post/getSalaryListById", c -> {
            Store s = b.store();
            JsonObject r = s.find("salaries", "id", c.str("id"));
            if (r == null || !str(r, "companyId").equals(str(company(s, c), "id"))) {
                throw new Refused("1", "工资单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("salaries", r);
            return data;
        });
    }

    //  元（最多两位小数）换成分
    private static long cents(String yuan) throws Refused {
        try {
            return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new Refused("1", "金额有误");
        }
    }

    //  职位的打卡；种子的 daysAgo 换成日子
    private static List<JsonObject> dakas(Store s, JsonObject post) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : s.table("dakas")) {
            if (!d.has("day")) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DATE, -d.get("daysAgo").getAsInt());
                d.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            }
            JsonObject delivery = s.find("deliveries", "id", str(d, "talentPostId"));
            if (str(delivery, "postId").equals(str(post, "id"))) {
                list.add(d);
            }
        }
        return list;
    }

    private static JsonObject rule(Store s, JsonObject daka) {
        return s.find("attendanceRules", "id", str(daka, "ruleId"));
    }

    //  CloseStaffModel / CloseRecordModel 的一条
    private static JsonObject row(Store s, JsonObject d) {
        JsonObject seeker = s.find("seekers", "id", str(s.find("deliveries", "id", str(d, "talentPostId")), "talentId"));
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "talentPostId", "onWorkDate", "offWorkDate", "abnormal", "flag", "operateMoney"}) {
            row.addProperty(k, str(d, k));
        }
        row.add("realName", seeker.get("name"));
        row.add("nickname", seeker.get("name"));
        row.add("account", seeker.get("account"));
        row.add("headImagePath", seeker.get("headImagePath"));
        row.addProperty("partTimeMoney", str(rule(s, d), "partTimeMoney"));
        return row;
    }
}
