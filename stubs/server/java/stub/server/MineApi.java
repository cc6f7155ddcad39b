/*
 * Registers handlers for the company account, and most of them find the caller's company through
 * company(), which also passes it to WalletApi.memberState. Licence verification does no
 * recognition. It accepts any upload that starts with a PNG or JPEG signature and stores it under
 * a new id. It takes the company name from the request, refuses a name that another published
 * company already holds, and then marks the company published. The phone, password and deletion
 * handlers check the phone with ownPhone and the code with AccountApi.checkCode before they change
 * the account, and then drop that phone's code. The update check offers the last row of
 * "appVersions", or the seed's version when that table is empty.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Mine tab, company home, licence verification, settings (password, phone, account deletion),
 * about, share and app update endpoints. Tables: "companies", "accounts" (AccountApi's),
 * "appVersions" (versions published after the seed's "version"; the last one is offered).
 */
final class MineApi implements Api {
    private static final Pattern CITY = Pattern.compile("^(?:[^省]*省|[^区]*自治区)?([^市]*市)");

    @Override
    public void register(final Backend b) {
        b.on("companyUser/myInfo", c -> {
            JsonObject data = new JsonObject();
            data.add("company", company(b.store(), c));
            return data;
        });
        b.on("company/getCompanyByCompanyId", c -> {
            JsonObject data = new JsonObject();
            data.add("company", company(b.store(), c));
            return data;
        });
        b.on("company/updateCompanyByCompanyId", c -> {
            JsonObject company = company(b.store(), c);
            if (!"1".equals(company.get("isPublish").getAsString())) {
                throw new Refused("1", "请先完成企业认证");
            }
            String shortName = c.str("companyShortName");
            if (shortName == null || shortName.trim().isEmpty()) {
                throw new Refused("1", "请填写公司简称");
            }
            JsonObject dict = b.store().seed.getAsJsonObject("dictionary");
            company.addProperty("companyShortName", shortName.trim());
            company.addProperty("logoImagePath", text(c, "logoImagePath"));
            company.addProperty("synopsis", text(c, "synopsis"));
            dictItem(company, dict, "industry", c.num("industryType", 0), "industryType");
            dictItem(company, dict, "scale", c.num("staffNumber", 0), "staffNumber");
            JsonArray photos = new JsonArray();
            for (String path : text(c, "photos").split(";")) {
                if (!path.trim().isEmpty()) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("photoPath", path.trim());
                    photos.add(photo);
                }
            }
            company.add("photos", photos);
            String address = text(c, "companyAddress");
            company.addProperty("companyAddress", address);
            company.addProperty("lat", text(c, "lat"));
            company.addProperty("lng", text(c, "lng"));
            Matcher m = CITY.matcher(address);
            if (m.find()) {
                company.addProperty("city", m.group(1));
            }
            return null;
        });
        //  营业执照认证：读上传的图片（须为图片文件）和公司名称，认证后企业可发布
        b.on("company/ocrBizLicense", c -> {
            JsonObject company = company(b.store(), c);
            byte[] file = c.files.get("file");
            if (file == null || !isPicture(file)) {
                throw new Refused("1", "营业执照识别失败，请上传清晰的营业执照照片");
            }
            String name = c.str("companyName");
            if (name == null || name.trim().isEmpty()) {
                throw new Refused("1", "请填写公司名称");
            }
            name = name.trim();
            for (JsonObject other : b.store().table("companies")) {
                if (other != company && "1".equals(other.get("isPublish").getAsString())
                        && name.equals(other.get("companyName").getAsString())) {
                    throw new Refused("1", "该企业已被认证");
                }
            }
            String fileName = b.store().nextId() + (file[0] == (byte) 0x89 ? ".png" : ".jpg");
            b.store().files.put(fileName, new Backend.Raw(CommonApi.contentType(fileName), file));
            company.addProperty("bizLicensePath", b.url() + "files/" + fileName);
            company.addProperty("companyName", name);
            if (company.get("companyShortName").getAsString().isEmpty()) {
                company.addProperty("companyShortName", name);
            }
            company.addProperty("isPublish", "1");
            JsonObject data = new JsonObject();
            data.add("companyId", company.get("id"));
            return data;
        });
        b.on("dict/cooperation", c -> {
            JsonObject data = new JsonObject();
            data.add("aboutUs", b.store().seed.get("aboutUs"));
            return data;
        });
        //  分享：链接指向本服务的分享页
        b.on("sys/getShareInfo", c -> {
            String type = c.str("type");
            JsonElement info = b.store().seed.getAsJsonObject("shareInfo").get(type == null ? "" : type);
            if (info == null) {
                throw new Refused("1", "没有该分享内容");
            }
            JsonObject data = info.getAsJsonObject().deepCopy();
            data.addProperty("webUrl", b.url() + "share/" + type);
            return data;
        });
        b.on("share/", c -> {
            JsonObject info = b.store().seed.getAsJsonObject("shareInfo").getAsJsonObject(c.path.substring(6));
            if (info == null) {
                throw new Refused("1", "没有该分享内容");
            }
            return new Backend.Raw("text/html;charset=UTF-8", ("<html><body><h3>" + info.get("title").getAsString()
                    + "</h3><p>" + info.get("note").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        b.on("sys/getUpdateInfo", c -> {
            JsonObject v = latestVersion(b.store());
            JsonObject data = new JsonObject();
            data.add("version", v.get("version"));
            data.add("content", v.get("content"));
            data.addProperty("update_url", b.url() + "apk/jingcaiCompany_" + v.get("version").getAsString() + ".apk");
            data.add("is_force", v.get("is_force"));
            return data;
        });
        //  新版本的安装包：只提供最新版本；内容是写明版本的压缩包（不是签过名的APK）
        b.on("apk/", c -> {
            JsonObject v = latestVersion(b.store());
            if (!c.path.equals("apk/jingcaiCompany_" + v.get("version").getAsString() + ".apk")) {
                throw new Refused("1", "文件不存在");
            }
            return new Backend.Raw("application/vnd.android.package-archive", apk(v));
        });
        b.on("setting/companyVerifyCode", c -> {
            AccountApi.checkCode(b.store(), ownPhone(c), c.str("verifyCode"));
            return null;
        });
        b.on("setting/companyUpdatePassword", c -> {
            Store s = b.store();
            String phone = ownPhone(c);
            AccountApi.checkCode(s, phone, c.str("verifyCode"));
            String password = c.str("password");
            if (password == null || password.isEmpty()) {
                throw new Refused("1", "请输入新密码");
            }
            c.account().addProperty("password", password);
            s.table("verifyCodes").remove(s.find("verifyCodes", "phone", phone));
            return null;
        });
        //  验证码发到新手机号（verifyCode/getVerifyCodeByRegister）
        b.on("setting/companyUpdatePhone", c -> {
            Store s = b.store();
            ownPhone(c);
            String newPhone = c.str("newPhone");
            if (newPhone == null || newPhone.trim().isEmpty()) {
                throw new Refused("1", "请输入新手机号");
            }
            newPhone = newPhone.trim();
            if (s.find("accounts", "phone", newPhone) != null) {
                throw new Refused("1", "该手机号已注册");
            }
            AccountApi.checkCode(s, newPhone, c.str("verifyCode"));
            JsonObject account = c.account();
            account.addProperty("phone", newPhone);
            account.addProperty("companyAccount", newPhone);
            company(s, c).addProperty("companyAccount", newPhone);
            s.table("verifyCodes").remove(s.find("verifyCodes", "phone", newPhone));
            return null;
        });
        //  注销：验证码和密码都对才删除帐号，之后该帐号不能再登录
        b.on("setting/logoutCompanyAccount", c -> {
            Store s = b.store();
            String phone = ownPhone(c);
            AccountApi.checkCode(s, phone, c.str("verifyCode"));
            JsonObject account = c.account();
            if (!account.get("password").getAsString().equals(c.str("password"))) {
                throw new Refused("1", "密码错误");
            }
            s.table("accounts").remove(account);
            s.table("verifyCodes").remove(s.find("verifyCodes", "phone", phone));
            return null;
        });
    }

    //  token 对应帐号的公司
    static JsonObject company(Store s, Call c) throws Refused {
        JsonObject company = s.find("companies", "id", c.account().get("companyId").getAsString());
        if (company == null) {
            throw new Refused("1", "企业不存在");
        }
        WalletApi.memberState(company);
        return company;
    }

    //  请求里的 phone 须是当前帐号的手机号
    private static String ownPhone(Call c) throws Refused {
        String phone = c.str("phone");
        if (phone == null || !phone.trim().equals(c.account().get("phone").getAsString())) {
            throw new Refused("1", "手机号与当前账号不一致");
        }
        return phone.trim();
    }

    private static String text(Call c, String key) {
        String v = c.str(key);
        return v == null ? "" : v.trim();
    }

    //  字典 id -> 名称；未选（0 或未知）时清空
    private static void dictItem(JsonObject company, JsonObject dict, String section, int id, String field) {
        String name = "";
        for (JsonElement e : dict.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                name = e.getAsJsonObject().get("dictName").getAsString();
            }
        }
        company.addProperty(field, name);
        company.addProperty(field + "Id", name.isEmpty() ? 0 : id);
    }

    private static boolean isPicture(byte[] f) {
        return f.length > 8 && ((f[0] == (byte) 0x89 && f[1] == 'P' && f[2] == 'N' && f[3] == 'G')
                || (f[0] == (byte) 0xFF && f[1] == (byte) 0xD8));
    }

    private static JsonObject latestVersion(Store s) {
        List<JsonObject> published = s.table("appVersions");
        return published.isEmpty() ? s.seed.getAsJsonObject("version") : published.get(published.size() - 1);
    }

    private static byte[] apk(JsonObject v) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((v.get("version").getAsString() + "\n" + v.get("content").getAsString()).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
