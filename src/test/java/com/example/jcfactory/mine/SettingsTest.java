/*
 * Reaches the settings screen from the mine tab and checks cache clearing, the about screen,
 * logout, password and phone changes, and account deletion. Each credential outcome is confirmed
 * through the backend's login endpoint rather than through the UI. Steps that need an SMS code
 * read it from the backend store with smsCode only after passCaptcha or the code button has run
 * the send request. The last test starts screens directly with their extras to check their local
 * input checks.
 */
package com.example.jcfactory.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.CompanyHomeActivity;
import com.example.jcfactory.activity.LoginActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.PerfectInformActivity;
import com.example.jcfactory.activity.UpdatePasswordTwoActivity;
import com.example.jcfactory.helper.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Settings, password, phone and account deletion. */
public class SettingsTest extends MineTestBase {

    /**
     * Opens the settings screen from the seeded company's mine tab.
     */
    private static Activity settings() {
        MainActivity main = mineTab();
        click(main, R.id.mine_image_setting);
        return next(main);
    }

    /**
     * Posts straight to the login endpoint and returns its code; the tests treat "0" as accepted
     * and "1" as refused.
     */
    private static String login(String phone, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        return post("companyLoginOrRegister/login", body).get("code").getAsString();
    }

    /**
     * Reads and consumes the next activity started as seen through the application, returning null
     * when there was none.
     */
    private static String openedFromApp() {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return opened == null ? null : opened.getComponent().getClassName();
    }

    @Test
    public void cacheIsClearedAboutIsShownAndLogoutLeads() throws Exception {
        Activity settings = settings();
        // The seeded phone 13800000000 is shown with its middle four digits masked.
        assertEquals("138****0000", text(settings, R.id.setting_text_phone));
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "picture.cache").toPath(), new byte[2048]);
        // Restarting settings makes it measure the cache again: 2048 bytes shows as 2048 / 1024 =
        // 2.00k.
        settings = start(settings.getClass(), settings.getIntent());
        assertEquals("2.00k", text(settings, R.id.setting_text_clear));
        click(settings, R.id.setting_linear_clear);
        // Clearing takes effect only after the dialog's confirm, after which the size reads 0.00k
        // and the cache directory is empty.
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals("0.00k", text(settings, R.id.setting_text_clear));
        assertEquals(0, app.getCacheDir().list().length);
        click(settings, R.id.setting_linear_about);
        Activity about = next(settings);
        assertEquals("400-000-0000", text(about, R.id.about_text_phone));
        assertEquals("V" + CommonUtils.newInstance().versionName(), text(about, R.id.about_text_version));
        click(settings, R.id.setting_text_return);
        // Logging out leads to the login screen, whose start is read through the application.
        assertEquals(LoginActivity.class.getName(), openedFromApp());
    }

    @Test
    public void passwordIsChangedWithCaptchaAndSmsCode() {
        Activity settings = settings();
        click(settings, R.id.setting_linear_password);
        Activity step1 = next(settings);
        assertEquals("13800000000", text(step1, R.id.updatePassword_edit_phone));
        click(step1, R.id.updatePassword_text_send);
        passCaptcha(step1);
        // The code is read only after passCaptcha has waited for the send request, because it
        // exists in the store only once that request has run.
        type(step1, R.id.updatePassword_edit_code, smsCode("13800000000"));
        click(step1, R.id.updatePassword_text_submit);
        Activity step2 = next(step1);
        assertEquals(UpdatePasswordTwoActivity.class, step2.getClass());
        type(step2, R.id.passwordTwo_edit_passwordOne, "abc12345");
        type(step2, R.id.passwordTwo_edit_passwordTwo, "abc12345");
        click(step2, R.id.passwordTwo_button_submit);
        // After the change, the old password is refused and the new one is accepted.
        assertEquals("1", login("13800000000", "123456"));
        assertEquals("0", login("13800000000", "abc12345"));
    }

    @Test
    public void phoneIsChangedWithCaptchaAndSmsCode() {
        Activity settings = settings();
        click(settings, R.id.setting_linear_phone);
        Activity step1 = next(settings);
        type(step1, R.id.updatePhoneOne_edit_phone, "13800000000");
        click(step1, R.id.updatePhoneOne_text_update);
        Activity step2 = next(step1);
        type(step2, R.id.updatePhoneTwo_text_phone, "13911112222");
        click(step2, R.id.updatePhoneTwo_text_send);
        passCaptcha(step2);
        type(step2, R.id.updatePhoneTwo_edit_code, smsCode("13911112222"));
        click(step2, R.id.updatePhoneTwo_text_submit);
        // Changing the phone sends the user back to login, and afterwards only the new number logs
        // in.
        assertEquals(LoginActivity.class.getName(), openedFromApp());
        assertEquals("1", login("13800000000", "123456"));
        assertEquals("0", login("13911112222", "123456"));
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        Activity settings = settings();
        click(settings, R.id.setting_text_logout);
        Activity hint = next(settings);
        click(hint, R.id.logout_logout_text);
        Activity delete = next(hint);
        click(delete, R.id.logoutAccount_codeGet_text);
        type(delete, R.id.logoutAccount_codeShow_edit, smsCode("13800000000"));
        type(delete, R.id.logoutAccount_password_edit, "wrong1");
        click(delete, R.id.logoutAccount_logout_text);
        dialogClick(R.id.layout_dynamicDialog_sure);
        // A wrong password is refused with 密码错误 even though the SMS code is valid, and the account
        // is left in place.
        assertEquals("密码错误", toast());
        type(delete, R.id.logoutAccount_password_edit, "123456");
        click(delete, R.id.logoutAccount_logout_text);
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals(LoginActivity.class.getName(), openedFromApp());
        // After deletion, the original credentials are refused.
        assertEquals("1", login("13800000000", "123456"));
    }

    @Test
    public void screensRefuseIncompleteInputBeforeAnyRequest() {
        // mineTab logs the company in and starts the app, and the screens below are then started
        // directly with their extras.
        mineTab();
        Activity step2 = start(UpdatePasswordTwoActivity.class, new Intent()
                .putExtra("phone", "13800000000").putExtra("code", "000000"));
        type(step2, R.id.passwordTwo_edit_passwordOne, "abc12345");
        type(step2, R.id.passwordTwo_edit_passwordTwo, "abc12346");
        click(step2, R.id.passwordTwo_button_submit);
        // Mismatched passwords get the compare hint before anything else is checked.
        assertEquals(step2.getString(R.string.hint_compare_password), toast());
        type(step2, R.id.passwordTwo_edit_passwordOne, "12345678");
        type(step2, R.id.passwordTwo_edit_passwordTwo, "12345678");
        click(step2, R.id.passwordTwo_button_submit);
        // Matching but digits-only 12345678 gets the style hint, while abc12345 was accepted in
        // the password test.
        assertEquals(step2.getString(R.string.hint_password_style), toast());
        Activity perfect = start(PerfectInformActivity.class, new Intent().putExtra("from", "company"));
        type(perfect, R.id.perfectInform_edit_companyName, "示例");
        click(perfect, R.id.perfectInform_text_next);
        // A company name without a picked licence is refused with the upload prompt.
        assertEquals("请上传营业执照", toast());
        Activity home = start(CompanyHomeActivity.class, new Intent());
        type(home, R.id.companyHome_edit_shortName, " ");
        click(home, R.id.companyHome_text_commit);
        assertEquals("公司简称没有值", toast());
        // A blank short name is refused, the stored name stays 示例电子 and the screen stays open.
        assertEquals("示例电子", company().get("companyShortName").getAsString());
        assertFalse(home.isFinishing());
    }
}
