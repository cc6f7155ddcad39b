/*
 * Drives the mine tab and the screens it opens through Robolectric against the backend's store,
 * asserting on view text, started intents, toasts, dialogs and the stored company record.
 * Multi-screen flows open each child with forResult, act on it, then pass its result back with
 * handBack, so the steps run in the order a user would take them. The update tests seed the
 * appVersions table before MainActivity starts. The push tests broadcast the receive-message
 * intent the app's receiver listens for, then read which activity it started.
 */
package com.example.jcfactory.mine;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.acker.simplezxing.activity.CaptureActivity;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.ApplyAwardActivity;
import com.example.jcfactory.activity.CompanyHomeActivity;
import com.example.jcfactory.activity.CompanyHomeNextActivity;
import com.example.jcfactory.activity.ComplainActivity;
import com.example.jcfactory.activity.InviteEffectActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.MemberCenterActivity;
import com.example.jcfactory.activity.MyAccountActivity;
import com.example.jcfactory.activity.PerfectInformActivity;
import com.example.jcfactory.activity.PostDetailActivity;
import com.example.jcfactory.activity.ResumeDetailActivity;
import com.example.jcfactory.activity.SettingActivity;
import com.example.jcfactory.activity.SystemInformActivity;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.versions.ApkUtils;
import com.example.jcfactory.versions.UpdateVersionService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, company home, licence verification, app update and push. */
public class MineTest extends MineTestBase {

