/*
 * Drives the part-time pay flow and its neighbouring screens through the UI, then checks the
 * backend store. closeStaff logs in, puts the app in part-time mode and opens the punch list of
 * post 2. settle then selects both of today's punches and moves on to the pay screen. Tests
 * confirm there through dialogClick and afterwards read daka flags, daka amounts and the company
 * balance. Balances are set and read in cents, so 100000 is 1000 yuan. The last two tests reach
 * the salary slips of an enrolled worker and the manager's staff tab from MainActivity.
 */
package com.example.jcfactory.seeker;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.CloseStaffActivity;
import com.example.jcfactory.activity.EnrollStaffActivity;
import com.example.jcfactory.activity.FullMoneyActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.application.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part-time settlement, salary slips and the staff tab. */
public class PayTest extends SeekerTest {

    /** Today's punches of the part-time post, all selected, on the pay screen. */
    private static Activity settle(CloseStaffActivity staff) {
        // Fails early unless the fixture lists exactly two punches for post 2; every pay test
        // below relies on that pair.
        assertEquals(2, rows(staff.<ListView>findViewById(R.id.closeStaff_show_list)));
        // Selects every listed punch, so the pay screen that the confirm button opens carries both
        // of them.
        click(staff, R.id.closeStaff_linear_select);
        click(staff, R.id.closeStaff_text_sure);
        return next(staff);
    }

    private static CloseStaffActivity closeStaff() {
        main();
        // postType is static state on MyApplication and is set before start, so the screen opens
        // in part-time mode; salarySlipsAreListedShownAndAdded sets it to all instead.
        MyApplication.postType = "partTime";
        return start(CloseStaffActivity.class, new Intent(RuntimeEnvironment.getApplication(), CloseStaffActivity.class)
                .putExtra("postId", "2").putExtra("postName", "仓库理货"));
    }

    private static String flag(String dakaId) {
        // A daka's flag reads 0 while it is unpaid and 1 once paid, as the tests check.
        return stored("dakas", dakaId).get("flag").getAsString();
    }

    @Test
    public void partTimeDayIsSettledFromTheWallet() {
        CloseStaffActivity staff = closeStaff();
        money(100000);
        Activity pay = settle(staff);
        assertEquals("300.0元", text(pay, R.id.closeSalary_text_money));
        click(pay, R.id.closeSalary_text_pay);
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals("1", flag("1"));
        assertEquals("1", flag("2"));
        // 100000 − 30000 = 70000 cents: paying the 300.0元 total takes exactly 300 yuan from the
        // wallet.
        assertEquals(70000, stored("companies", "1").get("money").getAsLong());
        // The top-right button of the punch list opens the paid record, which lists the two
        // punches just settled with the same total.
        click(staff, R.id.top_text_right_one);
        Activity record = next(staff);
        assertEquals(2, rows(record.<ListView>findViewById(R.id.closeRecord_list_show)));
        assertEquals("300.0元", text(record, R.id.closeRecord_text_money));
    }

    @Test
    public void workersWithTheSameNameAreBothSelected() {
        // Seeker 7 is renamed before the list loads, so two listed workers can share one name; the
        // count of 2 shows select-all still marks both rather than merging them by name.
        stored("seekers", "7").addProperty("name", "张伟");
        CloseStaffActivity staff = closeStaff();
        click(staff, R.id.closeStaff_linear_select);
        assertEquals("2", text(staff, R.id.closeStaff_text_count));
    }

    @Test
    public void keyboardSearchKeyFiltersTheList() {
        CloseStaffActivity staff = closeStaff();
        EditText search = staff.findViewById(R.id.closeStaff_search_edit);
        search.setText("孙丽");
        // The search is started from the keyboard's search action; waitHttp lets its request
        // finish before the rows are counted.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitHttp();
        assertEquals(1, rows(staff.<ListView>findViewById(R.id.closeStaff_show_list)));
    }

