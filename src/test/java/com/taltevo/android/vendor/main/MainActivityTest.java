/*
 * Starts MainActivity against a StubServer that setUp signs in, moves its ViewPager to the account
 * page, and reads the personal center through small view helpers. items collects the visible
 * children of a container's first child, texts encodes each one as a comparable string, text
 * returns a header field only while it is shown, and tapRow clicks a row by title. The tests cover
 * the served config and its reuse, the defaults when the server is unreachable, the signed-out
 * header, and a redraw after a user change. tearDown ends the screens before stopping the server.
 */
package com.taltevo.android.vendor.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.TestSupport;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.AllAddressActivity;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.stub.SignIn;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start and the personal center, from MainActivity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        TestSupport.endScreens();
        mServer.stop();
    }

    /** Starts the app and shows the account tab. */
    private MainActivity startOnAccountTab() {
        MainActivity activity = TestSupport.start(MainActivity.class, null).get();
        // Idling lets start-up work run before the page switch; idling again lets the account page
        // build.
        TestSupport.idle();
        ((ViewPager) activity.findViewById(R.id.account_view_pager)).setCurrentItem(2);
        TestSupport.idle();
        return activity;
    }

    private static List<View> items(MainActivity activity, int containerId) {
        // Rows sit in the container's first child; if that child is absent, the null check leaves
        // the list empty instead of throwing.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(containerId)).getChildAt(0);
        List<View> items = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Hidden rows are skipped, so the helpers see only what a user would see.
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                items.add(list.getChildAt(i));
            }
        }
        return items;
    }

    /** Each shown row (or tile) as its title, with "|" before a row under a divider and ":count" after a shown badge. */
    private static List<String> texts(MainActivity activity, int containerId) {
        List<String> texts = new ArrayList<>();
        for (View item : items(activity, containerId)) {
            View divider = item.findViewById(R.id.divider);
            TextView count = item.findViewById(R.id.tv_count);
            String title = ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
            // For example, a row under a visible divider titled 积分明细 gives "|积分明细", and a tile
            // 我的订单 with its badge showing 99+ gives "我的订单:99+".
            texts.add((divider != null && divider.getVisibility() == View.VISIBLE ? "|" : "") + title
                    + (count != null && count.getVisibility() == View.VISIBLE ? ":" + count.getText() : ""));
        }
        return texts;
    }

    private static String text(MainActivity activity, int id) {
        // The header's views are built once the config is in.
        TextView view = activity.findViewById(id);
        // Returns null both for a view that is not built yet and for one that is hidden, so
        // assertNull covers either case.
        return view != null && view.isShown() ? view.getText().toString() : null;
    }

    private static void tapRow(MainActivity activity, String title) {
        for (View item : items(activity, R.id.layout_group_list_container)) {
            // Picks the first visible row whose title matches exactly. The click goes to its
            // layout_content child, not to the row's root.
            if (title.equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                item.findViewById(R.id.layout_content).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void startsWithThreeTabsAndShowsTheServedPersonalCenter() {
        MainActivity activity = startOnAccountTab();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.account_tab_layout)).getTabCount());

        // Waits until both the order badge and the points text show served values, since they
        // appear only after start-up requests return.
        TestSupport.idleUntil(() -> texts(activity, R.id.layout_block_list_container).contains("我的订单:99+")
                && "42积分".equals(text(activity, R.id.tv_points)));
        assertEquals("李明", text(activity, R.id.tv_name));
        // The tips line stays hidden for this signed-in user.
        assertNull(text(activity, R.id.tv_tips));
        assertEquals(Arrays.asList("我的订单:99+", "我的卡券", "我的积分:42"), texts(activity, R.id.layout_block_list_container));
        assertEquals(Arrays.asList("申请记录", "收货地址", "|积分明细", "|系统设置"), texts(activity, R.id.layout_group_list_container));

        tapRow(activity, "收货地址");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAddressActivity.class.getName(), intent.getComponent().getClassName());
        // The row's title is passed on as the display-name extra of the address screen.
        assertEquals("收货地址", intent.getStringExtra(BaseFragmentActivity.KEY_DISPLAY_NAME));

        // The served config is kept: the next start draws it at once, even with no server.
        TestSupport.serverUnreachable();
        // A second MainActivity started after the server is cut off must draw the same served
        // rows.
        MainActivity next = startOnAccountTab();
        assertEquals(Arrays.asList("申请记录", "收货地址", "|积分明细", "|系统设置"), texts(next, R.id.layout_group_list_container));
    }

    @Test
    public void unreachableServerShowsTheDefaultsAndClosesTheOverlay() {
        // Cut off before start, so the first config load fails and the defaults are drawn.
        TestSupport.serverUnreachable();
        MainActivity activity = startOnAccountTab();
        TestSupport.idleUntil(() -> !texts(activity, R.id.layout_group_list_container).isEmpty());
        assertEquals(Arrays.asList("订单", "卡券"), texts(activity, R.id.layout_block_list_container));
        assertEquals(Arrays.asList("我的申请", "我的地址", "|设置"), texts(activity, R.id.layout_group_list_container));
        // 设置 has no action in this code and no link.
        tapRow(activity, "设置");
        // Because that row has no action, tapping it shows a toast and starts no screen.
        assertEquals("暂不支持该操作", ShadowToast.getTextOfLatestToast());
        ViewGroup root = activity.findViewById(R.id.root);
        // The root's last child is the loading overlay, which must be GONE once the failed load is
        // done, with the scroll view shown.
        assertEquals(View.GONE, root.getChildAt(root.getChildCount() - 1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void signedOutHeaderAsksToSignInAndTheAddressRowOpensNothing() {
        // Signing out before start makes the header draw the sign-in prompt instead of the user.
        SignIn.signOut(RuntimeEnvironment.getApplication());
        MainActivity activity = startOnAccountTab();
        TestSupport.idleUntil(() -> texts(activity, R.id.layout_group_list_container).contains("收货地址"));
        assertEquals("登录/注册", text(activity, R.id.tv_name));
        assertNull(text(activity, R.id.tv_tips));
        assertNull(text(activity, R.id.tv_points));

        tapRow(activity, "收货地址");
        // While signed out, tapping the address row starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changedUserRedrawsTheHeader() {
        MainActivity activity = startOnAccountTab();
        TestSupport.idleUntil(() -> "李明".equals(text(activity, R.id.tv_name)));
        // The nickname is changed in the user cache of the running activity, and the same activity
        // must redraw its header without a restart.
        UserInfo user = UserCacheSupport.get(activity);
        user.setNickName("李明明");
        UserCacheSupport.update(activity, user);
        TestSupport.idleUntil(() -> "李明明".equals(text(activity, R.id.tv_name)));
    }
}
