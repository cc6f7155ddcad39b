/*
 * Exercises the company wallet screens opened from the mine tab, checking the texts they show and
 * the company record, orders and other tables in the backend store. Money is stored in cents and
 * shown in yuan, so 123450 reads as 1234.5. wallet() sets the balance before the tab opens, so the
 * screen loads the new value. PayTask.testResultStatus is static and is set only by the paid
 * top-up test. The @After method puts it back to null, so the unpaid test never sees it.
 */
package com.example.jcfactory.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.DrawMoneyActivity;
import com.example.jcfactory.activity.FullMoneyActivity;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.activity.MemberCenterActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.MoneyTextWatcher;
import com.example.jcfactory.mine.MineTestBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wallet, statement, withdrawal, Alipay binding, top-up and member center. */
public class WalletTest extends MineTestBase {

    @After
    public void billingUnpaid() {
        PayTask.testResultStatus = null;
    }

    private static Activity wallet(long cents) {
        company().addProperty("money", cents);
        MainActivity main = mineTab();
        click(main, R.id.mine_relative_moneyBag);
        return next(main);
    }

    private static List<JsonObject> orders() {
        // Fetched anew on each call, so the polling loop in topUpIsCreditedOnlyWhenPaid sees an
        // order as soon as it is stored.
        return backend.store().table("orders");
    }

    @Test
    public void walletShowsTheBalance() {
        Activity wallet = wallet(123450);
        assertEquals("1234.5", text(wallet, R.id.myAccount_text_allMoney));
        // With nothing frozen, the available balance equals the total.
        assertEquals("1234.5", text(wallet, R.id.myAccount_text_haveMoney));
        assertEquals("0.0", text(wallet, R.id.myAccount_text_freezeMoney));
    }

    @Test
    public void statementIsFilteredByMonthAndOpensADetail() {
        Activity wallet = wallet(0);
        click(wallet, R.id.top_text_right_one);
        Activity record = next(wallet);
        ListView list = record.findViewById(R.id.fullRecord_list_view);
        // The adapter holds one entry beyond the statement rows, hence the − 1: three rows in the
        // month shown first.
        assertEquals(3, list.getAdapter().getCount() - 1);
        assertEquals("1000.0", text(record, R.id.fullRecord_incomeValueMonth_text));
        assertEquals("1000.0", text(record, R.id.fullRecord_expendValueMonth_text));
        click(record, R.id.fullRecord_selectDate_text);
        // Choosing another month leaves two rows and 600.0 spent; the first row is the −600.0
        // payout that left a balance of 400.0.
        choose(2);
        assertEquals("2024-04", text(record, R.id.fullRecord_selectDate_text));
        assertEquals(2, list.getAdapter().getCount() - 1);
        assertEquals("600.0", text(record, R.id.fullRecord_expendValueMonth_text));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = next(record);
        assertEquals("-600.0元", text(detail, R.id.moneyDetail_changeMoney_text));
        assertEquals("余额：400.0", text(detail, R.id.moneyDetail_remainMoney_text));
        assertEquals("普工", text(detail, R.id.moneyDetail_postName_text));
    }

    @Test
    public void withdrawalGoesToTheBoundAlipayAccount() {
        Activity wallet = wallet(50000);
        click(wallet, R.id.myAccount_text_extract);
        Activity draw = next(wallet);
        click(draw, R.id.draw_text_binding_ali);
        // The binding screen is started for a result, and its result is handed back to the
        // withdrawal screen before Alipay is selected there.
        Activity bind = forResult(draw);
        type(bind, R.id.bind_ali_account, "pay@example.com");
        type(bind, R.id.bind_real_name, "张三");
        click(bind, R.id.bind_text_bind);
        handBack(draw, bind);
        click(draw, R.id.draw_text_select_ali);
        type(draw, R.id.draw_edit_input_money, "100");
        click(draw, R.id.draw_text_money_get);
        assertEquals("提现成功", toast());
        // 500 yuan less the 100 withdrawn: 50000 − 10000 = 40000 cents.
        assertEquals(40000, company().get("money").getAsLong());
        wallet = start(wallet.getClass(), new Intent());
        // The reopened wallet still shows 500.0 in all because the 100.0 withdrawn counts as
        // frozen: 400 available plus 100 frozen.
        assertEquals("500.0", text(wallet, R.id.myAccount_text_allMoney));
        assertEquals("100.0", text(wallet, R.id.myAccount_text_freezeMoney));
    }

    @Test
    public void topUpStaysUnpaid() {
        Activity wallet = wallet(0);
        click(wallet, R.id.myAccount_text_full);
        Activity full = next(wallet);
        click(full, R.id.fullMoney_text_selectAli);
        type(full, R.id.fullMoney_edit_fullMoney, "100");
        click(full, R.id.fullMoney_text_fullMoney);
        assertEquals(1, orders().size());
        // 100 yuan becomes an order of 10000 cents with status 0; with no paid result, both the
        // balance and the screen stay as they were.
        assertEquals(10000, orders().get(0).get("amount").getAsLong());
        assertEquals("0", orders().get(0).get("status").getAsString());
        assertEquals(0, company().get("money").getAsLong());
        assertFalse(full.isFinishing());
    }

