/*
 * Drives the catalog screens end to end: search with history and advanced search, the sort bar,
 * categories, topics, brand pages, item reviews, flash-sale countdowns and the Flutter points
 * mall. Item lists are checked through the ItemTable titles in the gvItem adapter rather than
 * through drawn text, so rows off screen still count. pullUp asks for the next page with a
 * synthetic drag on a refresh layout. The flash-sale test rebuilds the host from an edited seed
 * and advances the main looper's clock past sale end times. The mall test calls the Flutter
 * fragment over its method channel and captures each reply in a one-slot array.
 */
package com.fendarix.app;

import static com.fendarix.app.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendarix.app.app.fragment.flutter.MyFlutterFragment;
import com.solrara.api.table.ItemTable;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

/** Search, categories, topics, brands, reviews, flash sale and the Flutter mall page, run from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogJobsTest {
    /**
     * Each test gets its own host, created in start and closed in stop.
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
    public void searchByHotKeywordHistoryAndAdvancedSearchThenLoadMore() {
        host.launchLoggedIn().click(R.id.llSearch);
        // Tapping the hot keyword runs the search at once.
        host.click("耳机");
        assertEquals("[声悦 无线降噪耳机]", titles());
        // Reopening the search screen shows the keyword just searched as a history chip.
        host.back().back().click(R.id.llSearch); // opened again, search shows what was searched
        assertEquals("[耳机]", AppHost.texts(host.view(R.id.ftl_select_ll)).toString());

        host.clickIcon(R.drawable.ico_senior_search).type(R.id.etKeyWord, "脐橙").click(R.id.tvSearch);
        assertEquals("[果园鲜 赣南脐橙 5kg]", titles());

        host.type(R.id.etKeyWord, "").click(R.id.tvCancel);
        host.back().click(R.id.llSearch);
        // The first page holds 10 items, and a pull at the end loads 5 more.
        assertEquals(10, grid().getCount());
        pullUp(R.id.srl_list);
        assertEquals(15, grid().getCount());
    }

    @Test
    public void sortBarOrdersByFieldFlipsOnSecondTapAndKeepsOrderOnLoadMore() {
        host.launchLoggedIn().click(R.id.llSearch).click(R.id.llSearch);
        // The first tap on a sort field sorts by it and puts the cheapest item first.
        host.click(R.id.llPrice);
        assertEquals("手工风干牛肉干 250g", first());
        pullUp(R.id.srl_list);
        // After load-more the 15th row is X1 Pro, so the second page keeps the price order.
        assertEquals("星辰 X1 Pro 影像旗舰", ((ItemTable) grid().getItemAtPosition(14)).title);
        // A second tap on the same field reverses the order.
        host.click(R.id.llPrice);
        assertEquals("星辰 X1 Pro 影像旗舰", first());
        host.click(R.id.llSales);
        assertEquals("果园鲜 赣南脐橙 5kg", first());
        host.click(R.id.llSales);
        assertEquals("星辰 X1 Pro 影像旗舰", first());
        host.click(R.id.llHits);
        assertEquals("果园鲜 赣南脐橙 5kg", first());
        // 全部 drops the field sort and returns the default order.
        host.click(R.id.llAll);
        assertEquals("星辰 X1 5G手机", first());
    }

    @Test
    public void searchChecksGiveMessagesAndEmptyResultsSayNoData() {
        // Deleting history with no history gives a message instead of a dialog.
        host.launchLoggedIn().click(R.id.llSearch).click(R.id.ivDeleteHistory);
        assertEquals("暂无可以删除的记录", toast());
        // Advanced search with an empty keyword is refused with a toast and stays on its screen.
        host.clickIcon(R.drawable.ico_senior_search).click(R.id.tvSearch);
        assertEquals("请输入搜索关键词", toast());
        assertTrue(host.describe().startsWith("PopActivity > SeniorSearchFragment"));
        host.type(R.id.etKeyWord, "没有这件").click(R.id.tvSearch);
        assertTrue(host.describe(), host.describe().contains("暂无数据"));
        host.back().back().back().click(R.id.llSearch);
        // After the search above, a confirmed delete clears the history and hides the chip layout.
        host.click(R.id.ivDeleteHistory).click(R.id.ll_yes);
        assertEquals(View.GONE, host.view(R.id.ftl_select_ll).getVisibility());
    }

    @Test
    public void categoriesSecondLevelBannerKeywordAndBrandGrid() {
        host.launchLoggedIn().click(R.id.tab_cate);
        // The category screen lists top-level categories; picking one shows its second level and
        // banner.
        assertTrue(host.describe(), host.describe().contains("手机 | 耳机音箱 | 智能手表"));
        host.clickRow("家用电器");
        host.click(R.id.banner);
        assertEquals("[厨匠 智能电饭煲 4L, 厨匠 破壁料理机, 厨匠 电热水壶 1.7L]", titles());
        host.back();
        host.clickRow("厨房电器");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > ItemListFragment | 返回 | 厨房电器"));
        // The item list filters within the chosen category by keyword.
        host.type(R.id.etKeyWord, "料理").click(R.id.llSearch);
        assertEquals("[厨匠 破壁料理机]", titles());
        host.back();
        host.clickRow("品牌馆");
        host.clickRow("声悦");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > BrandDetailFragment | 声悦"));
    }

    @Test
    public void topicListOpensTopicWithItemsAndSearch() {
        host.launchLoggedIn();
        host.clickRow("专题活动");
        assertTrue(host.describe(), host.describe().contains("数码焕新季 | 居家好物 | 鲜果到家"));
        host.clickRow("居家好物");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > TopicDetailFragment | 返回 | 居家好物"));
        assertEquals("[厨匠 智能电饭煲 4L, 厨匠 破壁料理机, 厨匠 电热水壶 1.7L]", titles());
        host.type(R.id.etKeyWord, "水壶").click(R.id.llSearch);
        assertEquals("[厨匠 电热水壶 1.7L]", titles());
    }

    @Test
    public void brandPageSearchesSharesAndOpensItsStory() {
        host.launchLoggedIn();
        host.clickRow("品牌特卖");
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > BrandDetailFragment | 星辰 | 人气 | 0"));
        assertEquals(3, grid().getCount());
        EditText box = host.view(R.id.etContent);
        // The brand search box has no button here; it searches on the keyboard's search action.
        box.setText("手表");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals("[星辰 智能手表 S2]", titles());
        host.click(R.id.llShare);
        assertTrue(host.describe().startsWith("PopActivity > BrandDetailFragment"));
        host.click(R.id.llRight);
        // The story loads through loadDataWithBaseURL; the inner view returned by getView is what
        // Robolectric's shadow records.
        com.tencent.smtt.sdk.WebView story = host.view(R.id.wvDetail);
        assertEquals("星辰：智能手机与穿戴", shadowOf(story.getView()).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void reviewsShowPicturesAndLoadMore() throws Exception {
        host.launchLoggedIn();
        // Eleven reviews are posted for item 1 before the app opens it.
        for (int i = 1; i <= 11; i++) {
            host.api("/item_comment/add", new JSONObject("{\"item_id\":\"1\",\"content\":\"第" + i + "条评价\",\"rate\":\"5\"}"));
        }
        host.click(R.id.llSearch).type(R.id.etKeyWord, "5G手机").click(R.id.llSearch);
        host.clickRow("星辰 X1 5G手机");
        host.click(R.id.rlEvaluate);
        AbsListView list = host.view(R.id.lv_list);
        // Reviews load 10 per page, and load-more brings the count to 13.
        assertEquals(10, list.getCount());
        pullUp(R.id.srl_list);
        assertEquals(13, list.getCount());
        // Scrolling to the last row lays out the seeded review with pictures; the loop keeps the
        // last visible row whose picture grid has entries.
        list.setSelection(12);
        host.settle(0).find("手机很流畅，续航给力，拍照也不错。");
        AdapterView<?> pictures = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View grid = list.getChildAt(i).findViewById(R.id.gvImg);
            if (grid.isShown() && ((AdapterView<?>) grid).getCount() > 0) {
                pictures = (AdapterView<?>) grid;
            }
        }
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        host.settle();
        // Tapping a picture opens a viewer whose intent carries the URLs as a JSON array string.
        assertTrue(host.current().getIntent().getStringExtra("image_urls").endsWith("/img/comment_1_1.png\"]"));
    }

    @Test
    public void flashSaleShowsAdBannerAndRowsCountingDown() {
        host.launchLoggedIn();
        host.clickRow("限时抢购");
        // The seeded sale ends 48 hours out, so its countdown reads 47 hours and some minutes.
        assertTrue(host.describe(), host.describe().contains("星辰 智能手表 S2 | ￥699.00 | ￥899.00 | 仅剩27件 | 距结束 | 47"));
        String seconds = ((TextView) host.view(R.id.tvSeconds)).getText().toString();
        // Two seconds of looper time must change the seconds field, proving the countdown ticks.
        host.settle(2000);
        assertTrue(!seconds.equals(((TextView) host.view(R.id.tvSeconds)).getText().toString()));
        // The banner's first child is its pager; tapping the pager's first page opens the ad's web
        // page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) host.view(R.id.banner)).getChildAt(0);
        host.click(pager.getChildAt(0));
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > WebviewFragment"));
    }

    @Test
    public void flashSaleRowDropsOutAtItsEndAndTheNextKeepsCounting() throws Exception {
        // The default host is closed and replaced by one built from an edited seed, so the two
        // sales end after 2 and 1 hours; the replacements only match if the seed keeps that exact
        // spacing.
        host.close();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/shop-server/seed.json")), StandardCharsets.UTF_8);
        host = new AppHost(seed.replace("\"flash_hours\": 48", "\"flash_hours\": 2")
                .replace("\"flash_hours\": 24", "\"flash_hours\": 1"));
        host.launchLoggedIn();
        host.clickRow("限时抢购");
        AbsListView rows = host.view(R.id.lvGou);
        // After 61 minutes the 1-hour sale has ended and left the list, and the 2-hour one has 2 h
        // − 61 min = 59 minutes left, so its display reads 00 hours and 5x minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        host.settle();
        assertEquals(1, rows.getCount());
        assertTrue(host.describe(), host.describe().contains("星辰 智能手表 S2 | ￥699.00 | ￥899.00 | 仅剩27件 | 距结束 | 00 | : | 5"));
        // Another 60 minutes (121 in all) passes the second end time, emptying the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        host.settle();
        assertEquals(0, rows.getCount());
    }

    @Test
    public void mallPageSelectsAnAddressForFlutterAndShares() {
        // The 1.5-second settle gives the Flutter page time to start before its fragment is looked
        // up.
        host.launchLoggedIn().click(R.id.tab_my).click("积分商城").settle(1500);
        MyFlutterFragment mall = null;
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFlutterFragment) {
                mall = (MyFlutterFragment) f;
            }
        }
        // The channel name is the package name plus "/app", and send makes each call look as if it
        // came from the Dart side.
        String channel = host.current().getPackageName() + "/app";
        Object[] answer = new Object[1];
        // selectAddress with "-1" opens the address list, and the reply arrives only after a row
        // is picked.
        MethodChannel.send(mall.flutterView, channel, new MethodCall("selectAddress", "-1"), result(answer));
        host.settle();
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > AddressListFragment"));
        host.clickRow("浙江省杭州市西湖区文三路 100 号");
        // Picking a row completes the call with a map of name, tele and address.
        Map<?, ?> address = (Map<?, ?>) answer[0];
        assertEquals("小悦 13800138000 浙江省杭州市西湖区文三路 100 号",
                address.get("name") + " " + address.get("tele") + " " + address.get("address"));
        // Sharing keeps the mall page open; its reply overwrites answer but is not checked.
        MethodChannel.send(mall.flutterView, channel, new MethodCall("itemShare",
                "{\"title\":\"积分商城\",\"content\":\"好物\",\"url\":\"http://127.0.0.1/page/mall\",\"img\":\"\"}"), result(answer));
        host.settle();
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > MyFlutterFragment"));
    }

    // ---------------------------------------------------------------- helpers

    private static MethodChannel.Result result(Object[] answer) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                // Each outcome writes into the one slot, so a failed call leaves a string instead
                // of the expected map.
                answer[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = "error " + code;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        };
    }

    private AdapterView<?> grid() {
        return host.view(R.id.gvItem);
    }

    private String first() {
        return ((ItemTable) grid().getItemAtPosition(0)).title;
    }

    /**
     * Titles are joined as "[a, b]", the same format as a list's toString, so they compare to
     * literal strings.
     */
    private String titles() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < grid().getCount(); i++) {
            b.append(i == 0 ? "" : ", ").append(((ItemTable) grid().getItemAtPosition(i)).title);
        }
        return "[" + b + "]";
    }

    /** Scrolls the list to its end and pulls it up past the footer, as a user asks for more. */
    private void pullUp(int refreshLayoutId) {
        // The list or scroll content is moved to its end first so the pull counts as load-more
        // rather than a pull inside the content.
        ViewGroup layout = host.view(refreshLayoutId);
        View content = layout.getChildAt(0);
        if (content instanceof AbsListView) {
            ((AbsListView) content).setSelection(((AbsListView) content).getCount() - 1);
        } else if (content instanceof ScrollView) {
            ((ScrollView) content).fullScroll(View.FOCUS_DOWN);
        }
        // settle(0) lets layout catch up before the drag measures the layout's size.
        host.settle(0);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10f;
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px above the bottom edge and moves up 40 then 300 px, with events 50
        // ms apart; each event is recycled after dispatch.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y - 40, y - 300, y - 300};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        host.settle();
    }

}
