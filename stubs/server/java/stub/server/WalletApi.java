package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Wallet and membership. The balance (cents) is the company's "money"; every change of it is a row
 * of "moneyRecords" {id, companyId, flag "0" in / "1" out, operateMoney, afterMoney, note, postName,
 * applicationTime, payTime, nowStatus, orderId, localOrderId, companyName, failNote}; a withdrawal
 * stays frozen ("pending") until paid out. Other tables: "orders" (top-ups through Alipay) and
 * "cashOutAccounts" (bound Alipay accounts). Seed: "wallet", "membership", "moneyRecords".
 * Other areas pay from the wallet with {@link #pay}.
 */
public final class WalletApi implements Api {
    private static final int PAGE_SIZE = 10;

    /**
     * Takes cents from the company's balance as one outgoing transaction titled title (payments,
     * settlements, rewards, membership). Refuses with "余额不足，请先充值" when the balance is too
     * small. Returns the stored record, to which a caller may add e.g. "postName".
     */
    public static JsonObject pay(Store s, String companyId, long cents, String title) throws Refused {
        synchronized (s) {
            JsonObject company = s.find("companies", "id", companyId);
            if (company == null) {
                throw new Refused("1", "企业不存在");
            }
            if (cents <= 0) {
                throw new Refused("1", "金额有误");
            }
            long money = company.get("money").getAsLong();
            if (money < cents) {
                throw new Refused("1", "余额不足，请先充值");
            }
            company.addProperty("money", money - cents);
            return record(s, company, "1", cents, title);
        }
    }

    /**
     * Adds cents to the company's balance as one incoming transaction.
     */
    public static JsonObject credit(Store s, String companyId, long cents, String title) throws Refused {
        synchronized (s) {
            JsonObject company = s.find("companies", "id", companyId);
            if (company == null) {
                throw new Refused("1", "企业不存在");
            }
            company.addProperty("money", company.get("money").getAsLong() + cents);
            return record(s, company, "0", cents, title);
        }
    }

    @Override
    public void register(final Backend b) {
        b.on("companyUser/getWallet", c -> {
            JsonObject company = MineApi.company(b.store(), c);
            long frozen = 0;
            for (JsonObject r : records(b.store(), company, "全部")) {
                if (r.has("pending") && r.get("pending").getAsBoolean()) {
                    frozen += r.get("operateMoney").getAsLong();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("money", company.get("money").getAsLong());
            data.addProperty("freezeMoney", frozen);
            data.addProperty("total", company.get("money").getAsLong() + frozen);
            return data;
        });
        //  "全部"，再按月份从新到旧
        b.on("companyUser/incomeMonth", c -> {
            TreeSet<String> months = new TreeSet<>();
            for (JsonObject r : records(b.store(), MineApi.company(b.store(), c), "全部")) {
                months.add(r.get("applicationTime").getAsString().substring(0, 7));
            }
            JsonArray list = new JsonArray();
            list.add("全部");
            for (String m : months.descendingSet()) {
                list.add(m);
            }
            JsonObject data = new JsonObject();
            data.add("monthList", list);
            return data;
        });
        //  allPages 在信封顶层（MoneyRecordModel），所以整个信封自己写
        b.on("companyUser/getMoneyListNew", c -> {
            List<JsonObject> rows = records(b.store(), MineApi.company(b.store(), c), c.str("month"));
            long in = 0;
            long out = 0;
            for (JsonObject r : rows) {
                if ("0".equals(r.get("flag").getAsString())) {
                    in += r.get("operateMoney").getAsLong();
                } else {
                    out += r.get("operateMoney").getAsLong();
                }
            }
            int page = Math.max(1, c.num("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
                list.add(rows.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("inMoney", in);
            data.addProperty("outMoney", out);
            JsonObject env = new JsonObject();
            env.addProperty("code", "0");
            env.addProperty("msg", "操作成功");
            env.addProperty("allPages", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            env.add("data", data);
            return new Backend.Raw("application/json;charset=UTF-8", new Gson().toJson(env).getBytes(StandardCharsets.UTF_8));
        });
        b.on("companyUser/getMoneyDetail", c -> {
            JsonObject company = MineApi.company(b.store(), c);
            JsonObject r = b.store().find("moneyRecords", "id", c.str("id"));
            if (r == null || !r.get("companyId").getAsString().equals(company.get("id").getAsString())) {
                throw new Refused("1", "记录不存在");
            }
            return r;
        });
        b.on("companyUser/withdrawMoneyInfo", c -> {
            JsonObject company = MineApi.company(b.store(), c);
            JsonObject data = b.store().seed.getAsJsonObject("wallet").deepCopy();
            data.addProperty("binding", cashOutAccount(b.store(), company) == null ? "0" : "1");
            return data;
        });
        //  提现：已绑定支付宝、不低于最低金额、不超过余额；款项冻结到打款为止
        b.on("member/withdrawMoney", c -> {
            Store s = b.store();
            JsonObject company = MineApi.company(s, c);
            if (cashOutAccount(s, company) == null) {
                throw new Refused("1", "请先绑定支付宝");
            }
            long cents = c.num("money", 0);
            long min = s.seed.getAsJsonObject("wallet").get("minMoney").getAsLong();
            if (cents < min) {
                throw new Refused("1", "提现金额不能低于" + min / 100.0 + "元");
            }
            JsonObject r = pay(s, company.get("id").getAsString(), cents, "提现");
            r.addProperty("nowStatus", "提现中");
            r.addProperty("pending", true);
            return null;
        });
        b.on("member/AlipayBinding", c -> {
            Store s = b.store();
            JsonObject company = MineApi.company(s, c);
            String account = c.str("cashOutAccount");
            String name = c.str("cashOutName");
            if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
                throw new Refused("1", "请填写支付宝账号和真实姓名");
            }
            JsonObject row = cashOutAccount(s, company);
            if (row == null) {
                row = new JsonObject();
                row.add("companyId", company.get("id"));
                s.table("cashOutAccounts").add(row);
            }
            row.addProperty("cashOutAccount", account.trim());
            row.addProperty("cashOutName", name.trim());
            return null;
        });
        b.on("member/AlipayUnBind", c -> {
            Store s = b.store();
            s.table("cashOutAccounts").remove(cashOutAccount(s, MineApi.company(s, c)));
            return null;
        });
        //  充值：先记下未付的订单，orderString 交给支付宝；到账只凭支付宝的通知（alipay/notify）
        b.on("member/saveOrder", c -> {
            Store s = b.store();
            JsonObject company = MineApi.company(s, c);
            long cents;
            try {
                cents = Math.round(Double.parseDouble(c.str("amount")));
            } catch (RuntimeException e) {
                cents = 0;
            }
            if (cents <= 0) {
                throw new Refused("1", "请输入正确的充值金额");
            }
            JsonObject order = new JsonObject();
            order.addProperty("localOrderId", "L" + s.nextId());
            order.add("companyId", company.get("id"));
            order.addProperty("amount", cents);
            order.addProperty("status", "0");
            s.table("orders").add(order);
            JsonObject data = new JsonObject();
            data.add("localOrderId", order.get("localOrderId"));
            // The order string carries out_trade_no and total_amount as top-level parameters and
            // has no app_id, timestamp or sign. A real alipay.trade.app.pay order string puts the
            // trade fields in a biz_content JSON parameter and is signed by the merchant server.
            data.addProperty("orderString", "method=alipay.trade.app.pay&out_trade_no=" + order.get("localOrderId").getAsString()
                    + "&total_amount=" + cents / 100.0 + "&subject=" + encode("账户充值")
                    + "&notify_url=" + encode(b.url() + "alipay/notify"));
            return data;
        });
        b.on("member/getOrderStatus", c -> {
            JsonObject order = order(b.store(), c.str("localOrderId"));
            if (order == null || !order.get("companyId").getAsString().equals(MineApi.company(b.store(), c).get("id").getAsString())) {
                throw new Refused("1", "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("status", order.get("status"));
            return data;
        });
        //  支付宝服务器的异步通知（由支付宝一方发来）：付款成功的订单入账，一次
        b.on("alipay/notify", c -> {
            // Credits the order from the posted out_trade_no, total_amount and trade_status
            // without checking the sign parameter. Alipay signs each asynchronous notification,
            // and a receiving server is expected to verify that signature before trusting the
            // fields.
            Store s = b.store();
            synchronized (s) {
                JsonObject order = order(s, c.str("out_trade_no"));
                if (order == null) {
                    throw new Refused("1", "订单不存在");
                }
                long cents = Math.round(Double.parseDouble(c.str("total_amount")) * 100);
                if ("TRADE_SUCCESS".equals(c.str("trade_status")) && "0".equals(order.get("status").getAsString())
                        && cents == order.get("amount").getAsLong()) {
                    order.addProperty("status", "1");
                    JsonObject r = credit(s, order.get("companyId").getAsString(), cents, "账户充值");
                    r.addProperty("orderId", c.str("trade_no"));
                    r.add("localOrderId", order.get("localOrderId"));
                }
            }
            return null;
        });
        b.on("member/memberInfo", c -> {
            JsonObject company = MineApi.company(b.store(), c);
            JsonObject data = b.store().seed.getAsJsonObject("membership").deepCopy();
            data.add("logo", company.get("logoImagePath"));
            data.add("companyName", company.get("companyName"));
            data.add("member", company.get("member"));
            data.addProperty("memberEndDate", company.has("memberEndDate") ? company.get("memberEndDate").getAsString() : "");
            return data;
        });
        //  开通或续费一年会员：从钱包付款
        b.on("member/topUpMember", c -> {
            Store s = b.store();
            JsonObject company = MineApi.company(s, c);
            pay(s, company.get("id").getAsString(), s.seed.getAsJsonObject("membership").get("memberMoney").getAsLong(), "开通会员");
            String today = day(new Date());
            String end = company.has("memberEndDate") ? company.get("memberEndDate").getAsString() : "";
            Calendar cal = Calendar.getInstance();
            try {
                if (end.compareTo(today) >= 0) {
                    cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(end));
                }
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            cal.add(Calendar.YEAR, 1);
            company.addProperty("member", "1");
            company.addProperty("memberEndDate", day(cal.getTime()));
            return null;
        });
    }

    //  会员到期后不再是会员
    static void memberState(JsonObject company) {
        String end = company.has("memberEndDate") ? company.get("memberEndDate").getAsString() : "";
        if (!end.isEmpty() && end.compareTo(day(new Date())) < 0) {
            company.addProperty("member", "0");
        }
    }

    private static JsonObject record(Store s, JsonObject company, String flag, long cents, String title) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject r = new JsonObject();
        r.addProperty("id", s.nextId());
        r.add("companyId", company.get("id"));
        r.addProperty("flag", flag);
        r.addProperty("operateMoney", cents);
        r.add("afterMoney", company.get("money"));
        r.addProperty("note", title);
        r.addProperty("postName", "");
        r.addProperty("applicationTime", now);
        r.addProperty("payTime", now);
        r.addProperty("nowStatus", "成功");
        r.addProperty("orderId", "W" + r.get("id").getAsString());
        r.addProperty("localOrderId", "");
        r.add("companyName", company.get("companyName"));
        r.addProperty("failNote", "");
        s.table("moneyRecords").add(r);
        return r;
    }

    //  该公司某月（"yyyy-MM"，或"全部"）的流水，从新到旧
    private static List<JsonObject> records(Store s, JsonObject company, String month) {
        List<JsonObject> rows = new ArrayList<>();
        String id = company.get("id").getAsString();
        for (JsonObject r : s.table("moneyRecords")) {
            if (r.get("companyId").getAsString().equals(id)
                    && (month == null || "全部".equals(month) || r.get("applicationTime").getAsString().startsWith(month))) {
                rows.add(0, r);
            }
        }
        return rows;
    }

    private static JsonObject cashOutAccount(Store s, JsonObject company) {
        return s.find("cashOutAccounts", "companyId", company.get("id").getAsString());
    }

    private static JsonObject order(Store s, String localOrderId) {
        return s.find("orders", "localOrderId", localOrderId);
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
