/*
 * Exercises the messages tab, one-to-one chat, chat settings, system notices and complaints under
 * Robolectric, with JMessageClient talking to the test backend. Messages from the job seeker are
 * injected by posting to im/send and then polled for until the IM client holds them. Tests log in
 * to the backend, and usually to IM as well, then drive activities and check views, toasts,
 * started intents, notifications and rows in the backend store. row and chatRow build list items
 * straight from the adapters, and started looks at both the activity and the application for the
 * next launched screen.
 */
package com.example.jcfactory.message;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.ApplyAwardActivity;
import com.example.jcfactory.activity.ChatActivity;
import com.example.jcfactory.activity.ChatSettingActivity;
import com.example.jcfactory.activity.ComplainActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.MemberCenterActivity;
import com.example.jcfactory.activity.PostDetailActivity;
import com.example.jcfactory.activity.RecommendDetailActivity;
import com.example.jcfactory.activity.ResumeDetailActivity;
import com.example.jcfactory.activity.SystemInformActivity;
import com.example.jcfactory.application.MyApplication;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab, one-to-one chat over the IM stand-in, chat settings, system notices and complaints. */
public class MessageTest extends AppTest {
    /**
     * The IM user name of the seeded company. imLogin signs in with it, and seeker messages are
     * addressed to it.
     */
    private static final String COMPANY = "c13800000000";
    /** A job seeker's IM name: seven letters, the talent id, "-" and the rest, as ChatActivity reads it. */
    private static final String SEEKER = "seeker_1-13900000011";

    /** The seeded company logged in, to the backend and to IM, as LoginActivity does. */
    private static void imLogin() {
        // The IM login follows the backend login, and waitHttp lets its request finish. The null
        // callback means the outcome is not checked here.
        login();
        JMessageClient.login(COMPANY, "c13800000000pw", null);
        waitHttp();
    }

    /** A text from the job seeker to the company, fetched by the IM stand-in within its next second. */
    private static void seekerSays(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        seekerSends(body);
    }

    /**
     * Fills in the sender and receiver, posts the message, and takes its id from the response's
     * data object. It then runs pending requests until a message with that server id appears
     * locally. After 40 rounds it gives up silently, so a message that never arrives shows up
     * later as a failed assertion.
     */
    private static void seekerSends(JsonObject body) {
        body.addProperty("from", SEEKER);
        body.addProperty("to", COMPANY);
        long id = post("im/send", body).getAsJsonObject("data").get("id").getAsLong();
        for (int i = 0; i < 40 && !known(id); i++) {
            waitHttp();
        }
    }