    @Test
    public void membershipIsRefusedWhileTheWalletIsEmpty() {
        company().addProperty("member", "0");
        login();
        Activity center = start(MemberCenterActivity.class, new Intent());
        // The membership costs 980 yuan a year; the empty wallet doesn't cover it, so the member
        // flag stays 0 and the button doesn't read 已开通.
        assertEquals("￥980.0元/年", text(center, R.id.memberCenter_text_vipMoney));
        click(center, R.id.memberList_text_dredge);
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals("余额不足，请先充值", toast());
        assertEquals("0", company().get("member").getAsString());
        assertFalse("已开通".equals(text(center, R.id.memberList_text_dredge)));
    }

    @Test
    public void membershipIsPaidFromTheWallet() {
        company().addProperty("member", "0");
        company().addProperty("money", 100000);
        login();
        Activity center = start(MemberCenterActivity.class, new Intent());
        click(center, R.id.memberList_text_dredge);
        dialogClick(R.id.layout_dynamicDialog_sure);
        assertEquals("已开通", text(center, R.id.memberList_text_dredge));
        // 100000 − 98000 = 2000 cents are left after the 980-yuan membership.
        assertEquals(2000, company().get("money").getAsLong());
    }

    @Test
    public void moneyInputKeepsTwoDecimals() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(new MoneyTextWatcher(input));
        input.setText("12.345");
        // Digits past the second decimal are cut, not rounded, so 12.345 becomes 12.34; a lone
        // point gets a leading 0, and a leading 0 followed by a digit keeps only the 0.
        assertEquals("12.34", input.getText().toString());
        input.setText(".");
        assertEquals("0.", input.getText().toString());
        input.setText("05");
        assertEquals("0", input.getText().toString());
    }

    @Test
    public void withdrawalOfNoNumberOrBelowTheMinimumIsRefused() {
        Activity wallet = wallet(50000);
        JsonObject account = new JsonObject();
        account.addProperty("companyId", 1);
        account.addProperty("cashOutAccount", "pay@example.com");
        account.addProperty("cashOutName", "张三");
        // A cash-out account is stored directly, so the withdrawal screen starts with Alipay bound
        // and skips the binding step.
        backend.store().table("cashOutAccounts").add(account);
        click(wallet, R.id.myAccount_text_extract);
        Activity draw = next(wallet);
        assertEquals("10.0", text(draw, R.id.draw_text_money_blow));
        click(draw, R.id.draw_text_select_ali);
        type(draw, R.id.draw_edit_input_money, ".");
        click(draw, R.id.draw_text_money_get);
        // A point alone is not a number and gets the first hint; 5 is below the 10.0 minimum and
        // gets the third.
        assertEquals(draw.getString(R.string.hint_draw_money_one), toast());
        type(draw, R.id.draw_edit_input_money, "5");
        click(draw, R.id.draw_text_money_get);
        assertEquals(draw.getString(R.string.hint_draw_money_three), toast());
        JsonObject body = new JsonObject();
        body.addProperty("token", MyApplication.token);
        body.addProperty("money", "500");
        // The endpoint takes money in cents: "500" is 5 yuan and is refused as below 10.0 yuan
        // even without the screen's checks, and the balance stays 50000.
        assertEquals("提现金额不能低于10.0元", post("member/withdrawMoney", body).get("msg").getAsString());
        assertEquals(50000, company().get("money").getAsLong());
    }

    @Test
    public void topUpIsCreditedOnlyWhenPaid() throws Exception {
        PayTask.testResultStatus = "9000";
        login();
        Activity full = start(FullMoneyActivity.class, new Intent());
        click(full, R.id.fullMoney_text_selectAli);
        type(full, R.id.fullMoney_edit_fullMoney, "100");
        // performClick is used here instead of click(), so no waitHttp follows; the order is
        // waited for by polling instead, up to 500 × 20 ms, about 10 seconds.
        full.findViewById(R.id.fullMoney_text_fullMoney).performClick();
        for (int i = 0; i < 500 && orders().isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Alipay's server tells the stand-in that the order was paid
        JsonObject paid = new JsonObject();
        // The notify carries the order's localOrderId as out_trade_no and the same 100.00 that was
        // entered.
        paid.add("out_trade_no", orders().get(0).get("localOrderId"));
        paid.addProperty("trade_status", "TRADE_SUCCESS");
        paid.addProperty("total_amount", "100.00");
        paid.addProperty("trade_no", "2024000001");
        post("alipay/notify", paid);
        waitHttp();
        assertEquals("充值成功", toast());
        assertTrue(full.isFinishing());
        // After the notify, the balance reaches 10000 cents and the screen closes with 充值成功.
        assertEquals(10000, company().get("money").getAsLong());
    }
}
