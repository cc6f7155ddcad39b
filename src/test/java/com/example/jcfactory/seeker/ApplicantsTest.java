/*
 * Drives the applicant screens of a post through the status changes a company makes, checking each
 * delivery record's status and the data saved with it. applicants() opens the manager for a post
 * after setting MyApplication.postType, which decides between the full-time and part-time tabs.
 * selectAll() selects every row on one status page and returns that page, so its action buttons
 * can be clicked. Each action opens a form that first refuses empty input with a toast, and only a
 * complete submit changes the store.
 */
package com.example.jcfactory.seeker;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.ApplyAwardActivity;
import com.example.jcfactory.activity.EnrollStaffActivity;
import com.example.jcfactory.activity.ResumeManagerActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.fragment.ResumeManagerFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The applicants of a post, invitations, hiring, leaving, entry rewards and group notices. */
public class ApplicantsTest extends SeekerTest {

    /** Opens a post's applicants as the post list does, full-time ("all") or part-time. */
    private static ResumeManagerActivity applicants(String postType, String postId) {
        main();
        // Must be set before the manager starts, because the manager reads it to decide which tabs
        // to build, four for "all" and three for part-time.
        MyApplication.postType = postType;
        return start(ResumeManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeManagerActivity.class).putExtra("postId", postId));
    }

    /** A status tab's page with all its rows selected. */
    private static View selectAll(ResumeManagerActivity manager, int index) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResumeManagerFragment && f.getArguments().getInt("index") == index) {
                // Clicks the page's select-all control and returns the page root. The same root
                // holds the action buttons, whose labels change with the status.
                f.getView().findViewById(R.id.resumeManagerFragment_line_select).performClick();
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static String tab(ResumeManagerActivity manager, int index, int id) {
        TabLayout tabs = manager.findViewById(R.id.resumeManager_tab_layout);
        // Reads a tab's text from its custom view, because these tabs show their name and their
        // count in separate TextViews.
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(id)).getText().toString();
    }

    private static String status(String deliverId) {
        return stored("deliveries", deliverId).get("status").getAsString();
    }

    @Test
    public void newApplicantsAreInvitedToInterview() {
        ResumeManagerActivity manager = applicants("all", "1");
        assertEquals("新申请", tab(manager, 0, R.id.resumeTab_text_name));
        assertEquals("2", tab(manager, 0, R.id.resumeTab_text_count));
        // Both new applications, deliveries 1 and 2, are selected and invited. After the submit
        // their status is "2", and the second tab's count is 3, which includes the two invited.
        click(selectAll(manager, 0), R.id.resumeManagerFragment_text_sure);
        android.app.Activity invite = next(manager);
        click(invite, R.id.inviteCheck_text_date);
        choose();
        click(invite, R.id.inviteCheck_text_time);
        choose(9, 0);
        // Clears the address so the submit is refused first, and then submits with a real address.
        type(invite, R.id.inviteCheck_edit_address, "");
        click(invite, R.id.inviteCheck_text_submit);
        assertEquals("请填写面试地址", toast());
        type(invite, R.id.inviteCheck_edit_address, "星湖街100号");
        click(invite, R.id.inviteCheck_text_submit);
        assertEquals("2", status("1"));
        assertEquals("2", status("2"));
        assertTrue(invite.isFinishing());
        assertEquals("3", tab(manager, 1, R.id.resumeTab_text_count));
    }

    @Test
    public void unsuitableApplicantsNeedAReason() {
        ResumeManagerActivity manager = applicants("all", "1");
        click(selectAll(manager, 0), R.id.resumeManagerFragment_text_unfit);
        android.app.Activity cancel = next(manager);
        click(cancel, R.id.cancelEnroll_text_commit);
        assertEquals("请选择不合适原因", toast());
        // Picking reason row 1 stores improperCause "112" on each selected delivery and sets its
        // status to "5".
        row(cancel.<ListView>findViewById(R.id.cancelEnroll_list_show), 1).findViewById(R.id.cancelEnrollItem_linear).performClick();
        click(cancel, R.id.cancelEnroll_text_commit);
        assertEquals("5", status("1"));
        assertEquals("112", stored("deliveries", "2").getAsJsonObject("improper").get("improperCause").getAsString());
    }

    @Test
    public void partTimeStaffLeave() {
        ResumeManagerActivity manager = applicants("partTime", "2");
        // Page 1 of part-time post 2 holds deliveries 7 and 8. Leaving sets them to status "6" and
        // stores the cause picked at index 2, "个人原因".
        click(selectAll(manager, 1), R.id.resumeManagerFragment_text_sure);
        android.app.Activity leave = next(manager);
        click(leave, R.id.leaveOffice_text_save);
        assertEquals("请选择离职日期", toast());
        click(leave, R.id.leaveOffice_relative_date);
        choose();
        click(leave, R.id.leaveOffice_relative_cause);
        choose(2);
        click(leave, R.id.leaveOffice_text_save);
        assertEquals("6", status("7"));
        assertEquals("个人原因", stored("deliveries", "8").getAsJsonObject("dimission").get("dimissionCause").getAsString());
    }

    @Test
    public void employedStaffGetASocialSecurityAccount() {
        main();
        MyApplication.postType = "all";
        EnrollStaffActivity staff = start(EnrollStaffActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollStaffActivity.class).putExtra("postId", "1"));
        ListView list = staff.findViewById(R.id.enrollStaff_list_show);
        assertEquals(1, rows(list));
        row(list, 0).findViewById(R.id.enrollStaff_text_societyRecord).performClick();
        android.app.Activity society = next(staff);
        type(society, R.id.societyAccount_edit_account, "320500123");
        click(society, R.id.societyAccount_text_save);
        assertEquals("320500123", stored("deliveries", "4").get("socialSecurity").getAsString());
    }

    @Test
    public void secondCancelCarriesOnlyItsOwnWorker() {
        // Setting both deliveries to status "4" before the screen loads puts them as two rows on
        // the part-time staff list.
        stored("deliveries", "7").addProperty("status", "4");
        stored("deliveries", "8").addProperty("status", "4");
        main();
        MyApplication.postType = "partTime";
        EnrollStaffActivity staff = start(EnrollStaffActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollStaffActivity.class).putExtra("postId", "2"));
        ListView list = staff.findViewById(R.id.enrollStaff_list_show);
        row(list, 0).findViewById(R.id.enrollStaffPart_text_cancel).performClick();
        // Takes the first started intent off the queue, so the next read returns the second
        // cancel. That second cancel must carry only "7" and not the first worker as well.
        shadowOf(staff).getNextStartedActivityForResult();
        row(list, 1).findViewById(R.id.enrollStaffPart_text_cancel).performClick();
        Intent cancel = shadowOf(staff).getNextStartedActivityForResult().intent;
        assertEquals(Collections.singletonList("7"), cancel.getSerializableExtra("deliverIdList"));
    }

    @Test
    public void entryRewardIsPaidFromTheWallet() {
        main();
        ApplyAwardActivity awards = start(ApplyAwardActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyAwardActivity.class));
        ListView list = awards.findViewById(R.id.applyAward_list_show);
        assertEquals(1, rows(list));
        row(list, 0).findViewById(R.id.applyAward_text_backMoney).performClick();
        android.app.Activity detail = next(awards);
        assertEquals("申请奖励项目：入职奖励", text(detail, R.id.staffDetail_text_awardTitle));
        click(detail, R.id.staffDetail_text_checking);
        // The first payout is refused for lack of money. After money(60000), the second payout
        // marks the reward finished and leaves the company wallet at 10000.
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals("余额不足，请先充值", toast());
        money(60000);
        click(detail, R.id.staffDetail_text_checking);
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals(1, stored("inRewards", "1").get("finish").getAsInt());
        assertEquals(10000, stored("companies", "1").get("money").getAsLong());
    }

    @Test
    public void groupNoticeIsSentAndItsReadersShown() {
        ResumeManagerActivity manager = applicants("partTime", "2");
        click(selectAll(manager, 1), R.id.resumeManagerFragment_text_notification);
        android.app.Activity send = next(manager);
        click(send, R.id.sendNotification_text_send);
        assertEquals("请输入通知内容", toast());
        type(send, R.id.sendNotification_edit_content, "周六加班");
        click(send, R.id.sendNotification_text_send);
        // Sending the notice adds a record to the notices table, which then holds two. The record
        // list shows both, and row 1 is the one that was already stored, with one reader still
        // waiting.
        assertEquals(2, backend.store().table("notices").size());
        click(manager, R.id.top_text_right_one);
        android.app.Activity record = next(manager);
        ListView list = record.findViewById(R.id.notificationRecord_list_show);
        assertEquals(2, rows(list));
        clickRow(list, 1);
        android.app.Activity detail = next(record);
        assertEquals("明天早班请提前半小时到岗", text(detail, R.id.notificationDetail_text_content));
        assertEquals("1人", text(detail, R.id.notificationDetail_text_waitCount));
    }

    @Test
    public void eachStatusOffersItsActions() {
        ResumeManagerActivity full = applicants("all", "1");
        assertEquals(4, full.<TabLayout>findViewById(R.id.resumeManager_tab_layout).getTabCount());
        // The action label follows the status page: invite for new applications, then hire. On
        // part-time, page 1 is staff, where the action is dismissal and the rule button is
        // visible.
        assertEquals("邀请面试", text(selectAll(full, 0), R.id.resumeManagerFragment_text_sure));
        assertEquals("录用", text(selectAll(full, 1), R.id.resumeManagerFragment_text_sure));
        ResumeManagerActivity part = applicants("partTime", "2");
        assertEquals(3, part.<TabLayout>findViewById(R.id.resumeManager_tab_layout).getTabCount());
        assertEquals("录用", text(selectAll(part, 0), R.id.resumeManagerFragment_text_sure));
        View staff = selectAll(part, 1);
        assertEquals("辞退", text(staff, R.id.resumeManagerFragment_text_sure));
        assertEquals(View.VISIBLE, staff.findViewById(R.id.resumeManagerFragment_text_rule).getVisibility());
    }
}
