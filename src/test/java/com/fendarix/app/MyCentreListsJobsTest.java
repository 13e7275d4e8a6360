/*
 * Covers lists reached from the my tab: coupon tabs, the score log, QR codes, favourites, browsing
 * history, system messages, settings with log-out, and an account with no entries. Tests set up
 * server state directly through host.api, or for history dates by reflection into the server's
 * history list. They then read screens as text through host.describe or page. page and shownPage
 * read the ViewPager's current page. qrCode decodes the shown QR bitmap with ZXing. tapRow
 * performs an item click on the adapter view holding a given text.
 */
package com.fendarix.app;

import static com.fendarix.app.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fendarix.app.app.activity.MainActivity;
import com.fendarix.app.app.controller.UserController;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The my tab's coupons, score, QR codes, favourites, history, messages, settings and log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCentreListsJobsTest {
    /**
     * Built fresh per test. Logging in is left to each test, through openCentre or launchLoggedIn.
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
    public void couponsShowTheServersTabsAndEachTabItsCoupons() {
        openCentre().click("优惠券");
        // Waits for a coupon text before checking the tab titles, so the coupon data has arrived.
        await("满500减50");
        assertTrue(host.describe(), host.describe().contains("我的优惠券 | 未使用 | 已使用 | 已过期"));
        String unused = page();
        // The unused tab lists its own coupons and amount, and none of those from the used or
        // expired tabs.
        assertTrue(unused, unused.contains("满99减10") && unused.contains("无门槛5元券") && unused.contains("￥50.00"));
        assertFalse(unused, unused.contains("满200减20") || unused.contains("满50减5"));
        host.click("已使用");
        // Each tab switch waits for a coupon unique to that tab, then checks that the previous
        // tab's coupon is gone.
        host.waitFor("the used tab", () -> page().contains("满200减20"));
        assertTrue(page(), page().contains("已使用") && !page().contains("满99减10"));
        host.click("已过期");
        host.waitFor("the expired tab", () -> page().contains("满50减5"));
        assertTrue(page(), page().contains("已失效") && !page().contains("满200减20"));
    }

    @Test
    public void scoreLogShowsTheTotalAndEachEntry() {
        openCentre().click(R.id.llScore);
        await("注册赠送积分");
        // The total of 120 comes first, then each entry with its amount, direction and reason.
        assertTrue(host.describe(), host.describe().contains("当前积分 | 120 | 20积分 | 收入 | 完善资料奖励"));
        assertTrue(host.describe(), host.describe().contains("100积分 | 收入 | 注册赠送积分"));
    }

    @Test
    public void qrCodesShowBothTabsAndInviteSharingLeavesTheScreenUsable() throws Exception {
        openCentre().click("邀请好友");
        await("用户ID：1");
        // The screen opens on tab 0, the invite code.
        assertEquals(0, ((ViewPager) host.view(R.id.vp_product)).getCurrentItem());
        assertTrue(page(), page().contains("小悦 邀请你加入悦享商城"));
        // The invite QR must decode to exactly the share_info.url that /user/qr returns for type
        // invite.
        assertEquals(host.api("/user/qr", new JSONObject().put("type", "invite")).getJSONObject("share_info").getString("url"), qrCode());
        // Sharing must leave the QR screen in place.
        host.click(R.id.llInviteFriend);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > QrcodeTotalFragment"));
        host.click("帐号二维码");
        assertTrue(page(), page().contains("小悦 | 用户ID：1 | 我的二维码 | 扫码添加 小悦"));
        // The account QR encodes the local user page with the user's id.
        assertEquals("http://127.0.0.1:" + host.server.port() + "/page/user?uid=1", qrCode());
        // The username is changed on the server directly. Refresh must reload it into the account
        // code's caption.
        host.api("/user/update", new JSONObject("{\"user\":{\"username\":\"小悦悦\"}}"));
        host.click(R.id.llRefresh);
        host.waitFor("the reloaded code", () -> page().contains("扫码添加 小悦悦"));
    }

    @Test
    public void favouritesListOpenAndDelete() throws Exception {
        openCentre();
        // Two favourites are added through the API before the list is opened.
        host.api("/item_favs/add", new JSONObject("{\"item_id\":\"3\"}"));
        host.api("/item_favs/add", new JSONObject("{\"item_id\":\"4\"}"));
        host.click("我的收藏");
        await("声悦 无线降噪耳机");
        // The speaker is listed before the earphones, each with price, original price and a delete
        // button.
        assertTrue(host.describe(), host.describe().contains("声悦 蓝牙音箱 mini | ￥199.00 | ￥259.00 | 删除 | 声悦 无线降噪耳机 | ￥399.00"));
        tapRow("声悦 无线降噪耳机");
        host.waitFor("the item's detail", () -> host.describe().startsWith("PopActivity > HomeDetailFragment | ￥399.00"));
        host.back();
        await("声悦 蓝牙音箱 mini");
        // The first deletion removes the speaker and keeps the earphones.
        host.click(R.id.ll_delete);
        host.waitFor("one favourite left", () -> !host.describe().contains("声悦 蓝牙音箱 mini"));
        assertTrue(host.describe(), host.describe().contains("声悦 无线降噪耳机"));
        host.click(R.id.ll_delete);
        await("暂无数据");
        // Reopening the list after deleting both shows it stays empty, so the deletions reached
        // the server.
        host.back().click("我的收藏");
        await("暂无数据");
    }

    @Test
    public void historyGroupsVisitedItemsByDay() throws Exception {
        openCentre();
        // Fetching an item as the signed-in user records a visit. Item 3 is then moved to an
        // earlier day.
        host.api("/item/get", new JSONObject("{\"id\":\"3\"}"));
        host.api("/item/get", new JSONObject("{\"id\":\"4\"}"));
        host.api("/item/get", new JSONObject("{\"id\":\"12\"}"));
        backdate("3", "2024-05-01 08:00:00");
        host.click("浏览记录");
        await("2024-05-01");
        // Today's date is formatted in the JVM's default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The regex needs a today group with the orange and the speaker, each followed by two
        // texts matched by [^|]+. Then comes a 2024-05-01 group holding the backdated earphones.
        assertTrue(host.describe(), host.describe().matches(".*我的足迹 \\| " + today + " \\| 果园鲜 赣南脐橙 5kg \\| [^|]+ \\| [^|]+ \\| "
                + "声悦 蓝牙音箱 mini \\| [^|]+ \\| [^|]+ \\| 2024-05-01 \\| 声悦 无线降噪耳机 .*"));
        tapRow("声悦 无线降噪耳机");
        host.waitFor("the item's detail", () -> host.describe().startsWith("PopActivity > HomeDetailFragment | ￥399.00"));
    }

    @Test
    public void systemMessagesFromHomeAndCentreOpenOneAndMarkItRead() {
        host.launchLoggedIn().click(R.id.llMsg);
        await("欢迎加入悦享商城");
        assertTrue(host.describe(), host.describe().contains("我的消息 | 春季焕新节开启 | 2024-03-01 00:00:00"));
        // This message must not appear in the list.
        assertFalse(host.describe(), host.describe().contains("完善资料可获得积分奖励"));
        tapRow("优惠券到账提醒");
        await("您获得一张满99减10优惠券，有效期至2099年底。");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > SystemMsgDetailFragment | 返回 | 消息详情 | 优惠券到账提醒 | 2024-02-01 09:00:00"));
        // Back twice returns to Main, where the my tab's message badge must now show 2 after one
        // message was opened.
        host.back().back().click(R.id.tab_my);
        await("收货地址 | 2 | 消息通知");
        host.click("消息通知");
        await("春季焕新节开启");
    }

    @Test
    public void settingsRowsThenLogOutBackToTheLoginLanding() {
        Activity main = openCentre().current();
        ListView list = host.view(R.id.lv_list);
        list.setSelection(list.getCount() - 1);
        // The list is scrolled to its last row so the settings row exists before it is clicked.
        host.settle().click("设置");
        await("隐私政策");
        assertTrue(host.describe(), host.describe().contains("设置 | 关于我们 | 用户协议 | 隐私政策 | 当前版本"));
        tapRow("关于我们");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > WebviewFragment"));
        host.back();
        tapRow("当前版本");
        assertEquals("当前版本 1.0", toast());
        // Cancelling the log-out dialog keeps the session.
        host.click(R.id.tvLogout).click("取消");
        assertTrue(UserController.getInstance().isUserReady());
        host.click(R.id.tvLogout).click("确定");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > NewLoginFragment"));
        assertFalse(UserController.getInstance().isUserReady());
        // Confirming ends on the login screen with no session and with MainActivity destroyed.
        assertTrue(main instanceof MainActivity && main.isDestroyed());
    }

    @Test
    public void anAccountWithoutEntriesSeesNoData() {
        // The second seeded account has no history, only a newcomer coupon, and nothing on the
        // used tab.
        host.launchLoggedIn("13900139000", "abc12345").click(R.id.tab_my);
        await("浏览记录");
        host.click("浏览记录");
        await("暂无数据");
        host.back().click("优惠券");
        await("新人券 满30减3");
        host.click("已使用");
        host.waitFor("the empty used tab", () -> page().contains("暂无数据"));
    }

    private AppHost openCentre() {
        // Waits for the favourites entry, so the centre's grids are filled before the caller acts.
        host.launchLoggedIn().click(R.id.tab_my);
        return await("我的收藏");
    }

    private AppHost await(String text) {
        // The label is the text in quotes; the condition is a plain substring match against
        // host.describe().
        return host.waitFor("\"" + text + "\"", () -> host.describe().contains(text));
    }

    /** The texts of the tab page that is showing. */
    private String page() {
        // Returns "" rather than null before the page's view exists, so contains checks stay false
        // until then.
        View v = shownPage();
        return v == null ? "" : String.join(" | ", AppHost.texts(v));
    }

    /** The view of the tab page that is showing (null until it is made). */
    private View shownPage() {
        ViewPager pager = host.view(R.id.vp_product);
        // Asks the adapter for the fragment at the pager's current index and returns its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** What a QR reader reads from the QR image of the tab page that is showing. */
    private String qrCode() throws Exception {
        // Waits for a BitmapDrawable, then copies its pixels into an int array for ZXing.
        // QRCodeReader.decode throws if no code is found.
        ImageView image = shownPage().findViewById(R.id.ivQrCode);
        host.waitFor("the QR image", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** Taps the list row (or grid cell) that shows this text, as a finger on it would. */
    private void tapRow(String text) {
        // Climbs from the text's view to the ancestor whose parent is an AdapterView, which is the
        // row.
        View row = host.find(text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // Uses the row's position and item id so the item click listener gets the same arguments
        // as a real tap.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        host.settle();
    }

    /** Moves the signed-in user's visit of this item to another day in the server's state (a seed). */
    private void backdate(String itemId, String time) throws ReflectiveOperationException {
        // Reads the server object's private history list by reflection. Each element is a Gson
        // JsonObject.
        java.lang.reflect.Field f = host.server.getClass().getDeclaredField("history");
        f.setAccessible(true);
        for (Object o : (java.util.List<?>) f.get(host.server)) {
            com.google.gson.JsonObject row = (com.google.gson.JsonObject) o;
            // Every row with this item_id gets the new add_time, whoever it belongs to.
            if (row.get("item_id").getAsString().equals(itemId)) {
                row.addProperty("add_time", time);
            }
        }
    }
}
