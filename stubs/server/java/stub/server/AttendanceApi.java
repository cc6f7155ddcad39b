package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Attendance: punch rules of a post, their QR code, the workers' punches, the export and the
 * monthly punch calendar with its reward.
 * Tables: "attendanceRules" {id, postId, attendanceName, partTimeMoney, wageType, attendanceOnTime,
 * attendanceOffTime ("HH:mm"), scope (m), restTime, takePhoto, photoNote, addresses [{address, lat, lng}]};
 * "dakas" (one worker's punches of one day) {id (dakaId), talentPostId, ruleId, day ("yyyy-MM-dd"; the
 * seed gives daysAgo), onWorkDate/offWorkDate (the punch times "HH:mm", off "" until punched), onAddress,
 * offAddress, onWorkPhoto, offWorkPhoto, onFlag/offFlag ("1" abnormal: late / early), abnormal (their
 * text), flag and operateMoney (the part-time settlement's)}; "monthRewards" {talentPostId, postId,
 * money, createTime}: workers whose month reward is paid.
 * A worker is a row of "deliveries" (its id is the talentPostId; status 3 hired, 4 entered; ruleId) and
 * its row of "seekers"; a post is a row of "posts" (companyId, inRewardList).
 */
final class AttendanceApi implements Api {
    private static final String DAY = "yyyy-MM-dd";