    /**
     * Scans the full history of every conversation. It returns false while no conversation exists
     * yet.
     */
    private static boolean known(long id) {
        for (cn.jpush.im.android.api.model.Conversation c : JMessageClient.getConversationList()) {
            for (cn.jpush.im.android.api.model.Message m : c.getMessagesFromNewest(0, Integer.MAX_VALUE)) {
                if (m.getServerMessageId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The messages tab of a freshly started MainActivity (its start-up loads done). */
    private static MainActivity messagesTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.main_radio_message);
        return main;
    }

    /**
     * Builds the item for one position with no recycled view, so it reflects the adapter's current
     * data even before the list lays out again. That is why tests call it again after new
     * messages.
     */
    private static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * RecyclerView rows may not be laid out in a test, so a holder of the position's view type is
     * created and bound by hand. The raw cast of the adapter is what needs the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private static View chatRow(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Each call consumes the intent it returns, checking the activity's shadow first and the
     * application's second. Calling it twice shows whether a second screen was started.
     */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesTabListsConversationsWithUnreadCountsAndTheNoticeBadge() {
        imLogin();
        seekerSays("您好，还招人吗？");
        MainActivity main = messagesTab();
        assertEquals("5", text(main, R.id.message_text_count));
        View row = row(main, R.id.message_list_show, 0);
        // The row's unread count is 1 for the single seeker message, separate from the tab badge
        // read above.
        assertEquals("1", text(row, R.id.show_chat_count));
        assertEquals("您好，还招人吗？", text(row, R.id.conversation_content_im));

        // A second message arriving while the tab is open raises the row's unread count to 2 and
        // replaces its preview with the newest text.
        seekerSays("在吗");
        row = row(main, R.id.message_list_show, 0);
        assertEquals("2", text(row, R.id.show_chat_count));
        assertEquals("在吗", text(row, R.id.conversation_content_im));
    }

    @Test
    public void savedLoginStartKeepsTheImLogin() {
        imLogin();
        // the app's next start: MyApplication sets the IM client up again, WelcomeActivity opens MainActivity
        JMessageClient.init(RuntimeEnvironment.getApplication(), true);
        // init runs the IM client's start-up again. The loop waits up to 40 rounds for the
        // signed-in user to come back before a message is sent.
        for (int i = 0; i < 40 && JMessageClient.getMyInfo() == null; i++) {
            waitHttp();
        }
        seekerSays("您好，还招人吗？");
        MainActivity main = messagesTab();
        assertEquals(COMPANY, JMessageClient.getMyInfo().getUserName());
        assertEquals("您好，还招人吗？", text(row(main, R.id.message_list_show, 0), R.id.conversation_content_im));
    }

    @Test
    public void chatSendsTextAndShowsWhatTheSeekerSends() {
        imLogin();
        seekerSays("您好");
        MainActivity main = messagesTab();
        ListView list = main.findViewById(R.id.message_list_show);
        // The row is clicked through the list, so the tab's own item listener opens the chat with
        // that peer.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatActivity chat = (ChatActivity) next(main);
        RecyclerView messages = chat.findViewById(R.id.chat_recycler_view);
        assertEquals(1, messages.getAdapter().getItemCount());

        type(chat, R.id.chat_edit_input, "明天上午来面试");
        click(chat, R.id.chat_text_send);
        JsonObject sent = backend.store().find("imMessages", "to", SEEKER);
        assertEquals("明天上午来面试", sent.getAsJsonObject("content").get("text").getAsString());
        seekerSays("好的，几点？");
        // Three items remain: the first seeker message, the sent text and the reply. With the chat
        // open, the conversation keeps no unread messages.
        assertEquals(3, messages.getAdapter().getItemCount());
        assertEquals(0, JMessageClient.getSingleConversation(SEEKER, "").getUnReadMsgCnt());
        JsonObject location = new JsonObject();
        location.addProperty("latitude", 37.5364);
        location.addProperty("longitude", 121.3953);
        location.addProperty("scale", 17);
        location.addProperty("address", "芝罘区南大街");
        JsonObject body = new JsonObject();
        body.addProperty("type", "location");
        body.add("content", location);
        seekerSends(body);
        // The location message is the fourth item, at position 3, and its received row shows the
        // address as the place name.
        assertEquals("芝罘区南大街", text(chatRow(messages, 3), R.id.itemChat_receive_locationName));

        click(chat, R.id.chat_resume_text);
        Intent resume = shadowOf(chat).getNextStartedActivity();
        assertEquals(RecommendDetailActivity.class.getName(), resume.getComponent().getClassName());
        // The talentId 1 comes from SEEKER: the seven letters are skipped and the text up to the
        // dash is read.
        assertEquals("1", resume.getStringExtra("talentId"));
    }

    @Test
    public void chatSendsAPickedPictureAndAPostCard() throws Exception {
        imLogin();
        seekerSays("您好");
        ChatActivity chat = start(ChatActivity.class, new Intent().putExtra("userName", SEEKER).putExtra("appKey", ""));
        // A real 8 by 8 JPEG is written with ImageIO into the chat's cache folder, so the picked
        // file decodes as an image.
        File jpg = new File(chat.getCacheDir(), "a.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        click(chat, R.id.chat_text_photoAlbum);
        pick(chat, jpg.getPath());
        assertEquals("image", backend.store().find("imMessages", "to", SEEKER).get("type").getAsString());

        click(chat, R.id.chat_invite_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView posts = dialog.findViewById(R.id.chatSelect_list_view);
        // The post at position 1 is selected through its item layout before confirming. The card
        // then shows as the third chat item with that post's salary text.
        posts.getAdapter().getView(1, null, posts).findViewById(R.id.itemChatSelect_item_linear).performClick();
        dialog.findViewById(R.id.chatSelect_sure_text).performClick();
        waitHttp();
        assertEquals("150元/天", text(chatRow(chat.findViewById(R.id.chat_recycler_view), 2), R.id.itemChat_send_salaryPost));
    }

    @Test
    public void chatSettingsBlacklistReportAndDelete() {
        imLogin();
        seekerSays("您好");
        messagesTab();   // its start-up loads the dictionary with the report reasons
        ChatActivity chat = start(ChatActivity.class, new Intent().putExtra("userName", SEEKER).putExtra("appKey", ""));
        click(chat, R.id.top_text_right_one);
        ChatSettingActivity settings = (ChatSettingActivity) next(chat);

        SwitchButton blacklist = settings.findViewById(R.id.chatSetting_switch);
        assertFalse(blacklist.isChecked());
        // Toggling the switch adds the seeker to the blacklist. A message the seeker posts
        // afterwards gets code 803008 back from im/send.
        blacklist.toggle();
        waitHttp();
        assertEquals("添加成功", toast());
        JsonObject body = new JsonObject();
        body.addProperty("from", SEEKER);
        body.addProperty("to", COMPANY);
        body.addProperty("text", "为什么不回我");
        assertEquals("803008", post("im/send", body).get("code").getAsString());

        click(settings, R.id.chatSetting_linear_report);
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_list_show);
        // performItemClick with a null view still runs the item listener, here for the first
        // report reason at position 0.
        reasons.performItemClick(null, 0, 0);
        waitHttp();
        assertEquals("举报成功", toast());
        assertEquals("121", backend.store().find("chatReports", "reportUser", SEEKER).get("chatContent").getAsString());

        // Deleting the conversation finishes both the settings and the chat screens, removes the
        // conversation from the IM client, and stores a cleared entry for the peer.
        click(settings, R.id.chatSetting_text_delete);
        assertTrue(settings.isFinishing());
        assertTrue(chat.isFinishing());
        assertNull(JMessageClient.getSingleConversation(SEEKER, ""));
        assertNotNull(backend.store().find("imCleared", "peer", SEEKER));
    }

    @Test
    public void systemNoticesListAndClearTheBadge() {
        login();
        MainActivity main = messagesTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_text_count).getVisibility());
        click(main, R.id.message_linear_systemInform);
        // The notices screen is built through a controller so the test can later pause, stop and
        // destroy it. Its intent comes from MainActivity's click.
        ActivityController<SystemInformActivity> notices =
                Robolectric.buildActivity(SystemInformActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitHttp();
        assertEquals("奖励申请", text(row(notices.get(), R.id.systemInform_list_show, 0), R.id.item_system_name));
        // The list holds five notices plus one further adapter row.
        assertEquals(5 + 1, ((ListView) notices.get().findViewById(R.id.systemInform_list_show)).getAdapter().getCount());

        // After the notices screen is closed and its requests run, the badge is hidden and the
        // server's unread count is 0.
        notices.pause().stop().destroy();
        waitHttp();
        assertEquals(View.GONE, main.findViewById(R.id.message_text_count).getVisibility());
        JsonObject body = new JsonObject();
        body.addProperty("token", MyApplication.token);
        assertEquals(0, post("setting/getCompanyUserMessageNum", body).getAsJsonObject("data").get("count").getAsInt());
    }

    @Test
    public void eachNoticeTypeOpensItsScreen() {
        login();
        SystemInformActivity notices = start(SystemInformActivity.class, new Intent());
        ListView list = notices.findViewById(R.id.systemInform_list_show);
        Class<?>[] screens = {ApplyAwardActivity.class, SystemInformActivity.class, MemberCenterActivity.class,
                PostDetailActivity.class, ResumeDetailActivity.class};
        // Row i must open screens[i], and row 1 opens the notices screen itself. The second
        // started() call proves one click started exactly one screen.
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), started(notices).getComponent().getClassName());
            assertNull("one screen per notice", started(notices));
        }
    }

