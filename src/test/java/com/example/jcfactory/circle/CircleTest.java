/*
 * Drives the circle screens end to end under Robolectric against the backend that AppTest
 * provides. Each test logs in, often saves a circle profile through a direct post, then starts or
 * builds activities, clicks and types through shared helpers, and checks both the visible views
 * and the rows the backend store holds afterwards. find walks view trees, including adapter rows,
 * to locate text. circleTab, page and loadMore move the main screen's tab, pager and list, then
 * wait on pending HTTP so later assertions see loaded data. login() must come first, because
 * profile and the screens' requests read MyApplication.token.
 */
package com.example.jcfactory.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.BigPictureActivity;
import com.example.jcfactory.activity.CircleCommentDetailActivity;
import com.example.jcfactory.activity.CircleDetailActivity;
import com.example.jcfactory.activity.CircleDetailNewActivity;
import com.example.jcfactory.activity.CirclePersonActivity;
import com.example.jcfactory.activity.CirclePostActivity;
import com.example.jcfactory.activity.CityPickerActivity;
import com.example.jcfactory.activity.GambitDetailActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.PersonInfoActivity;
import com.example.jcfactory.application.MyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab, posts and news with comments, topics, writing a post, my circle page and profile. */
public class CircleTest extends AppTest {

    /** The company's circle profile, as PersonInfoActivity saves it. */
    private static void profile(String nickName) {
        // Posts straight to the backend instead of going through the screen, so tests that need a
        // finished profile skip PersonInfoActivity. It reads MyApplication.token, so it only works
        // after login().
        JsonObject body = new JsonObject();
        body.addProperty("token", MyApplication.token);
        body.addProperty("nickName", nickName);
        body.addProperty("sex", "女");
        post("circle/improveUserProfile", body);
    }

