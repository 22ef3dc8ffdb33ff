/*
 * Drives Router.open and Router.openForResult from a bare Activity started in setUp, and reads
 * what each route did through Robolectric's shadow of that activity: the next started intent, or a
 * shown toast. One test scans the source of RouterMapping_application.java for every Router.map
 * call and opens each path in turn. The others check typed extras, result requests, plain URLs and
 * action routes. tearDown ends the screens, then stops the server only if a test started one.
 */
package com.taltevo.android.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.TestSupport;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The routes that the app registers at start, opened through Router as its screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /** The routes whose target has nothing to do for a signed-in user. */
    private static final List<String> NOTHING_TO_DO = Arrays.asList("action/none", "internal/ads/preload", "access/auth");

    /**
     * Stays null unless a test signs in; only the mapping test does, so tearDown checks it before
     * stopping.
     */
    private StubServer mServer;
    private Activity mFrom;

    @Before
    public void setUp() {
        // A plain Activity with no intent serves as the origin of every route, so started intents
        // are recorded on its shadow.
        mFrom = TestSupport.start(Activity.class, null).get();
    }

    @After
    public void tearDown() {
        TestSupport.endScreens();
        if (mServer != null) {
            mServer.stop();
        }
    }

    private void open(String path) {
        Router.open(new Route.Builder(mFrom).path(path).build());
    }

    /**
     * Each call takes the next recorded intent off the shadow's queue, so two calls return two
     * different launches; null means nothing was started.
     */
    private Intent next() {
        return shadowOf(mFrom).getNextStartedActivity();
    }

    @Test
    public void everyMappedPathOpensItsTitledTargetOrSaysUnsupported() throws Exception {
        mServer = TestSupport.startSignedIn();
        // The path is relative, so it resolves against the working directory, and the test must
        // run from the module root.
        String mapping = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/taltevo/android/router/RouterMapping_application.java")), StandardCharsets.UTF_8);
        // Each path with its target: the mapped class, or the class of the static method its invoker calls.
        Matcher matcher = Pattern.compile("Router\\.map\\(\"([^\"]+)\",\\s*(?:([\\w.]+)\\.class|null,"
                + "\\s*new MethodInvoker\\(\\).*?([\\w.]+)\\.\\w+\\(context, bundle\\))", Pattern.DOTALL).matcher(mapping);
        // Tallies checked at the end: every path matched, those that toasted unsupported, and
        // those whose intent named a component that was then started.
        int paths = 0;
        int unsupported = 0;
        int screens = 0;
        while (matcher.find()) {
            String path = matcher.group(1);
            // Group 2 is set for a Router.map("path", X.class ...) entry. Otherwise group 3 holds
            // the qualified class whose static method the MethodInvoker calls with (context,
            // bundle), found by the lazy .*? that DOTALL lets span lines.
            String target = matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            paths++;
            // The toast count taken before opening tells a toast from this route apart from the
            // toasts of earlier paths.
            int toasts = ShadowToast.shownToastCount();
            // Each route gets the values that some targets read: a url, an intent and a fragment.
            Router.open(new Route.Builder(mFrom).path("zl://" + path).withParam("displayName", path)
                    .withParam("url", "https://example.com/").withParam("intent", new Intent(Intent.ACTION_MAIN).toUri(0))
                    .withParam(FragmentLaunch.KEY_FRAGMENT_NAME, PlainFragment.class.getName()).build());
            Intent intent = next();
            if (intent == null) {
                // No intent plus a new toast must be the unsupported message. No intent and no
                // toast is allowed only for the NOTHING_TO_DO paths.
                if (ShadowToast.shownToastCount() > toasts) {
                    assertEquals(path, mFrom.getString(R.string.route_action_unsupported), ShadowToast.getTextOfLatestToast());
                    unsupported++;
                } else {
                    assertTrue(path + " opened nothing", NOTHING_TO_DO.contains(path));
                }
            } else if (intent.getComponent() != null) {
                // RouterByAction and PunchUtils open screens of other names.
                if (!target.endsWith("RouterByAction") && !target.endsWith("PunchUtils")) {
                    // The launched class matches the target either directly or as the fragment
                    // named in FragmentLaunch's extra, for targets hosted in FragmentLaunch.
                    assertTrue(path + " opened " + intent.getComponent().getClassName(),
                            target.equals(intent.getComponent().getClassName())
                                    || target.equals(intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME)));
                }
                // PackageManager.getActivityInfo throws NameNotFoundException for an activity not
                // declared in the manifest, so this fails the test for an undeclared target.
                mFrom.getPackageManager().getActivityInfo(intent.getComponent(), 0);
                // Starting the screen with the route's own intent checks that the target can be
                // created from exactly those extras.
                Activity screen = TestSupport.start(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
                // The plain targets title themselves from displayName; the modules' screens have their own titles.
                if (screen instanceof PlainActivity || screen instanceof FragmentLaunch && ((FragmentLaunch) screen)
                        .getSupportFragmentManager().findFragmentById(R.id.container) instanceof PlainFragment) {
                    // Plain targets must show the displayName passed above, which for this test is
                    // the path itself.
                    assertEquals(path, screen.getTitle().toString());
                }
                screens++;
            }
        }
        // 110 paths minus 24 unsupported minus 78 started screens leaves 8. These are the
        // NOTHING_TO_DO paths plus routes whose intent has no component, such as view or dial
        // actions.
        assertEquals(110, paths);
        assertEquals(24, unsupported);
        assertEquals(78, screens);
    }

    @Test
    public void queryValuesAreTypedByTheRoutesExtraTypesForClassesAndInvokers() {
        // Query values arrive as text and are converted to each extra's declared type: timeout=5
        // to int 5, supportSkip=true to boolean, action=2 to byte 2, and from stays a String.
        open("zl://internal/ads/poster?timeout=5&supportSkip=true&action=2&from=launch");
        Intent intent = next();
        assertEquals(PosterAdsActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals(5, extras.get("timeout"));
        assertEquals(true, extras.get("supportSkip"));
        assertEquals((byte) 2, extras.get("action"));
        assertEquals("launch", extras.get("from"));

        open("zl://property-repair/costconfirm?namespaceId=1&taskId=2&submitType=3");
        intent = next();
        assertEquals(FragmentLaunch.class.getName(), intent.getComponent().getClassName());
        assertEquals(CostConfirmFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        extras = intent.getExtras();
        // The same digits take different types per route: namespaceId 1 as int, taskId 2 as long,
        // submitType 3 as byte.
        assertEquals(1, extras.get("namespaceId"));
        assertEquals(2L, extras.get("taskId"));
        assertEquals((byte) 3, extras.get("submitType"));
    }

    @Test
    public void openForResultStartsForAResultWithParamsOfTheirOwnType() {
        // Params given through withParam keep their Java types (Long 7, byte 1), while moduleId=3
        // from the query is converted to long 3.
        Router.openForResult(new Route.Builder(mFrom).path("zl://workflow/detail?moduleId=3")
                .withParam("flowCaseId", 7L).withParam("flowUserType", (byte) 1).build(), 10001);
        ShadowActivity.IntentForResult started = shadowOf(mFrom).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        assertEquals(FlowCaseSimpleDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        Bundle extras = started.intent.getExtras();
        assertEquals(3L, extras.get("moduleId"));
        assertEquals(7L, extras.get("flowCaseId"));
        assertEquals((byte) 1, extras.get("flowUserType"));
    }

    @Test
    public void urlIsViewedAndUnmappedPathOpensNothing() {
        // A non-zl http(s) path is not looked up in the mapping; it becomes an ACTION_VIEW intent
        // carrying the whole URI, query included.
        open("https://example.com/a?b=1");
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/a?b=1"), intent.getData());

        // An unmapped zl path starts nothing and shows no toast, unlike an unsupported mapped
        // path, which shows a toast.
        open("zl://no/such/path");
        assertNull(next());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void actionsOpenTheirScreensOrTellTheUser() {
        // The query's categoryId and style, with displayName, are packed into the JSON "param"
        // extra, which GsonHelper reads back into ActivityActionData: categoryId 5 as Long, style
        // 2 as Byte.
        Router.open(new Route.Builder(mFrom).path("zl://activity/list-by-tags?categoryId=5&style=2")
                .withParam("displayName", "活动").build());
        Intent intent = next();
        assertEquals(ActivitiesScrollableTabFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals("活动", intent.getStringExtra("displayName"));
        ActivityActionData data = GsonHelper.fromJson(intent.getStringExtra("param"), ActivityActionData.class);
        assertEquals(Long.valueOf(5), data.getCategoryId());
        assertEquals(Byte.valueOf((byte) 2), data.getStyle());
        // Where style is not typed it comes as text, and still reaches the action data.
        open("zl://activity/list-official?categoryId=5&style=3");
        data = GsonHelper.fromJson(next().getStringExtra("param"), ActivityActionData.class);
        assertEquals(Byte.valueOf((byte) 3), data.getStyle());

        // The number param becomes the tel: URI of an ACTION_DIAL intent.
        open("zl://action/dial?number=10086");
        intent = next();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(Uri.parse("tel:10086"), intent.getData());

        // The intent param is a URI made by toUri(0), and the route parses it back into an intent
        // that keeps its action and package.
        Router.open(new Route.Builder(mFrom).path("zl://action/launch-intent")
                .withParam("intent", new Intent(Intent.ACTION_SEND).setPackage("com.example.share").toUri(0)).build());
        intent = next();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.example.share", intent.getPackage());

        // This test starts no server and makes no sign-in, and the auth route answers with the
        // access_need_login toast instead of a screen.
        open("zl://access/auth");
        assertEquals(mFrom.getString(R.string.access_need_login), ShadowToast.getTextOfLatestToast());
        open("zl://approval/list");
        assertNull(next());
        assertEquals(mFrom.getString(R.string.route_action_unsupported), ShadowToast.getTextOfLatestToast());
    }
}
