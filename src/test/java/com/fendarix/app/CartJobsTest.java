/*
 * Runs cart, checkout and payment through the app end to end, with each test seeding the logged-in
 * account's cart by calling the server API directly before it opens the cart tab and taps through
 * the screens. Helpers locate views by text shown in a list row and walk up to the row that an
 * AdapterView holds, so taps land in the intended row even though every row reuses the same view
 * ids. Screen changes load asynchronously, so waitForScreen and host.waitFor poll the host's
 * screen description before any assertion runs. Server state read back through /cart/lists,
 * /order/lists and /order/get confirms what the UI actually sent.
 */
package com.fendarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** Cart, checkout and payment jobs and adding an address, run from StartActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobsTest {
    /**
     * Each test gets its own host, created before it in start and closed after it in stop.
     */
    private AppHost host;

    @Before
    public void start() {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.close();
    }

    @Test
    public void cartShowsRowsAndTotalsOfCheckedRows() throws Exception {
        host.launchLoggedIn();
        addToCart("8", "801", 2);
        addToCart("12", "1201", 1);
        openCartTab();
        host.find("规格：白色");
        host.find("规格：5kg装");
        host.find("声悦 蓝牙音箱 mini");
        // Rows arrive unchecked, so the totals bar starts at zero with an empty count.
        assertTotals("￥0.00", "去结算(0)");

        // inRow picks the check box of the kettle row only, not the first llUnChoose in the
        // window.
        host.click(inRow(KETTLE, R.id.llUnChoose));
        // The count is of pieces, not rows: the kettle row has quantity 2, so 138.00 is 2 × 69.00.
        assertTotals("￥138.00", "去结算(2)");
        // With some rows unchecked the select-all control shows; tapping it checks every row and
        // adds the other row's 59.90 (197.90 − 138.00) and one piece.
        assertTrue(host.view(R.id.ll_un_choose).isShown());
        host.click(R.id.ll_un_choose);
        assertTotals("￥197.90", "去结算(3)");
        // Once everything is checked the control flips to ll_choose, whose tap unchecks all rows.
        assertTrue(host.view(R.id.ll_choose).isShown());
        host.click(R.id.ll_choose);
        assertTotals("￥0.00", "去结算(0)");

        // Edit mode relabels the button and swaps the totals bar for the delete-checked bar; a
        // second tap restores both.
        host.click(R.id.toprightbtn);
        assertEquals("完成", text(R.id.toprightbtn));
        assertTrue(host.view(R.id.rlDeleteChecked).isShown());
        assertFalse(host.view(R.id.rlShowTotal).isShown());
        host.click(R.id.toprightbtn);
        assertEquals("编辑", text(R.id.toprightbtn));
        assertTrue(host.view(R.id.rl_account).isShown());

        clickRow("声悦 蓝牙音箱 mini");
        // Opening a row leads to the item detail, whose cart button brings back a cart that has a
        // back button.
        host.waitFor("the item detail", () -> host.describe().contains("HomeDetailFragment"));
        host.click(R.id.llCart);
        host.waitFor("the cart from the detail", () -> host.describe().contains("CartFragment") && host.describe().contains(KETTLE));
        assertTrue(host.view(R.id.iv_back).isShown());
    }

    @Test
    public void quantityChangesTheTappedRowAndTheTotals() throws Exception {
        host.launchLoggedIn();
        addToCart("9", "901", 1);
        addToCart("9", "902", 1);
        openCartTab();
        host.click(R.id.ll_un_choose);
        // 901 and 902 are added once each, so selecting all gives two pieces at 79.00 each.
        assertTotals("￥158.00", "去结算(2)");

        host.click(inRow("规格：M", R.id.tvNumsAdd));
        waitForNums("规格：M", "2");
        // One more piece on the M row gives 3 × 79.00 = 237.00.
        assertTotals("￥237.00", "去结算(3)");
        host.click(inRow("规格：M", R.id.tvNumsDesc));
        waitForNums("规格：M", "1");
        host.click(inRow("规格：M", R.id.tvNumsDesc));
        // No wait here: a decrease at quantity 1 changes nothing, so the row is read straight away
        // to check it stays at 1.
        assertEquals("1", nums("规格：M"));
        assertTotals("￥158.00", "去结算(2)");

        // two SKUs of one item: the server changes the row that was tapped
        host.click(inRow("规格：M", R.id.tvNumsAdd));
        waitForNums("规格：M", "2");
        // The cart list from the server must show 901 at 2 and 902 at 1, proving the tap reached
        // the M row's SKU; the SKU id is the assertion message.
        JSONArray rows = host.api("/cart/lists", new JSONObject()).getJSONArray("list");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            assertEquals(row.getString("sku_id"), row.getString("sku_id").equals("901") ? "2" : "1", row.getString("nums"));
        }
    }

    @Test
    public void deleteRowsOnlyWhenConfirmed() throws Exception {
        host.launchLoggedIn();
        addToCart("8", "801", 1);
        addToCart("12", "1201", 1);
        addToCart("13", "1301", 1);
        openCartTab();

        // Each row has its own delete control, which asks for confirmation first.
        host.click(inRow(KETTLE, R.id.ll_delete));
        host.find("是否删除该商品？");
        // Answering no keeps all three rows.
        host.click(R.id.ll_no);
        host.find(KETTLE);
        assertEquals(3, cartRows());

        host.click(inRow(KETTLE, R.id.ll_delete));
        host.click(R.id.ll_yes);
        host.waitFor("the row to go", () -> cartRows() == 2);

        // Deleting checked rows goes through edit mode, which removes only the checked orange row.
        host.click(inRow(ORANGE, R.id.llUnChoose));
        host.click(R.id.toprightbtn);
        host.click(R.id.rlDeleteChecked);
        host.waitFor("the checked row to go", () -> cartRows() == 1);
        host.click(inRow("果园鲜 烟台红富士 3kg", R.id.ll_delete));
        host.click(R.id.ll_yes);
        // With the last row gone the cart shows its empty-list text.
        waitForScreen("CartFragment", "暂无数据");
    }

    @Test
    public void checkoutFromCheckedRowsWithAnotherAddressAndCouponThenGatewaysLeaveItUnpaid() throws Exception {
        host.launchLoggedIn();
        addToCart("8", "801", 2);
        addToCart("12", "1201", 1);
        openCartTab();
        // Only the kettle row (2 pieces) is checked, so the checkout screen lists 2 items and
        // 138.00.
        host.click(inRow(KETTLE, R.id.llUnChoose));
        host.click(R.id.rl_account);
        waitForScreen("CartCalculateFragment", "共2件商品  小计：");
        // The account's default address fills the checkout screen before any choice is made.
        host.find("小悦  13800138000");
        host.find("广东省深圳市南山区科技园南路 88 号 3 栋 1201");
        host.find(KETTLE);
        host.find("x2");
        assertEquals("￥0.00", text(R.id.tv_total_expression));
        assertEquals("￥138.00", text(R.id.tv_total_price));

        // Choosing a row in the address list returns to checkout with that address in place.
        host.click(R.id.rl_edit);
        waitForScreen("AddressListFragment", "浙江省杭州市西湖区文三路 100 号");
        clickRow("浙江省杭州市西湖区文三路 100 号");
        waitForScreen("CartCalculateFragment", "浙江省杭州市西湖区文三路 100 号");

        // The 满99减10 coupon takes 10.00 off: 138.00 − 10.00 = 128.00.
        host.click(R.id.rlQuan);
        waitForScreen("QuanTotalFragment", "满99减10");
        clickRow("满99减10");
        waitForScreen("CartCalculateFragment", "-￥10.00");
        assertEquals("￥128.00", text(R.id.tv_total_price));

        // Submitting creates the order on the server with the chosen province and the coupon
        // amount, then opens the pay screen.
        host.click(R.id.rl_account);
        waitForScreen("CartPayFragment", "微信支付");
        assertEquals("￥128.00", text(R.id.tvOrderPrice));
        // Each test places a single order, so lastOrder is that order.
        String orderId = lastOrder().getString("id");
        assertEquals("浙江省", lastOrder().getString("addr_province"));
        assertEquals("10.00", lastOrder().getString("quan_price"));

        // Paying by WeChat stays on the pay screen and leaves the order unpaid (status 0).
        clickRow("微信支付");
        host.click(R.id.rlPay);
        host.find("立即支付");
        assertEquals("0", order(orderId).getString("status"));

        // The Alipay path returns to the cart with a failure toast; the kettle row has already
        // left the cart while the order stays unpaid.
        clickRow("支付宝支付");
        host.click(R.id.rlPay);
        host.waitFor("the cart without the bought row", () -> host.describe().startsWith("MainActivity > CartFragment") && cartRows() == 1);
        assertEquals("支付失败", AppHost.toast());
        assertEquals("0", order(orderId).getString("status"));
    }

    @Test
    public void buyNowPaidInFullByCoinsWithCoupon() throws Exception {
        host.launchLoggedIn();
        addToCart("12", "1201", 1);
        openCartTab();
        clickRow("声悦 蓝牙音箱 mini");
        host.waitFor("the item detail", () -> host.describe().contains("HomeDetailFragment"));
        // Buy-now skips the cart, so checkout lists only this one item at 199.00.
        host.click(R.id.llBuy);
        host.click(R.id.rl_save);
        waitForScreen("CartCalculateFragment", "共1件商品  小计：");
        host.find("声悦 蓝牙音箱 mini");
        assertEquals("￥199.00", text(R.id.tv_total_price));
        host.click(R.id.rlQuan);
        waitForScreen("QuanTotalFragment", "满99减10");
        clickRow("满99减10");
        waitForScreen("CartCalculateFragment", "-￥10.00");
        host.click(R.id.rl_account);
        waitForScreen("CartPayFragment", "支付宝支付");
        // After the 10.00 coupon the order is 189.00 against a coin balance of 200.00.
        assertEquals("￥189.00", text(R.id.tvOrderPrice));
        assertEquals("￥200.00", text(R.id.tvCoin));
        String orderId = lastOrder().getString("id");

        host.click(R.id.llCoinPay);
        // The coin entry is checked against both limits: 201 exceeds the 200.00 balance and 190
        // exceeds the 189.00 order; only 189 is accepted.
        host.type(R.id.et_remark_info, "201").click(R.id.ll_yes);
        assertEquals("输入金额超过余额", AppHost.toast());
        host.type(R.id.et_remark_info, "190").click(R.id.ll_yes);
        assertEquals("输入金额超过订单总价", AppHost.toast());
        host.type(R.id.et_remark_info, "189").click(R.id.ll_yes);
        assertEquals("189", text(R.id.tvCoinUse));
        host.click(R.id.rlPay);
        host.waitFor("the pay screen to close", () -> !host.describe().contains("CartPayFragment"));
        assertEquals("支付成功", AppHost.toast());
        // Paying fully in coins marks the order paid (status 1) with 189.00 in coins.
        JSONObject paid = order(orderId);
        assertEquals("1", paid.getString("status"));
        assertEquals("189.00", paid.getString("coins"));
        // The cart row added at the start remains, since this order never came from the cart.
        assertEquals(1, host.api("/cart/lists", new JSONObject()).getJSONArray("list").length());
    }

    @Test
    public void checkoutWithoutAddressAsksForOneThenANewAddressIsListedAndUsed() throws Exception {
        // This second account has no saved address.
        host.launchLoggedIn("13900139000", "abc12345");
        addToCart("15", "1501", 1);
        openCartTab();
        host.click(R.id.ll_un_choose);
        host.click(R.id.rl_account);
        waitForScreen("CartCalculateFragment", "请填写收货地址");
        assertEquals("￥8.00", text(R.id.tv_total_expression));
        assertEquals("￥47.90", text(R.id.tv_total_price));
        // Without an address, submitting only shows a toast and stays on checkout; the empty order
        // list proves no order was made.
        host.click(R.id.rl_account);
        assertEquals("请填写收货地址", AppHost.toast());
        assertTrue(host.describe().startsWith("PopActivity > CartCalculateFragment"));
        assertEquals(0, host.api("/order/lists", new JSONObject()).getJSONArray("list").length());

        host.click(R.id.rl_edit);
        waitForScreen("AddressListFragment", "暂无数据");
        host.click(R.id.tv_add_address);
        waitForScreen("AddressAddFragment", "保存");
        host.type(R.id.et_name, "阿明").type(R.id.et_tel, "13900139000").type(R.id.et_detail, "江南大道 1 号");
        host.click(R.id.tv_city);
        host.waitFor("the region wheels", () -> host.describe().contains("选择城市"));
        // The region dialog opens on its first province and city; selecting index 1 of the area
        // wheel is retried until it holds, because that city's areas can arrive after the dialog
        // opens.
        WheelView areas = host.view(R.id.wheelcity_ccity);
        host.waitFor("the first city's areas", () -> {
            areas.setCurrentItem(1);
            return areas.getCurrentItem() == 1;
        });
        host.click("确定");
        assertEquals("广东省深圳市福田区", text(R.id.tv_city));
        host.click(R.id.tv_save);
        // Saving returns to the address list with the new address listed and a success toast.
        waitForScreen("AddressListFragment", "广东省深圳市福田区江南大道 1 号");
        assertEquals("新增成功", AppHost.toast());

        clickRow("广东省深圳市福田区江南大道 1 号");
        waitForScreen("CartCalculateFragment", "广东省深圳市福田区江南大道 1 号");
        host.click(R.id.rl_account);
        waitForScreen("CartPayFragment", "支付宝支付");
        // The order built from the new address stores its area.
        assertEquals("福田区", lastOrder().getString("addr_area"));
    }

    private static final String KETTLE = "厨匠 电热水壶 1.7L";
    private static final String ORANGE = "果园鲜 赣南脐橙 5kg";

    /**
     * describe joins screen texts with " | ", so matching "| " + text requires the text to begin a
     * segment.
     */
    private void waitForScreen(String fragment, String text) {
        host.waitFor(fragment + " showing " + text,
                () -> host.describe().contains(fragment) && host.describe().contains("| " + text));
    }
    private JSONObject lastOrder() throws Exception {
        return host.api("/order/lists", new JSONObject()).getJSONArray("list").getJSONObject(0);
    }

    private JSONObject order(String id) throws Exception {
        return host.api("/order/get", new JSONObject().put("id", id)).getJSONObject("order");
    }

    private void openCartTab() {
        host.click(R.id.tab_cart);
        host.waitFor("the cart rows", () -> cartRows() > 0);
    }

    private int cartRows() {
        // getCount counts adapter rows, including any scrolled out of view.
        return ((AdapterView<?>) host.view(R.id.lvCart)).getCount();
    }

    private String nums(String rowText) {
        return ((TextView) inRow(rowText, R.id.tvNums)).getText().toString();
    }

    private void waitForNums(String rowText, String n) {
        host.waitFor(rowText + " at " + n, () -> n.equals(nums(rowText)));
    }

    private void assertTotals(String price, String nums) {
        assertEquals(price, text(R.id.tv_total_price));
        assertEquals(nums, text(R.id.tv_total_nums));
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The view with this id in the list row that shows the text. */
    private View inRow(String text, int id) {
        return row(text).findViewById(id);
    }

    /**
     * The text must sit inside an AdapterView row, or the walk up the parents runs past the root.
     */
    private View row(String text) {
        View row = host.find(text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the list row that shows this text, as a user's tap on the row reaches the list. */
    private void clickRow(String text) {
        View row = row(text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // Position and item id come from the adapter, so the list's item-click listener receives
        // the same arguments a real tap would give it.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        host.settle();
    }

    private void addToCart(String itemId, String skuId, int nums) throws Exception {
        // org.json accepts the unquoted keys and single quotes here; nums is sent as a string.
        host.api("/cart/add", new JSONObject("{items:[{item_id:'" + itemId + "',sku_id:'" + skuId + "',nums:'" + nums + "'}]}"));
    }

}