    @Test
    public void tooSmallABalanceLeadsToTopUp() {
        // No money() call here, so the fixture's balance is too small for the 300 yuan.
        Activity pay = settle(closeStaff());
        click(pay, R.id.closeSalary_text_pay);
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertTrue(dialogText(R.id.layout_dynamicDialog_content).contains("余额不足"));
        // The refused payment leaves the first punch unpaid.
        assertEquals("0", flag("1"));
        // Confirming the 余额不足 dialog starts the top-up screen.
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals(FullMoneyActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editedAmountsArePaidToTheCent() {
        CloseStaffActivity staff = closeStaff();
        money(100000);
        Activity pay = settle(staff);
        ListView list = pay.findViewById(R.id.closeSalary_show_list);
        String[] amounts = {"300.01", "", "150.55", "149.45"};
        for (int i = 0; i < amounts.length; i++) {
            // The first three edits go to row 0 and the last to row 1: 300.01 is refused as more
            // than twice the row's wage, an empty field asks for an amount, then 150.55 and 149.45
            // are accepted.
            row(list, i < 3 ? 0 : 1).findViewById(R.id.closeSalaryItem_text_update).performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.closeSalaryUpdate_edit_money)).setText(amounts[i]);
            dialogClick(R.id.closeSalaryUpdate_text_sure);
            if (i == 0) {
                assertEquals("修改金额无法大于原工资的2倍", toast());
            } else if (i == 1) {
                assertEquals("请输入支付金额", toast());
            }
        }
        // 150.55 + 149.45 = 300.00, so the total shown is unchanged and the wallet again drops by
        // exactly 30000 cents.
        assertEquals("300.0元", text(pay, R.id.closeSalary_text_money));
        click(pay, R.id.closeSalary_text_pay);
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals("150.55", stored("dakas", "1").get("operateMoney").getAsString());
        assertEquals("149.45", stored("dakas", "2").get("operateMoney").getAsString());
        assertEquals(70000, stored("companies", "1").get("money").getAsLong());
    }

    @Test
    public void salarySlipsAreListedShownAndAdded() throws Exception {
        main();
        MyApplication.postType = "all";
        EnrollStaffActivity staff = start(EnrollStaffActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollStaffActivity.class).putExtra("postId", "1"));
        // Row 0's salary record button opens that worker's slips, of which the fixture holds one.
        row(staff.<ListView>findViewById(R.id.enrollStaff_list_show), 0).findViewById(R.id.enrollStaff_text_salaryRecord).performClick();
        Activity slips = next(staff);
        ListView list = slips.findViewById(R.id.salaryInvoices_list_show);
        assertEquals(1, rows(list));
        clickRow(list, 0);
        assertEquals("2024年04月", text(next(slips), R.id.salaryDetail_text_title));
        click(slips, R.id.top_text_right_one);
        Activity add = next(slips);
        click(add, R.id.addSalary_text_date);
        choose();
        // Saving with a date but no picture is refused with a toast.
        click(add, R.id.addSalary_text_save);
        assertEquals("请选择工资单图片", toast());
        click(add, R.id.addSalary_image_picture);
        // A small file with a .jpg name is written and handed back as the picked image.
        File picture = File.createTempFile("slip", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        pick(add, picture.getPath());
        click(add, R.id.addSalary_text_save);
        // One fixture slip plus the saved one gives two rows, and the add screen closes.
        assertEquals(2, backend.store().table("salaries").size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void staffTabHasItsThreeListsAndRefusesAnEmptySearch() {
        MainActivity main = main();
        click(main, R.id.main_radio_manager);
        TabLayout tabs = main.findViewById(R.id.message_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.manager_on_staff), tabs.getTabAt(1).getText().toString());
        // The staff list opens with four rows; an empty keyboard search is refused with the search
        // hint as a toast.
        assertEquals(4, rows(main.<ListView>findViewById(R.id.managerStaff_list_show)));
        main.<EditText>findViewById(R.id.message_edit_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(main.getString(R.string.hint_edit_search), toast());
    }
}
