/*
 * Drives the app under Robolectric through start-up, the launch ad, the login landing, code and
 * password login, registration, password reset, the WeChat and QQ buttons, phone binding and the
 * main tabs. Each test gets a fresh AppHost in start and closes it in stop. start also wraps
 * System.out so every println(String) line is both kept in serverOutput and still echoed. SMS
 * codes are read back by scanning that buffer, and request counts come from the api_sdk_curl log
 * tag. sendCode and openSettingPwd bundle the multi-step flows that several tests share.
 */
package com.fendarix.app;

import static com.fendarix.app.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendarix.app.app.activity.MainActivity;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.tframework.TFrameworkApp;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.google.gson.Gson;
import com.solrara.api.response.PublicSettingsResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** Start, launch ad, login landing, log in, register, password, bind phone, main tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {
    /**
     * Holds every line passed to println(String) during one test, each ended by '\n'.
     * StringBuffer's methods are synchronized, so appends made from more than one thread cannot
     * interleave inside a call.
     */
    private final StringBuffer serverOutput = new StringBuffer();
    /**
     * The System.out in place before the wrapper. The wrapper echoes to it, and stop puts it back.
     */
    private PrintStream stdout;
    /**
     * Built fresh for each test. One test closes it and swaps in a host built from an edited seed.
     */
    private AppHost host;

    /**
     * System.out is swapped before the host is built, so lines printed while the host starts up
     * are already captured.
     */
    @Before
    public void start() {
        stdout = System.out;
        // Only println(String) is overridden. Other print overloads, such as print or
        // println(Object), go straight to the wrapped stream and are not recorded.
        System.setOut(new PrintStream(stdout, true) {
            @Override
            public void println(String line) {
                serverOutput.append(line).append('\n');
                stdout.println(line);
            }
        });
        host = new AppHost();
    }

    @After
    public void stop() {
        // The host is closed before System.out is restored. Without the restore, the next test
        // would wrap this test's wrapper, and lines would also land in this instance's buffer.
        host.close();
        System.setOut(stdout);
    }

    @Test
    public void startFetchesAndCachesSettingsThenStartsLoggedInToMain() {
        host.launch();
        // The first launch must fetch the settings exactly once, counted from the api_sdk_curl
        // log.
        assertEquals(1, calls("/public/settings"));
        // The settings are cached as a JSON string in shared prefs. They are read back with Gson
        // to check what was stored, not what was shown.
        PublicSettingsResponse cached = new Gson().fromJson(
                SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getPublicSetting(), PublicSettingsResponse.class);
        // The port comes from the running stub server, so the cached agreement URL must point at
        // the local host.
        assertEquals("http://127.0.0.1:" + host.server.port() + "/page/agreement", cached.data.agreement_url);
        assertTrue(cached.data.launch_ad.img.endsWith("/img/launch_ad.png"));
        host.login("13800138000", "123456");
        // After a login, a second launch must go straight to MainActivity.
        host.launch();
        assertTrue(host.describe(), host.current() instanceof MainActivity);
    }

    @Test
    public void launchAdCountsDownLeadsOnAndOpensItsTargetWhenLoggedIn() {
        host.launch(1500);
        // The ad's countdown value before time is advanced. seconds() parses it from the skip
        // label.
        int first = seconds();
        host.waitFor("the ad image", () -> this.<ImageView>view(R.id.iv_ad_image).getDrawable() != null);
        // After one more simulated second, the number shown must be smaller than the first
        // reading.
        host.settle(1000);
        assertTrue(seconds() < first);
        // While logged out, both skipping and tapping the ad lead to the login screen.
        host.click(R.id.rl_jump);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > NewLoginFragment"));
        // The ad activity is kept so that, after logging in and backing out twice, the test can
        // check that it finished.
        Activity ad = host.launch(1500).current();
        host.click(R.id.iv_ad_image);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > NewLoginFragment"));
        host.login("13800138000", "123456");
        pressBack(host.current());
        pressBack(host.current());
        assertTrue("the ad screen stays behind and reopens Main after the user left", ad.isFinishing());
        // Now logged in, tapping the ad opens its item detail, checked by the item title in the
        // description.
        host.launch(1500).click(R.id.iv_ad_image);
        host.waitFor("the ad's item", () -> host.describe().startsWith("PopActivity > HomeDetailFragment")
                && host.describe().contains("星辰 X1 Pro 影像旗舰"));
    }

    @Test
    public void launchAdOfATypeTheAppDoesNotKnowLeadsOnToMainWhenTapped() throws Exception {
        // The default host is closed first, because a new one is built from an edited seed.
        host.close();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/shop-server/seed.json")), StandardCharsets.UTF_8);
        // The launch ad's app_type is changed from item_id to live. The replacement only takes
        // effect if the seed text matches this exact spacing.
        host = new AppHost(seed.replace("\"app_type\": \"item_id\", \"content\": \"2\"", "\"app_type\": \"live\", \"content\": \"2\""));
        host.launch().login("13800138000", "123456");
        // Tapping an ad of an unhandled type must still end on MainActivity.
        host.launch(1500).click(R.id.iv_ad_image).settle(5000);
        assertTrue(host.describe(), host.current() instanceof MainActivity);
    }

    @Test
    public void loginLandingShowsBannerAndButtons() {
        host.launch();
        // Reaching the landing sends /user/login_info exactly once.
        assertEquals(1, calls("/user/login_info"));
        View banner = host.view(R.id.ivAd);
        assertEquals(View.VISIBLE, banner.getVisibility());
        host.waitFor("the banner image", () -> ((ImageView) banner).getDrawable() != null);
        // Each of the four button labels must be present on the landing.
        for (String button : new String[] {"登录", "注册", "微信", "QQ"}) {
            host.find(button);
        }
    }

    @Test
    public void loginWithSmsCodeStoresSessionAndOpensMain() throws Exception {
        // The landing activity is kept so the test can later check that it closed.
        Activity landing = host.launch().current();
        host.click(R.id.llLogin);
        Activity login = host.current();
        String code = sendCode(R.id.llGetCode, "13900139000");
        // A wrong code is sent first: 111111 if the real code is 000000, otherwise 000000. This
        // guarantees the two differ; for example, a real code of 482913 leads to typing 000000.
        host.type(R.id.etCode, code.equals("000000") ? "111111" : "000000").click(R.id.llLogin);
        host.waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        // A refused code must leave no session.
        assertFalse(UserController.getInstance().isUserReady());
        host.type(R.id.etCode, code).click(R.id.llLogin);
        host.waitFor("the home tab", () -> host.current() instanceof MainActivity);
        assertLoggedInAs("13900139000");
        assertTrue("the login screens close", landing.isFinishing() && login.isFinishing());
        // The server checks the code itself, so its reply to a code request carries no form of the code.
        assertFalse(host.api("/sms/send_verify_code", new JSONObject().put("tele", "13900139000")).has("code"));
    }

    /**
     * The password comes from the seeded account, so no code is needed.
     */
    @Test
    public void loginWithPasswordStoresSessionAndOpensMain() {
        host.launch().login("13900139000", "abc12345");
        assertLoggedInAs("13900139000");
    }

    @Test
    public void registerWithSmsCodeOpensMainAndItsTermsOpenWebPages() {
        host.launch().click(R.id.llRegister);
        host.click(R.id.tvServiceProtocol);
        assertEquals("http://127.0.0.1:" + host.server.port() + "/page/agreement", loadedUrl());
        // a phone link on the page opens the dialler; a web link is left to the web view to load
        WebView web = host.<com.tencent.smtt.sdk.WebView>view(R.id.webview).getView();
        // A tel: link returns true, meaning the page's client handles it. The next started
        // activity must carry that tel: URI.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        assertEquals("tel:4001234567", shadowOf(host.current()).getNextStartedActivity().getDataString());
        // An http link to the privacy page returns false, leaving the load to the web view.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:" + host.server.port() + "/page/privacy"));
        // host.back() returns to the register form so the second terms link can be opened.
        host.back().click(R.id.tvPrivateProcy);
        assertEquals("http://127.0.0.1:" + host.server.port() + "/page/privacy", loadedUrl());
        host.back();
        // Registration needs a code sent to a number that has no account, then the code and a
        // password.
        String code = sendCode(R.id.llGetCode, "13700137000");
        host.type(R.id.etCode, code).type(R.id.etPwd, "newpass1").click(R.id.llRegister);
        host.waitFor("the home tab", () -> host.current() instanceof MainActivity);
        assertLoggedInAs("13700137000");
    }

    @Test
    public void forgottenPasswordResetsThenOnlyTheNewPasswordLogsIn() {
        host.launch();
        // openSettingPwd ends on the new-password screen after verifying a code for this number.
        openSettingPwd("13900139000");
        // Both fields hold the same 8-character password, which passes the length and match checks
        // that the last test exercises.
        host.type(R.id.etNewPassword, "fresh789").type(R.id.etRepeatPassword, "fresh789").click(R.id.llNext);
        host.waitFor("the login screen", () -> host.describe().startsWith("PopActivity > SolraraLoginFragment"));
        assertEquals("重置成功", toast());
        // The old seeded password is refused after the reset, and no session is created.
        host.type(R.id.etMobile, "13900139000").type(R.id.etPwd, "abc12345").click(R.id.llLogin);
        host.waitFor("the refusal", () -> "密码错误".equals(toast()));
        assertFalse(UserController.getInstance().isUserReady());
        host.type(R.id.etPwd, "fresh789").click(R.id.llLogin);
        host.waitFor("the home tab", () -> host.current() instanceof MainActivity);
        assertLoggedInAs("13900139000");
    }

    @Test
    public void wechatAndQqLoginAnswerNoSuchAppAndTheLandingStaysUsable() {
        host.launch();
        for (int button : new int[] {R.id.ivWechatLogin, R.id.ivQQLogin}) {
            // The toast record is reset per button, so the assertion reads only this click's
            // toast.
            ShadowToast.reset();
            host.click(button);
            assertEquals("获取用户资料失败", toast());
            // Any dialog opened by the click must be closed again, so the landing stays usable.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Neither button may reach the bind callback endpoint.
        assertEquals(0, calls("/user_bind/callback"));
        host.click(R.id.llLogin);
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > SolraraLoginFragment"));
    }

    @Test
    public void bindPhoneFromTheProfileShowsTheBoundPhone() {
        // The account's bound phone is the seeded 13800138000, checked before binding a new one.
        host.launchLoggedIn().click(R.id.tab_my);
        host.waitFor("the my tab", () -> host.describe().contains("UserFragment"));
        host.click(R.id.rlLogin);
        host.waitFor("the profile", () -> "13800138000".equals(text(R.id.tvBindTel)));
        host.click(R.id.rlBind);
        // The new phone goes into the bind form, and its code comes from the server output.
        String code = sendCode(R.id.llGetCode, "13600136000");
        host.type(R.id.etCode, code).type(R.id.etPwd, "bind1234").click(R.id.llBind);
        // After binding, the app returns to the profile, which must show the new number.
        host.waitFor("the profile", () -> host.describe().startsWith("PopActivity > UserEditFragment"));
        assertEquals("13600136000", text(R.id.tvBindTel));
    }

    @Test
    public void mainTabsSwitchGuardCateAndCartAndBackTwiceLeaves() {
        host.launchLoggedIn();
        Activity main = host.current();
        // tabs and shown are parallel arrays: clicking tabs[i] must show shown[i]. The index tab
        // comes last, so the loop ends on the home tab.
        int[] tabs = {R.id.tab_cate, R.id.tab_cart, R.id.tab_my, R.id.tab_index};
        String[] shown = {"CateFragment", "CartFragment", "UserFragment", "IndexFragment"};
        for (int i = 0; i < tabs.length; i++) {
            host.click(tabs[i]);
            assertTrue(host.describe(), host.describe().startsWith("MainActivity > " + shown[i]));
        }
        // No screen leaves a logged-out user on the tabs (log-out closes them), so the session goes here.
        UserController.getInstance().signout();
        // With no session, the category and cart tabs open the login screen instead. Going back
        // must return to the home tab.
        for (int tab : new int[] {R.id.tab_cate, R.id.tab_cart}) {
            host.click(tab);
            assertTrue(host.describe(), host.describe().startsWith("PopActivity > NewLoginFragment"));
            host.back();
            assertTrue(host.describe(), host.describe().startsWith("MainActivity > IndexFragment"));
        }
        // The first back on Main only shows the exit toast. A second back finishes the activity.
        pressBack(main);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出APP", toast());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void harmlessMistakesGiveTheirMessageAndSendNothing() {
        // Asking for a code with no phone typed gives the prompt toast and sends no request.
        host.launch().click(R.id.llLogin).click(R.id.llGetCode);
        assertEquals("请输入手机号", toast());
        assertEquals(0, calls("/sms/send_verify_code"));
        host.back();
        openSettingPwd("13900139000");
        // "abc" is 3 characters, below the 6–20 range.
        host.type(R.id.etNewPassword, "abc").type(R.id.etRepeatPassword, "abc").click(R.id.llNext);
        assertEquals("请输入6-20位数密码", toast());
        // Both values are 7 characters long but differ in the last digit, so only the match check
        // fails.
        host.type(R.id.etNewPassword, "abcdef1").type(R.id.etRepeatPassword, "abcdef2").click(R.id.llNext);
        assertEquals("您前后两次输入的密码不一致，请重新输入", toast());
        // Neither mistake may reach the reset endpoint.
        assertEquals(0, calls("/user/resetPassword"));
    }

    /** From the login landing through the password mode's 忘记密码 and a verified code to the new-password screen. */
    private void openSettingPwd(String phone) {
        // From the landing: open login, switch it to password mode, then tap the
        // forgotten-password link.
        host.click(R.id.llLogin).click(R.id.tvLoginText).click(R.id.tvForgetPwd);
        // This screen's send-code button has a different id (tv_get_code) from the login form's.
        String code = sendCode(R.id.tv_get_code, phone);
        host.type(R.id.etCode, code).click(R.id.llNext);
        host.waitFor("the new-password screen", () -> host.describe().startsWith("PopActivity > SettingPwdFragment"));
    }

    /** Types the phone, asks for a code and returns the one the server wrote to its output. */
    private String sendCode(int button, String phone) {
        // Codes already printed for this phone are counted first, so a code from an earlier
        // request in the same test is not returned. For example, with one earlier code, before is
        // 1 and the new code is at index 1.
        int before = codes(phone).size();
        host.type(R.id.etMobile, phone).click(button);
        // Two things must happen: a new code line appears, and the "sent" toast shows.
        host.waitFor("the SMS code", () -> codes(phone).size() > before && "验证码已发送".equals(toast()));
        return codes(phone).get(before);
    }

    /**
     * Returns every six-digit code printed for this phone, in print order, taken from the whole
     * captured output.
     */
    private List<String> codes(String phone) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(serverOutput.toString());
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    private void assertLoggedInAs(String phone) {
        assertTrue(UserController.getInstance().isUserReady());
        assertEquals(phone, UserController.getInstance().getUser().tele);
    }

    /** How many requests the app sent to this API path. */
    private static int calls(String path) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("api_sdk_curl")) {
            if (item.msg.contains(path + " -d")) {
                n++;
            }
        }
        return n;
    }

    /** The text of the latest toast (ToastView shows its own TextView). */
    private <T extends View> T view(int id) {
        return host.view(id);
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * The skip label holds the number followed by " 跳过". For example, "3 跳过" becomes 3. Any other
     * format makes parseInt throw.
     */
    private int seconds() {
        return Integer.parseInt(text(R.id.tv_jump).replace(" 跳过", ""));
    }

    private String loadedUrl() {
        // Waits for the web view screen first, then reads the URL from the current window's views.
        host.waitFor("a web page", () -> host.describe().startsWith("PopActivity > WebviewFragment"));
        return AppHost.loadedUrl(host.current().getWindow().getDecorView());
    }

    /**
     * Sends only a key-down of Back to the given activity, which may not be the top one, then lets
     * pending work run.
     */
    private void pressBack(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle(0);
    }
}
