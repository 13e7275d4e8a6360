/*
 * Drives the shop app end to end in Robolectric through AppHost, one order flow per test. Each
 * test first sets up its orders through the server: placeOrder, paidOrder, shippedOrder and
 * receivedOrder build on one another, so each later step also runs every earlier one. It then taps
 * through the screens and finds an order's card by scrolling the order list until the card's order
 * number matches. It checks the card's status label, and checks the server's copy of the order
 * again after each action. A new AppHost is made before each test and closed after it, and numbers
 * caches each order's displayed number for the test that filled it.
 */
package com.fendarix.app;

import static com.fendarix.app.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.fendarix.app.app.fragment.order.ApplyOrderFragment;
import com.fendarix.app.app.fragment.order.OrderTotalFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Order jobs, each run from StartActivity through the app's screens. The orders
 * they act on are set up through the server as the shop would: placed with the logged-in token,
 * paid with coins, shipped by the back office (/admin/ship).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest {
    private AppHost host;
    /**
     * Maps an order id to the order number the cards show; orderNo fills it from /order/get on
     * first use, so each order costs one server call however many cards are searched.
     */
    private final Map<String, String> numbers = new HashMap<>();

    @Before
    public void start() {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.close();
    }

    @Test
    public void orderListsByTabFromTheCentreLoadMore() throws Exception {
        host.launchLoggedIn();
        // Eleven unpaid orders plus the four below make 15 in all, which the 全部 tab must reach
        // after one load more (10 then 15).
        for (int i = 0; i < 11; i++) placeOrder("15");
        String paid = paidOrder("15");
        String shipped = shippedOrder("15");
        String received = receivedOrder("15");
        String afterSale = paidOrder("15");
        // The after-sale request is sent with an empty reason; this order is paid first, so it
        // stays out of the unpaid count.
        host.api("/order/after_sale", new JSONObject().put("order_id", afterSale).put("type", "发错货").put("reason", ""));

        host.click("我的").click("待付款");
        Fragment unpaid = tab("is_no");
        // The tab opened from the centre must be the visible one; the other tabs' fragments are
        // also present in the child manager.
        assertTrue(unpaid.getUserVisibleHint());
        // A first page shows 10 of the 11 unpaid orders, and one pull up loads the last one; a
        // second pull up at the end adds nothing.
        assertEquals(10, rows(unpaid));
        pullUp(unpaid);
        assertEquals(11, rows(unpaid));
        pullUp(unpaid);
        assertEquals(11, rows(unpaid));

        host.click("待发货");
        assertEquals("待发货", label(card(tab("is_pay"), paid)));
        // Two paid orders exist (paid and afterSale), yet this tab holds one row, so an order
        // under after-sale no longer appears here.
        assertEquals(1, rows(tab("is_pay")));
        host.click("待收货");
        assertEquals("待收货", label(card(tab("is_express"), shipped)));
        host.click("已确认");
        assertEquals("待评价", label(card(tab("is_finish"), received)));
        assertEquals(1, rows(tab("is_finish")));
        host.click("全部");
        assertEquals(10, rows(tab(null)));
        pullUp(tab(null));
        assertEquals(15, rows(tab(null)));

        // back leaves the order screen for the centre, where 退款/售后 opens the ApplyOrderFragment
        // whose param2 is "after_sale".
        host.back().click("退款/售后");
        Fragment applies = tab("after_sale");
        assertEquals(1, rows(applies));
        assertEquals("售后申请中", label(card(applies, afterSale)));
    }

    @Test
    public void detailOpensFromTheListByState() throws Exception {
        host.launchLoggedIn();
        String unpaid = placeOrder("15");
        String paid = paidOrder("15");
        String shipped = shippedOrder("15");
        String received = receivedOrder("15");
        String cancelled = placeOrder("15");
        host.api("/order/orderClose", new JSONObject().put("id", cancelled).put("reason", "我不想买了"));
        String afterSale = paidOrder("15");
        host.api("/order/after_sale", new JSONObject().put("order_id", afterSale).put("type", "发错货").put("reason", ""));
        // Item 9 is placed so that one card shows a size spec (规格：M), while the item 15 orders
        // checked in assertDetail show 规格：原味.
        String sized = placeOrder("9");

        host.click("我的").click("我的订单");
        assertTrue(AppHost.texts(card(tab(null), sized)).contains("规格：M"));
        assertDetail(unpaid, "UnPayOrderDetailFragment", "去支付");
        assertDetail(paid, "UnSendOrderDetailFragment", "申请售后");
        assertDetail(shipped, "SendOrderDetailFragment", "确认收货");
        assertDetail(received, "EvaluateOrderDetailFragment", "评价");
        assertDetail(cancelled, "CancelOrderDetailFragment", "删除订单");
        // An order under after-sale opens the same detail screen as a received order, told apart
        // here only by the expected text.
        assertDetail(afterSale, "EvaluateOrderDetailFragment", "悦享商城");
    }

    @Test
    public void cancelDeleteAndConfirmFromTheListAndTheDetail() throws Exception {
        host.launchLoggedIn();
        String a = placeOrder("15");
        String b = shippedOrder("15");
        String c = placeOrder("15");
        String d = shippedOrder("15");
        host.click("我的").click("我的订单");

        press(tab(null), a, "取消订单").click("商品选错了").click("确定");
        assertEquals("已取消", label(card(tab(null), a)));
        // The server keeps the chosen cancel reason in remark_info and sets status "9"; the card
        // label and the server are both checked, so a screen-only change fails.
        assertEquals("9", order(a).getString("status"));
        assertEquals("商品选错了", order(a).getString("remark_info"));
        press(tab(null), a, "删除订单").click("确定");
        assertFalse(listed(tab(null), a));
        // Deleting must remove the order both from the on-screen list and from the server's own
        // list.
        assertFalse(serverLists(a));
        press(tab(null), b, "确认收货").click("确定");
        assertEquals("待评价", label(card(tab(null), b)));
        assertEquals("3", order(b).getString("status"));

        host.click("待付款");
        // open returns the host, so the chained clicks act on the detail screen; the cancel there
        // takes the order out of the unpaid tab.
        open(tab("is_no"), c).click(R.id.ll_cancel_order).click("其他原因").click("确定");
        assertEquals("取消成功", toast());
        assertFalse(listed(tab("is_no"), c));
        assertEquals("其他原因", order(c).getString("remark_info"));
        // After cancelling, c is no longer in the unpaid tab, so the delete is done from 全部.
        host.click("全部");
        open(tab(null), c).click(R.id.llDeleteOrder).click("确定");
        assertEquals("操作成功", toast());
        assertFalse(listed(tab(null), c));
        assertFalse(serverLists(c));
        open(tab(null), d).click(R.id.llConfirmGoods).click("确定");
        // Confirming from the detail must return to the order list screen rather than stay on the
        // detail.
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > OrderTotalFragment"));
        assertEquals("待评价", label(card(tab(null), d)));
        assertEquals("3", order(d).getString("status"));
    }

    @Test
    public void evaluateAnItemWithStarsTextAndPicture() throws Exception {
        host.launchLoggedIn();
        String received = receivedOrder("8");
        host.click("我的").click("待评价");
        press(tab("is_finish"), received, "评价");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > ItemEvaluateFragment"));
        View stars = host.view(R.id.sbCreadite);
        // A tap at 70% of the star bar's width must give the rate "4" that the server is later
        // checked for.
        touch(stars, stars.getWidth() * 0.7f, stars.getHeight() / 2f);
        host.type(R.id.etRemark, "烧水很快，做工不错");
        host.click("+");
        pickPicture();
        // After one picture is picked the grid reports two entries, while the server later stores
        // exactly one image.
        assertEquals(2, ((GridView) host.view(R.id.gvPic)).getAdapter().getCount());
        host.click("提交");
        assertEquals("操作成功", toast());

        JSONObject review = host.api("/item_comment/lists", new JSONObject().put("item_id", "8")).getJSONArray("list").getJSONObject(0);
        assertEquals("4", review.getString("rate"));
        assertEquals(1, review.getJSONArray("item_comment_img_list").length());
        host.back().click("首页");
        RecyclerView home = host.view(R.id.rvIndex);
        // Scrolls the home list 300 px at a time, up to 40 times, until the item's title shows; if
        // it never shows, clickRow fails instead of the loop running forever.
        for (int i = 0; i < 40 && !AppHost.texts(home).contains("厨匠 电热水壶 1.7L"); i++) {
            home.scrollBy(0, 300);
            host.settle(200);
        }
        host.clickRow("厨匠 电热水壶 1.7L").click(R.id.rlEvaluate);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > ItemEvaluateListFragment"));
        assertTrue(host.describe(), host.describe().contains("小悦 | ★★★★☆ | 烧水很快，做工不错"));
    }

    @Test
    public void applyForAfterSaleWithAReasonFromTheServer() throws Exception {
        host.launchLoggedIn();
        String paid = paidOrder("15");
        String shipped = shippedOrder("15");
        host.click("我的").click("我的订单");

        press(tab(null), paid, "申请售后");
        JSONArray reasons = host.api("/order/after_sale_info", new JSONObject()).getJSONArray("reason_list");
        for (int i = 0; i < reasons.length(); i++) {
            // Every reason the server offers must appear as its own " | "-delimited row in the
            // dialog.
            assertTrue(host.describe(), host.describe().contains(" | " + reasons.getString(i) + " | "));
        }
        host.clickRow("发错货").type(R.id.etReason, "少发了一包").click("提交");
        assertEquals("售后申请中", label(card(tab(null), paid)));
        assertEquals("8", order(paid).getString("status"));
        // The stored remark joins the picked reason and the typed text with "：", and the order's
        // status becomes "8".
        assertEquals("发错货：少发了一包", order(paid).getString("refund_remark"));

        open(tab(null), shipped).click(R.id.llApplyShouHou).click("提交");
        assertEquals("操作成功", toast());
        assertEquals("售后申请中", label(card(tab(null), shipped)));
        // Submitting without picking a reason stores the server's first reason, so the first one
        // is preselected.
        assertEquals(reasons.getString(0), order(shipped).getString("refund_remark"));
        host.back().click("退款/售后");
        assertEquals(2, rows(tab("after_sale")));
    }

    @Test
    public void trackTheParcelFromTheListAndTheDetail() throws Exception {
        host.launchLoggedIn();
        String shipped = shippedOrder("15");
        // The tracking number is read from the server after shipping, since the back office
        // assigns it.
        String sn = order(shipped).getString("express_sn");
        host.click("我的").click("待收货");

        press(tab("is_express"), shipped, "查看物流");
        assertExpress(sn);
        host.back();
        open(tab("is_express"), shipped).click(R.id.llLookExpress);
        assertExpress(sn);
    }

    /** Answers that close a dialog without going on, and a rating left at zero, send nothing. */
    @Test
    public void dialogsClosedOrAnsweredNoAndAnUnratedReviewSendNothing() throws Exception {
        host.launchLoggedIn();
        String unpaid = placeOrder("15");
        String shipped = shippedOrder("15");
        String received = receivedOrder("15");
        host.click("我的").click("我的订单");

        press(tab(null), unpaid, "取消订单").click(R.id.iv_close);
        assertEquals("待付款", label(card(tab(null), unpaid)));
        // Closing the cancel dialog with its close icon must leave the order unpaid, with status
        // "0".
        assertEquals("0", order(unpaid).getString("status"));
        press(tab(null), shipped, "确认收货").click("取消");
        assertEquals("待收货", label(card(tab(null), shipped)));
        assertEquals("2", order(shipped).getString("status"));

        press(tab(null), received, "评价");
        host.type(R.id.etRemark, "还行").click("提交");
        assertEquals("请评价", toast());
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > ItemEvaluateFragment"));
        // Without a star rating, the submit shows 请评价, stays on the review screen, and stores no
        // comment for the item.
        assertEquals(0, host.api("/item_comment/lists", new JSONObject().put("item_id", "15")).getJSONArray("list").length());
    }

    // ---------------------------------------------------------------- steps

    /** Opens the order's detail by tapping its card, checks it is the screen for its state, and goes back. */
    private void assertDetail(String orderId, String screen, String text) throws Exception {
        open(tab(null), orderId);
        // The trailing " |" gives the last entry a closing separator too, so the " | text |" check
        // also matches when the text is the final entry.
        String shown = host.describe() + " |";
        // The space after the screen name stops a longer fragment name with the same prefix from
        // passing.
        assertTrue(shown, shown.startsWith("PopActivity > " + screen + " "));
        assertTrue(shown, shown.contains(" | " + order(orderId).getString("orderid") + " | "));
        assertTrue(shown, shown.contains(" | " + text + " |"));
        assertTrue(shown, shown.contains(" | 规格：原味 | "));
        // For one item 15 with nothing taken off by points or coupon, the detail must show ￥47.90
        // paid.
        assertTrue(shown, shown.contains(" | 积分抵扣 | -￥0 | 优惠券 | -￥0 | 实付款 | ￥47.90 | "));
        host.back();
    }

    /** Presses the button with this text on the order's card. */
    private AppHost press(Fragment list, String orderId, String button) throws Exception {
        View v = AppHost.find(card(list, orderId), button);
        // Lists the card's texts in the failure, so a missing or renamed button is visible in the
        // test report.
        if (v == null) throw new AssertionError("no " + button + " on " + AppHost.texts(card(list, orderId)));
        return host.click(v);
    }

    private AppHost open(Fragment list, String orderId) throws Exception {
        // ll_root is the card's body; a tap on it opens the order's detail, unlike the buttons
        // that press uses.
        return host.click(card(list, orderId).findViewById(R.id.ll_root));
    }

    private void assertExpress(String sn) {
        String shown = host.describe();
        assertTrue(shown, shown.startsWith("PopActivity > ExpressWebViewFragment"));
        assertTrue(shown, shown.contains("运单号：" + sn + " | 配送方式：顺丰速运 | 承运人电话：95338"));
        WebView web = host.view(R.id.webview);
        // The page is built in the app and loaded with loadDataWithBaseURL, so the shadow's last
        // loaded data holds the tracking line.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("已发货，顺丰速运 运单号 " + sn));
        // the carrier's phone as a link opens the dialler
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:95338"));
        // The tel: link must be handled by the app itself and start an activity whose data is the
        // same URI.
        assertEquals("tel:95338", shadowOf(host.current()).getNextStartedActivity().getDataString());
    }

    /** Answers the picker stand-in's pick intent as a user choosing one picture would. */
    private void pickPicture() throws Exception {
        Activity picker = host.current();
        // Takes the pick request the review screen started for a result, to answer it below.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // A small red 40 by 30 JPEG in the cache dir serves as the picked picture; the file must
        // exist before the result points at it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        host.settle();
    }

    // ---------------------------------------------------------------- the order list on screen

    /** The order list shown for this status filter (a tab of 我的订单, or the after-sale list). */
    private Fragment tab(String status) {
        // Searches the current activity's fragments: order tabs are children of
        // OrderTotalFragment, and the after-sale list is a top-level ApplyOrderFragment.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTotalFragment) {
                for (Fragment t : f.getChildFragmentManager().getFragments()) {
                    // Tabs are told apart by their param2 argument; null selects the 全部 tab, and
                    // Objects.equals handles that null.
                    if (Objects.equals(status, t.getArguments().getString("param2"))) return t;
                }
            }
            if (f instanceof ApplyOrderFragment && Objects.equals(status, f.getArguments().getString("param2"))) return f;
        }
        throw new AssertionError("no order list " + status + " on " + host.describe());
    }

    private static int rows(Fragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.rv_discover);
        // A hidden list counts as zero rows, whatever its adapter holds.
        return rv.isShown() ? rv.getAdapter().getItemCount() : 0;
    }

    /** The card of this order, scrolled into view. */
    private View card(Fragment list, String orderId) throws Exception {
        View card = find(list, orderId);
        if (card == null) throw new AssertionError("no card of order " + orderId + " in " + AppHost.texts(list.getView()));
        return card;
    }

    private boolean listed(Fragment list, String orderId) throws Exception {
        return find(list, orderId) != null;
    }

    private View find(Fragment list, String orderId) throws Exception {
        String no = "订单编号：" + orderNo(orderId);
        RecyclerView rv = list.getView().findViewById(R.id.rv_discover);
        for (int i = 0; rv.isShown() && i < rv.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows near the screen, so each position is scrolled to and
            // settled before its holder is looked up; a null holder is skipped.
            rv.scrollToPosition(i);
            host.settle(100);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // A card matches on the exact text "订单编号：" plus the order number fetched from the
            // server.
            if (h != null && no.equals(((TextView) h.itemView.findViewById(R.id.tv_order_no)).getText().toString())) {
                return h.itemView;
            }
        }
        return null;
    }

    private static String label(View card) {
        return ((TextView) card.findViewById(R.id.tv_status)).getText().toString();
    }

    /** A user's pull up at the end of the list (load more). */
    private void pullUp(Fragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.rv_discover);
        // Scrolls to the last row first, since load more only starts from the end of the list.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        host.settle(200);
        View layout = list.getView().findViewById(R.id.ptrl_sv);
        // The gesture starts at 80% of the layout's height and moves 100 px up in each of four
        // steps; for a height of 1000 it goes 800, 700, 600, 500, 400, then lifts at 400. All
        // events share the down time t.
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - 100 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 400, 0));
        // The longer settle leaves time for the next page to load and bind.
        host.settle(500);
    }

    private void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(0);
    }

    // ---------------------------------------------------------------- setup through the server

    private JSONObject order(String id) throws Exception {
        return host.api("/order/get", new JSONObject().put("id", id)).getJSONObject("order");
    }

    private String orderNo(String id) throws Exception {
        // Fetched once per order id; later calls reuse the cached number.
        if (!numbers.containsKey(id)) numbers.put(id, order(id).getString("orderid"));
        return numbers.get(id);
    }

    /** Whether the server still lists the order among the user's orders. */
    private boolean serverLists(String id) throws Exception {
        // Asks for 100 per page so the whole test's orders come back on the first page.
        JSONArray list = host.api("/order/lists", new JSONObject().put("pageParams", new JSONObject().put("perPage", "100"))).getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) return true;
        }
        return false;
    }

    /** Buys one of the item's first SKU now, to the default address; answers the (unpaid) order's id. */
    private String placeOrder(String itemId) throws Exception {
        // The SKU id is the item id followed by "01", e.g. item "15" gives SKU "1501"; the empty
        // cart list makes this a buy-now order to address 1.
        JSONObject item = new JSONObject().put("item_id", itemId).put("sku_id", itemId + "01").put("nums", "1");
        return host.api("/order/add", new JSONObject().put("cart_id_list", new JSONArray()).put("cart_item", item)
                .put("user_address_id", "1")).getString("order_id");
    }

    /** An order paid in full with the account's coins. */
    private String paidOrder(String itemId) throws Exception {
        String id = placeOrder(itemId);
        // Pays exactly the amount the server says is due, all in coins, with no coupon or other
        // payment, so the order is paid in full.
        String need = host.api("/order/get_pays_list", new JSONObject().put("order_id", id)).getString("need_pay");
        host.api("/order/pay", new JSONObject().put("id", id).put("coins", need).put("quan_id", "").put("pays", ""));
        return id;
    }

    /** A paid order the back office has shipped. */
    private String shippedOrder(String itemId) throws Exception {
        String id = paidOrder(itemId);
        host.api("/admin/ship", new JSONObject().put("order_id", id));
        return id;
    }

    private String receivedOrder(String itemId) throws Exception {
        String id = shippedOrder(itemId);
        // Confirms receipt through the server, as the user's 确认收货 button does in the tests above.
        host.api("/order/orderConfirm", new JSONObject().put("id", id));
        return id;
    }
}
