/*
 * Drives the welcome, login, register, forgotten-password and agreement screens under Robolectric,
 * and checks both the screen that opens and the records held in backend.store(). Tests share
 * static state through MyApplication.token, MyApplication.operation and the "ifLogin" flag read
 * with SPUtils, so several tests set or clear these before starting a screen and check them
 * afterwards. The helpers return the screen they acted on rather than what it opened. A caller can
 * then inspect that screen's toast or started activity, or pass it to next(). passwordScreens
 * serves both the register and the forgotten-password paths, depending on which login link it is
 * given.
 */
package com.example.jcfactory.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.LoginActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.RegisterCodeActivity;
import com.example.jcfactory.activity.RegisterPasswordActivity;
import com.example.jcfactory.activity.RegisterPhoneActivity;
import com.example.jcfactory.activity.ServiceContentActivity;
import com.example.jcfactory.activity.WelcomeActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, log in, register, forgot password and the agreement pages. */
public class AccountTest extends AppTest {

    /**
     * The welcome screen hands off only after a delay, so the main looper is advanced two seconds
     * before next() reads the screen it started. Depending on the saved login, that screen is
     * LoginActivity or MainActivity.
     */
    private static Activity welcome() {
        Activity welcome = start(WelcomeActivity.class, new Intent());
        // With Robolectric's paused looper, delayed work runs only when the looper is idled;
        // without this the hand-off would not have happened when next() looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(welcome);
    }

    /**
     * Returns the login screen itself, so a failing test can read its toast and check that nothing
     * started, and a passing one can call next() on it.
     */
    private static Activity loginWith(String phone, String password) {
        Activity login = start(LoginActivity.class, new Intent());
        type(login, R.id.login_edit_phone, phone);
        type(login, R.id.login_edit_password, password);
        click(login, R.id.login_button_login);
        return login;
    }

    @Test
    public void startOpensLoginWithoutSavedLogin() {
        assertTrue(welcome() instanceof LoginActivity);
    }

    @Test
    public void startOpensMainWithSavedLogin() {
        login();
        // Clearing the in-memory token makes the welcome path find the saved login on its own; the
        // equality check afterwards shows it put back the same token.
        String token = MyApplication.token;
        MyApplication.token = null;
        assertTrue(welcome() instanceof MainActivity);
        assertEquals(token, MyApplication.token);
    }

    @Test
    public void backDuringTheWelcomeDelayOpensNoScreen() {
        // Back is pressed and the screen destroyed before its two-second delay runs out; idling
        // afterwards lets any pending start fire, and the null check shows none did.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup();
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void loginOpensMainWithTheServersToken() {
        Activity main = next(loginWith("13800000000", "123456"));
        assertTrue(main instanceof MainActivity);
        // The token in MyApplication must equal the one the backend store keeps for that phone's
        // account, and the saved-login flag must be set.
        assertEquals(backend.store().find("accounts", "phone", "13800000000").get("token").getAsString(), MyApplication.token);
        assertTrue(SPUtils.getBoolean("ifLogin"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = loginWith("13800000000", "654321");
        // A wrong password shows the server's own message as the toast, and the login screen stays
        // with nothing started.
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedByTheScreen() {
        Activity login = loginWith("13800000000", "");
        // The toast equals the password hint string resource, and no screen is started.
        assertEquals(login.getString(R.string.hint_login_password), toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** From the login screen's link through the phone, code and password screens. */
    private static Activity passwordScreens(int link, String phone, String password) {
        // The link decides the path: the register text or the forgotten-password text. Both lead
        // through the same phone, code and password screens.
        Activity login = start(LoginActivity.class, new Intent());
        click(login, link);
        Activity phoneScreen = next(login);
        assertTrue(phoneScreen instanceof RegisterPhoneActivity);
        type(phoneScreen, R.id.registerPhone_edit_phone, phone);
        click(phoneScreen, R.id.registerPhone_button_getCode);
        Activity codeScreen = next(phoneScreen);
        assertTrue(codeScreen instanceof RegisterCodeActivity);
        // The code is read from the store's "verifyCodes" record for this phone, which the
        // get-code click above has just requested.
        type(codeScreen, R.id.registerCode_edit_code,
                backend.store().find("verifyCodes", "phone", phone).get("verifyCode").getAsString());
        click(codeScreen, R.id.registerCode_button_getCode);
        Activity passwordScreen = next(codeScreen);
        assertTrue(passwordScreen instanceof RegisterPasswordActivity);
        type(passwordScreen, R.id.registerPassword_edit_passwordOne, password);
        type(passwordScreen, R.id.registerPassword_edit_passwordTwo, password);
        click(passwordScreen, R.id.registerPassword_button_submit);
        // Returns the password screen after submit, so the caller's next() shows what the
        // submission opened.
        return passwordScreen;
    }

    @Test
    public void registerOpensMainAndTheNewAccountLogsIn() {
        Activity after = next(passwordScreens(R.id.login_text_register, "13900000001", "abc12345"));
        // The message carries the screen and the toast, so a failure shows where the flow stopped.
        assertTrue(after + " " + toast(), after instanceof MainActivity);
        // A fresh login with the same phone and password proves the account was stored.
        assertTrue(next(loginWith("13900000001", "abc12345")) instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        passwordScreens(R.id.login_text_forgetPassword, "13800000000", "new12345");
        // The forgotten-password path leaves "forget" in MyApplication.operation; the new password
        // then logs in and the old one gets the server's rejection message.
        assertEquals("forget", MyApplication.operation);
        assertTrue(next(loginWith("13800000000", "new12345")) instanceof MainActivity);
        loginWith("13800000000", "123456");
        assertEquals("账号或密码错误", toast());
    }

    @Test
    public void agreementPageLoadsFromTheServer() {
        Activity login = start(LoginActivity.class, new Intent());
        click(login, R.id.login_text_protocol);
        ServiceContentActivity page = (ServiceContentActivity) next(login);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.serviceContent_web_view)).getLastLoadedUrl();
        // The agreement WebView loads backend.url() followed by "companyProtocol".
        assertEquals(backend.url() + "companyProtocol", url);
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        login();
        // With a token the backend does not know, starting MainActivity leads the app to start
        // LoginActivity.
        MyApplication.token = "expired";
        Activity main = start(MainActivity.class, new Intent());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Several activities may be started at application level first, so started intents are
        // drained until one names LoginActivity.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Besides opening login, MainActivity finishes itself and the saved-login flag is cleared.
        assertTrue(main.isFinishing());
        assertTrue(!SPUtils.getBoolean("ifLogin"));
    }
}
