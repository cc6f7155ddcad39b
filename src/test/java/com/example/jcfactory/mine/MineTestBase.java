package com.example.jcfactory.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.MainActivity;
import com.google.gson.JsonObject;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the mine tab's and the wallet's tests (issues 4 and 11). */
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

    protected static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        waitHttp();
    }

    /** The picker on top: turns its wheel to position and confirms with 确定. */
    protected static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(position);
        for (View v : root.getTouchables()) {
            if (v instanceof android.widget.TextView && "确定".contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
            }
        }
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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
