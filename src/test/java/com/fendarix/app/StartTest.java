/*
 * Runs the app's start flow through AppHost: launched logged out, it must show NewLoginFragment in
 * PopActivity; after logging in with the fixed phone number and password it must show
 * IndexFragment in MainActivity. A fresh AppHost is made before the test and closed after it.
 */
package com.fendarix.app;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start job, as `bash stubs/start` runs it: logged out to the login landing, then logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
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
    public void startReachesLoginLandingThenHomeAfterLogin() {
        host.launch();
        assertTrue(host.describe(), host.describe().startsWith("PopActivity > NewLoginFragment"));
        host.login("13800138000", "123456");
        assertTrue(host.describe(), host.describe().startsWith("MainActivity > IndexFragment"));
    }
}