    /**
     * Reads and consumes the next activity started from the given one, so two calls in a row check
     * two separate starts; if nothing was started, getNextStartedActivity returns null and the
     * call throws.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheCompanyAndOpensItsEntries() {
        MainActivity main = mineTab();
        // The expected name, city and balance texts are those of the seeded company record after
        // login.
        assertEquals("示例精密电子有限公司", text(main, R.id.mine_text_companyName));
        assertEquals("苏州市", text(main, R.id.mine_text_city));
        assertEquals("0.0元", text(main, R.id.mine_text_money));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_image_member).getVisibility());
        // entries and screens are parallel arrays: a tap on entries[i] must start screens[i], so
        // the setting image at index 3 must open SettingActivity.
        int[] entries = {R.id.mine_relative_moneyBag, R.id.mine_text_MemberCenter, R.id.mine_text_companyHome,
                R.id.mine_image_setting, R.id.mine_relative_complain, R.id.mine_relative_result};
        Class<?>[] screens = {MyAccountActivity.class, MemberCenterActivity.class, CompanyHomeActivity.class,
                SettingActivity.class, ComplainActivity.class, InviteEffectActivity.class};
        // Each opened call consumes one start, so every iteration sees only the activity its own
        // tap started.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), opened(main));
        }
        // The recommend entry is checked only through the toast it shows, not through any started
        // activity.
        click(main, R.id.mine_relative_recommend);
        assertEquals("没有安装应用", toast());
        click(main, R.id.mine_image_twoCode);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Only the low 16 bits of the request code are compared, so any bits set above them do not
        // affect the check.
        assertEquals(0xF0F0, scan.requestCode & 0xFFFF);
    }

    @Test
    public void companyHomeIsEditedAndSaved() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_text_companyHome);
        Activity home = next(main);
        assertEquals("示例电子", text(home, R.id.companyHome_edit_shortName));
        // The seeded short name is replaced here, but the stored record is checked only after the
        // commit at the end.
        type(home, R.id.companyHome_edit_shortName, "示例新电子");
        click(home, R.id.companyHome_linear_condition);
        Activity intro = forResult(home);
        type(intro, R.id.companyIntro_edit_intro, "招聘普工五十名");
        click(intro, R.id.companyIntro_text_save);
        // handBack delivers intro's result code and data to home and then waits for pending
        // requests, so the next step sees the updated state.
        handBack(home, intro);
        // Reopening the intro screen checks that the text entered before survives the round trip
        // through home.
        click(home, R.id.companyHome_linear_condition);
        Activity reopened = forResult(home);
        assertEquals("招聘普工五十名", text(reopened, R.id.companyIntro_edit_intro));
        handBack(home, reopened);
        click(home, R.id.companyHome_relative_companyPhoto);
        Activity photos = forResult(home);
        RecyclerView grid = photos.findViewById(R.id.companyPhoto_recycler_show);
        // Tapping the first cell of the photo grid asks for a picture, and pick then supplies the
        // temp file as the chosen image.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCircle_image_show).performClick();
        File picture = File.createTempFile("photo", ".png");
        // The file holds only the PNG signature and one zero byte, which is enough to make it a
        // non-empty picture file for the upload.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0});
        pick(photos, picture.getPath());
        click(photos, R.id.top_text_right_one);
        handBack(home, photos);
        click(home, R.id.companyHome_relative_companyAddress);
        Activity address = forResult(home);
        type(address, R.id.companyAddress_edit_addressShow, "新街口");
        click(address, R.id.top_linear_right_two);
        click(address, R.id.top_text_right_one);
        handBack(home, address);
        click(home, R.id.companyHome_text_commit);
        // Commit finishes the home screen; only after that are the stored fields read back.
        assertTrue(home.isFinishing());
        JsonObject company = company();
        assertEquals("示例新电子", company.get("companyShortName").getAsString());
        assertEquals("招聘普工五十名", company.get("synopsis").getAsString());
        // Only 新街口 was typed, so the city 南京市 and the rest of the full address come from the
        // address screen and not from the typed text.
        assertEquals("南京市", company.get("city").getAsString());
        assertEquals(1, company.getAsJsonArray("photos").size());
        // The preview is started with an empty Intent, so its texts come from the saved record;
        // one stored photo gives 已添加1张图片.
        Activity preview = start(CompanyHomeNextActivity.class, new Intent());
        assertEquals("江苏省南京市玄武区新街口", text(preview, R.id.companyHome_text_companyAddress));
        assertEquals("已添加1张图片", text(preview, R.id.companyHome_text_companyPhoto));
    }

    @Test
    public void licenceVerifiesTheCompany() throws Exception {
        // An isPublish of "0" and an empty companyName make the mine tab show the prompt to verify
        // instead of a company name.
        company().addProperty("isPublish", "0");
        company().addProperty("companyName", "");
        MainActivity main = mineTab();
        assertEquals("请认证后完善企业信息", text(main, R.id.mine_text_companyName));
        click(main, R.id.mine_text_companyName);
        Activity perfect = next(main);
        assertEquals(PerfectInformActivity.class, perfect.getClass());
        click(perfect, R.id.perfectInform_image_papers);
        File licence = File.createTempFile("licence", ".png");
        // The first pick supplies the freshly created, still empty temp file, and with it the next
        // step ends in the recognition-failed toast with the dialog closed.
        pick(perfect, licence.getPath());
        type(perfect, R.id.perfectInform_edit_companyName, "示例新材料有限公司");
        // the reply comes on OkHttp's thread, where a freshly started app cannot make its first toast
        Field toast = ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        click(perfect, R.id.perfectInform_text_next);
        assertEquals("营业执照识别失败，请上传清晰的营业执照照片", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(perfect, R.id.perfectInform_image_papers);
        // Rewriting the file with ten bytes gives the second attempt a non-empty picture, which
        // the test expects to be accepted.
        Files.write(licence.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0});
        pick(perfect, licence.getPath());
        click(perfect, R.id.perfectInform_text_next);
        // Success sets isPublish to "1", stores the typed name and moves on to
        // CompanyHomeActivity.
        assertEquals("1", company().get("isPublish").getAsString());
        assertEquals("示例新材料有限公司", company().get("companyName").getAsString());
        assertEquals(CompanyHomeActivity.class.getName(), opened(perfect));
    }

    /**
     * Adds a non-forced update row to appVersions; the version is stored as a string, so a code of
     * 7 is saved as "7".
     */
    private static void publish(int version) {
        JsonObject v = new JsonObject();
        v.addProperty("version", String.valueOf(version));
        v.addProperty("content", "修复已知问题");
        v.addProperty("is_force", 0);
        backend.store().table("appVersions").add(v);
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        Application app = RuntimeEnvironment.getApplication();
        // One above the installed version code, so MainActivity offers the update as soon as it
        // starts.
        publish(ApkUtils.getVersionCode(app) + 1);
        login();
        start(MainActivity.class, new Intent());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("版本说明：修复已知问题", text(offer.getWindow().getDecorView(), R.id.tv_update_content));
        // Confirming the offer opens a second confirmation dialog, and the download service is
        // expected to start only after its sure button.
        offer.findViewById(R.id.btn_update_id_ok).performClick();
        dialogClick(R.id.layout_dynamicDialog_sure);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), download.getComponent().getClassName());
        // Robolectric records startService calls without running them, so the service is built and
        // given its start command by hand.
        Robolectric.buildService(UpdateVersionService.class, download).create().startCommand(0, 1);
        waitHttp();
        // The first notification carries a RemoteViews progress layout; applying it to a
        // FrameLayout inflates real views whose texts can then be read.
        Notification progress = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        View shown = progress.contentView.apply(app, new FrameLayout(app));
        assertEquals("100%", text(shown, R.id.bartext));
        // the stand-in's package is not signed like the app, so it is not installed
        assertEquals("更新失败！", text(shown, R.id.msg));
    }

    @Test
    public void sameVersionIsNotOffered() {
        // A published version equal to the installed code must not open any dialog.
        publish(ApkUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        login();
        start(MainActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A push as JPush delivers it to the app's receiver: arrived, or opened by a tap. */
    private static void push(String callback, String extension) {
        JsonObject extras = new JsonObject();
        extras.addProperty("AndroidExtensionField", extension);
        Application app = RuntimeEnvironment.getApplication();
        // The extension JSON travels as a string inside notificationExtras, and the package and
        // category keep the broadcast to the app's own receiver.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("type", callback)
                .putExtra("notificationExtras", extras.toString()));
        // Waits for any request the receiver starts before the caller checks its effects.
        waitHttp();
    }

    private static String pushOpens(String extension) {
        push("notification_opened", extension);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when the push started no activity, as happens for an informType that names no
        // screen.
        return opened == null ? null : opened.getComponent().getClassName();
    }

    @Test
    public void systemNoticePushIsCountedAndOpensTheNotices() {
        login();
        // The counter is reset so that the arrived push must raise it to exactly 1.
        SPUtils.putInt("pushCount", 0);
        push("notification_arrived", "{\"informType\":\"2\"}");
        assertEquals(1, SPUtils.getInt("pushCount"));
        assertEquals(SystemInformActivity.class.getName(), pushOpens("{\"informType\":\"2\"}"));
        // pushOpens already consumed one start, so an empty queue here shows the opened push
        // started only SystemInformActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushTypeNamesTheScreen() {
        login();
        // informType picks the screen: 1 award, 3 member centre, 4 post detail with postId and
        // postFlag, 5 resume detail with deliverId and talentId; 9 starts nothing.
        assertEquals(ApplyAwardActivity.class.getName(), pushOpens("{\"informType\":\"1\"}"));
        assertEquals(MemberCenterActivity.class.getName(), pushOpens("{\"informType\":\"3\"}"));
        assertEquals(PostDetailActivity.class.getName(), pushOpens("{\"informType\":\"4\",\"postId\":\"1\",\"postFlag\":\"0\"}"));
        assertEquals(ResumeDetailActivity.class.getName(), pushOpens("{\"informType\":\"5\",\"deliverId\":\"1\",\"talentId\":\"1\"}"));
        assertNull(pushOpens("{\"informType\":\"9\"}"));
    }
}