    /** The first shown text view under root holding text, or null; a list is searched row by row. */
    static View find(View root, String text) {
        // Only the root's own visibility flag is checked, but the check repeats at every level, so
        // nothing inside a GONE or INVISIBLE view can match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching uses contains, not equals. A reply row that shows a name and a colon before the
        // reply still matches, and so does a label holding more than the searched text.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        // An adapter view lays out only some rows, so every position is built again from the
        // adapter with no recycled view. This also reaches rows that are out of sight, and the
        // view returned may be one the list never attached.
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; i < list.getCount(); i++) {
                View found = find(list.getAdapter().getView(i, null, list), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Adapter views are left out of the child walk because their rows were already covered
        // through the adapter above. A ViewGroup with no children ends the loop at once and falls
        // through to null.
        for (int i = 0; root instanceof ViewGroup && !(root instanceof AdapterView) && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs MainActivity through the full create, start and resume setup and waits for its start-up
     * requests before tapping the circle button. The controller is returned rather than the
     * activity, so a test can pause and resume the main screen around a child activity.
     */
    private static ActivityController<MainActivity> circleTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitHttp();
        click(main.get(), R.id.main_radio_circle);
        return main;
    }

    /** Selects a page of the circle tab and lets the pager settle on it. */
    private static void page(Activity main, int index) {
        ((TabLayout) main.findViewById(R.id.circle_tab_layout)).getTabAt(index).select();
        // The tab selection reaches the pager through the main looper, so a second of looper time
        // is run before waiting on the requests the newly shown page sends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitHttp();
    }

    /** Scrolls the list to its end, where SwipeRefreshView asks for the next page. */
    private static void loadMore(ListView list) throws Exception {
        // Selecting the last position puts the list at its end. The idle scroll state is then
        // delivered by hand: the list's private scroll listener is read by reflection and called
        // directly. If no listener is set, the call fails with a NullPointerException.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitHttp();
    }

    /**
     * Writes four bytes into a new temporary file with a .png suffix. Its path is handed to pick()
     * as the chosen image, and the upload tests check only the stored URL, not the image itself.
     */
    private static File picture() throws Exception {
        File file = File.createTempFile("circle", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    @Test
    public void circleTabShowsSameCityJobWallAndTopics() {
        login();
        profile("招聘小王");
        MainActivity main = circleTab().get();
        View sameCity = main.findViewById(R.id.circleNew_list_show);
        assertEquals("烟台", text(main, R.id.circleNew_city_text));
        assertNotNull(find(sameCity, "有证的师傅私聊我，日结。"));
        assertNotNull(find(sameCity, "求职经验"));

        // The city picker is started for a result. The shadow records that request, the picker is
        // built from its intent, and its result is fed back with receiveResult, since no activity
        // stack returns it here.
        click(main, R.id.circleNew_change_text);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CityPickerActivity picker = start(CityPickerActivity.class, request.intent);
        GridView hotCities = picker.findViewById(R.id.item_header_city_gridview);
        // Position 1 of the hot-city grid is chosen. The assertions that follow expect that row to
        // be the second city, so the list must reload and drop the first city's posts.
        hotCities.performItemClick(hotCities.getChildAt(1), 1, 1);
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitHttp();
        assertEquals("青岛", text(main, R.id.circleNew_city_text));
        assertNotNull(find(sameCity, "青岛西海岸新区发布用工补贴新政"));
        assertNull(find(sameCity, "有证的师傅私聊我，日结。"));

        // Pages 1 and 2 hold the job wall and the topic list. Each page() call waits for that
        // page's own requests before its list is searched.
        page(main, 1);
        assertNotNull(find(main.findViewById(R.id.circle_list_show), "电子厂的夜班补贴一般多少？"));
        page(main, 2);
        assertEquals("2人正在参与", text(main, R.id.headerHot_people));
        assertNotNull(find(main.findViewById(R.id.circleGambit_list_show), "进厂那些事"));
    }

    @Test
    public void postTakesCommentsRepliesLikesAndCollections() {
        login();
        profile("招聘小王");
        CircleDetailActivity detail = start(CircleDetailActivity.class, new Intent().putExtra("circleId", "701"));
        assertEquals("想找一份包吃住的普工，有推荐的吗？", text(detail, R.id.circleDetail_text_content));
        View comments = detail.findViewById(R.id.circleDetail_list_show);

        type(detail, R.id.circleDetail_edit_input, "我们厂也包吃住");
        click(detail, R.id.circleDetail_text_send);
        assertNotNull(find(comments, "我们厂也包吃住"));
        // Tapping an existing comment puts the input into reply mode for that comment. The next
        // send is therefore stored with that comment's id, 801, as its parentId.
        find(comments, "我们厂包吃住，欢迎来").performClick();
        type(detail, R.id.circleDetail_edit_input, "在芝罘区");
        click(detail, R.id.circleDetail_text_send);
        assertNotNull(find(comments, "招聘小王：在芝罘区"));
        assertEquals("801", backend.store().find("circleComments", "content", "在芝罘区").get("parentId").getAsString());
        // The plain comment is stored on floor 2. With both sends done, the displayed comment
        // count reads 4.
        assertEquals(2, backend.store().find("circleComments", "content", "我们厂也包吃住").get("floor").getAsInt());
        assertEquals("4", text(detail, R.id.circleDetail_text_comment));

        click(detail, R.id.circleDetail_text_collectInput);
        assertEquals("收藏成功", toast());
        // The collect row is looked up by postId and must belong to the logged-in user's id.
        assertEquals(MyApplication.id, backend.store().find("circleCollects", "postId", "701").get("userId").getAsString());
    }

    @Test
    public void newsShowsItsBodyAndTakesCommentsAndReplies() {
        login();
        profile("招聘小王");
        CircleDetailNewActivity news = start(CircleDetailNewActivity.class,
                new Intent().putExtra("postId", "711").putExtra("postFlag", "1"));
        WebView body = news.findViewById(R.id.circleDetailNew_web_view);
        // The body is not in the layout but loaded by URL, built from the backend address with
        // postId 711 as a query parameter.
        assertEquals(backend.url() + "circle/skipInformationMainBody?postId=711", shadowOf(body).getLastLoadedUrl());
        // Robolectric renders no page: the page reports itself loaded, as the WebView would.
        shadowOf(body).getWebViewClient().onPageFinished(body, shadowOf(body).getLastLoadedUrl());
        // Waiting twice lets requests started by the first round's responses also finish before
        // the comment count is read.
        waitHttp();
        waitHttp();
        assertEquals("全部评论(1)", text(news, R.id.circleDetailNew_text_commentCount));

        View comments = news.findViewById(R.id.circleDetailNew_list_show);
        find(comments, "去年去过，岗位很多").performClick();
        type(news, R.id.circleDetailNew_edit_input, "同去看看");
        click(news, R.id.circleDetailNew_text_send);
        // The reply just sent shows under its comment as a one-reply link. Tapping it opens the
        // comment detail screen, which next() builds from the started intent.
        find(comments, "查看全部1条回复").performClick();
        CircleCommentDetailActivity replies = (CircleCommentDetailActivity) next(news);
        assertEquals("去年去过，岗位很多", text(replies, R.id.commentDetail_text_content));
        assertNotNull(find(replies.findViewById(R.id.commentDetail_list_show), "同去看看"));

        click(news, R.id.circleDetailNew_text_collectInput);
        assertEquals("收藏成功", toast());
    }

    @Test
    public void topicListsItsPostsAndTakesANewOne() {
        login();
        profile("招聘小王");
        GambitDetailActivity topic = start(GambitDetailActivity.class, new Intent().putExtra("topicId", "603"));
        assertEquals("#求职经验", text(topic, R.id.gambitDetail_text_gambit));
        assertEquals("1条内容", text(topic, R.id.gambitDetail_text_contentCount));
        assertNotNull(find(topic.findViewById(R.id.gambitDetail_list_show), "想找一份包吃住的普工，有推荐的吗？"));

        // The new-post button on a topic page opens the editor with that topic already filled in.
        // The saved post therefore carries postTopic 603 without a topic being chosen.
        click(topic, R.id.gambitDetail_text_news);
        CirclePostActivity write = (CirclePostActivity) next(topic);
        assertEquals("求职经验", text(write, R.id.circlePost_text_gambit));
        type(write, R.id.circlePost_edit_content, "体检要空腹");
        click(write, R.id.top_linear_right_two);
        assertEquals("发布成功", toast());
        JsonObject saved = backend.store().find("circlePosts", "postContent", "体检要空腹");
        assertEquals("603", saved.get("postTopic").getAsString());
        assertEquals("184", saved.get("postType").getAsString());
        // Switching to the recent tab reloads the list and the header count, which now includes
        // the post just written.
        click(topic, R.id.gambitDetail_radio_recently);
        assertEquals("2条内容", text(topic, R.id.gambitDetail_text_contentCount));
    }

    @Test
    public void writtenPostWithAPictureAndATopicShowsFirstInTheSameCityListAndOnItsTopic() throws Exception {
        login();
        profile("招聘小王");
        ActivityController<MainActivity> main = circleTab();
        click(main.get(), R.id.circle_image_postMessage);
        CirclePostActivity write = (CirclePostActivity) next(main.get());
        // MainActivity is paused while the editor is in front. The resume() and waitHttp() further
        // down are what bring the new post into its same-city list.
        main.pause();
        RecyclerView pictures = write.findViewById(R.id.circlePost_recycler_view);
        // Tapping the editor's first picture tile asks for an image. pick() answers with the
        // temporary file, and the grid's item count rises to two.
        pictures.getChildAt(0).findViewById(R.id.itemCircle_image_show).performClick();
        pick(write, picture().getPath());
        assertEquals(2, pictures.getAdapter().getItemCount());
        type(write, R.id.circlePost_edit_content, "招操作工，长白班");
        click(write, R.id.circlePost_text_gambit);
        // Choosing a topic opens a dialog listing the topics, and row 0 is picked from it.
        ListView topics = ShadowDialog.getLatestDialog().findViewById(R.id.dialogGambit_list_show);
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        assertEquals("求职经验", ((TextView) write.findViewById(R.id.circlePost_text_gambit)).getText().toString());
        click(write, R.id.top_linear_right_two);
        assertTrue(write.isFinishing());
        JsonObject saved = backend.store().find("circlePosts", "postContent", "招操作工，长白班");
        assertEquals("682", saved.get("postType").getAsString());
        // The stored picture path starts with the backend's files/ URL rather than the local
        // temporary path, so the picture was uploaded as part of saving the post.
        assertTrue(saved.getAsJsonArray("picturePath").get(0).getAsString().startsWith(backend.url() + "files/"));

        main.resume();
        waitHttp();
        ListView sameCity = main.get().findViewById(R.id.circleNew_list_show);
        // getChildAt(0) checks the first laid-out row, so the new post must sort first, not merely
        // appear somewhere in the list.
        assertNotNull(find(sameCity.getChildAt(0), "招操作工，长白班"));
        GambitDetailActivity topic = start(GambitDetailActivity.class, new Intent().putExtra("topicId", "603"));
        ListView topicPosts = topic.findViewById(R.id.gambitDetail_list_show);
        // The topic list has header rows, so the first post row sits at the index equal to
        // getHeaderViewsCount().
        assertNotNull(find(topicPosts.getChildAt(topicPosts.getHeaderViewsCount()), "招操作工，长白班"));
    }

    @Test
    public void myCirclePageCountsAndDeletesMyPosts() {
        login();
        profile("招聘小王");
        // The post is added through the API directly, so the page opens with exactly one post by
        // this user.
        JsonObject body = new JsonObject();
        body.addProperty("token", MyApplication.token);
        body.addProperty("postType", "184");
        body.addProperty("postContent", "周末招临时工");
        post("circle/addThePost", body);
        CirclePersonActivity mine = start(CirclePersonActivity.class, new Intent());
        assertEquals("1\n我的发布", text(mine, R.id.circlePerson_radio_message));
        // The saved profile uses the female option, so one gender icon is shown and the other is
        // hidden.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.circlePerson_image_girl).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.circlePerson_image_boy).getVisibility());

        // findViewById returns the delete icon of the first, and here only, post row. Confirming
        // in the dialog sends the deletion, after which the label and the store both show no post.
        mine.findViewById(R.id.item_circle_text_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dynamicDialog_sure).performClick();
        waitHttp();
        assertEquals("0\n我的发布", text(mine, R.id.circlePerson_radio_message));
        assertNull(backend.store().find("circlePosts", "postContent", "周末招临时工"));
    }

    @Test
    public void profileSavedFromTheCircleTabLetsThePostButtonWrite() throws Exception {
        login();
        MainActivity main = circleTab().get();
        // This test skips profile(), so opening the circle tab shows a hint dialog. Its action
        // starts PersonInfoActivity for a result with request code 20125.
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.perfectHint_perfect_text).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(20125, request.requestCode);
        PersonInfoActivity info = start(PersonInfoActivity.class, request.intent);
        assertEquals("13800000000", text(info, R.id.person_text_phone));
        click(info, R.id.person_circle_header);
        pick(info, picture().getPath());
        type(info, R.id.person_edit_name, "招聘小王");
        click(info, R.id.person_radio_girl);
        click(info, R.id.person_text_save);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        JsonObject saved = backend.store().find("circleUsers", "userId", MyApplication.id);
        assertEquals("女", saved.get("sex").getAsString());
        assertTrue(saved.get("headImagePath").getAsString().startsWith(backend.url() + "files/"));

        // Feeding RESULT_OK back to MainActivity is followed by the post button opening the editor
        // directly.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        waitHttp();
        click(main, R.id.circle_image_postMessage);
        assertEquals(CirclePostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postPictureOpensFullScreen() {
        login();
        JsonArray pictures = new JsonArray();
        pictures.add(backend.url() + "files/a.png");
        // The seeded post 703 gets one picture by editing its store row in place before the detail
        // screen loads it.
        backend.store().find("circlePosts", "postId", "703").add("picturePath", pictures);
        CircleDetailActivity detail = start(CircleDetailActivity.class, new Intent().putExtra("circleId", "703"));
        RecyclerView grid = detail.findViewById(R.id.circleDetail_recycler_view);
        grid.getChildAt(0).findViewById(R.id.item_picture_show_image).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigPictureActivity.class.getName(), big.getComponent().getClassName());
        // The picture list travels as a serializable extra. The pager's adapter count of 1 shows
        // one page per picture.
        assertEquals(pictures.get(0).getAsString(), ((java.util.List<?>) big.getSerializableExtra("pictures")).get(0));
        BigPictureActivity pager = start(BigPictureActivity.class, big);
        assertEquals(1, ((android.support.v4.view.ViewPager) pager.findViewById(R.id.bigPicture_view_pager)).getAdapter().getCount());
    }

    @Test
    public void topicHeaderRowsOpenNothingAndAPostRowOpensThePost() {
        login();
        profile("招聘小王");
        GambitDetailActivity topic = start(GambitDetailActivity.class, new Intent().putExtra("topicId", "603"));
        ListView list = topic.findViewById(R.id.gambitDetail_list_show);
        // Positions 0 and 1 are the topic list's header rows, and clicking them must start
        // nothing. Position 2 is the first post row.
        clickRow(list, 0);
        clickRow(list, 1);
        assertNull(shadowOf(topic).getNextStartedActivity());
        clickRow(list, 2);
        assertEquals(CircleDetailActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeAndUnlikeToggleTheCount() {
        login();
        GambitDetailActivity topic = start(GambitDetailActivity.class, new Intent().putExtra("topicId", "602"));
        // findViewById returns the first like label in the tree, that of the first post row. The
        // first click adds a like and the second removes it, along with its store row.
        TextView likes = topic.findViewById(R.id.itemGambitDetail_text_good);
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        waitHttp();
        assertEquals("2", likes.getText().toString());
        likes.performClick();
        waitHttp();
        assertEquals("1", likes.getText().toString());
        assertNull(backend.store().find("circleLikes", "userId", MyApplication.id));
    }

    @Test
    public void emptyCommentPostAndNicknameAreRefused() {
        login();
        CircleDetailActivity detail = start(CircleDetailActivity.class, new Intent().putExtra("circleId", "701"));
        // Input made only of spaces is refused like empty input.
        type(detail, R.id.circleDetail_edit_input, "   ");
        click(detail, R.id.circleDetail_text_send);
        assertEquals("回复内容不能为空", toast());
        CirclePostActivity write = start(CirclePostActivity.class, new Intent().putExtra("type", "同城"));
        click(write, R.id.top_linear_right_two);
        assertEquals("请输入发布内容", toast());
        PersonInfoActivity info = start(PersonInfoActivity.class, new Intent());
        click(info, R.id.person_text_save);
        assertEquals("请填写用户昵称！", toast());
        // The comment and post tables keep their seeded sizes, 3 and 6, and no circle user row
        // appears. None of the three refused saves reached the store.
        assertEquals(3, backend.store().table("circleComments").size());
        assertEquals(6, backend.store().table("circlePosts").size());
        assertNull(backend.store().find("circleUsers", "userId", MyApplication.id));
    }

    @Test
    public void jobWallLoadsPageByPageUntilTheEnd() throws Exception {
        login();
        // Thirty-five copies of post 702 get new ids and dates that cycle through days 1 to 28.
        // For example, i = 28 gets day 1 again, so some dates repeat.
        for (int i = 0; i < 35; i++) {
            JsonObject p = backend.store().find("circlePosts", "postId", "702").deepCopy();
            p.addProperty("postId", 800000 + i);
            p.addProperty("postContent", "第" + i + "条");
            p.addProperty("postTime", String.format("2024-04-%02d 08:00:00", i % 28 + 1));
            backend.store().table("circlePosts").add(p);
        }
        MainActivity main = circleTab().get();
        page(main, 1);
        ListView wall = main.findViewById(R.id.circle_list_show);
        // The first page shows 30 posts plus one further adapter row. The second page brings the
        // other 7 (the 35 added and 2 seeded make 37). A third request adds nothing and shows a
        // toast.
        assertEquals(30 + 1, wall.getAdapter().getCount());
        loadMore(wall);
        assertEquals(37 + 1, wall.getAdapter().getCount());
        loadMore(wall);
        assertEquals("没有更多数据了", toast());
        assertEquals(37 + 1, wall.getAdapter().getCount());
    }
}