    @Override
    public void register(final Backend b) {
        b.on("post/getAttendanceRuleList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : rules(b.store(), c)) {
                if (str(r, "postId").equals(c.str("postId"))) {
                    JsonObject row = r.deepCopy();
                    row.remove("addresses");
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        b.on("post/getAttendanceRule", c -> {
            JsonObject data = new JsonObject();
            data.add("rule", rule(b.store(), c, c.str("ruleId")));
            return data;
        });
        b.on("post/saveAttendanceRule", c -> {
            JsonObject post = b.store().find("posts", "id", c.str("postId"));
            if (post == null || !str(post, "companyId").equals(str(c.account(), "companyId"))) {
                throw new Refused("1", "职位不存在");
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("id", b.store().nextId());
            rule.addProperty("postId", post.get("id").getAsLong());
            fill(rule, c);
            b.store().table("attendanceRules").add(rule);
            return null;
        });
        b.on("post/updateAttendanceRule", c -> {
            fill(rule(b.store(), c, c.str("ruleId")), c);
            return null;
        });
        b.on("post/deleteAttendanceRule", c -> {
            b.store().table("attendanceRules").remove(rule(b.store(), c, c.str("ruleId")));
            return null;
        });
        //  规则的二维码：由规则的小程序页面地址生成的图片（PNG 的 Base64）
        b.on("post/getRuleQRCode", c -> {
            JsonObject rule = rule(b.store(), c, c.str("ruleId"));
            JsonObject data = new JsonObject();
            data.addProperty("str", Base64.getEncoder().encodeToString(
                    code(c.str("path") + "?ruleId=" + str(rule, "id"))));
            return data;
        });
        //  有打卡的日子，新的在前；settleType 时只要待结算（"0"）或已结算（"1"）的
        b.on("post/getSettleDayList", c -> {
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject d : dakas(b.store(), c)) {
                if (str(post(b.store(), d), "id").equals(c.str("postId")) && ofRule(d, c.str("ruleId"))
                        && (!c.has("settleType") || str(d, "flag").equals(c.str("settleType")))) {
                    days.add(str(d, "day"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("day", array(days.descendingSet()));
            return data;
        });
        //  一天的打卡：打卡人数，应到人数（该规则下在职的人），每人一行
        b.on("post/getAttendanceRecord", c -> {
            Store s = b.store();
            JsonArray list = new JsonArray();
            for (JsonObject d : dakas(s, c)) {
                if (str(post(s, d), "id").equals(c.str("postId")) && ofRule(d, c.str("ruleId")) && str(d, "day").equals(c.str("day"))) {
                    JsonObject row = worker(s, str(d, "talentPostId"));
                    row.addProperty("dakaId", str(d, "id"));
                    row.addProperty("abnormal", str(d, "abnormal"));
                    list.add(row);
                }
            }
            int should = 0;
            for (JsonObject w : s.table("deliveries")) {
                String status = str(w, "status");
                should += str(w, "postId").equals(c.str("postId")) && ("3".equals(status) || "4".equals(status))
                        && ofRule(w, c.str("ruleId")) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("num", list.size());
            data.addProperty("shouldNum", should);
            data.add("attendances", list);
            return data;
        });
        //  改选中记录的上班或下班时间（"HH:mm:00"），按规则重判迟到、早退
        b.on("post/updateDakaList", c -> {
            Store s = b.store();
            JsonElement ids = c.body.get("idList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new Refused("1", "请选择要修改的打卡记录");
            }
            String side = "1".equals(c.str("onFlag")) ? "on" : "off";
            String time = c.str(side + "WorkTime");
            if (time == null || !time.matches("\\d{2}:\\d{2}:00")) {
                throw new Refused("1", "时间格式有误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                rows.add(daka(s, c, id.getAsString()));
            }
            for (JsonObject d : rows) {
                JsonObject rule = s.find("attendanceRules", "id", str(d, "ruleId"));
                String hm = time.substring(0, 5);
                d.addProperty(side + "WorkDate", hm);
                if (rule != null) {
                    int diff = hm.compareTo(str(rule, "on".equals(side) ? "attendanceOnTime" : "attendanceOffTime"));
                    d.addProperty(side + "Flag", ("on".equals(side) ? diff > 0 : diff < 0) ? "1" : "0");
                }
                abnormal(d);
            }
            return null;
        });
        //  一人一天的打卡：按 dakaId，没有时按 talentPostId 与日期
        b.on("post/attendanceInfo", c -> {
            Store s = b.store();
            JsonObject d = null;
            if (c.has("dakaId") && !c.str("dakaId").isEmpty()) {
                d = daka(s, c, c.str("dakaId"));
            } else {
                for (JsonObject e : dakas(s, c)) {
                    if (str(e, "talentPostId").equals(c.str("talentPostId")) && str(e, "day").equals(c.str("onWorkDate"))) {
                        d = e;
                    }
                }
            }
            JsonObject attendance = worker(s, d == null ? c.str("talentPostId") : str(d, "talentPostId"));
            JsonObject data = new JsonObject();
            if (d == null) {
                data.addProperty("msg", c.str("onWorkDate") + " 没有打卡记录");
            } else {
                attendance = view(d, attendance);
                JsonObject rule = s.find("attendanceRules", "id", str(d, "ruleId"));
                data.addProperty("msg", str(d, "day") + " " + str(rule, "attendanceName") + " " + str(rule, "attendanceOnTime")
                        + "-" + str(rule, "attendanceOffTime") + " " + str(d, "abnormal"));
            }
            attendance.addProperty("dakaId", d == null ? "" : str(d, "id"));
            data.add("attendance", attendance);
            return data;
        });
        //  一人打过卡的日子，新的在前
        b.on("post/getDayList", c -> {
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject d : dakas(b.store(), c)) {
                if (str(d, "talentPostId").equals(c.str("talentPostId"))) {
                    days.add(str(d, "day"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("day", array(days.descendingSet()));
            return data;
        });
        //  把一次打卡的上班或下班标为正常（再点一次标回异常）
        b.on("post/adjustNormal", c -> {
            JsonObject d = daka(b.store(), c, c.str("dakaId"));
            String key = "on".equals(c.str("dakaType")) ? "onFlag" : "offFlag";
            d.addProperty(key, "1".equals(str(d, key)) ? "0" : "1");
            abnormal(d);
            return null;
        });
        //  导出（浏览器打开的链接，不带 token）：日期范围（至多90天）内职位的打卡，CSV 文件
        b.on("post/getDakaListDaochu", c -> {
            Store s = b.store();
            String start = c.str("startDate");
            String end = c.str("endDate");
            long days;
            try {
                SimpleDateFormat f = new SimpleDateFormat(DAY);
                days = (f.parse(end).getTime() - f.parse(start).getTime()) / 86400000L;
            } catch (ParseException | NullPointerException e) {
                throw new Refused("1", "日期格式有误");
            }
            if (days < 0 || days > 90) {
                throw new Refused("1", days < 0 ? "开始时间不能大于结束时间" : "开始时间与结束时间不能大于90天");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : dated(s)) {
                String day = str(d, "day");
                if (str(post(s, d), "id").equals(c.str("postId")) && ofRule(d, c.str("ruleId"))
                        && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                    rows.add(d);
                }
            }
            rows.sort((x, y) -> str(x, "day").compareTo(str(y, "day")));
            StringBuilder csv = new StringBuilder("日期,姓名,手机号,考勤规则,上班打卡,上班地点,下班打卡,下班地点,状态\n");
            for (JsonObject d : rows) {
                JsonObject w = worker(s, str(d, "talentPostId"));
                csv.append(String.join(",", str(d, "day"), str(w, "realName"), str(w, "account"),
                        str(s.find("attendanceRules", "id", str(d, "ruleId")), "attendanceName"), str(d, "onWorkDate"),
                        str(d, "onAddress"), str(d, "offWorkDate"), str(d, "offAddress"), str(d, "abnormal"))).append('\n');
            }
            return new Backend.Raw("text/csv;charset=UTF-8", csv.toString().getBytes(StandardCharsets.UTF_8));
        });
        //  一人一个月的打卡；flag 1：满月奖励已发放。flag 在 data 之外，故自己写出整个回答
        b.on("post/recordList", c -> {
            Store s = b.store();
            JsonObject company = s.find("companies", "id", str(c.account(), "companyId"));
            JsonArray records = new JsonArray();
            for (JsonObject d : dakas(s, c)) {
                if (str(d, "talentPostId").equals(c.str("talentPostId")) && str(d, "day").startsWith(c.str("month") + "-")) {
                    JsonObject r = view(d, new JsonObject());
                    r.addProperty("onWorkDate", str(d, "day"));
                    r.addProperty("abnormal", "1".equals(str(d, "onFlag")) || "1".equals(str(d, "offFlag")) ? 1 : 0);
                    r.addProperty("companyName", str(company, "companyName"));
                    records.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            JsonObject env = new JsonObject();
            env.addProperty("code", "0");
            env.addProperty("msg", "操作成功");
            env.addProperty("flag", s.find("monthRewards", "talentPostId", c.str("talentPostId")) == null ? 0 : 1);
            env.add("data", data);
            return new Backend.Raw("application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
        });
        //  发放满月奖励：每人得职位的入职奖励（分），从钱包付出，每人一次
        b.on("inReward/grantMonthInReward", c -> {
            Store s = b.store();
            String companyId = str(c.account(), "companyId");
            JsonObject post = s.find("posts", "id", c.str("postId"));
            if (post == null || !str(post, "companyId").equals(companyId)) {
                throw new Refused("1", "职位不存在");
            }
            long money = 0;
            JsonElement rewards = post.get("inRewardList");
            for (JsonElement r : rewards != null && rewards.isJsonArray() ? rewards.getAsJsonArray() : new JsonArray()) {
                money += r.getAsJsonObject().get("money").getAsLong();
            }
            if (money <= 0) {
                throw new Refused("1", "该职位没有入职奖励");
            }
            JsonElement ids = c.body.get("deliverIds");
            List<String> due = new ArrayList<>();
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                JsonObject w = s.find("deliveries", "id", id.getAsString());
                if (w == null || !str(w, "postId").equals(str(post, "id"))) {
                    throw new Refused("1", "员工不存在");
                }
                if (s.find("monthRewards", "talentPostId", id.getAsString()) == null && !due.contains(id.getAsString())) {
                    due.add(id.getAsString());
                }
            }
            if (due.isEmpty()) {
                throw new Refused("1", "满月奖励已发放");
            }
            synchronized (s) {
                WalletApi.pay(s, companyId, money * due.size(), "满月奖励").addProperty("postName", str(post, "postName"));
                for (String id : due) {
                    JsonObject reward = new JsonObject();
                    reward.addProperty("talentPostId", id);
                    reward.addProperty("postId", str(post, "id"));
                    reward.addProperty("money", money);
                    reward.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    s.table("monthRewards").add(reward);
                }
            }
            return null;
        });
    }

    //  本公司职位的规则
    private static List<JsonObject> rules(Store s, Call c) throws Refused {
        String companyId = str(c.account(), "companyId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : s.table("attendanceRules")) {
            if (str(s.find("posts", "id", str(r, "postId")), "companyId").equals(companyId)) {
                list.add(r);
            }
        }
        return list;
    }

    private static JsonObject rule(Store s, Call c, String id) throws Refused {
        for (JsonObject r : rules(s, c)) {
            if (str(r, "id").equals(id)) {
                return r;
            }
        }
        throw new Refused("1", "考勤规则不存在");
    }

    //  规则的必填项由本方检查，打卡地点至少一个
    private static void fill(JsonObject rule, Call c) throws Refused {
        String[][] required = {{"attendanceName", "考勤名称"}, {"partTimeMoney", "工资标准"}, {"wageType", "工资单位"},
                {"restTime", "休息时间"}, {"attendanceOnTime", "上班时间"}, {"attendanceOffTime", "下班时间"}, {"scope", "考勤范围"}};
        for (String[] r : required) {
            if (!c.has(r[0]) || c.str(r[0]).trim().isEmpty()) {
                throw new Refused("1", r[1] + "没有值");
            }
        }
        JsonElement list = c.body.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refused("1", "打卡定位没有值");
        }
        for (String key : new String[]{"attendanceName", "partTimeMoney", "wageType", "restTime", "attendanceOnTime",
                "attendanceOffTime", "takePhoto", "photoNote"}) {
            rule.addProperty(key, c.has(key) ? c.str(key) : "");
        }
        rule.addProperty("scope", c.num("scope", 0));
        rule.add("addresses", list);
    }

    //  本公司职位的打卡
    private static List<JsonObject> dakas(Store s, Call c) throws Refused {
        String companyId = str(c.account(), "companyId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : dated(s)) {
            if (str(post(s, d), "companyId").equals(companyId)) {
                list.add(d);
            }
        }
        return list;
    }

    //  所有打卡；种子的 daysAgo 换成日子，没有 onFlag/offFlag 的由 abnormal（迟到、早退）得出
    private static List<JsonObject> dated(Store s) {
        synchronized (s) {
            List<JsonObject> rows = new ArrayList<>(s.table("dakas"));
            for (JsonObject d : rows) {
                if (!d.has("day")) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DATE, -d.get("daysAgo").getAsInt());
                    d.addProperty("day", new SimpleDateFormat(DAY).format(day.getTime()));
                }
                if (!d.has("onFlag")) {
                    d.addProperty("onFlag", str(d, "abnormal").contains("迟到") ? "1" : "0");
                    d.addProperty("offFlag", str(d, "abnormal").contains("早退") ? "1" : "0");
                }
            }
            return rows;
        }
    }

    private static JsonObject daka(Store s, Call c, String id) throws Refused {
        for (JsonObject d : dakas(s, c)) {
            if (str(d, "id").equals(id)) {
                return d;
            }
        }
        throw new Refused("1", "打卡记录不存在");
    }

    //  打卡所属的职位
    private static JsonObject post(Store s, JsonObject daka) {
        return s.find("posts", "id", str(s.find("deliveries", "id", str(daka, "talentPostId")), "postId"));
    }

    //  abnormal 的文字随 onFlag/offFlag
    private static void abnormal(JsonObject d) {
        boolean late = "1".equals(str(d, "onFlag"));
        boolean early = "1".equals(str(d, "offFlag"));
        d.addProperty("abnormal", late ? (early ? "迟到,早退" : "迟到") : early ? "早退" : "正常");
    }

    //  app 读的一天的打卡（RecordDetailModel、CardRecordModel）
    private static JsonObject view(JsonObject d, JsonObject into) {
        into.addProperty("onWorkTime", str(d, "onWorkDate"));
        into.addProperty("offWorkTime", str(d, "offWorkDate"));
        for (String key : new String[]{"onAddress", "onWorkPhoto", "onFlag", "offAddress", "offWorkPhoto", "offFlag"}) {
            into.addProperty(key, str(d, key));
        }
        return into;
    }

    //  打卡人：在职关系（deliveries，id 即 talentPostId）与求职者
    private static JsonObject worker(Store s, String talentPostId) {
        JsonObject w = s.find("deliveries", "id", talentPostId);
        JsonObject seeker = s.find("seekers", "id", str(w, "talentId"));
        JsonObject row = new JsonObject();
        row.addProperty("talentPostId", talentPostId);
        row.addProperty("talentId", str(w, "talentId"));
        row.addProperty("realName", str(seeker, "name"));
        row.addProperty("nickname", str(seeker, "name"));
        row.addProperty("account", str(seeker, "account"));
        row.addProperty("headImagePath", str(seeker, "headImagePath"));
        return row;
    }

    //  ruleId 为空时不限规则；没定规则的在职者算在职位的每个规则下
    private static boolean ofRule(JsonObject row, String ruleId) {
        return ruleId == null || ruleId.isEmpty() || !row.has("ruleId") || ruleId.equals(str(row, "ruleId"));
    }

    private static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /**
     * A QR-code-like picture of text: the three corner finder squares and 25 x 25 modules filled
     * from the text's SHA-256 bits. Not a scannable code (the scanner is the workers' app, which
     * this stand-in doesn't serve), but the same rule always gives the same picture.
     */
    static byte[] code(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            int n = 25;
            int scale = 8;
            BufferedImage image = new BufferedImage((n + 8) * scale, (n + 8) * scale, BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int mx = x / scale - 4;
                    int my = y / scale - 4;
                    boolean dark = false;
                    if (mx >= 0 && my >= 0 && mx < n && my < n) {
                        boolean left = mx < 8;
                        boolean top = my < 8;
                        if ((left || mx >= n - 8) && (top || my >= n - 8) && (left || top)) {
                            int fx = left ? mx : mx - (n - 7);
                            int fy = top ? my : my - (n - 7);
                            int ring = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
                            dark = ring != 2 && ring < 4;
                        } else {
                            int bit = (my * n + mx) % (hash.length * 8);
                            dark = (hash[bit / 8] >> (bit % 8) & 1) == 1;
                        }
                    }
                    image.setRGB(x, y, dark ? 0xff000000 : 0xffffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
