/*
 * Drives the launchpad bulletin through MainActivity against a stub server with a signed-in user.
 * The tests cover the marquee of published subjects, the icon that opens the bulletin list, the
 * cached fallback when the server cannot be reached, and reloading once Wi-Fi returns. setUp
 * starts the server; tearDown ends every started screen and then the server, so no activity or
 * request reaches the next test. Network waits go through TestSupport.idleUntil or settle, which
 * run the main looper while requests finish on their own threads. configRules instead builds a
 * Bulletin directly with an inert RequestHandler and checks how the instance config picks the
 * icon, its size and the divider.
 */
package com.taltevo.android.modual.launchpad.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.TestSupport;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.google.gson.JsonArray;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launchpad bulletin on the home page, from MainActivity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BulletinTest {
    /**
     * The subjects the seed publishes, in marquee order; tests compare the marquee's TextViews to
     * this exact list, so an extra, missing or reordered subject fails them.
     */
    private static final List<String> PUBLISHED_SUBJECTS = Arrays.asList(
            "春节期间物业服务时间安排", "全体园区企业消防安全演练通知", "园区东门道路施工，请绕行北门");

    private StubServer mServer;
    /**
     * Kept so a test can destroy the home screen partway through and start a fresh one; endScreens
     * skips it once it is destroyed.
     */
    private ActivityController<MainActivity> mHome;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        TestSupport.endScreens();
        mServer.stop();
    }

    /** Starts the app on its home tab. */
    private MainActivity startHome() {
        mHome = TestSupport.start(MainActivity.class, null);
        return mHome.get();
    }

    private static View marquee(Activity home) {
        return home.findViewById(R.id.view_marquee);
    }

    /**
     * Collects every TextView under the view depth-first in child order, which is the order the
     * marquee shows subjects; the tap test's get(1) relies on this.
     */
    private static List<TextView> texts(View view) {
        List<TextView> result = new ArrayList<>();
        if (view instanceof TextView) {
            result.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    private static List<String> subjects(View marquee) {
        List<String> result = new ArrayList<>();
        for (TextView text : texts(marquee)) {
            result.add(text.getText().toString());
        }
        return result;
    }

    /**
     * Checks the detail intent's target class, the bulletin id and communityId 240111, which is
     * expected even for bulletin 102, a bulletin with no community of its own.
     */
    private static void assertOpensDetail(Intent intent, long bulletinId) {
        assertEquals(BulletinDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bulletinId, intent.getLongExtra("bulletinId", 0));
        assertEquals(240111L, intent.getLongExtra("communityId", 0));
    }

    @Test
    public void marqueeShowsPublishedSubjectsAndTapOpensTheRightDetail() {
        Activity home = startHome();
        // The request runs off the main thread, so this polls until the marquee is shown and its
        // subjects equal the published list exactly.
        TestSupport.idleUntil(() -> marquee(home).isShown() && subjects(marquee(home)).equals(PUBLISHED_SUBJECTS));

        // 103 has no subject and is skipped; 102 comes after it and has no community.
        texts(marquee(home)).get(1).performClick();
        // Robolectric records the activity started by the click instead of launching it; the test
        // then starts it explicitly to check the detail screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertOpensDetail(intent, 102);
        Activity detail = TestSupport.start(BulletinDetailActivity.class, intent).get();
        assertEquals(PUBLISHED_SUBJECTS.get(1),
                ((TextView) detail.findViewById(R.id.bulletin_tv_subject)).getText().toString());
    }

    @Test
    public void iconOpensTheBulletinListOfTheCurrentCommunity() {
        Activity home = startHome();
        home.findViewById(R.id.img_bulletin).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), intent.getComponent().getClassName());
        assertEquals(BulletinFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(240111L, intent.getLongExtra("communityId", 0));

        Activity list = TestSupport.start(FragmentLaunch.class, intent).get();
        // FragmentLaunch hosts BulletinFragment in R.id.container, and the first child of that
        // container is taken as the list.
        ListView listView = (ListView) ((ViewGroup) list.findViewById(R.id.container)).getChildAt(0);
        // Once loaded, the list holds 4 items: index 3 is the third published subject and position
        // 2 maps to bulletin 102, as the asserts below check.
        TestSupport.idleUntil(() -> listView.getAdapter().getCount() == 4);
        assertEquals(PUBLISHED_SUBJECTS.get(2), listView.getAdapter().getItem(3));
        listView.performItemClick(null, 2, 0);
        assertOpensDetail(shadowOf(list).getNextStartedActivity(), 102);
    }

    @Test
    public void cachedSubjectsShowWhenTheServerIsUnreachable() {
        Activity home = startHome();
        TestSupport.idleUntil(() -> marquee(home).isShown());
        // Destroying the first home after its load leaves the fetched subjects cached, and the
        // second home must show them while the server URL points at a port where nothing listens.
        mHome.pause().stop().destroy();

        TestSupport.serverUnreachable();
        Activity again = startHome();
        TestSupport.idleUntil(() -> marquee(again).isShown() && subjects(marquee(again)).equals(PUBLISHED_SUBJECTS));
    }

    @Test
    public void stripStaysHiddenWithNoCacheAndNoNetwork() {
        TestSupport.serverUnreachable();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network and no cache, because this test never loaded one, nothing can
        // fill the strip; settle then runs 2 s of real time so any attempt has ended before the
        // strip is checked.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity home = startHome();
        TestSupport.settle(2000);
        assertFalse(marquee(home).isShown());
        assertTrue(subjects(marquee(home)).isEmpty());
    }

    @Test
    public void emptyAnswerHidesTheStripAndItReloadsOnWifi() {
        MainActivity home = startHome();
        TestSupport.idleUntil(() -> marquee(home).isShown());
        mHome.pause().stop().destroy();
        JsonArray announcements;
        // The stub answers only while it can hold this lock, so swapping the array under it keeps
        // a request from seeing it half-changed; the original array is kept for restoring later.
        synchronized (mServer.data()) {
            announcements = mServer.data().remove("announcements").getAsJsonArray();
            mServer.data().add("announcements", new JsonArray());
        }

        MainActivity again = startHome();
        // The empty answer replaces the cached list (status 4, hidden).
        TestSupport.idleUntil(() -> cachedRows() == 0 && !marquee(again).isShown());
        synchronized (mServer.data()) {
            // Restoring the data alone does not refresh the strip; the connectivity broadcasts
            // below decide whether it reloads.
            mServer.data().add("announcements", announcements);
        }
        // A mobile connection leaves the strip hidden; Wi-Fi reloads it.
        connectTo(ConnectivityManager.TYPE_MOBILE);
        TestSupport.settle(500);
        assertFalse(marquee(again).isShown());
        connectTo(ConnectivityManager.TYPE_WIFI);
        TestSupport.idleUntil(() -> marquee(again).isShown() && subjects(marquee(again)).equals(PUBLISHED_SUBJECTS));
    }

    private static void connectTo(int type) {
        // Sets a connected active network of the given type, then sends CONNECTIVITY_ACTION so
        // receivers learn of the change.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Counts every row the signed-in user has in the bulletin cache; 0 means the empty answer
     * replaced the cached list.
     */
    private static int cachedRows() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(CacheProvider.CacheUri.BULLETIN_CACHE, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void configRules() {
        MainActivity home = startHome();
        // Notices per row never above rows: rowCount 1 with noticeCount 2 keeps the one-line icon.
        assertIcon(bindBulletin(home, "{\"rowCount\":1,\"noticeCount\":2}"),
                R.drawable.component_launchpad_bulletin_announcement_default_single_words_icon, 29, View.VISIBLE);
        assertIcon(bindBulletin(home, "{\"rowCount\":2,\"noticeCount\":2}"),
                R.drawable.component_launchpad_bulletin_announcement_default_double_words_icon, 40, View.VISIBLE);
        // Style 2: the custom icon (its default until the URL loads) and no divider.
        assertIcon(bindBulletin(home, "{\"style\":2,\"rowCount\":2,\"noticeCount\":2}"),
                R.drawable.component_launchpad_bulletin_announcement_custom_default_icon, 29, View.GONE);
    }

    private static View bindBulletin(MainActivity home, String instanceConfig) {
        // The RequestHandler does nothing, so no request is ever sent and only the config-driven
        // layout from newView and bindView is checked.
        Bulletin bulletin = new Bulletin(home, new Handler(), new RequestHandler() {
            public void call(Request request) { }
            public void cancel(Request request) { }
            public void progressShow() { }
            public void progressHide() { }
            public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) { }
        });
        LaunchPadLayoutGroupDTO group = new LaunchPadLayoutGroupDTO();
        group.setInstanceConfig(instanceConfig);
        // The layout group carrying the config is set before newView and bindView, whose result
        // depends on it.
        bulletin.setLayoutGroup(group);
        View view = bulletin.newView();
        bulletin.bindView();
        return view;
    }

    private static void assertIcon(View bulletin, int iconId, int sizeDp, int dividerVisibility) {
        ImageView icon = bulletin.findViewById(R.id.img_bulletin);
        // Compares the resource id the drawable was created from, and the icon width in pixels
        // from dpToPixel; for example 29 dp for the one-line icon and 40 dp for the two-line one.
        assertEquals(iconId, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(StaticUtils.dpToPixel(sizeDp), icon.getLayoutParams().width);
        assertEquals(dividerVisibility, bulletin.findViewById(R.id.divider).getVisibility());
    }
}
