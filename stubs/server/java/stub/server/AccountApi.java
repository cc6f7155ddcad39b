package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

/**
 * Account endpoints: SMS codes, register, login, password reset, agreement pages.
 * Tables: "accounts" {id, phone, password, token, companyId, jMessageId, jMessagePassword, companyAccount},
 * "companies" (see seed.json), "verifyCodes" {phone, verifyCode}.
 */
final class AccountApi implements Api {
    private final Random random = new Random();

    @Override
    public void register(final Backend b) {
        //  忘记密码、修改密码、注销帐号：手机号须已注册
        b.on("verifyCode/getVerifyCode", c -> {
            String phone = phone(c);
            if (b.store().find("accounts", "phone", phone) == null) {
                throw new Refused("1", "该手机号未注册");
            }
            return sendCode(b.store(), phone);
        });
        //  注册、更换手机号：手机号须未注册
        b.on("verifyCode/getVerifyCodeByRegister", c -> {
            String phone = phone(c);
            if (b.store().find("accounts", "phone", phone) != null) {
                throw new Refused("1", "该手机号已注册");
            }
            return sendCode(b.store(), phone);
        });
        b.on("companyLoginOrRegister/companyVerifyCode", c -> {
            checkCode(b.store(), c.str("phone"), c.str("verifyCode"));
            return null;
        });
        b.on("companyLoginOrRegister/companyRegister", c -> {
            Store s = b.store();
            String phone = phone(c);
            checkCode(s, phone, c.str("verifyCode"));
            if (s.find("accounts", "phone", phone) != null) {
                throw new Refused("1", "该手机号已注册");
            }
            //  新公司：未认证、非会员，公司名待完善
            JsonObject company = new JsonObject();
            company.addProperty("id", s.nextId());
            company.addProperty("companyName", "");
            company.addProperty("companyShortName", "");
            company.addProperty("companyAddress", "");
            company.addProperty("city", "");
            company.addProperty("lat", "");
            company.addProperty("lng", "");
            company.addProperty("logoImagePath", "");
            company.addProperty("industryType", "");
            company.addProperty("industryTypeId", 0);
            company.addProperty("staffNumber", "");
            company.addProperty("staffNumberId", 0);
            company.addProperty("synopsis", "");
            company.add("photos", new JsonArray());
            company.addProperty("money", 0);
            company.addProperty("isPublish", "0");
            company.addProperty("member", "0");
            company.addProperty("companyAccount", phone);
            s.table("companies").add(company);

            JsonObject account = new JsonObject();
            account.addProperty("id", s.nextId());
            account.addProperty("phone", phone);
            account.addProperty("password", c.str("password"));
            account.addProperty("companyId", company.get("id").getAsLong());
            account.addProperty("jMessageId", "c" + phone);
            account.addProperty("jMessagePassword", Long.toHexString(random.nextLong()));
            account.addProperty("companyAccount", phone);
            s.table("accounts").add(account);
            s.table("verifyCodes").remove(s.find("verifyCodes", "phone", phone));
            return login(account);
        });
        b.on("companyLoginOrRegister/login", c -> {
            JsonObject account = b.store().find("accounts", "phone", phone(c));
            if (account == null) {
                throw new Refused("1", "该手机号未注册");
            }
            if (!account.get("password").getAsString().equals(c.str("password"))) {
                throw new Refused("1", "账号或密码错误");
            }
            return login(account);
        });
        //  忘记密码：验证码通过后重设
        b.on("companyLoginOrRegister/companyUpdatePassword", c -> {
            Store s = b.store();
            String phone = phone(c);
            checkCode(s, phone, c.str("verifyCode"));
            JsonObject account = s.find("accounts", "phone", phone);
            if (account == null) {
                throw new Refused("1", "该手机号未注册");
            }
            if (!c.has("password")) {
                throw new Refused("1", "请输入密码");
            }
            account.addProperty("password", c.str("password"));
            s.table("verifyCodes").remove(s.find("verifyCodes", "phone", phone));
            return null;
        });
        b.on("companyLoginOrRegister/updateLastAccessTime", c -> {
            c.account().addProperty("lastAccessTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return null;
        });
        //  协议、隐私政策、推广规则：ServiceContentActivity 用 WebView 打开的网页
        for (final String page : new String[]{"companyProtocol", "toPrivacyAgreement", "topRule"}) {
            b.on(page, c -> new Backend.Raw("text/html;charset=UTF-8",
                    b.store().seed.getAsJsonObject("pages").get(page).getAsString().getBytes(StandardCharsets.UTF_8)));
        }
    }

    //  登录/注册成功后 RegisterPasswordModel.data 读的字段；每次登录换新token
    private static JsonObject login(JsonObject account) {
        account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "token", "companyId", "jMessageId", "jMessagePassword", "companyAccount"}) {
            data.add(key, account.get(key));
        }
        return data;
    }

    private static String phone(Call c) throws Refused {
        String phone = c.str("phone");
        if (phone == null || phone.trim().isEmpty()) {
            throw new Refused("1", "请输入手机号");
        }
        return phone.trim();
    }

    //  新的6位验证码：记下、打印到日志并回给app（data.verifyCode）
    private JsonObject sendCode(Store s, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject row = s.find("verifyCodes", "phone", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone", phone);
            s.table("verifyCodes").add(row);
        }
        row.addProperty("verifyCode", code);
        System.out.println("verify code for " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("verifyCode", code);
        return data;
    }

    //  校验最近一次发给该手机号的验证码（其他区域如修改手机号也用它）
    static void checkCode(Store s, String phone, String code) throws Refused {
        JsonObject row = s.find("verifyCodes", "phone", phone == null ? null : phone.trim());
        if (row == null || code == null || !row.get("verifyCode").getAsString().equals(code.trim())) {
            throw new Refused("1", "验证码错误");
        }
    }
}
