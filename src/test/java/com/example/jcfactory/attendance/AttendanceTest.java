/*
 * Drives the attendance screens under Robolectric along the paths a user takes. These are a post's
 * rule list, the rule editor with its address picker, a rule's QR code, and a rule's day records
 * with batch time changes. They also cover one worker's day, export with its date checks and
 * downloadable CSV, and a worker's punch calendar with the month reward. Helpers open each screen
 * from the row button of the list before it. Assertions read both the views and the
 * backend.store() collections "attendanceRules", "dakas" and "companies". Results between
 * activities are passed back by hand with receiveResult. Several tests depend on the store's
 * fixture posts and rules, such as post 2 having a single rule.
 */
package com.example.jcfactory.attendance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.CardRecordActivity;
import com.example.jcfactory.activity.CheckCodeActivity;
import com.example.jcfactory.activity.CheckingListActivity;
import com.example.jcfactory.activity.CheckingRecordActivity;
import com.example.jcfactory.activity.EnrollStaffActivity;
import com.example.jcfactory.activity.ExportCheckActivity;
import com.example.jcfactory.activity.RecordDetailActivity;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.SimpleMonthView;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance rules, QR code, punch records, a worker's day, export and the punch calendar. */
public class AttendanceTest extends AppTest {

    /**
     * Logs in first; the "postId" extra chooses which post's rules the list loads.
     */
    private static Activity rules(String postId) {
        login();
        return start(CheckingListActivity.class, new Intent().putExtra("postId", postId));
    }

