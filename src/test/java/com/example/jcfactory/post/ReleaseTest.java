/*
 * Walks through releasing a post: the release entry, the category pickers or search, the post
 * editor with its sub-editors, and the publishing request. The tests then check the record stored
 * in the backend. categories() and editor() build the path to the editor, sub() runs one
 * sub-editor and hands its result back through back(), and shown() checks that every field a test
 * fills is visible on the screen. Whether a post is full-time or part-time comes from
 * MyApplication.releaseType, which the entry sets and the editor copies into
 * MyApplication.postType. Stored values are checked in their saved form, such as amounts in
 * hundredths and ids in place of labels.
 */
package com.example.jcfactory.post;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.PerfectInformActivity;
import com.example.jcfactory.activity.PostDetailEditActivity;
import com.example.jcfactory.activity.ReleasePostActivity;
import com.example.jcfactory.activity.ReleasePostNewActivity;
import com.example.jcfactory.application.MyApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Releasing a post from the release entry through the category pickers to the editor, and editing it. */
public class ReleaseTest extends PostTest {

    /** The release entry of MainActivity, full-time or part-time: the category picker it leads to. */
    private static Activity categories(int typeId) {
        // Logs in and opens a new MainActivity each time, so every test starts from the same
        // session. typeId picks the full-time or part-time button on the release screen.
        MainActivity main = main();
        click(main, R.id.main_text_release);
        Activity release = next(main);
        click(release, typeId);
        return next(release);
    }

    /** Picks a post in the category tree and returns the editor it opens. */
    private static Activity editor(int typeId, int category, int post) {
        Activity picker = categories(typeId);
        // The first list picks a category by position. Only after that can the second list show
        // that category's posts and the chosen one be tapped, so these two clicks must stay in
        // this order.
        row(picker.<ListView>findViewById(R.id.postNew_list_first), category).findViewById(R.id.postNew_text_first).performClick();
        row(picker.<ListView>findViewById(R.id.postNew_list_second), post).findViewById(R.id.postNew_text_second).performClick();
        return next(picker);
    }

    /** The id of a view that the screen shows: a person fills and taps only those. */
    private static int shown(Activity activity, int id) {
        // Fails and names the view's resource entry when the view, or any of its parents, is
        // hidden. Returning the id lets the check sit inside click and type calls.
        assertTrue(activity.getResources().getResourceEntryName(id) + " is hidden", activity.findViewById(id).isShown());
        return id;
    }

    /** Opens a sub-editor of the post editor, lets the step fill it, saves it and hands back its result. */
    private static void sub(Activity editor, int entry, Consumer<Activity> step) {
        // Waits for the saved result to come back to the editor. Without back() the editor would
        // never receive the sub-editor's result, and its summary fields would stay empty.
        click(editor, shown(editor, entry));
        Activity sub = next(editor);
        step.accept(sub);
        click(sub, R.id.top_text_right_one);
        back(editor, sub);
    }

    private static void search(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        field.setText(text);
        // Fires the keyboard's search action instead of a button, because the screens search when
        // the editor action arrives.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitHttp();
    }

    private static JsonObject lastPost() {
        // Takes the last record of the posts table as the newest post. This relies on new posts
        // being appended at the end.
        List<JsonObject> posts = backend.store().table("posts");
        return posts.get(posts.size() - 1);
    }

