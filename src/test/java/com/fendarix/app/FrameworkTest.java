/*
 * Checks PopActivity as the holder of one fragment, using the forgot-password screen reached from
 * the login flow. It checks that the title view reads that screen's title, and that the back icon
 * finishes the activity so the login fragment's PopActivity shows again.
 */
package com.fendarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fendarix.app.tframework.activity.PopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** PopActivity shows a BackHandledFragment under its title, and its back button pops it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameworkTest {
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
    public void popActivityShowsTheFragmentsTitleAndItsBackButtonPopsIt() {
        // Starts without logging in, then goes through the login entry and the login text to reach
        // the forgot-password link.
        host.launch().click(R.id.llLogin).click(R.id.tvLoginText).click(R.id.tvForgetPwd);
        Activity pop = host.current();
        assertTrue(host.describe(), pop instanceof PopActivity && host.describe().contains("ForgetPwdFragment"));
        assertEquals("找回密码", ((TextView) host.view(R.id.top_menu_text_title)).getText().toString());
        host.click(R.id.iv_back);
        // isFinishing is checked on the activity kept before the click, because current() then
        // refers to the activity below it.
        assertTrue(pop.isFinishing());
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > SolraraLoginFragment"));
    }
}
