/*
 * Calls ApiClient against an in-process ShopServer over real HTTP. The listener sends each request
 * to the server's port with the current token, and records any reply that is missing or whose
 * status is not 1 in failed. It returns false for such replies, which keeps the request's own
 * callback from being given an answer. Each call hands its answer to an AtomicReference, and await
 * pumps the main looper until that answer or a failure arrives.
 */
package com.solrara.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solrara.api.data.CartUpdateParamsData;
import com.solrara.api.request.CartAddRequest;
import com.solrara.api.request.CartListsRequest;
import com.solrara.api.request.UserLoginRequest;
import com.solrara.api.response.CartListsResponse;
import com.solrara.api.response.UserLoginResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import shopserver.ShopServer;

/** ApiClient against the shop server replacement, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientServerTest {
    private ShopServer server;
    private ApiClient client;
    /**
     * The string "null" is sent before login; the first test replaces it with the login token, so
     * the later cart calls run as that user.
     */
    private String token = "null";
    /**
     * Holds a failure from any call in the test, and also ends await early.
     */
    private final AtomicReference<JSONObject> failed = new AtomicReference<>();

    @Before
    public void start() {
        // Port 0 lets the server take a free port, which getApiUrl reads back through port().
        server = ShopServer.start(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        client = new ApiClient(activity, new ApiClient.OnApiClientListener() {
            public boolean afterAjaxPost(JSONObject rsp, String url, boolean showProgress) {
                // Returning false keeps the callback from running, so on a failed call answer
                // stays null and the reply is only in failed.
                if (rsp == null || rsp.optInt("status") != 1) {
                    failed.set(rsp);
                    return false;
                }
                return true;
            }
            public void beforeAjaxPost(JSONObject requestData, String url, boolean showProgress) {
            }
            public String getApiUrl() {
                return "http://127.0.0.1:" + server.port();
            }
            public String getToken() {
                return token;
            }
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject await(AtomicReference<JSONObject> answer) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Stops on an answer, on a recorded failure, or after 10 000 ms; idle runs the callbacks
        // posted to the main looper, and the sleep gives the network thread time to progress. A
        // failure or a timeout returns null.
        while (answer.get() == null && failed.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // BigInteger drops leading zero digits, so %032x pads back to the full 32 hex digits; a
        // digest starting with byte 0x0a still starts with "0a".
        return String.format("%032x", new BigInteger(1, d));
    }

    private UserLoginRequest login(String password) throws Exception {
        UserLoginRequest request = new UserLoginRequest();
        request.tele = "13800138000";
        request.password = md5(password);
        return request;
    }

    @Test
    public void logsInAddsToCartAndListsIt() throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        client.doUserLogin(login("123456"), answer::set);
        UserLoginResponse user = new UserLoginResponse(await(answer));
        assertFalse(user.data.token.isEmpty());
        token = user.data.token;

        CartAddRequest add = new CartAddRequest();
        CartUpdateParamsData row = new CartUpdateParamsData();
        row.item_id = "12";
        row.sku_id = "1201";
        row.nums = "2";
        add.items.add(row);
        // The answer is cleared before each call; otherwise await would return at once with the
        // previous reply.
        answer.set(null);
        client.doCartAdd(add, answer::set);
        await(answer);
        answer.set(null);
        client.doCartAdd(add, answer::set);
        await(answer);

        answer.set(null);
        client.doCartLists(new CartListsRequest(), answer::set);
        CartListsResponse cart = new CartListsResponse(await(answer));
        assertNull(failed.get());
        assertEquals(1, cart.data.list.size());
        assertEquals("12", cart.data.list.get(0).item_id);
        // The same row added twice with nums "2" must end as one cart row with nums "4", so the
        // server adds to the existing row for that item and SKU.
        assertEquals("4", cart.data.list.get(0).nums);
    }

    @Test
    public void wrongPasswordAnswersStatusZero() throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        client.doUserLogin(login("654321"), answer::set);
        await(answer);
        // The wrong password produces no answer, and the reply recorded in failed carries status 0
        // and the server's message.
        assertNull(answer.get());
        assertEquals(0, failed.get().getInt("status"));
        assertEquals("密码错误", failed.get().getString("result"));
    }
}