    /** Row position of a list, bound as the list shows it (its buttons report that position). */
    private static View row(Activity activity, int listId, int position) {
        // The row is bound fresh through the adapter with no reused view, so it exists even when
        // the list has laid out no children.
        ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    private static int rows(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    private static void clickRow(Activity activity, int listId, int position, int id) {
        // The click goes to a button inside that freshly bound row, and the test then waits for
        // the requests it sends.
        row(activity, listId, position).findViewById(id).performClick();
        waitHttp();
    }

    private static JsonObject daka(String id) {
        return backend.store().find("dakas", "id", id);
    }

    /**
     * The same date text the records screen shows, as checked in
     * recordsOfTheDayAndABatchChangeOfTheOnTime.
     */
    private static String today() {
        return CommonUtils.newInstance().getTodayDate();
    }

    /** CheckingRecordActivity of post 2's rule 1 (白班), opened from the rule list's row. */
    private static Activity dayRecords() {
        // Row 0 is the post's only rule; its check button opens that rule's records.
        Activity list = rules("2");
        clickRow(list, R.id.checkingList_list_show, 0, R.id.itemCheckingList_check_text);
        return next(list);
    }

    @Test
    public void ruleIsAddedWithItsPlaceAndTheListReloads() {
        Activity list = rules("2");
        // Post 2 starts with one rule, so the new rule is expected at row 1.
        assertEquals(1, rows(list, R.id.checkingList_list_show));
        click(list, R.id.checkingList_text_edit);
        // The for-result request is peeked and kept so its intent can carry the editor's result
        // back to the list later.
        ShadowActivity.IntentForResult request = shadowOf(list).peekNextStartedActivityForResult();
        Activity rule = next(list);
        type(rule, R.id.checkingRule_edit_checkName, "夜班");
        type(rule, R.id.checkingRule_edit_salary, "180");
        // Each choose() answers the dialog the click before it opened. Per the assertion below,
        // choose(20, 6) and choose(6, 0) end as 20:30 and 06:00.
        click(rule, R.id.checkingRule_text_salaryUnit);
        choose(1);
        click(rule, R.id.checkingRule_relative_eatTime);
        choose(2);
        click(rule, R.id.checkingRule_relative_firstDay);
        choose(20, 6);
        click(rule, R.id.checkingRule_relative_secondDay);
        choose(6, 0);
        click(rule, R.id.checkingRule_image_add);
        // The address picker is also opened for a result; after confirming, its result code and
        // intent are handed to the rule screen by hand.
        ShadowActivity.IntentForResult placeRequest = shadowOf(rule).peekNextStartedActivityForResult();
        Activity place = next(rule);
        type(place, R.id.companyAddress_edit_addressShow, "苏州市星湖街100号");
        click(place, R.id.top_text_right_one);
        shadowOf(rule).receiveResult(placeRequest.intent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        type(rule, R.id.checkingRule_edit_distance, "400");
        click(rule, R.id.checkingRule_text_edit);

        // Submitting finishes the editor and saves the rule, and six saved fields are compared as
        // one space-joined string.
        assertTrue(rule.isFinishing());
        JsonObject saved = backend.store().find("attendanceRules", "attendanceName", "夜班");
        assertEquals("180 天 1.0 20:30 06:00 400", saved.get("partTimeMoney").getAsString() + " " + saved.get("wageType").getAsString()
                + " " + saved.get("restTime").getAsString() + " " + saved.get("attendanceOnTime").getAsString() + " "
                + saved.get("attendanceOffTime").getAsString() + " " + saved.get("scope").getAsString());
        assertEquals("苏州市星湖街100号", saved.getAsJsonArray("addresses").get(0).getAsJsonObject().get("address").getAsString());
        // Handing the editor's result to the list makes it reload, and the new rule appears at row
        // 1 with its name and daily pay.
        shadowOf(list).receiveResult(request.intent, shadowOf(rule).getResultCode(), shadowOf(rule).getResultIntent());
        waitHttp();
        assertEquals("夜班", text(row(list, R.id.checkingList_list_show, 1), R.id.itemCheckingList_text_type));
        assertEquals("180元/天", text(row(list, R.id.checkingList_list_show, 1), R.id.itemCheckingList_text_money));
    }

    @Test
    public void ruleIsShownThenEdited() {
        Activity list = rules("2");
        ((ListView) list.findViewById(R.id.checkingList_list_show)).performItemClick(null, 0, 0);
        Activity rule = next(list);
        assertEquals("白班", text(rule, R.id.checkingRule_edit_checkName));
        assertEquals("元/天", text(rule, R.id.checkingRule_text_salaryUnit));
        assertEquals("1.0小时", text(rule, R.id.checkingRule_text_eatTime));
        assertEquals("生成打卡二维码", text(rule, R.id.checkingRule_text_edit));
        assertFalse(rule.findViewById(R.id.checkingRule_edit_checkName).isEnabled());
        // The top-right action makes the rule editable; saving then updates rule 1 in the store.
        click(rule, R.id.top_text_right_one);
        type(rule, R.id.checkingRule_edit_salary, "160");
        click(rule, R.id.checkingRule_text_edit);
        assertTrue(rule.isFinishing());
        assertEquals("160", backend.store().find("attendanceRules", "id", "1").get("partTimeMoney").getAsString());
    }

    @Test
    public void ruleIsDeletedAfterTheQuestion() {
        Activity list = rules("2");
        clickRow(list, R.id.checkingList_list_show, 0, R.id.itemCheckingList_delete_text);
        // The confirm button of the latest dialog answers the delete question; the rule then
        // leaves both the store and the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dynamicDialog_sure).performClick();
        waitHttp();
        assertNull(backend.store().find("attendanceRules", "id", "1"));
        assertEquals(0, rows(list, R.id.checkingList_list_show));
    }

    @Test
    public void ruleWithARequiredFieldEmptyIsRefusedByTheScreen() {
        Activity list = rules("2");
        click(list, R.id.checkingList_text_edit);
        Activity rule = next(list);
        type(rule, R.id.checkingRule_edit_checkName, "夜班");
        type(rule, R.id.checkingRule_edit_salary, "180");
        // The screen checks the pay unit, then the rest time, then the start time, and names the
        // first empty one in its toast. After each is filled, the next one is reported, and
        // nothing is saved.
        click(rule, R.id.checkingRule_text_edit);
        assertEquals("工资单位没有值", toast());
        click(rule, R.id.checkingRule_text_salaryUnit);
        choose(0);
        click(rule, R.id.checkingRule_text_edit);
        assertEquals("休息时间没有值", toast());
        click(rule, R.id.checkingRule_relative_eatTime);
        choose(2);
        click(rule, R.id.checkingRule_text_edit);
        assertEquals("上班时间没有值", toast());
        assertFalse(rule.isFinishing());
        assertNull(backend.store().find("attendanceRules", "attendanceName", "夜班"));
    }

    @Test
    public void qrCodeShowsThePictureMadeForTheRule() {
        Activity list = rules("2");
        clickRow(list, R.id.checkingList_list_show, 0, R.id.itemCheckingList_code_text);
        Activity code = next(list);
        assertTrue(code instanceof CheckCodeActivity);
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) code.findViewById(R.id.checkCode_code_image)).getDrawable();
        // The QR picture is a bitmap 264 pixels wide.
        assertEquals(264, picture.getBitmap().getWidth());
    }

    @Test
    public void recordsOfTheDayAndABatchChangeOfTheOnTime() {
        Activity records = dayRecords();
        assertTrue(records instanceof CheckingRecordActivity);
        // The records open on today's date, with two punched and two expected, and row 1 shown in
        // the late state.
        assertEquals(today(), text(records, R.id.checkingRecord_text_date));
        assertEquals("打卡2人", text(records, R.id.checkingRecord_text_punchCount));
        assertEquals("应到2人", text(records, R.id.checkingRecord_text_allCount));
        assertEquals("迟到", text(row(records, R.id.checkingRecord_list_show, 1), R.id.checkingRecord_text_state));
        // Change mode plus select-all selects both people, as the selected count shows.
        click(records, R.id.checkingRecord_change_text);
        click(records, R.id.checkingRecord_select_linear);
        assertEquals("已选中（2人）", text(records, R.id.checkingRecord_select_text));
        click(records, R.id.checkingRecord_changeIn_text);
        // Only the last two values are real choices, hour 8 and minute 50. Both dakas get 08:50,
        // and daka 2's abnormal mark changes from late to normal.
        choose(-1, -1, -1, 8, 50);
        assertEquals("08:50 08:50 正常", daka("1").get("onWorkDate").getAsString() + " "
                + daka("2").get("onWorkDate").getAsString() + " " + daka("2").get("abnormal").getAsString());
        // A freshly bound row 1 now shows the normal state too, so the list was refreshed.
        assertEquals("正常", text(row(records, R.id.checkingRecord_list_show, 1), R.id.checkingRecord_text_state));
    }

    @Test
    public void workersDayFromTheRecordsAndItsOffTimeChanged() {
        Activity records = dayRecords();
        ((ListView) records.findViewById(R.id.checkingRecord_list_show)).performItemClick(null, 1, 1);
        Activity day = next(records);
        assertTrue(day instanceof RecordDetailActivity);
        assertEquals("张伟 139****0011 09:20", text(day, R.id.recordDetail_text_name) + " "
                + text(day, R.id.recordDetail_text_phone) + " " + text(day, R.id.recordDetail_text_timeUp));
        assertEquals(View.VISIBLE, day.findViewById(R.id.recordDetail_text_warningUp).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.recordDetail_text_warningDown).getVisibility());
        // Setting the off time to 17:30 saves it and appends a second mark to abnormal. The screen
        // then shows the new time and its off-work warning.
        click(day, R.id.recordDetail_changeOut_text);
        choose(-1, -1, -1, 17, 30);
        assertEquals("17:30 迟到,早退", daka("2").get("offWorkDate").getAsString() + " " + daka("2").get("abnormal").getAsString());
        assertEquals("17:30", text(day, R.id.recordDetail_text_timeDown));
        assertEquals(View.VISIBLE, day.findViewById(R.id.recordDetail_text_warningDown).getVisibility());
    }

