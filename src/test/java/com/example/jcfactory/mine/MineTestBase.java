package com.example.jcfactory.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.MainActivity;
import com.google.gson.JsonObject;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the mine tab's and the wallet's tests. */
public abstract class MineTestBase extends AppTest {

    /** The seeded company, logged in, on the mine tab after companyUser/myInfo answered. */
    protected static MainActivity mineTab() {
        login();
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.main_radio_mine);
        return main;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static JsonObject company() {
        return backend.store().find("companies", "id", "1");
    }

    /** The SMS code the stand-in last sent to this phone. */
    protected static String smsCode(String phone) {
        return backend.store().find("verifyCodes", "phone", phone).get("verifyCode").getAsString();
    }

    /** Opens the screen that from started for a result. */
    protected static Activity forResult(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen for a result");
        }
        try {
            return start(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of the screen opened by forResult back to from. */
    protected static void handBack(Activity from, Activity to) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        waitHttp();
    }

    /** Slides the captcha's piece along, as a person does, until it fits the gap. */
    protected static void passCaptcha(Activity activity) {
        SwipeCaptchaView captcha = activity.findViewById(R.id.verity_swipeCaptchaView);
        View bar = activity.findViewById(R.id.verity_verify_linear);
        for (int x = 0; x <= captcha.getMaxSwipeValue() && bar.getVisibility() == View.VISIBLE; x++) {
            captcha.setCurrentSwipeValue(x);
            captcha.matchCaptcha();
        }
        waitHttp();
    }

}
