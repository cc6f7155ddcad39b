/*
 * Registers handlers that serve system notices, reports, complaints, the service account and a map
 * picture from the store's in-memory tables. notices() keeps the "systemInforms" rows with no
 * companyId or with the caller's companyId, and sorts them by messageTime text, newest first.
 * read() looks in "informReads" for a mark for that notice and user. Listing a page adds marks for
 * the rows it returns, so a later unread count drops by that many. The map endpoint does not draw
 * a map: it draws a grey picture with a red dot, at most 1000 pixels per side.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Message endpoints: system notices (seed "systemInforms" {id, informType, messageHeader,
 * messageContent, messageTime, extras, companyId (none: every company)}, read marks in "informReads"
 * {informId, userId}), the unread count, chat reports ("chatReports"), complaints ("complaints"),
 * the service account (seed "serviceUser") and the static map picture of a chat location
 * (HttpUrl.getMapPicture, pointed here by the jcfactory.map setting).
 */
final class MessageApi implements Api {
    //  一页的条数：系统通知列表到 51 行（含脚布局）才加载更多
    private static final int PAGE_SIZE = 50;

    @Override
    public void register(final Backend b) {
        //  系统通知，新的在前，分页；total 为页数；列出的通知记为已读
        b.on("setting/getCompanyUserInform", c -> {
            String me = CircleApi.str(c.account(), "id");
            List<JsonObject> notices = notices(b.store(), c.account());
            int from = Math.max(0, (c.num("page", 1) - 1) * PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (int i = from; i < notices.size() && i < from + PAGE_SIZE; i++) {
                JsonObject n = notices.get(i);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"informType", "messageHeader", "messageContent", "messageTime"}) {
                    row.addProperty(key, CircleApi.str(n, key));
                }
                JsonElement extras = n.get("extras");
                row.addProperty("extras", extras == null ? "" : extras.isJsonPrimitive() ? extras.getAsString() : extras.toString());
                list.add(row);
                if (!read(b.store(), n, me)) {
                    JsonObject mark = new JsonObject();
                    mark.addProperty("informId", CircleApi.str(n, "id"));
                    mark.addProperty("userId", me);
                    b.store().table("informReads").add(mark);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", (notices.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            data.add("list", list);
            return data;
        });
        //  未读通知数（count，MainActivity 存为 pushCount）和通知总数
        b.on("setting/getCompanyUserMessageNum", c -> {
            String me = CircleApi.str(c.account(), "id");
            List<JsonObject> notices = notices(b.store(), c.account());
            int unread = 0;
            for (JsonObject n : notices) {
                unread += read(b.store(), n, me) ? 0 : 1;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", unread);
            data.addProperty("allMessageCount", notices.size());
            return data;
        });
        b.on("post/chatReport", c -> {
            if (CircleApi.empty(c.str("reportUser"))) {
                throw new Refused("1", "举报对象不存在");
            }
            if (CircleApi.empty(c.str("chatContent"))) {
                throw new Refused("1", "请选择举报原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("userId", CircleApi.str(c.account(), "id"));
            report.addProperty("reportUser", c.str("reportUser"));
            report.addProperty("chatContent", c.str("chatContent"));
            b.store().table("chatReports").add(report);
            return CircleApi.raw(CircleApi.ok("举报成功"));
        });
        b.on("company/saveComplaintAdvice", c -> {
            if (CircleApi.empty(c.str("content"))) {
                throw new Refused("1", "请输入您的建议");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("userId", CircleApi.str(c.account(), "id"));
            complaint.addProperty("companyId", CircleApi.str(c.account(), "companyId"));
            complaint.addProperty("content", c.str("content").trim());
            complaint.addProperty("time", CircleApi.now());
            b.store().table("complaints").add(complaint);
            return CircleApi.raw(CircleApi.ok("提交成功，感谢您的反馈"));
        });
        //  客服的 IM 帐号：jMessageId、appKey
        b.on("setting/getServiceUser", c -> {
            c.account();
            return b.store().seed.getAsJsonObject("serviceUser").deepCopy();
        });
        //  地图静态图的占位图：size 为 "宽*高"
        b.on("v3/staticmap", c -> {
            String[] size = (CircleApi.empty(c.str("size")) ? "750*300" : c.str("size")).split("\\*");
            int w = Math.min(1000, Integer.parseInt(size[0].trim()));
            int h = Math.min(1000, Integer.parseInt(size[size.length - 1].trim()));
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xE8EEF2));
            g.fillRect(0, 0, w, h);
            g.setColor(new Color(0xE53935));
            g.fillOval(w / 2 - 10, h / 2 - 10, 20, 20);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Backend.Raw("image/png", out.toByteArray());
        });
    }

    private static List<JsonObject> notices(Store s, JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : s.table("systemInforms")) {
            String companyId = CircleApi.str(n, "companyId");
            if (companyId.isEmpty() || companyId.equals(CircleApi.str(account, "companyId"))) {
                out.add(n);
            }
        }
        Collections.sort(out, (x, y) -> CircleApi.str(y, "messageTime").compareTo(CircleApi.str(x, "messageTime")));
        return out;
    }

    private static boolean read(Store s, JsonObject notice, String userId) {
        for (JsonObject mark : s.table("informReads")) {
            if (CircleApi.str(mark, "informId").equals(CircleApi.str(notice, "id"))
                    && userId.equals(CircleApi.str(mark, "userId"))) {
                return true;
            }
        }
        return false;
    }
}
