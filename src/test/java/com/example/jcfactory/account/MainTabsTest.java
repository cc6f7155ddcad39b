/*
 * Checks MainActivity's bottom bar and the posts tab's switch between full-time, part-time and
 * group posts. Each tab is found as a fragment by its FLAG tag. assertShown requires the wanted
 * fragment to be visible and every other tagged fragment to be absent or hidden.
 * MyApplication.postType records the chosen post type. The last test drives pause and resume
 * through an ActivityController. It also edits backend.store() in between, to see which tab reacts
 * when the activity comes back.
 */
package com.example.jcfactory.account;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.fragment.AllPostFragment;
import com.example.jcfactory.fragment.CircleFragment;
import com.example.jcfactory.fragment.GroupPostFragment;
import com.example.jcfactory.fragment.ManagerFragment;
import com.example.jcfactory.fragment.MessageFragment;
import com.example.jcfactory.fragment.MineFragment;
import com.example.jcfactory.fragment.ResumeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** MainActivity's bottom bar and the posts tab's full-time, part-time and group switch. */
public class MainTabsTest extends AppTest {

    /**
     * The order matters: bottomBarSwitchesTheTabs pairs its tabs[i] with FLAGS[i + 2], skipping
     * the two post fragments at the start.
     */
    private static final String[] FLAGS = {AllPostFragment.FLAG, GroupPostFragment.FLAG, ResumeFragment.FLAG, ManagerFragment.FLAG,
            CircleFragment.FLAG, MessageFragment.FLAG, MineFragment.FLAG};

    /**
     * Passes only if the tagged fragment exists and is visible, and every other tag in FLAGS is
     * missing, is the same instance, or is hidden.
     */
    private static void assertShown(MainActivity main, String flag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(flag);
        assertTrue(flag, fragment != null && fragment.isVisible());
        for (String other : FLAGS) {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(other);
            assertTrue(other, tab == fragment || tab == null || !tab.isVisible());
        }
    }

    @Test
    public void bottomBarSwitchesTheTabs() {
        login();
        MainActivity main = start(MainActivity.class, new Intent());
        assertShown(main, AllPostFragment.FLAG);
        assertEquals("all", MyApplication.postType);
        // Resume, manager, circle, message and mine line up with FLAGS entries 2 to 6.
        int[] tabs = {R.id.main_radio_resume, R.id.main_radio_manager, R.id.main_radio_circle, R.id.main_radio_message, R.id.main_radio_mine};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertShown(main, FLAGS[i + 2]);
        }
        click(main, R.id.main_radio_post);
        assertShown(main, AllPostFragment.FLAG);
    }

    @Test
    public void postTypeSwitchesFullTimePartTimeAndGroup() {
        login();
        MainActivity main = start(MainActivity.class, new Intent());
        // The full-time fragment is kept to compare against after the switch.
        Fragment fullTime = main.getSupportFragmentManager().findFragmentByTag(AllPostFragment.FLAG);
        click(main, R.id.main_radio_part);
        assertEquals("partTime", MyApplication.postType);
        assertShown(main, AllPostFragment.FLAG);
        // Part-time keeps the AllPostFragment tag but puts a new instance under it.
        assertTrue(fullTime != main.getSupportFragmentManager().findFragmentByTag(AllPostFragment.FLAG));
        // Group shows GroupPostFragment, and going back to all resets postType to "all".
        click(main, R.id.main_radio_group);
        assertShown(main, GroupPostFragment.FLAG);
        click(main, R.id.main_radio_all);
        assertEquals("all", MyApplication.postType);
        assertShown(main, AllPostFragment.FLAG);
    }

    /** A tab that was left neither acts when MainActivity comes back nor keeps its old view. */
    @Test
    public void onlyTheShownTabResumesAndALeftTabIsMadeAgain() {
        login();
        // The controller is kept so the test can pause and resume the same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitHttp();
        MainActivity main = controller.get();
        click(main, R.id.main_radio_circle);
        // Opening the circle tab shows a dialog; it is dismissed before leaving the tab.
        Dialog perfectHint = ShadowDialog.getLatestDialog();
        perfectHint.dismiss();
        click(main, R.id.main_radio_message);
        // After moving to messages, a pause and resume must not show a new dialog: the latest
        // dialog is still the one dismissed, so the hidden circle tab did not act.
        controller.pause().resume();
        waitHttp();
        assertSame(perfectHint, ShadowDialog.getLatestDialog());

        // With an empty company name in the store, the mine tab hides its city text.
        backend.store().find("companies", "id", "1").addProperty("companyName", "");
        click(main, R.id.main_radio_mine);
        assertEquals(View.GONE, main.findViewById(R.id.mine_text_city).getVisibility());
        backend.store().find("companies", "id", "1").addProperty("companyName", "示例精密电子有限公司");
        // Restoring the name and resuming while mine is shown makes the city text visible, so the
        // shown tab reloads on resume.
        controller.pause().resume();
        waitHttp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_text_city).getVisibility());
        // Leaving mine and coming back still shows the city text.
        click(main, R.id.main_radio_post);
        click(main, R.id.main_radio_mine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_text_city).getVisibility());
        // The circle tab, opened again, has three tabs and its list view.
        click(main, R.id.main_radio_circle);
        assertEquals(3, main.<TabLayout>findViewById(R.id.circle_tab_layout).getTabCount());
        assertNotNull(main.findViewById(R.id.circleNew_list_show));
    }
}
