/*
 * Exercises the my tab for a logged-in account: the centre's figures and badges, the screen each
 * entry opens, profile editing with an avatar upload, and real-name authentication with its
 * validation messages. start logs in and switches to the my tab before every test. centre looks
 * views up inside the UserFragment only, because other tab fragments reuse the same ids. entry
 * finds a grid cell by its title. opens clicks an entry, checks the screen (and its pager tab),
 * then backs out to the centre. pickPhoto answers the album pick with a generated PNG of one
 * colour, so uploaded images can be checked by colour.
 */
package com.fendarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.fragment.my.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** The my tab: the centre and where its entries lead, profile editing, real-name authentication. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCentreJobsTest {
    /**
     * A fresh host per test, already logged in and on the my tab once start has run.
     */
    private AppHost host;

    @Before
    public void start() {
        host = new AppHost();
        host.launchLoggedIn();
        host.click("我的");
    }

    @After
    public void stop() {
        host.close();
    }

    @Test
    public void centreShowsTheAccountAndEachEntryOpensItsScreen() {
        assertEquals("小悦", centreText(R.id.tvUserName));
        assertEquals("黄金会员", centreText(R.id.tvLevel));
        assertEquals("200.00", centreText(R.id.tvMoney));
        assertEquals("120", centreText(R.id.tvScore));
        assertEquals("3", centreText(R.id.tvQuan));
        // A badge's text counts only if its dot is shown. The coupon and message entries show 3;
        // the balance and to-pay entries show none.
        assertEquals("3", badge(entry(R.id.gvMenuService, "优惠券")));
        assertEquals("3", badge(entry(R.id.gvMenuService, "消息通知")));
        assertEquals(null, badge(entry(R.id.gvMenuService, "我的余额")));
        assertEquals(null, badge(entry(R.id.gvMenu, "待付款")));

        // -1 means the opened screen has no pager tab to check.
        opens(centre(R.id.rlLogin), "UserEditFragment", -1);
        opens(centre(R.id.llCoin), "CoinListFragment", -1);
        opens(centre(R.id.llScore), "ScoreFragment", -1);
        opens(centre(R.id.llQuan), "QuanTotalFragment", -1);
        // The order row opens orders on tab 0. The four status entries open tabs 1 to 4 in order,
        // for example 待付款 at 1 and 待评价 at 4.
        opens(centre(R.id.rl_row), "OrderTotalFragment", 0);
        String[] orders = {"待付款", "待发货", "待收货", "待评价"};
        for (int i = 0; i < orders.length; i++) {
            opens(entry(R.id.gvMenu, orders[i]), "OrderTotalFragment", i + 1);
        }
        opens(entry(R.id.gvMenu, "退款/售后"), "ApplyOrderFragment", -1);
        String[][] mine = {{"我的余额", "CoinListFragment"}, {"优惠券", "QuanTotalFragment"}, {"我的收藏", "FavsListFragment"},
                {"浏览记录", "HistoryListFragment"}, {"收货地址", "AddressListFragment"}, {"消息通知", "SystemMsgListFragment"},
                {"实名认证", "UserAuthFragment"}, {"邀请好友", "QrcodeTotalFragment"}};
        for (String[] m : mine) {
            opens(entry(R.id.gvMenuService, m[0]), m[1], -1);
        }
        // The list is scrolled to its last row so the settings row exists as a view before it is
        // searched for.
        ListView list = centre(R.id.lv_list);
        list.setSelection(list.getCount() - 1);
        host.settle();
        opens(host.find("设置"), "OtherSettingFragment", -1);
    }

    @Test
    public void profileEditsShowInTheCentreAndStay() throws Exception {
        host.click(centre(R.id.rlLogin));
        // The name is typed with a space and "!". The checks below expect "悦悦2号", with both
        // removed.
        host.click(R.id.rlUserName).type(R.id.etName, "悦悦 2号!").click(R.id.llSave);
        host.click(R.id.rlAbst).type(R.id.etAbst, "慢慢来").click(R.id.llSave);
        // Confirming the sex dialog as it opens gives 女 in the profile.
        host.click(R.id.rlSex).click("确定");
        pickPhoto(R.id.rlInfo, Color.RED);
        assertTrue(host.describe(), host.describe().contains("昵称 | 悦悦2号 | 个性签名 | 慢慢来 | 性别 | 女"));
        // The profile is saved; the centre must then show the new name.
        host.click("保存");
        host.waitFor("the centre with the new name", () -> "悦悦2号".equals(centreText(R.id.tvUserName)));

        Bitmap avatar;
        // The avatar is fetched from the user's img URL and decoded with BitmapFactory.
        try (InputStream in = new URL(UserController.getInstance().getUser().img).openStream()) {
            avatar = BitmapFactory.decodeStream(in);
        }
        // The picked photo was 400×300 but must come back as 200×200.
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());
        int centre = avatar.getPixel(100, 100);
        // The colour test allows for compression: red above 200, green and blue below 60, at the
        // centre pixel.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);

        // Reopening the profile must show the saved values, not only the edited form.
        host.click(centre(R.id.rlLogin));
        host.waitFor("the saved profile", () -> host.describe().contains("昵称 | 悦悦2号 | 个性签名 | 慢慢来 | 性别 | 女"));
    }

    @Test
    public void realNameAuthWithTwoPhotosIsShownInReview() throws Exception {
        host.click(entry(R.id.gvMenuService, "实名认证"));
        // Before any submission, the authentication info block is not shown.
        assertFalse(host.view(R.id.llAuthInfo).isShown());
        host.click(R.id.llAddAuth);
        host.type(R.id.etName, "张三").type(R.id.etCardId, "110101199001011234");
        // The front and back photos use different colours.
        pickPhoto(R.id.ivAddImgFro, Color.GREEN);
        pickPhoto(R.id.ivAddImgBg, Color.BLUE);
        // clickFor returns the toast text shown by this click.
        assertEquals("操作成功", clickFor(R.id.llAddAuth));
        host.waitFor("the authentication in review",
                () -> host.describe().contains("清关证明 | 张三：110101199001011234 | 审核中"));
    }

    @Test
    public void authAsksForEachMissingPartAndSendsNothing() throws Exception {
        host.click(entry(R.id.gvMenuService, "实名认证"));
        host.click(R.id.llAddAuth);
        // Each submit reports only the first missing part, in this order: name, card number, front
        // photo, back photo.
        assertEquals("请输入真实姓名", clickFor(R.id.llAddAuth));
        host.type(R.id.etName, "张三");
        assertEquals("请输入身份证号", clickFor(R.id.llAddAuth));
        host.type(R.id.etCardId, "110101199001011234");
        assertEquals("请上传正面身份证件照", clickFor(R.id.llAddAuth));
        pickPhoto(R.id.ivAddImgFro, Color.GREEN);
        assertEquals("请上传反面身份证件照", clickFor(R.id.llAddAuth));
        // Leaving the form after failed submits must leave the auth info hidden.
        host.back();
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > UserAuthFragment"));
        assertFalse(host.view(R.id.llAuthInfo).isShown());
    }

    /** Clicks the view, checks the screen it opens (and its tab when tab >= 0), and goes back to the centre. */
    private void opens(View entry, String fragment, int tab) {
        host.click(entry);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > " + fragment));
        if (tab >= 0) {
            assertEquals(tab, ((ViewPager) host.view(R.id.vp_product)).getCurrentItem());
        }
        host.back();
        assertTrue(host.describe(), host.describe().startsWith("MainActivity > UserFragment"));
    }

    /** The view with this id on the my tab (the hidden home tab has views with the same ids). */
    private <T extends View> T centre(int id) {
        // Searches the current activity's support fragments for the UserFragment. It fails the
        // test with AssertionError if none is attached.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no my tab on " + host.describe());
    }

    /** The entry with this title in one of the centre's grids. */
    private View entry(int grid, String title) {
        ViewGroup g = centre(grid);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (title.equals(((TextView) g.getChildAt(i).findViewById(R.id.tvMenuName)).getText().toString())) {
                return g.getChildAt(i).findViewById(R.id.llMenu);
            }
        }
        throw new AssertionError("no " + title + " in " + host.describe());
    }

    private static String badge(View entry) {
        TextView nums = entry.findViewById(R.id.tvNums);
        // isShown is false if the dot or any ancestor is hidden; in that case the result is null.
        return entry.findViewById(R.id.rlDot).isShown() ? nums.getText().toString() : null;
    }

    private String centreText(int id) {
        return ((TextView) centre(id)).getText().toString();
    }

    private String clickFor(int id) {
        // The reset makes getLatestToast refer to a toast raised by this click. That toast's view
        // is read as a TextView.
        ShadowToast.reset();
        host.click(id);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps the photo view, grants the permissions, picks "from album" and answers the pick with an image of that colour. */
    private void pickPhoto(int id, int colour) throws Exception {
        // Camera and storage permissions are granted before the tap, so the picker dialog opens
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(id);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Option 1 must be "from album"; it is then clicked by position.
        assertEquals("从相册选择", ((TextView) options.getChildAt(1)).getText().toString());
        options.performItemClick(options.getChildAt(1), 1, 1);
        host.settle();
        // A 400×300 bitmap filled with one colour, saved as a temporary PNG.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers to the request started with a matching intent. The action and URI
        // must therefore match what the screen started. The file URI is returned as the picked
        // image.
        shadowOf(host.current()).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        host.settle();
    }
}
