/*
 * Runs the posts tab of MainActivity against the seeded posts and checks both the screens and the
 * stored records each action changes. Most tests open the tab with main(), find a row on a status
 * page with page() and rowOf(), tap a control on it and then wait for the request with waitHttp().
 * Dialog and popup steps have to be finished before the next assertion, because the store changes
 * only after the confirm button is clicked. Wallet tests set the stored company money before
 * main(), so the pin screen reads that balance when it loads.
 */
package com.example.jcfactory.post;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.PostDetailEditActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.fragment.GroupPostFragment;
import com.example.jcfactory.fragment.InviteEffectFragment;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The posts tab, group posts, a post's detail, pinning, refusals, reward rules and the recruiting effect. */
public class PostsTabTest extends PostTest {

    /** The row of the seeded full-time post "SMT电子装配工" (id 1) on the posts tab. */
    private static View post1(MainActivity main) {
        // Looks the row up again on every call, so callers get a view that matches the list as it
        // is after a refresh or a delete.
        ListView list = page(main, 0);
        return row(list, rowOf(list, "SMT电子装配工"));
    }

    /**
     * Clicks the confirm button on the latest dialog and then waits for the request it sends. The
     * pause, delete and pay steps all need this before they can check the store.
     */
    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dynamicDialog_sure).performClick();
        waitHttp();
    }

    /**
     * Opens the row's "more" popup and clicks the given entry on the latest popup window. That
     * window has to be the one this click just opened.
     */
    private static void more(View row, int entry) {
        row.findViewById(R.id.postList_text_itemMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        waitHttp();
    }

    /**
     * The counts follow the seed: two full-time posts on the "all" page before the delete and one
     * after it. The same ListView object is checked again, so the list must update in place.
     */
    @Test
    public void postListPausesRefreshesSharesAndDeletesPosts() {
        MainActivity main = main();
        ListView list = page(main, 0);
        assertEquals(2, list.getCount());
        assertEquals("5", text(post1(main), R.id.postList_text_itemApplyCount));
        post1(main).findViewById(R.id.postList_text_itemStop).performClick();
        sure();
        // Pausing sets isPublish to 4 in the stored post, and the button label turns to "开始".
        assertEquals(4, stored("posts", "1").get("isPublish").getAsInt());
        assertEquals("开始", text(post1(main), R.id.postList_text_itemStop));
        post1(main).findViewById(R.id.postList_text_itemRefresh).performClick();
        waitHttp();
        // Refreshing rewrites addTime. The check compares the strings lexically, so it needs a
        // timestamp format whose text sorts in time order.
        assertTrue(stored("posts", "1").get("addTime").getAsString().compareTo("2025") > 0);
        more(post1(main), R.id.postMore_text_share);
        // With no app to share to, the share entry only shows this toast.
        assertEquals("没有安装应用", toast());
        more(post1(main), R.id.postMore_text_delete);
        sure();
        assertEquals("删除成功", toast());
        assertEquals(1, list.getCount());
        // Switching to part-time reloads page 0 of the same pager, which then holds the single
        // part-time post.
        click(main, R.id.main_radio_part);
        ListView partTime = page(main, 0);
        assertEquals(1, partTime.getCount());
        assertEquals("兼职", text(row(partTime, 0), R.id.postList_text_itemPostType));
    }

    /**
     * Each page's content depends on both the full-time or part-time radio and the status index.
     * For example, refused (index 5) holds "叉车司机" for full-time but is empty for part-time.
     */
    @Test
    public void tabsAskByPostTypeAndStatus() {
        MainActivity main = main();
        assertEquals(1, page(main, 1).getCount());
        assertEquals(0, page(main, 2).getCount());
        ListView refused = page(main, 5);
        assertEquals(1, refused.getCount());
        assertEquals("叉车司机", text(row(refused, 0), R.id.postList_text_itemName));
        click(main, R.id.main_radio_part);
        assertEquals("仓库理货", text(row(page(main, 1), 0), R.id.postList_text_itemName));
        assertEquals(0, page(main, 5).getCount());
    }

    /**
     * The group list tag is GroupPostFragment.FLAG. The row shows a sign-up count of "2", and
     * tapping the "look" area opens the sign-up list, whose total is also 2.
     */
    @Test
    public void groupPostsShowTheirDetailAndSignUps() {
        MainActivity main = main();
        click(main, R.id.main_radio_group);
        Fragment group = main.getSupportFragmentManager().findFragmentByTag(GroupPostFragment.FLAG);
        ListView list = group.getView().findViewById(R.id.fragmentGroupJob_list_view);
        assertEquals(1, list.getCount());
        assertEquals("2", text(row(list, 0), R.id.itemGroupPost_haveCount_text));
        clickRow(list, 0);
        Activity detail = next(main);
        assertEquals("周末包装拼团", text(detail, R.id.groupPartDetail_name_text));
        assertEquals("20元/小时", text(detail, R.id.groupPartDetail_salary_text));
        row(list, 0).findViewById(R.id.itemGroupPost_look_linear).performClick();
        Activity signUps = next(main);
        assertEquals("2", text(signUps, R.id.reportCount_allCount_text));
        assertEquals("李娜", text(row(signUps.findViewById(R.id.reportCount_list_view), 0), R.id.itemReportCount_name_text));
    }

    /**
     * Clicks straight through from the group tab to the message tab without waiting, so the group
     * response comes back after the tab has been left. That late response must not raise an error
     * toast, and the list must still hold its one row on return.
     */
    @Test
    public void leavingGroupPostsBeforeTheirListArrivesShowsNoErrorAndKeepsTheList() {
        MainActivity main = main();
        main.findViewById(R.id.main_radio_group).performClick();
        main.findViewById(R.id.main_radio_message).performClick();
        waitHttp();
        assertNull(toast());
        click(main, R.id.main_radio_post);
        Fragment group = main.getSupportFragmentManager().findFragmentByTag(GroupPostFragment.FLAG);
        assertEquals(1, group.getView().<ListView>findViewById(R.id.fragmentGroupJob_list_view).getCount());
    }

    @Test
    public void postDetailShowsThePost() {
        MainActivity main = main();
        ListView list = page(main, 0);
        clickRow(list, rowOf(list, "SMT电子装配工"));
        Activity detail = next(main);
        assertEquals("SMT电子装配工", text(detail, R.id.postDetail_text_postName));
        assertEquals("5000-8000/月", text(detail, R.id.postDetail_text_monthSalary));
        // The benefit is shown with one decimal place and "元", and the staff count carries "人".
        assertEquals("500.0元", text(detail, R.id.postDetail_text_postBenefit));
        assertEquals("1人", text(detail, R.id.postDetail_text_haveStaff));
        click(detail, R.id.top_image_right);
        Activity editor = next(detail);
        assertTrue(editor instanceof PostDetailEditActivity);
        // Idles one second so the editor can finish loading the post before the award switch is
        // read. The switch must be on and enabled, and opening the editor must start no further
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SwitchButton award = editor.findViewById(R.id.postDetailEdit_switch_button);
        assertTrue(award.isChecked());
        assertTrue(award.isEnabled());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void pinningIsPaidFromTheWallet() {
        // A balance of 3000 shows as "30.0", so money is stored in hundredths. Pin option 1 then
        // takes 2500 and leaves 500.
        stored("companies", "1").addProperty("money", 3000);
        MainActivity main = main();
        post1(main).findViewById(R.id.postList_text_top).performClick();
        Activity top = next(main);
        assertEquals("（余额：30.0）", text(top, R.id.postTop_balance_text));
        ListView options = top.findViewById(R.id.postTop_list_view);
        row(options, 1).findViewById(R.id.itemTopPost_selector_image).performClick();
        click(top, R.id.postTop_pay_text);
        sure();
        assertEquals("支付成功！", toast());
        assertEquals(500, stored("companies", "1").get("money").getAsLong());
        // A fresh MainActivity has to list the pinned post first on page 0.
        assertEquals("SMT电子装配工", text(row(page(start(MainActivity.class, main.getIntent()), 0), 0), R.id.postList_text_itemName));
    }

    @Test
    public void refusedPinningSaysSoAndStaysOpen() {
        stored("companies", "1").addProperty("money", 3000);
        MainActivity main = main();
        post1(main).findViewById(R.id.postList_text_top).performClick();
        Activity top = next(main);
        // The balance is emptied after the pin screen has loaded. It still shows the old balance,
        // so only the server refuses, and the screen stays open after the failure toast.
        stored("companies", "1").addProperty("money", 0);
        row(top.findViewById(R.id.postTop_list_view), 1).findViewById(R.id.itemTopPost_selector_image).performClick();
        click(top, R.id.postTop_pay_text);
        sure();
        assertEquals("支付失败", toast());
        assertFalse(top.isFinishing());
    }

    @Test
    public void pinPriceIsCheckedAgainstTheBalance() {
        // With 2000 the screen itself refuses option 1, which costs 2500, and sends no request.
        // The same server call is then made directly. opKey "3" is refused for lack of money,
        // while opKey "1" succeeds and takes 1000, leaving 1000.
        stored("companies", "1").addProperty("money", 2000);
        MainActivity main = main();
        post1(main).findViewById(R.id.postList_text_top).performClick();
        Activity top = next(main);
        row(top.findViewById(R.id.postTop_list_view), 1).findViewById(R.id.itemTopPost_selector_image).performClick();
        click(top, R.id.postTop_pay_text);
        assertEquals("余额不足", toast());
        JsonObject pay = new JsonObject();
        pay.addProperty("token", MyApplication.token);
        pay.addProperty("postId", "1");
        pay.addProperty("opKey", "3");
        assertEquals("余额不足，请先充值", post("member/postToTop", pay).get("msg").getAsString());
        pay.addProperty("opKey", "1");
        assertEquals("0", post("member/postToTop", pay).get("code").getAsString());
        assertEquals(1000, stored("companies", "1").get("money").getAsLong());
    }

    /**
     * The refused page's state button opens the refusal reasons, and "update" opens the editor for
     * post 3. Saving a new work content and releasing sets isPublish back to 1.
     */
    @Test
    public void refusedPostShowsItsReasonAndIsCorrected() {
        MainActivity main = main();
        ListView refused = page(main, 5);
        row(refused, 0).findViewById(R.id.postList_text_itemPostState).performClick();
        Activity reason = next(main);
        ListView rows = reason.findViewById(R.id.auditRefused_list_show);
        assertEquals("职位信息含有违规内容：押金", text(row(rows, 0), R.id.itemAuditRefused_text_content));
        click(reason, R.id.auditRefused_text_update);
        Activity editor = next(reason);
        click(editor, R.id.postDetailEdit_linear_work);
        Activity work = next(editor);
        type(work, R.id.workContent_edit_content, "叉车驾驶、装卸");
        click(work, R.id.top_text_right_one);
        back(editor, work);
        click(editor, R.id.postDetailEdit_text_release);
        assertEquals(1, stored("posts", "3").get("isPublish").getAsInt());
        // Moving to page 0 first makes the return to page 5 a real page change, so the refused
        // list is loaded again and is now empty.
        page(main, 0);
        assertEquals(0, page(main, 5).getCount());
    }

    @Test
    public void rewardRuleIsSaved() {
        MainActivity main = main();
        post1(main).findViewById(R.id.postList_text_itemRule).performClick();
        Activity rule = next(main);
        assertEquals("45", text(rule, R.id.returnRule_edit_dayNormal));
        assertEquals("500", text(rule, R.id.returnRule_edit_meter));
        // An empty clock-in day count is refused with a toast, and nothing is saved until a value
        // such as 25 is entered. That value is stored as inRewardNum.
        type(rule, R.id.returnRule_edit_dayOther, "");
        click(rule, R.id.returnRule_text_save);
        assertEquals("请填写规定打卡天数", toast());
        type(rule, R.id.returnRule_edit_dayOther, "25");
        click(rule, R.id.returnRule_text_save);
        assertEquals("修改成功", toast());
        assertEquals(25, stored("posts", "1").get("inRewardNum").getAsInt());
    }

    @Test
    public void recruitingEffectShowsViewsApplicationsAndHires() {
        MainActivity main = main();
        post1(main).findViewById(R.id.postList_linear_itemInviteCount).performClick();
        Activity effect = next(main);
        // The effect screen has four tabs and opens on the first. The loop keeps the
        // InviteEffectFragment whose "index" argument is 0, and its counts for views, applications
        // and hires are 100, 5 and 1.
        TabLayout tabs = effect.findViewById(R.id.inviteEffect_tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        View page = null;
        for (Fragment f : ((FragmentActivity) effect).getSupportFragmentManager().getFragments()) {
            if (f instanceof InviteEffectFragment && f.getArguments().getInt("index") == 0) {
                page = f.getView();
            }
        }
        assertEquals("100", text(page, R.id.inviteEffectFragment_text_lookCount));
        assertEquals("5", text(page, R.id.inviteEffectFragment_text_awardCount));
        assertEquals("1", text(page, R.id.inviteEffectFragment_text_accountCount));
    }
}
