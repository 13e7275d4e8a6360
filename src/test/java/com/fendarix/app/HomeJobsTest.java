/*
 * Checks the home feed and the item detail of a logged-in app against the seeded stub server. Each
 * test builds its own AppHost in start and closes it in stop. The row helper scrolls the home
 * RecyclerView so that a position is laid out before it is read. The in and shownPage helpers find
 * the view to tap within that row. opens taps an entry and checks the screen that opens. It then
 * records that screen's loaded URL in lastUrl and goes back to MainActivity, so the next entry
 * starts from the home tab. Detail tests reach item 1 through openItem1 and read icons and WebView
 * data through Robolectric shadows.
 */
package com.fendarix.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fendarix.app.app.activity.ImagePagerActivity;
import com.fendarix.app.app.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/** The home page and the item detail, from the start, logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    // Rows of the seeded home, in the server's order.
    private static final int HEADER = 0, MENU = 1, NOTICE = 2, AD = 3, GROUP = 4, TOPIC = 5, GROUP_SLIDE = 6, HOT = 8;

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
    public void homeShowsTheServersSectionsRefreshesAndLoadsMoreHotItems() {
        host.launchLoggedIn();
        // The seeded home has nine rows, positions 0 to 8, one for each section constant.
        assertEquals(9, ((RecyclerView) host.view(R.id.rvIndex)).getAdapter().getItemCount());
        ViewGroup header = row(HEADER).findViewById(R.id.bannerHeaderSlide);
        // The header's second child holds the indicator dots, one for each slide.
        assertEquals("three slides, three dots", 3, ((ViewGroup) header.getChildAt(1)).getChildCount());
        // 12 menu entries: two pages of up to 10.
        ViewPager menu = row(MENU).findViewById(R.id.vpMenu);
        // Twelve entries split into pages of up to 10 give 2 pages: 10 and 2.
        assertEquals(2, menu.getAdapter().getCount());
        assertTrue(texts(MENU).containsAll(asList("手机数码", "邀请有礼", "零食专区")));
        // Which notice sits at index 1 depends on where the flipper is, so either of the two
        // seeded notices is accepted.
        String notice = texts(NOTICE).get(1);
        assertTrue(notice, notice.equals("春季焕新节开启，全场满99包邮") || notice.equals("节假日物流配送公告"));
        assertTrue(row(AD).findViewById(R.id.bannerAd).isShown());
        assertEquals(asList("降噪耳机", "智能手表", "电饭煲", "连衣裙"), texts(GROUP));
        assertEquals(3, ((ListView) row(TOPIC).findViewById(R.id.lvTopic)).getAdapter().getCount());
        assertTrue(texts(TOPIC).containsAll(asList("星辰 X1 5G手机", "星辰 智能手表 S2")));
        // 6 group ads: two pages of up to 4.
        assertEquals(2, ((ViewPager) row(GROUP_SLIDE).findViewById(R.id.vpGroup)).getAdapter().getCount());
        // The first page of hot items holds 10.
        assertEquals(10, hotItems());

        View list = host.view(R.id.srl_list);
        ((RecyclerView) host.view(R.id.rvIndex)).scrollBy(0, 100000);
        // Scrolling far past the end puts the list at its bottom, so the upward drag loads page 2:
        // 10 + 4 = 14.
        host.drag(list, -200);
        assertEquals("the 4 hot items of page 2 are appended", 14, hotItems());
        ((RecyclerView) host.view(R.id.rvIndex)).scrollToPosition(0);
        // settle(0) lets the scroll to the top be laid out first, so the downward drag is taken as
        // a refresh.
        host.settle(0).drag(list, 200);
        assertEquals("a refresh starts again from page 1", 10, hotItems());
        ((RecyclerView) host.view(R.id.rvIndex)).scrollBy(0, 100000);
        host.drag(list, -200);
        // After the refresh, load-more brings the count back to 14, which checks the paging after
        // a refresh.
        assertEquals("and load-more asks for page 2 again", 14, hotItems());
    }

    @Test
    public void homeEntriesOpenTheirTargetsByTheRouteTable() {
        host.launchLoggedIn();
        // Each entry is tapped through opens, which checks the screen and text that appear and
        // then returns to the home tab.
        opens(() -> host.click(shownPage(row(HEADER).findViewById(R.id.bannerHeaderSlide))),
                "PopActivity > HomeDetailFragment", "星辰 X1 5G手机");
        opens(() -> host.clickItem(in(MENU, "热门耳机")), "PopActivity > SearchResultFragment", "声悦 无线降噪耳机");
        opens(() -> {
            ((ViewPager) row(MENU).findViewById(R.id.vpMenu)).setCurrentItem(1, false);
            host.settle(0).clickItem(in(MENU, "零食专区"));
        }, "PopActivity > ItemListFragment", "每日坚果礼盒 750g");
        // The flipper's current child is the notice on screen. Its title decides the expected
        // article: a title starting with 春季 maps to article_1, and any other title maps to
        // article_2.
        TextView notice = (TextView) ((ViewFlipper) row(NOTICE).findViewById(R.id.tvNotice)).getCurrentView();
        String title = notice.getText().toString();
        opens(() -> host.click(notice), "PopActivity > WebViewDaiFragment", title);
        assertEquals("http://127.0.0.1:" + host.server.port() + "/page/article_" + (title.startsWith("春季") ? 1 : 2), lastUrl);
        // The expected text is empty, and every string contains it, so only the screen is checked
        // here. The URL is checked on the next line.
        opens(() -> host.click(shownPage(row(AD).findViewById(R.id.bannerAd))), "PopActivity > WebviewFragment", "");
        assertEquals("http://127.0.0.1:" + host.server.port() + "/page/vip", lastUrl);
        opens(() -> host.clickItem(in(GROUP, "电饭煲")), "PopActivity > HomeDetailFragment", "厨匠 智能电饭煲 4L");
        opens(() -> host.click(row(TOPIC).findViewById(R.id.ivTopic)), "PopActivity > TopicDetailFragment", "星辰 X1 Pro 影像旗舰");
        opens(() -> host.clickItem(in(TOPIC, "厨匠 破壁料理机")), "PopActivity > HomeDetailFragment", "八叶精钢刀，静音降噪");
        opens(() -> {
            ViewPager groups = row(GROUP_SLIDE).findViewById(R.id.vpGroup);
            // The second page of group ads is shown, and the first cell of its grid is clicked.
            groups.setCurrentItem(1, false);
            host.settle(0).clickItem(((GridView) shownPage(groups).findViewById(R.id.gvGroup)).getChildAt(0));
        }, "PopActivity > BrandDetailFragment", "声悦 蓝牙音箱 mini");
        opens(() -> host.clickItem(in(HOT, "果园鲜 赣南脐橙 5kg")), "PopActivity > HomeDetailFragment", "产地直发，酸甜多汁");
    }

    @Test
    public void itemDetailShowsTheItemAndOpensItsImagesFullScreen() {
        openItem1();
        String shown = host.describe();
        for (String text : new String[] {"星辰 X1 5G手机", "6.5英寸高刷屏，5000mAh大电池", "￥1999.00", "￥2299.00", "320",
                "正品保证", "用户评价(2)"}) {
            assertTrue(text + " on " + shown, shown.contains(text));
        }
        // Item 1 is not a flash sale, so its flash-sale block is gone. The smart watch test below
        // checks the opposite case.
        assertEquals(View.GONE, host.view(R.id.llTemaiLayout).getVisibility());
        assertEquals("nothing in the cart yet", View.GONE, host.view(R.id.rlDot).getVisibility());
        assertTrue(html().contains("<p>6.5英寸高刷屏，5000mAh大电池</p>"));
        // Guess-you-like and the comments come once the HTML detail has loaded.
        host.finishPageLoads();
        assertEquals(6, ((GridView) host.view(R.id.gvLike)).getAdapter().getCount());
        assertTrue(host.describe().contains("手机很流畅，续航给力，拍照也不错。"));

        host.click(shownPage(host.view(R.id.banner)));
        assertTrue(host.describe(), host.current() instanceof ImagePagerActivity);
        ViewPager pager = host.view(R.id.pager);
        assertEquals("the item's three images", 3, pager.getAdapter().getCount());
        // Each page is selected without animation and settled. The counter must then read i+1 of
        // 3, for example 2/3 for i = 1, and the page's image must be set.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            host.settle();
            assertEquals((i + 1) + "/3", ((TextView) host.view(R.id.tvNums)).getText().toString());
            assertTrue("page " + i + " shows its image", ((ImageView) shownPage(pager).findViewById(R.id.image)).getDrawable() != null);
        }
        // Tapping the full-screen image leaves the pager and returns to the detail.
        host.click(shownPage(pager).findViewById(R.id.image));
        host.waitFor("the detail again", () -> host.describe().startsWith("PopActivity > HomeDetailFragment"));
    }

    @Test
    public void flashSaleItemShowsItsStockAndCountsDown() {
        host.launchLoggedIn();
        host.clickItem(in(GROUP, "智能手表"));
        assertEquals(View.VISIBLE, host.view(R.id.llTemaiLayout).getVisibility());
        assertEquals("仅剩27件", ((TextView) host.view(R.id.tvStoke)).getText().toString());
        assertEquals("47", ((TextView) host.view(R.id.tvHours)).getText().toString());
        // The countdown is compared as text, so three seconds later the string must sort lower
        // than the one read before.
        String before = countdown();
        host.settle(3000);
        assertTrue(before + " then " + countdown(), countdown().compareTo(before) < 0);
    }

    @Test
    public void favouriteAndUnfavouriteAnItem() {
        openItem1();
        host.click(R.id.llFavs);
        assertEquals("收藏成功", AppHost.toast());
        assertEquals(R.drawable.ico_favs_selected, favIcon());
        host.back().waitFor("the home tab", () -> host.current() instanceof MainActivity);
        // The item is opened again from the header, so the icon comes from a new load of the item
        // rather than from the earlier tap.
        host.click(shownPage(row(HEADER).findViewById(R.id.bannerHeaderSlide))).settle();
        assertEquals("the server kept it", R.drawable.ico_favs_selected, favIcon());
        host.click(R.id.llFavs);
        assertEquals("取消收藏成功", AppHost.toast());
        assertEquals(R.drawable.ico_my_favs, favIcon());
    }

    @Test
    public void addToCartChooseSpecBuyNowAndGoToCart() {
        openItem1();
        host.click(R.id.llAddCart);
        // Eleven increments push the quantity above the 10 in stock of the spec chosen next.
        for (int i = 0; i < 11; i++) {
            host.click(R.id.tvNumsAdd);
        }
        host.click("8GB+256GB");
        assertTrue(host.describe(), host.describe().contains("￥2299.00 | ￥2299.00 | 库存 10 件"));
        // Choosing 8GB+256GB caps the quantity at that spec's stock of 10.
        assertEquals("a quantity above the new spec's stock drops to it", "10", ((TextView) host.view(R.id.tvNums)).getText().toString());
        // Every increment at the cap is refused, and the toast read is the one from the last tap.
        for (int i = 0; i < 10; i++) {
            host.click(R.id.tvNumsAdd);
        }
        assertEquals("超过库存", AppHost.toast());
        assertEquals("10", ((TextView) host.view(R.id.tvNums)).getText().toString());
        host.click(R.id.rl_save);
        assertEquals("加入购物车成功", AppHost.toast());
        // On the detail screen, the same tvNums id is the cart badge, now showing the 10 just
        // added.
        assertEquals("the cart badge", "10", ((TextView) host.view(R.id.tvNums)).getText().toString());

        // A spec chosen through rlChooseSku is shown in the detail's summary as the spec name
        // followed by X1.
        host.click(R.id.rlChooseSku).click("8GB+128GB").click(R.id.rl_save);
        assertEquals("8GB+128GB X1", ((TextView) host.view(R.id.tvChooseSkuNums)).getText().toString());
        host.click(R.id.llBuy);
        // Buy opens the spec dialog with the summary's spec already chosen. Confirming it opens
        // checkout with that spec.
        assertTrue("the chosen spec comes preselected", host.describe().contains("￥1999.00 | ￥2299.00 | 库存 20 件"));
        host.click(R.id.rl_save);
        String shown = host.describe();
        assertTrue(shown, shown.startsWith("PopActivity > CartCalculateFragment") && shown.contains("星辰 X1 5G手机")
                && shown.contains("规格：8GB+128GB"));
        host.back();

        host.click(R.id.llCart);
        shown = host.describe();
        // The cart holds the 8GB+256GB line added earlier, not the spec bought just now.
        assertTrue(shown, shown.startsWith("PopActivity > CartFragment") && shown.contains("规格：8GB+256GB"));
        host.back();
        assertEquals("the badge is fetched again", "10", ((TextView) host.view(R.id.tvNums)).getText().toString());
    }

    @Test
    public void specsOutOfStockAndQuantitiesBelowOneAreRefused() {
        host.launchLoggedIn();
        host.clickItem(in(HOT, "轻衣 男士纯棉T恤"));
        host.click(R.id.llAddCart).click("XL");
        assertEquals("该规格暂无库存", AppHost.toast());
        // Tapping the sold-out XL leaves M chosen, and M shows 40 in stock.
        assertTrue("M stays chosen", host.describe().contains("库存 40 件"));
        // Decreasing from 1 is refused, so the quantity stays at 1.
        host.click(R.id.tvNumsDesc);
        assertEquals("1", ((TextView) host.view(R.id.tvNums)).getText().toString());
    }

    @Test
    public void shareAnItemAndTheScreenStaysUsable() {
        openItem1();
        host.click(R.id.ivShare);
        // The test environment has no share app, so the share failure is logged under the tag
        // throw. The detail must stay open and the favourite button must still work.
        assertTrue(ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.equals("throw:no share app is installed")));
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > HomeDetailFragment"));
        host.click(R.id.llFavs);
        assertEquals("收藏成功", AppHost.toast());
    }

    /** From the start, logged in, the first header slide opens item 1. */
    private void openItem1() {
        host.launchLoggedIn();
        // The settle lets the detail finish opening before its description is checked.
        host.click(shownPage(row(HEADER).findViewById(R.id.bannerHeaderSlide))).settle();
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > HomeDetailFragment"));
    }

    private String countdown() {
        // Joins the three fields with colons, such as hours:minutes:seconds, so one string
        // comparison covers all three.
        return ((TextView) host.view(R.id.tvHours)).getText() + ":" + ((TextView) host.view(R.id.tvMinute)).getText() + ":"
                + ((TextView) host.view(R.id.tvSeconds)).getText();
    }

    private int favIcon() {
        // The Robolectric shadow gives the resource id the drawable was created from, which is
        // compared with R.drawable ids.
        return shadowOf(((ImageView) host.view(R.id.ivFavs)).getDrawable()).getCreatedFromResId();
    }

    private String html() {
        // The detail view is the SDK WebView wrapper. Its getView gives the android WebView, whose
        // shadow keeps the HTML from the last loadDataWithBaseURL call.
        android.webkit.WebView web = ((com.tencent.smtt.sdk.WebView) host.view(R.id.wvDetail)).getView();
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Set by opens, which copies the URL loaded on the opened screen before going back, and read
     * by the assertion that follows that opens call.
     */
    private String lastUrl;

    /** The tap opens this screen showing this text; back returns to the home tab. */
    private void opens(Runnable tap, String screen, String text) {
        tap.run();
        host.settle();
        String shown = host.describe();
        assertTrue(shown, shown.startsWith(screen) && shown.contains(text));
        // The URL must be read before back, because current() changes once the home tab returns.
        lastUrl = AppHost.loadedUrl(host.current().getWindow().getDecorView());
        host.back();
        host.waitFor("the home tab", () -> host.current() instanceof MainActivity);
    }

    private View row(int position) {
        RecyclerView rv = host.view(R.id.rvIndex);
        // findViewByPosition returns null for rows that are not laid out, so the row is scrolled
        // into range and settled first.
        rv.scrollToPosition(position);
        host.settle(0);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private ArrayList<String> texts(int position) {
        // Copied into a list so tests can index it and compare it with asList.
        return new ArrayList<>(AppHost.texts(row(position)));
    }

    private View in(int position, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case. The
        // first match is used, and a row with no match fails with the text as the message.
        row(position).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        return found.get(0);
    }

    private int hotItems() {
        return ((GridView) row(HOT).findViewById(R.id.gvHotItem)).getAdapter().getCount();
    }

    /** The page a pager (or a banner's pager) shows now. */
    private static View shownPage(View pagerOrBanner) {
        // A banner keeps its pager as its first child, while a ViewPager is used as it is.
        ViewPager pager = pagerOrBanner instanceof ViewPager ? (ViewPager) pagerOrBanner
                : (ViewPager) ((ViewGroup) pagerOrBanner).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset. For
            // example, with pages 1080 px wide and a scroll of 1080, the second page is picked.
            // Children are searched because their order need not follow page order.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