    @Test
    public void anotherDayPickedOnTheWorkersDayIsTheOneChanged() {
        Activity records = dayRecords();
        ((ListView) records.findViewById(R.id.checkingRecord_list_show)).performItemClick(null, 0, 0);
        Activity day = next(records);
        click(day, R.id.recordDetail_text_date);
        // Picking another day switches the screen to that day's record, whose on time is 08:58.
        // The change that follows lands on daka 3, while daka 1 keeps 09:02.
        choose(1);
        assertEquals("08:58", text(day, R.id.recordDetail_text_timeUp));
        click(day, R.id.recordDetail_changeIn_text);
        choose(-1, -1, -1, 8, 40);
        assertEquals("09:02 08:40", daka("1").get("onWorkDate").getAsString() + " " + daka("3").get("onWorkDate").getAsString());
        assertEquals("08:40", text(day, R.id.recordDetail_text_timeUp));
    }

    /** ExportCheckActivity of post 1, from the records of its rule 2 (长白班). */
    private static Activity export() {
        // Post 1's first rule row leads to its records, whose top-right action opens the export
        // screen.
        Activity list = rules("1");
        clickRow(list, R.id.checkingList_list_show, 0, R.id.itemCheckingList_check_text);
        Activity records = next(list);
        click(records, R.id.top_text_right_one);
        return next(records);
    }

