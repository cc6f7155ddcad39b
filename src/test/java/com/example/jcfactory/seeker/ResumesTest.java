/*
 * Drives the resume side of the app: the recommended and applied lists on MainActivity's resume
 * tab, the resume search screen, a resume detail opened directly, and paging of the recommended
 * list. Tests open screens through main(), or through login() plus start(), and act on them with
 * clicks and choose(). They then check row counts, texts, the next started activity or the tables
 * in the backend store. Filters and searches are judged only by the number of rows left after
 * waitHttp.
 */
package com.example.jcfactory.seeker;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.ChatActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.RecommendDetailActivity;
import com.example.jcfactory.activity.ResumeDetailActivity;
import com.example.jcfactory.activity.ResumeSearchActivity;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The resumes tab, the search and a seeker's resume. */
public class ResumesTest extends SeekerTest {

    @Test
    public void recommendedSeekerOpensTheirResume() {
        MainActivity main = main();
        imLogin();
        click(main, R.id.main_radio_resume);
        ListView list = main.findViewById(R.id.resumeRecommend_list_view);
        assertEquals(2, rows(list));
        clickRow(list, 0);
        RecommendDetailActivity detail = (RecommendDetailActivity) next(main);
        assertEquals("周杰", text(detail, R.id.recommendDetail_text_name));
        assertEquals("学历：本科", text(detail, R.id.recommendDetail_text_education));
        // Opening a recommended seeker's detail adds one row to lookRecords.
        assertEquals(1, backend.store().table("lookRecords").size());
        click(detail, R.id.recommendDetail_chat_text);
        assertEquals(ChatActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appliedSeekersAreFilteredBySexAndEducation() {
        MainActivity main = main();
        click(main, R.id.main_radio_resume);
        ListView list = main.findViewById(R.id.resume_list_show);
        // There are 8 applicants in all; the sex filter 女 leaves 3, and adding the education
        // filter 中专 leaves 2, so the second filter narrows the first rather than replacing it.
        assertEquals(8, rows(list));
        click(main, R.id.resume_sex_linear);
        choose(2);
        assertEquals("女", text(main, R.id.resume_text_sex));
        assertEquals(3, rows(list));
        click(main, R.id.resume_education_linear);
        choose(3);
        assertEquals("中专", text(main, R.id.resume_text_education));
        assertEquals(2, rows(list));
    }

    @Test
    public void searchRefusesEmptyTextAndFindsApplicants() {
        MainActivity main = main();
        click(main, R.id.main_radio_resume);
        click(main, R.id.resume_text_search);
        ResumeSearchActivity search = (ResumeSearchActivity) next(main);
        EditText edit = search.findViewById(R.id.resumeSearch_text_search);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty search is refused with a toast.
        assertEquals("请输入搜索内容", toast());
        edit.setText("仓库");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitHttp();
        ListView list = search.findViewById(R.id.resumeSearch_list_show);
        // Three applicants match 仓库, and the first of them opens a resume detail.
        assertEquals(3, rows(list));
        clickRow(list, 0);
        assertEquals("赵磊", text(next(search), R.id.resumeDetail_text_name));
    }

    @Test
    public void resumeInvitesWithTheSeekersImId() {
        login();
        ResumeDetailActivity detail = start(ResumeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ResumeDetailActivity.class).putExtra("deliverId", "1").putExtra("talentId", "1"));
        assertEquals("张伟", text(detail, R.id.resumeDetail_text_name));
        assertEquals("邀请面试", text(detail, R.id.resumeDetail_text_apply));
        click(detail, R.id.resumeDetail_line_apply);
        // The invite button starts its screen for a result; the intent carries the seeker's IM id
        // as a one-element list, built for talent 1.
        Intent invite = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Collections.singletonList("seeker_1-13900000011"), invite.getSerializableExtra("JMessageId"));
    }

    @Test
    public void recommendedSeekersComeInPages() {
        // Adds 25 copies of seeker 8 with ids 100 to 124; deepCopy keeps seeker 8 itself unchanged
        // when the id is set.
        for (int i = 100; i < 125; i++) {
            JsonObject seeker = stored("seekers", "8").deepCopy();
            seeker.addProperty("id", i);
            backend.store().table("seekers").add(seeker);
        }
        MainActivity main = main();
        click(main, R.id.main_radio_resume);
        ListView list = main.findViewById(R.id.resumeRecommend_list_view);
        // With the two fixture recommendations there are 27 in all: the first page shows 20, one
        // loadMore adds the last 7, and a further one adds nothing.
        assertEquals(20, rows(list));
        SwipeRefreshView swipe = main.findViewById(R.id.resumeRecommend_swipe_refresh);
        loadMore(swipe);
        assertEquals(27, rows(list));
        loadMore(swipe);
        assertEquals(27, rows(list));
    }
}
