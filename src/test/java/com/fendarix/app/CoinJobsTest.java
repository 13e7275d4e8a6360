/*
 * Drives the coin screens of a logged-in app, reached from the my tab, and checks them against the
 * seeded stub server. Before each test, start builds a fresh AppHost, logs in and opens the coin
 * list; after each test, stop closes the host. Tests read view text, the latest toast through
 * ShadowToast, and the text host.describe() gives for the current screen. The helpers apply and
 * clickFor type an amount, press a button and return the toast that press raised. pull sends
 * synthetic touches to the record list's refresh layout, so a test can page through withdrawal
 * records.
 */
package com.fendarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Coins from the my tab: balance and log, charging, withdrawals and their records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinJobsTest {
    private AppHost host;

    @Before
    public void start() {
        host = new AppHost();
        host.launchLoggedIn();
        host.click("我的");
        host.click(R.id.llCoin);
    }

    @After
    public void stop() {
        host.close();
    }

    @Test
    public void balanceAndLogShowSignedColouredAmounts() {
        // The seed gives a balance of 200.00 with nothing frozen, and the withdrawal checks below
        // are measured from these numbers.
        assertEquals("￥200.00", text(R.id.tvCoin));
        assertEquals("冻结金额：￥0.00", text(R.id.tvDongjieMoney));
        // The log rows are found by their signed amount, and income and spending are told apart
        // only by their text colour.
        TextView income = (TextView) host.find("+300.00");
        TextView spent = (TextView) host.find("-100.00");
        assertEquals(color(R.color.text_color), income.getCurrentTextColor());
        assertEquals(color(R.color.main_price_color_dark), spent.getCurrentTextColor());
        // In the described screen text, the spending row comes before the income row.
        assertTrue(host.describe(), host.describe().contains("-100.00 | 订单支付 | 2024-01-20 19:30:00 | +300.00 | 余额充值"));
    }

    @Test
    public void chargeThroughAlipayAndWechatCreditsNothing() {
        // The charge screen repeats the balance, so the check shows it opened with the same
        // 200.00.
        host.click(R.id.llCoinChage);
        assertEquals("￥200.00", text(R.id.tvCoin));
        host.type(R.id.etPrice, "50");
        ShadowToast.reset();
        // Each pay method is chosen and then confirmed, and settle(1000) gives the handling time
        // to run. Neither method raises a toast or changes the balance.
        host.click(R.id.rlAliPay).click(R.id.llCoinCharge).settle(1000);
        host.click(R.id.rlWechatPay).click(R.id.llCoinCharge).settle(1000);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("￥200.00", text(R.id.tvCoin));
        host.back();
        // Going back is not immediate, so the test polls until the coin list is current again
        // before it reads the balance and looks for a +50.00 row.
        host.waitFor("the coin list", () -> host.describe().startsWith("PopActivity > CoinListFragment"));
        assertEquals("￥200.00", text(R.id.tvCoin));
        assertFalse(host.describe(), host.describe().contains("+50.00"));
    }

    @Test
    public void withdrawalMovesTheAmountToFrozen() {
        host.click(R.id.tvApply);
        assertEquals("￥200.00", text(R.id.tvCoin));
        // Withdrawing 50 of 200 should leave 150 available and 50 frozen, and should add a -50.00
        // row to the log.
        assertEquals("操作成功", apply("50"));
        host.back();
        // The balance is only rewritten after returning to the list, so the test waits for the
        // text to read 150.00.
        host.waitFor("the new balance", () -> text(R.id.tvCoin).equals("￥150.00"));
        assertEquals("冻结金额：￥50.00", text(R.id.tvDongjieMoney));
        assertTrue(host.describe(), host.describe().contains("余额明细 | -50.00 | 余额提现"));
    }

    @Test
    public void withdrawalRecordsListPageOnAndRefresh() {
        host.click(R.id.tvApply);
        // Eleven withdrawals of 1.00 give one record more than the ten a first page shows. The
        // list should show 10, then 11 after load-more, then 10 again after a refresh reloads page
        // 1.
        for (int i = 0; i < 11; i++) {
            assertEquals("操作成功", apply("1"));
        }
        host.click(R.id.tvLookRecord);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > CoinApplyListFragment | 返回 | 提现记录 | -1.00 | 余额提现"));
        assertEquals(10, records());
        // The list sits inside a ScrollView. Scrolling to the bottom of its child makes the upward
        // drag count as load-more. Scrolling back to the top makes the downward drag count as
        // refresh.
        ScrollView scroll = (ScrollView) host.view(R.id.lvCoinApply).getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(-300);
        assertEquals(11, records());
        scroll.scrollTo(0, 0);
        pull(300);
        assertEquals(10, records());
    }

    @Test
    public void chargeAndWithdrawalChecksGiveMessagesAndSendNothing() {
        host.click(R.id.llCoinChage);
        // With no amount, the charge button only toasts. With an amount but no pay method, it
        // toasts a different message.
        assertEquals("请输入充值金额", clickFor(R.id.llCoinCharge));
        host.type(R.id.etPrice, "50");
        assertEquals("请选择支付方式", clickFor(R.id.llCoinCharge));
        host.back();
        host.click(R.id.tvApply);
        // The checks run in order: empty, zero, then 200.01, which is one cent over the 200.00
        // balance. None of them is sent, so the records screen ends on its empty text.
        assertEquals("请输入提现金额", apply(""));
        assertEquals("提现金额需要大于0", apply("0"));
        assertEquals("提现金额超过余额", apply("200.01"));
        host.click(R.id.tvLookRecord);
        host.waitFor("the empty records", () -> host.describe().equals("PopActivity > CoinApplyListFragment | 返回 | 提现记录 | 暂无数据"));
    }

    private String apply(String amount) {
        host.type(R.id.etPrice, amount);
        return clickFor(R.id.llApply);
    }

    private String clickFor(int id) {
        // The toast record is reset first, so getLatestToast can only return a toast raised by
        // this click.
        ShadowToast.reset();
        host.click(id);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private int records() {
        // Counts the texts in the current window's view tree that equal -1.00. These are the
        // rendered 1.00 withdrawal rows, and rows with other amounts are not counted.
        return Collections.frequency(AppHost.texts(host.current().getWindow().getDecorView()), "-1.00");
    }

    /** Drags a finger down (dy > 0) or up over the record list, as a pull to refresh or to load more. */
    private void pull(int dy) {
        View layout = host.view(R.id.srl_list);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // Presses at the centre, moves in ten steps of dy/10 that are 10 ms apart, and lifts at dy
        // after 110 ms. With dy = -300 the finger ends 300 px above where it started.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets any load the gesture started finish before the records are counted.
        host.settle();
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private int color(int id) {
        return host.current().getResources().getColor(id);
    }
}
