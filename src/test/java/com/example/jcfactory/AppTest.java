package com.example.jcfactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.manager.AppStatusManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.xutils.common.task.PriorityExecutor;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;
import stub.server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in (started once, emptied back to its seed before each
 * test) with the app's server address pointed at it, and the steps a person takes on a screen.
 */
@RunWith(AppRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("jcfactory.server", backend.url());
            System.setProperty("jcfactory.map", backend.url());
        }
        return backend;
    }

    @Before
    public void resetBackend() throws ReflectiveOperationException {
        backend().reset();
        // A click that failed in an earlier test leaves ButterKnife's one-click-per-frame guard shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The host plays every sound file (voice notes) as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A phone's windows are in touch mode (Robolectric's are not: a list there keeps a selected row,
        // its footer, across reloads and scrolls down to it, above the newest rows).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MyApplication.id = null;
        MyApplication.token = null;
        MyApplication.companyId = null;
        AppStatusManager.getInstance().setAppStatus(-1);
    }

    /** Logs the seeded company in as LoginActivity does, without its screen. */
    protected static void login() {
        JsonObject body = new JsonObject();
        body.addProperty("phone", "13800000000");
        body.addProperty("password", "123456");
        JsonObject data = post("companyLoginOrRegister/login", body).getAsJsonObject("data");
        MyApplication.id = data.get("id").getAsString();
        MyApplication.token = data.get("token").getAsString();
        MyApplication.companyId = data.get("companyId").getAsString();
        SPUtils.putString("id", MyApplication.id);
        SPUtils.putString("token", MyApplication.token);
        SPUtils.putString("companyId", MyApplication.companyId);
        SPUtils.putBoolean("ifLogin", true);
        AppStatusManager.getInstance().setAppStatus(1);
    }

    /** A request to the backend stand-in, as another user or the app would send it. */
    protected static JsonObject post(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app's HTTP calls have been answered and handled. */
    public static void waitHttp() {
        long start = System.nanoTime();
        long deadline = start + 10_000_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.nanoTime() < deadline && (xUtilsBusy() || backend().open() > 0
                || System.nanoTime() - Math.max(start, backend().lastAnswer()) < 100_000_000L));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether xUtils still runs or queues a request (its results reach the main looper when it is done). */
    private static boolean xUtilsBusy() {
        try {
            Field field = Class.forName("org.xutils.http.HttpTask").getDeclaredField("HTTP_EXECUTOR");
            field.setAccessible(true);
            ThreadPoolExecutor pool = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitHttp();
        return activity;
    }

    /** Opens the screen that the given one started last, as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitHttp();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the screen's pending picture request (PictureSelector) with these files, as the gallery would. */
    public static void pick(Activity activity, String... paths) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setCompressPath(path);
            m.setCompressed(true);
            m.setMimeType("image/jpeg");
            media.add(m);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        waitHttp();
    }

    /** The dialog or picker on top: sets its wheels in order to these positions (-1 keeps one), then clicks the view showing this text. */
    protected static void dialog(String button, int... positions) {
        List<View> views = views(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < positions.length && positions[wheel++] >= 0) {
                ((NumberPicker) v).setValue(positions[wheel - 1]);
            }
        }
        for (View v : views) {
            if (v instanceof TextView && button.contentEquals(((TextView) v).getText())) {
                v.performClick();
                break;
            }
        }
        waitHttp();
    }

    /** The picker on top: sets its wheels and confirms with 确定. */
    protected static void choose(int... positions) {
        dialog("确定", positions);
    }

    protected static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        waitHttp();
    }

    protected static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A list row as its adapter shows it, with its click listeners. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        waitHttp();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static JsonObject stored(String table, String id) {
        return backend().store().find(table, "id", id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
