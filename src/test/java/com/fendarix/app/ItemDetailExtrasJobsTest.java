/*
 * Checks the item detail's service link and service dialog. It also checks that blank searches and
 * items without specs or stock are refused without reaching the cart. Each test builds its own
 * AppHost in start and closes it in stop. The second test first edits a copy of the seed JSON read
 * from the stub server's file. It then restarts the host with that seed through restartWithSeed,
 * before launching. openItem reaches a detail through search. refused presses a detail button,
 * confirms the spec dialog, checks the toast and closes the dialog.
 */
package com.fendarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fendarix.app.app.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The item detail's service link and image, and the harmless mistakes, from the start, logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemDetailExtrasJobsTest {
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
    public void serviceLinkOpensTheServicePageAndServiceImageShowsInItsDialog() throws Exception {
        host.launchLoggedIn();
        openItem("5G手机", "星辰 X1 5G手机");
        // The stub server listens on localhost at the host's port, and the expected URLs are built
        // from this base.
        String base = "http://127.0.0.1:" + host.server.port();
        host.click(R.id.llkefu);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > WebViewDaiFragment"));
        assertEquals(base + "/page/service", AppHost.loadedUrl(host.current().getWindow().getDecorView()));
        host.back().waitFor("the detail", () -> host.describe().startsWith("PopActivity > HomeDetailFragment"));

        // The service row opens a dialog and loads its image asynchronously, so the test waits
        // until a drawable is set.
        host.click(R.id.rlServiceProtocol);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(host.describe(), sheet.isShowing() && host.describe().contains("dialog: 服务说明"));
        ImageView image = host.view(R.id.ivService);
        host.waitFor("the service image", () -> image.getDrawable() != null);
        // The same PNG is fetched straight from the stub server, and its top-left pixel must match
        // the one shown.
        try (InputStream in = new URL(base + "/img/service.png").openStream()) {
            assertEquals("the picture at service_img", BitmapFactory.decodeStream(in).getPixel(0, 0),
                    ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        host.click(R.id.tvClose);
        // Closing leaves the detail as the current screen.
        assertFalse(sheet.isShowing());
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > HomeDetailFragment"));
    }

    @Test
    public void emptySearchSubmitsNothingAndItemsWithoutSpecOrStockCantBeAddedOrBought() throws Exception {
        // The seed has no item without specs nor one whose specs are all sold out: this run makes
        // the beef jerky spec-less (item-level stock only) and sells out both specs of the trousers.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/shop-server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Item 15 loses its skus and gets an item-level stock, given as the string 80. Every sku
        // of item 10 gets stock 0.
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals("15")) {
                item.remove("skus");
                item.addProperty("stock", "80");
            } else if (item.get("id").getAsString().equals("10")) {
                for (JsonElement sku : item.getAsJsonArray("skus")) {
                    sku.getAsJsonObject().addProperty("stock", "0");
                }
            }
        }
        // Must come before launchLoggedIn, because the new host starts with this seed.
        restartWithSeed(seed);
        host.launchLoggedIn();

        // A blank keyword on the search screen lists everything (meant) but records no history;
        // the result screen's search row with an empty box closes it instead of searching.
        host.click(R.id.llSearch).type(R.id.etKeyWord, "  ").click(R.id.llSearch);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > SearchResultFragment"));
        host.click(R.id.llSearch);
        host.waitFor("the search screen", () -> host.describe().startsWith("PopActivity > SearchFragment"));
        // A hidden history layout means the blank search recorded nothing.
        assertEquals("no history", View.GONE, host.view(R.id.ftl_select_ll).getVisibility());
        host.back().waitFor("the home tab", () -> host.current() instanceof MainActivity);

        openItem("牛肉干", "手工风干牛肉干 250g");
        refused(R.id.llAddCart, "暂无规格");
        refused(R.id.llBuy, "暂无规格");
        // Three backs lead from the detail through the search result and search screens to the
        // home tab.
        host.back().back().back().waitFor("the home tab", () -> host.current() instanceof MainActivity);
        openItem("休闲裤", "轻衣 男士休闲裤");
        refused(R.id.llAddCart, "暂无库存");
        refused(R.id.llBuy, "暂无库存");
        // The cart dot stays gone, so neither refused button added anything.
        assertEquals("nothing reached the cart", View.GONE, host.view(R.id.rlDot).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** From the home tab, searches the keyword and opens the item of this title. */
    private void openItem(String keyword, String title) {
        // Types the keyword and submits it, then opens the result row with this title and settles
        // so the detail can be checked.
        host.click(R.id.llSearch).type(R.id.etKeyWord, keyword).click(R.id.llSearch);
        host.clickRow(title).settle();
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > HomeDetailFragment") && host.describe().contains(title));
    }

    /** The detail's button opens the spec dialog whose confirm only says this, then the dialog is closed. */
    private void refused(int button, String message) {
        host.click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The toast record is reset after the dialog opens, so the toast read belongs to the
        // confirm press.
        ShadowToast.reset();
        host.click(R.id.rl_save);
        assertEquals(message, AppHost.toast());
        assertTrue("the dialog stays, no screen opens", dialog.isShowing()
                && host.describe().startsWith("PopActivity > HomeDetailFragment"));
        // ivClose dismisses the dialog so the next button starts from the plain detail.
        host.click(R.id.ivClose);
        assertFalse(dialog.isShowing());
    }

    private void restartWithSeed(JsonObject seed) throws Exception {
        // The running host is closed before a new one is built with the edited seed.
        host.close();
        host = new AppHost(seed.toString());
    }
}
