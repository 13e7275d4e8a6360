package com.fendarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fendarix.app.app.fragment.my.UserFragment;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;

/** Addresses from the my centre: edit, set default, delete; adding is in CartJobsTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressJobsTest {
    private static final String HOME = "广东省深圳市南山区科技园南路 88 号 3 栋 1201";
    private static final String WORK = "浙江省杭州市西湖区文三路 100 号";
    private static final String MOVED = "浙江省宁波市鄞州区中山东路 1 号";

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
    public void editSetDefaultAndDeleteShowInTheList() throws Exception {
        host.launchLoggedIn();
        host.click("我的");
        host.click(centreEntry("收货地址"));
        host.waitFor("the address list", () -> rows() == 2);
        assertTrue(isDefault(HOME));
        assertFalse(isDefault(WORK));

        // edit: the add screen comes prefilled from the row; an emptied name is refused before any request
        host.click(inRow(WORK, R.id.ll_edit));
        host.waitFor("the edit screen", () -> host.describe().contains("AddressAddFragment"));
        assertTrue(host.describe(), host.describe().contains("编辑地址 | 收货人 | 小悦 | 手机号码 | 13800138000 | 所在地区 | 浙江省杭州市西湖区 | 详细地址 | 文三路 100 号"));
        host.type(R.id.et_name, " ").click(R.id.tv_save);
        assertEquals("请输入收货人姓名", AppHost.toast());
        assertTrue(host.describe().contains("AddressAddFragment"));
        host.type(R.id.et_name, "小悦").type(R.id.et_detail, "中山东路 1 号");
        // with the network down the regions fail to load; backing out of the spinner lets the picker open again
        String api = System.getProperty("shop.api.url");
        System.setProperty("shop.api.url", "http://127.0.0.1:" + closedPort() + "/api");
        host.click(R.id.tv_city);
        host.waitFor("the network error", () -> "网络错误，请检查网络设置".equals(AppHost.toast()));
        ShadowDialog.getLatestDialog().onBackPressed();
        host.settle(0);
        System.setProperty("shop.api.url", api);
        host.click(R.id.tv_city);
        host.waitFor("the region wheels", () -> host.describe().contains("选择城市"));
        WheelView provinces = host.view(R.id.wheelcity_country);
        WheelView cities = host.view(R.id.wheelcity_city);
        WheelView areas = host.view(R.id.wheelcity_ccity);
        host.waitFor("the first city's areas", () -> {
            areas.setCurrentItem(1);
            return areas.getCurrentItem() == 1;
        });
        provinces.setCurrentItem(1);
        host.waitFor("the one area of the second city of the second province", () -> {
            cities.setCurrentItem(1);
            areas.setCurrentItem(1);
            return areas.getCurrentItem() == 0;
        });
        host.click("确定");
        assertEquals("浙江省宁波市鄞州区", ((TextView) host.view(R.id.tv_city)).getText().toString());
        host.click(R.id.tv_save);
        host.waitFor("the edited row", () -> host.describe().contains("AddressListFragment") && host.describe().contains(MOVED));
        assertEquals("编辑成功", AppHost.toast());
        assertEquals(2, rows());
        assertFalse(host.describe().contains(WORK));

        // set default: the mark moves to the tapped row
        host.click(inRow(MOVED, R.id.ll_default));
        host.waitFor("the default mark to move", () -> isDefault(MOVED) && !isDefault(HOME));

        // delete: "no" keeps the row, "yes" removes it and the other address becomes the default
        host.click(inRow(MOVED, R.id.ll_del));
        host.find("是否删除该地址？");
        host.click(R.id.ll_no);
        assertEquals(2, rows());
        host.click(inRow(MOVED, R.id.ll_del));
        host.click(R.id.ll_yes);
        host.waitFor("the row to go", () -> rows() == 1);
        assertFalse(host.describe().contains(MOVED));
        assertTrue(isDefault(HOME));
    }

    /** A port on this machine that nothing listens on. */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private int rows() {
        return ((AdapterView<?>) host.view(R.id.lv_address)).getCount();
    }

    private boolean isDefault(String address) {
        return inRow(address, R.id.tvDefaultAddress).isShown() && inRow(address, R.id.iv_default_selected).isShown();
    }

    /** The view with this id in the list row that shows the address. */
    private View inRow(String address, int id) {
        View row = host.find(address);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The entry with this title in the my centre's service grid. */
    private View centreEntry(String title) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                ViewGroup grid = f.getView().findViewById(R.id.gvMenuService);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    if (title.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tvMenuName)).getText().toString())) {
                        return grid.getChildAt(i).findViewById(R.id.llMenu);
                    }
                }
            }
        }
        throw new AssertionError("no " + title + " on " + host.describe());
    }
}
