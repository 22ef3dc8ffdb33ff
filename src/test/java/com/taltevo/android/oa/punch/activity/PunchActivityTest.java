package com.taltevo.android.oa.punch.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.TestSupport;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalGroupHolder;
import com.taltevo.android.oa.punch.fragment.PunchCompleteFragment;
import com.taltevo.android.oa.punch.fragment.PunchNormalFragment;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PunchActivityTest {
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

    /**
     * Opens the route through the Router and takes the intent it started, so each test launches
     * PunchActivity as the route builds it, with organizationId 1000750.
     */
    private static Intent punchIntent() {
        Router.open(new Route.Builder(RuntimeEnvironment.getApplication())
                .path("zl://attendance/punch?organizationId=1000750").build());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private PunchActivity openPunch() {
        return TestSupport.start(PunchActivity.class, punchIntent()).get();
    }

    /** Chooses the 统计 tab and waits for the privilege check to build the pages. */
    private ViewPager openStatistics(PunchActivity activity) {
        ((TabLayout) activity.findViewById(R.id.punch_tabs)).getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.vp_statistics);
        // The pager's adapter is set only after the privilege answer arrives, so a non-null
        // adapter marks the pages as built.
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        return pager;
    }

    private JsonArray punchData(String name) {
        // Gson returns the stored array itself, so adding to it changes what the stub serves on
        // later requests.
        return mServer.data().getAsJsonObject("punch").getAsJsonArray(name);
    }

    @Test
    public void punchShowsTheCompletionWithTheServedTimeAndAddsTheLog() {
        PunchActivity activity = openPunch();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("打卡");
        Fragment normal = page.getChildFragmentManager().findFragmentByTag(PunchNormalFragment.class.getName());
        // The rule text turning visible shows the rule has loaded before the punch button is
        // pressed.
        TestSupport.idleUntil(() -> normal.getView().findViewById(R.id.punch_tv_rule).getVisibility() == View.VISIBLE);
        // Counting the logs first lets the checks below find the new log at index logs; with 3
        // existing logs the new one sits at index 3 and the size becomes 4.
        int logs = punchData("punchLogs").size();

        normal.getView().findViewById(R.id.punch_btn_punch).performClick();
        TestSupport.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag(PunchCompleteFragment.class.getName()) != null);
        // One more idle lets the completion fragment finish its view before the test reads it.
        TestSupport.idle();

        assertEquals(logs + 1, punchData("punchLogs").size());
        long served = punchData("punchLogs").get(logs).getAsJsonObject().get("punchTime").getAsLong();
        View complete = page.getChildFragmentManager().findFragmentByTag(PunchCompleteFragment.class.getName()).getView();
        // The shown time must be the served punchTime formatted as HH:mm in the China locale, not
        // the device clock at the tap.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(served)),
                ((TextView) complete.findViewById(R.id.punch_tv_time)).getText().toString());
        assertTrue(normal.isHidden());

        // The rule link of the completion opens the served rule URL.
        complete.findViewById(R.id.punch_tv_rule).performClick();
        assertEquals("https://example.com/punch/rules/1",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPunchPageMadeAgainKeepsOneChildWithTheRuleThatPunches() {
        ActivityController<PunchActivity> screen = TestSupport.start(PunchActivity.class, punchIntent());
        // recreate rebuilds the activity from saved state; the restored page must hold exactly one
        // child fragment, and that child must still punch.
        screen.recreate();
        Fragment page = screen.get().getSupportFragmentManager().findFragmentByTag("打卡");
        assertEquals(1, page.getChildFragmentManager().getFragments().size());
        Fragment normal = page.getChildFragmentManager().getFragments().get(0);
        TestSupport.idleUntil(() -> normal.getView().findViewById(R.id.punch_tv_rule).getVisibility() == View.VISIBLE);

        normal.getView().findViewById(R.id.punch_btn_punch).performClick();
        TestSupport.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag(PunchCompleteFragment.class.getName()) != null);
    }

    @Test
    public void teamTabsShowOnlyWithThePrivilege() {
        ViewPager pager = openStatistics(openPunch());
        View tabs = ((View) pager.getParent()).findViewById(R.id.tab_layout);
        // Without a privilege entry the pager has only the personal page and the team tab strip is
        // gone.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("我的", pager.getAdapter().getPageTitle(0));
        assertEquals(View.GONE, tabs.getVisibility());

        JsonObject privilege = new JsonObject();
        privilege.addProperty("organizationId", 1000750);
        privilege.addProperty("userId", 10001);
        // A privilege for user 10001 in organization 1000750 makes the next check grant team
        // statistics: three pages, team daily first and personal last, with the tabs shown.
        punchData("statisticsPrivileges").add(privilege);
        pager = openStatistics(openPunch());
        tabs = ((View) pager.getParent()).findViewById(R.id.tab_layout);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("团队（日）", pager.getAdapter().getPageTitle(0));
        assertEquals("我的", pager.getAdapter().getPageTitle(2));
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void leavingDuringThePrivilegeCheckHearsNoAnswer() {
        // Ending the screens inside the lock means the privilege answer can only come after
        // destroy; settle then gives it a second to arrive, and the test passes if nothing throws.
        synchronized (mServer.data()) {
            // The server answers only once the lock is let go, after the screen is gone.
            ((TabLayout) openPunch().findViewById(R.id.punch_tabs)).getTabAt(1).select();
            TestSupport.endScreens();
        }
        TestSupport.settle(1000);
    }

    @Test
    public void aGroupExpandsIntoItsDaysAndADayOpensTheRecord() {
        // Whatever the date, this month has an abnormal day: every day works from 00:00 and
        // today's punch is late.
        JsonObject rule = punchData("rules").get(0).getAsJsonObject();
        JsonArray everyDay = new JsonArray();
        for (int i = 0; i < 7; i++) {
            everyDay.add(101);
        }
        rule.add("weekSchedule", everyDay);
        rule.getAsJsonArray("timeRules").get(0).getAsJsonObject().addProperty("startTime", "00:00");
        JsonObject late = new JsonObject();
        late.addProperty("id", punchData("punchLogs").size() + 1);
        late.addProperty("userId", 10001L);
        // The punch time is now, after today's 00:00 start, which makes this punch late.
        late.addProperty("punchTime", System.currentTimeMillis());
        punchData("punchLogs").add(late);

        PunchActivity activity = openPunch();
        ViewPager pager = openStatistics(activity);
        RecyclerView list = pager.findViewById(R.id.punch_rv_statistics_my);
        // The four rows are the group headers; the extra idle lets their holders bind before they
        // are read.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        TestSupport.idle();
        // The group with the most days of this month (迟到, 早退, 缺卡, 缺勤).
        PunchAbnormalGroupHolder group = null;
        int most = -1;
        for (int i = 0; i < 4; i++) {
            PunchAbnormalGroupHolder holder = (PunchAbnormalGroupHolder) list.findViewHolderForAdapterPosition(i);
            String times = ((TextView) holder.itemView.findViewById(R.id.tv_punch_abnormal_group_item_times)).getText().toString();
            // Each group shows its count as a number followed by 次, so stripping it turns "2次"
            // into 2; the largest count picks the group.
            int num = Integer.parseInt(times.replace("次", ""));
            if (num > most) {
                most = num;
                group = holder;
            }
        }
        assertTrue("this month has abnormal days", most > 0);
        int position = group.getAdapterPosition();

        // Inside the lock the click's request cannot be answered, so the header is caught in its
        // LOADING state.
        synchronized (mServer.data()) {
            // The server answers only once the lock is let go.
            group.itemView.performClick();
            TestSupport.idle();
            assertEquals(PunchAbnormalGroupHolder.LOADING,
                    ((PunchAbnormalGroupHolder) list.findViewHolderForAdapterPosition(position)).getState());
        }
        // Expanding inserts one row per abnormal day below the header, so with 4 headers and most
        // = 3 the list grows to 7.
        int expanded = 4 + most;
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == expanded);
        TestSupport.idle();
        assertEquals(PunchAbnormalGroupHolder.EXPAND,
                ((PunchAbnormalGroupHolder) list.findViewHolderForAdapterPosition(position)).getState());

        // The first row after the header is a day; its title must equal the record intent's
        // selected date written as MM月dd日 EEEE.
        View day = list.findViewHolderForAdapterPosition(position + 1).itemView;
        day.performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(PunchRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1000750L, record.getLongExtra("organizationId", 0));
        assertEquals(((TextView) day.findViewById(R.id.punch_tv_record_title)).getText().toString(),
                new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date(record.getLongExtra("punch_record_selected_date", 0))));

        // Clicking the header again collapses it back to the 4 headers.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(PunchAbnormalGroupHolder.UNEXPAND,
                ((PunchAbnormalGroupHolder) list.findViewHolderForAdapterPosition(position)).getState());
    }
}