    @Test
    public void complaintIsSavedAndServiceChatOpens() {
        imLogin();
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.main_radio_mine);
        click(main, R.id.mine_relative_complain);
        ComplainActivity complain = (ComplainActivity) next(main);
        // The top-right icon opens a chat with the service account, passed by user name.
        click(complain, R.id.top_image_right);
        Intent service = shadowOf(complain).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("service01", service.getStringExtra("userName"));

        // An empty submit only shows a prompt. The filled-in submit finishes the screen and stores
        // the text for this user.
        click(complain, R.id.complain_text_submit);
        assertEquals("请输入您的建议", toast());
        type(complain, R.id.complain_edit_content, "希望能按城市筛选简历");
        click(complain, R.id.complain_text_submit);
        assertTrue(complain.isFinishing());
        assertEquals("希望能按城市筛选简历", backend.store().find("complaints", "userId", MyApplication.id).get("content").getAsString());
    }

    @Test
    public void notificationOfAMessageOpensItsChat() throws Exception {
        imLogin();
        MainActivity main = start(MainActivity.class, new Intent());
        seekerSays("请问包住吗？");
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // Sending the notification's PendingIntent and running requests plays the part of a tap.
        // The chat that MainActivity starts names SEEKER.
        shown.get(0).contentIntent.send();
        waitHttp();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(SEEKER, chat.getStringExtra("userName"));
    }

    @Test
    public void notificationTapWithTwoScreensOpenOpensOneChat() throws Exception {
        imLogin();
        MainActivity main = start(MainActivity.class, new Intent());
        SystemInformActivity notices = start(SystemInformActivity.class, new Intent());
        seekerSays("请问包住吗？");
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        waitHttp();
        // With the notices screen open above MainActivity, the chat is started from the notices
        // screen and MainActivity starts nothing, so one tap opens one chat.
        assertEquals(ChatActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