    /**
     * Feeds the picker the date daysAgo days back, with Calendar's 0-based month shifted to
     * 1-based. For example, on 2020-03-05 with daysAgo 6, it gives choose(2020, 2, 28).
     */
    private static void date(Activity export, int id, int daysAgo) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -daysAgo);
        click(export, id);
        choose(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DATE));
    }

    @Test
    public void exportLinkGivesTheRecordsOfTheRangeAsAFile() throws Exception {
        Activity export = export();
        assertTrue(export instanceof ExportCheckActivity);
        // The range runs from six days ago to today.
        date(export, R.id.exportCheck_start_text, 6);
        date(export, R.id.exportCheck_end_text, 0);
        // The second entry of the rule picker is the one labelled in the javadoc above.
        click(export, R.id.exportCheck_rule_text);
        choose(1);
        assertEquals("长白班", text(export, R.id.exportCheck_rule_text));
        click(export, R.id.exportCheck_export_text);
        String link = text(export, R.id.exportCheck_connect_text);
        // The link starts with the backend's export path for post 1 and ends with rule 2; the
        // range parameters between them are not checked.
        assertTrue(link, link.startsWith(backend.url() + "post/getDakaListDaochu?postId=1&") && link.endsWith("&ruleId=2"));
        try (InputStream in = new URL(link).openStream()) {
            // The "\A" delimiter makes Scanner read the whole download as one token.
            String csv = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            String[] lines = csv.split("\n");
            // The download has seven lines, and the last one is today's row for the expected
            // worker, rule and 07:55 start.
            assertEquals(7, lines.length);
            assertTrue(lines[6], lines[6].startsWith(today() + ",刘洋,13900000014,长白班,07:55,"));
        }
    }

    @Test
    public void exportRefusesAStartAfterTheEndAndMoreThan90Days() {
        Activity export = export();
        // A start of today with an end of yesterday is refused first.
        date(export, R.id.exportCheck_start_text, 0);
        date(export, R.id.exportCheck_end_text, 1);
        click(export, R.id.exportCheck_export_text);
        assertEquals("开始时间不能大于结束时间", toast());
        // A 100-day range is refused, and the link area stays hidden.
        date(export, R.id.exportCheck_start_text, 100);
        date(export, R.id.exportCheck_end_text, 0);
        click(export, R.id.exportCheck_export_text);
        assertEquals("开始时间与结束时间不能大于90天", toast());
        assertEquals(View.GONE, export.findViewById(R.id.exportCheck_connect_linear).getVisibility());
        // With the end still today, an 80-day start passes and the link area appears.
        date(export, R.id.exportCheck_start_text, 80);
        click(export, R.id.exportCheck_export_text);
        assertEquals(View.VISIBLE, export.findViewById(R.id.exportCheck_connect_linear).getVisibility());
    }

    /** CardRecordActivity of the employed worker 刘洋 (post 1), from the employed staff's row. */
    private static Activity calendar() {
        // Row 0 of post 1's employed staff opens that worker's punch calendar through its
        // punch-record button.
        login();
        Activity staff = start(EnrollStaffActivity.class, new Intent().putExtra("postId", "1"));
        clickRow(staff, R.id.enrollStaff_list_show, 0, R.id.enrollStaff_text_punchRecord);
        return next(staff);
    }

    @Test
    public void calendarShowsTodaysPunchAndTheMonthRewardIsPaidOnce() {
        // The company's money is raised first, so it can cover the reward paid below.
        backend.store().find("companies", "id", "1").addProperty("money", 100000);
        Activity card = calendar();
        assertTrue(card instanceof CardRecordActivity);
        assertEquals("示例精密电子有限公司 07:55", text(card, R.id.cardRecord_text_company) + " " + text(card, R.id.cardRecord_text_timeCardOn));
        // Today has an on-work punch at 07:55 but no off-work punch, so that block is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.cardRecord_linear_workOut).getVisibility());
        // Taking the reward lowers the company's money by 50000, from 100000.
        click(card, R.id.cardRecord_text_getMoney);
        assertEquals(50000, backend.store().find("companies", "id", "1").get("money").getAsInt());
        // A second calendar opened afterwards hides the reward button, so it is paid only once.
        assertEquals(View.GONE, calendar().findViewById(R.id.cardRecord_text_getMoney).getVisibility());
    }

    @Test
    public void calendarMarksThePunchDaysOfTheMonthRedWhenAbnormal() throws Exception {
        Activity card = calendar();
        CalendarView view = card.findViewById(R.id.cardRecord_calendar_view);
        // Keeps the last MonthView among the CalendarView's direct children.
        MonthView month = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            month = view.getChildAt(i) instanceof MonthView ? (MonthView) view.getChildAt(i) : month;
        }
        assertTrue(month instanceof SimpleMonthView);
        // The displayed days are read through reflection on MonthView's "days" field.
        Field days = MonthView.class.getDeclaredField("days");
        days.setAccessible(true);
        StringBuilder marked = new StringBuilder();
        // Only days of the current month that carry a scheme are collected, each as a padded date,
        // its scheme and a space.
        for (Calendar day : (List<Calendar>) days.get(month)) {
            if (day.isCurrentMonth() && day.getScheme() != null) {
                marked.append(CommonUtils.newInstance().updateDate(day.getYear() + "-" + day.getMonth() + "-" + day.getDay()))
                        .append(day.getScheme()).append(' ');
            }
        }
        StringBuilder expected = new StringBuilder();
        // Punches are expected on 6, 4, 3, 2, 1 and 0 days ago, with none 5 days ago. Only days 2
        // and 3 ago carry scheme "1", and days in an earlier month are dropped to match the filter
        // above. For example, on the 3rd only the 1st ("1"), the 2nd ("0") and the 3rd ("0")
        // remain.
        for (int ago : new int[]{6, 4, 3, 2, 1, 0}) {
            java.util.Calendar d = java.util.Calendar.getInstance();
            d.add(java.util.Calendar.DATE, -ago);
            if (d.get(java.util.Calendar.MONTH) == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
                expected.append(new java.text.SimpleDateFormat("yyyy-MM-dd").format(d.getTime())).append(ago == 2 || ago == 3 ? "1 " : "0 ");
            }
        }
        assertEquals(expected.toString(), marked.toString());
    }
}