    @Test
    public void releaseEntryChecksTheCompanyProfile() {
        assertTrue(categories(R.id.release_text_allPost) instanceof ReleasePostNewActivity);
        assertEquals("all", MyApplication.releaseType);
        // Clearing the company name sends the next release attempt to the profile screen with a
        // prompt. A new MainActivity is started without logging in again, so the earlier session
        // is still in use.
        stored("companies", "1").addProperty("companyName", "");
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.main_text_release);
        Activity release = next(main);
        click(release, R.id.release_text_partTime);
        assertTrue(next(release) instanceof PerfectInformActivity);
        assertEquals("请先完善企业信息", toast());
    }

    @Test
    public void categoryTreeOpensTheEditor() {
        Activity picker = categories(R.id.release_text_allPost);
        assertEquals(3, picker.<ListView>findViewById(R.id.postNew_list_first).getCount());
        // The first list has three categories, and row 1 of category 1 is "电焊工". The editor
        // receives it as the "postType" extra "电焊工-36", in name-id form.
        Activity editor = editor(R.id.release_text_allPost, 1, 1);
        assertEquals("电焊工", text(editor, R.id.postDetailEdit_text_myInvite));
        assertEquals("电焊工-36", editor.getIntent().getStringExtra("postType"));
        assertEquals("all", MyApplication.postType);
    }

    @Test
    public void hotPostsAndLocalSearchOpenTheEditor() {
        main();
        // Sets the release type directly, because this test opens the hot-post screen without
        // going through the release entry. The editor it opens copies that value into
        // MyApplication.postType.
        MyApplication.releaseType = "partTime";
        ReleasePostActivity hot = start(ReleasePostActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleasePostActivity.class));
        RecyclerView grid = hot.findViewById(R.id.releasePost_recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Reads cells through cell(), which binds them with the adapter, because the grid is not
        // laid out in the test. Searching for "质" leaves one match, which opens the editor with
        // "质检员-33".
        assertEquals("电子装配工", text(cell(grid, 1), R.id.item_two_text));
        search(hot, R.id.releasePost_edit_search, "质");
        RecyclerView found = hot.findViewById(R.id.releasePost_recycler_search);
        assertEquals(1, found.getAdapter().getItemCount());
        cell(found, 0).findViewById(R.id.item_two_text).performClick();
        assertEquals("质检员-33", next(hot).getIntent().getStringExtra("postType"));
        assertEquals("partTime", MyApplication.postType);
    }

    @Test
    public void categoryFoundBySearchReachesTheEditor() {
        Activity editor = editor(R.id.release_text_allPost, 0, 0);
        click(editor, R.id.postDetailEdit_relative_myInvite);
        Activity picker = next(editor);
        click(picker, R.id.releasePost_text_search);
        Activity search = next(picker);
        search(search, R.id.postSearch_edit_search, "焊");
        ListView found = search.findViewById(R.id.postSearch_list_show);
        assertEquals("技工--电焊工", text(row(found, 0), R.id.postNew_text_search));
        row(found, 0).findViewById(R.id.postNew_text_search).performClick();
        // Choosing a search result finishes both the search screen and the category picker. The
        // picker's result is then handed to the editor, which shows the new category.
        assertTrue(picker.isFinishing() && search.isFinishing());
        back(editor, picker);
        assertEquals("电焊工", text(editor, R.id.postDetailEdit_text_myInvite));
    }

    @Test
    public void fullTimePostIsPublishedAndListed() {
        Activity editor = editor(R.id.release_text_allPost, 2, 0);
        assertEquals("王经理", text(editor, R.id.postDetailEdit_edit_linkman));
        type(editor, shown(editor, R.id.postDetailEdit_edit_partTime), "成品质检");
        type(editor, shown(editor, R.id.postDetailEdit_edit_peopleCount), "6");
        click(editor, shown(editor, R.id.postDetailEdit_relative_monthSalary));
        // The salary dialog is confirmed at index 2 and the pay type at index 0. The stored post
        // later shows monthSalaryId 63 for this choice.
        dialog("确定", 2);
        click(editor, shown(editor, R.id.postDetailEdit_text_monthType));
        dialog("确定", 0);
        sub(editor, R.id.postDetailEdit_relative_postAward, award ->
                row(award.<ListView>findViewById(R.id.selectAward_list_show), 0).<EditText>findViewById(R.id.item_selectAward_money).setText("300"));
        assertEquals("300元", text(editor, R.id.postDetailEdit_text_postAward));
        sub(editor, R.id.postDetailEdit_relative_postBenefit, benefit -> {
            RecyclerView grid = benefit.findViewById(R.id.baseBenefit_recycler_show);
            // Cells 0 and 1 join into "包吃;包住" and are stored as idList ["41","42"], the first
            // welfare ids in the dictionary.
            cell(grid, 0).findViewById(R.id.item_two_text).performClick();
            cell(grid, 1).findViewById(R.id.item_two_text).performClick();
        });
        assertEquals("包吃;包住", text(editor, R.id.postDetailEdit_text_postBenefit));
        sub(editor, R.id.postDetailEdit_linear_condition, staff -> {
            click(staff, shown(staff, R.id.staffRequest_relative_sex));
            dialog("确定", 0);
            click(staff, shown(staff, R.id.staffRequest_relative_education));
            // Education index 2 is stored as educationId "13". The start and end ages join into
            // the "18-35" summary.
            dialog("确定", 2);
            click(staff, shown(staff, R.id.staffRequest_relative_workYear));
            dialog("确定", 2);
            type(staff, shown(staff, R.id.staffRequest_edit_startAge), "18");
            type(staff, shown(staff, R.id.staffRequest_edit_endAge), "35");
        });
        assertEquals("18-35", text(editor, R.id.postDetailEdit_text_ageRequire));
        sub(editor, R.id.postDetailEdit_linear_work, work -> type(work, shown(work, R.id.workContent_edit_content), "成品外观检验"));
        click(editor, R.id.postDetailEdit_text_release);
        assertEquals("发布成功", toast());
        assertTrue(editor.isFinishing());
        JsonObject post = lastPost();
        assertEquals("成品质检", post.get("postName").getAsString());
        // postFlag "0" marks the full-time post. A fresh MainActivity must list it first on page
        // 0.
        assertEquals("0", post.get("postFlag").getAsString());
        assertEquals(63, post.get("monthSalaryId").getAsInt());
        assertEquals("[\"41\",\"42\"]", post.get("idList").toString());
        assertEquals(30000, post.getAsJsonArray("inRewardList").get(0).getAsJsonObject().get("money").getAsInt());
        assertEquals("13", post.get("educationId").getAsString());
        ListView list = page(start(MainActivity.class, new Intent()), 0);
        assertEquals("成品质检", text(row(list, 0), R.id.postList_text_itemName));
    }

    @Test
    public void awardRowReusedForTheNextRewardKeepsEachAmount() {
        Activity editor = editor(R.id.release_text_allPost, 2, 0);
        sub(editor, R.id.postDetailEdit_relative_postAward, award -> {
            ListView list = award.findViewById(R.id.selectAward_list_show);
            // Builds row 0, then passes the same view as convertView for row 1, the way a
            // scrolling list reuses rows. Each amount must stay with its own reward, so the total
            // is 300 + 200 = "500元" and not one amount written twice.
            View row = list.getAdapter().getView(0, null, list);
            row.<EditText>findViewById(R.id.item_selectAward_money).setText("300");
            row = list.getAdapter().getView(1, row, list);
            row.<EditText>findViewById(R.id.item_selectAward_money).setText("200");
        });
        assertEquals("500元", text(editor, R.id.postDetailEdit_text_postAward));
    }

    @Test
    public void partTimePostKeepsItsOwnFields() {
        Activity editor = editor(R.id.release_text_partTime, 2, 1);
        type(editor, shown(editor, R.id.postDetailEdit_edit_peopleCount), "3");
        sub(editor, R.id.postDetailEdit_linear_condition, staff -> {
            click(staff, shown(staff, R.id.staffRequest_relative_sex));
            dialog("确定", 1);
            click(staff, shown(staff, R.id.staffRequest_relative_healthy));
            dialog("确定", 0);
            click(staff, shown(staff, R.id.staffRequest_relative_education));
            dialog("确定", 2);
            type(staff, shown(staff, R.id.staffRequest_edit_height), "160cm以上");
        });
        // The part-time form asks for health instead of ages, so the summary shows the health
        // choice "需要", and the height text goes to the other requirements.
        assertEquals("需要", text(editor, R.id.postDetailEdit_text_ageRequire));
        assertEquals("160cm以上", text(editor, R.id.postDetailEdit_text_otherRequire));
        // Saves the work sub-editor without typing anything. The release that follows is refused
        // only for the missing part-time name.
        sub(editor, R.id.postDetailEdit_linear_work, work -> { });
        click(editor, R.id.postDetailEdit_text_release);
        assertEquals("请填写兼职名称", toast());
        type(editor, shown(editor, R.id.postDetailEdit_edit_partTime), "夜班理货");
        type(editor, shown(editor, R.id.postDetailEdit_edit_partMonthSalary), "180");
        click(editor, shown(editor, R.id.postDetailEdit_text_partMonthType));
        dialog("确定", 1);
        click(editor, shown(editor, R.id.postDetailEdit_relative_endSalary));
        dialog("确定", 2);
        click(editor, shown(editor, R.id.postDetailEdit_linear_validSalary));
        click(editor, shown(editor, R.id.postDetailEdit_text_workTime));
        // The two time dialogs take an hour and a minute, 20:00 and 23:30, and are stored together
        // as dailyTime "20:00-23:30". Index 1 of the pay type is stored as wageType "天", and index
        // 2 of the settlement is stored as endSalaryId 53.
        dialog("确定", 20, 0);
        click(editor, shown(editor, R.id.postDetailEdit_text_workTimeTwo));
        dialog("确定", 23, 30);
        click(editor, R.id.postDetailEdit_text_release);
        assertEquals("发布成功", toast());
        JsonObject post = lastPost();
        assertEquals("1", post.get("postFlag").getAsString());
        assertEquals("180", post.get("postMoney").getAsString());
        assertEquals("天", post.get("wageType").getAsString());
        assertEquals(53, post.get("endSalaryId").getAsInt());
        assertEquals("1", post.get("longTime").getAsString());
        assertEquals("20:00-23:30", post.get("dailyTime").getAsString());
        assertEquals("需要", post.get("healthCertificate").getAsString());
        // No award sub-editor was opened, so the reward list is stored empty. The detail later
        // shows "180/天/日结".
        assertEquals(0, post.getAsJsonArray("inRewardList").size());
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.main_radio_part);
        ListView list = page(main, 0);
        clickRow(list, rowOf(list, "夜班理货"));
        Activity detail = next(main);
        assertEquals("180/天/日结", text(detail, shown(detail, R.id.postDetail_text_monthSalary)));
    }

    @Test
    public void editorRefusesAPostWithARequiredFieldEmpty() {
        Activity editor = editor(R.id.release_text_allPost, 0, 0);
        click(editor, R.id.postDetailEdit_text_release);
        // An empty form is refused starting with the sex requirement. Each sub-editor's save
        // checks its own fields too, one for education and one for benefits.
        assertEquals("请填写性别要求", toast());
        click(editor, R.id.postDetailEdit_linear_condition);
        Activity staff = next(editor);
        click(staff, R.id.top_text_right_one);
        assertEquals("学历要求没有值", toast());
        click(editor, R.id.postDetailEdit_relative_postBenefit);
        Activity benefit = next(editor);
        click(benefit, R.id.top_text_right_one);
        assertEquals("请选择基本福利", toast());
        // The posts table still holds its four seeded records, so no refused step stored anything.
        assertEquals(4, backend.store().table("posts").size());
    }

    @Test
    public void editedPostShowsInItsDetail() {
        MainActivity main = main();
        ListView list = page(main, 0);
        int i = rowOf(list, "叉车司机");
        row(list, i).findViewById(R.id.postList_text_itemMore).performClick();
        // The edit entry sits in the same "more" popup used on the posts tab. The editor opens
        // already filled with the post's category and its "20-45" age range.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.postMore_text_edit).performClick();
        Activity editor = next(main);
        assertTrue(editor instanceof PostDetailEditActivity);
        assertEquals("叉车工", text(editor, R.id.postDetailEdit_text_myInvite));
        assertEquals("20-45", text(editor, R.id.postDetailEdit_text_ageRequire));
        type(editor, shown(editor, R.id.postDetailEdit_edit_partTime), "叉车司机（持证）");
        click(editor, R.id.postDetailEdit_text_release);
        assertEquals("修改成功", toast());
        // Taps the same row index on the list loaded earlier. The detail screen it opens must
        // already show the new name.
        clickRow(list, i);
        assertEquals("叉车司机（持证）", text(next(main), R.id.postDetail_text_postName));
    }

    @Test
    public void dictionaryIsLoadedAtStart() {
        main();
        // MainActivity loads the dictionary when it starts. Education entry 5 is "本科", the first
        // welfare id is 41, and there are three return-fee entries.
        assertEquals("本科", MyApplication.dictionaryModel.getData().getEducation().get(5).getDictName());
        assertEquals(41, MyApplication.dictionaryModel.getData().getWelfares().get(0).getId());
        assertEquals(3, MyApplication.dictionaryModel.getData().getReturnFree().size());
    }
}
