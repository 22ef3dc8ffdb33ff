/*
 * Tests the punch record screen, opened the way my statistics opens it: a plain Activity calls
 * PunchRecordActivity.actionActivty with an organization and a selected day as epoch milliseconds,
 * and the intent it starts is launched. The record loads the month's statuses into calendar
 * decorators and the selected day's schedule, applications and punch log. Because it posts some
 * work with a delay, waits advance the looper clock as well as real time. Private state such as
 * the decorator list and the first-month flag is read by reflection.
 */
package com.taltevo.android.oa.punch.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.taltevo.android.R;
import com.taltevo.android.TestSupport;
import com.taltevo.android.oa.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.oa.punch.utils.PunchCacheUtil;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PunchRecordActivityTest {
    /**
     * Matches the bar title of a month, four-digit year then zero-padded month, and is compared
     * with the activity title.
     */
    private static final DateTimeFormatter MONTH_TITLE = DateTimeFormatter.ofPattern("yyyy年MM月");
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

    /** Opens the record as my statistics does, on the given day. */
    private PunchRecordActivity openRecord(LocalDate day) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", 1000750L);
        // The day's start in the system zone as epoch milliseconds, the form the record reads from
        // punch_record_selected_date.
        bundle.putLong("punch_record_selected_date", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // A plain started Activity serves as the caller, so its shadow captures the intent that
        // actionActivty builds.
        Activity starter = TestSupport.start(Activity.class, null).get();
        PunchRecordActivity.actionActivty(starter, bundle);
        return TestSupport.start(PunchRecordActivity.class,
                shadowOf(starter).getNextStartedActivity()).get();
    }

    /** Waits with the clock running, for the record's delayed posts. */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.idleUntil(() -> {
            // idleFor advances the main looper's clock 50 ms on each poll so delayed posts run; a
            // plain idle would only run what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void theSelectedDayShowsItsStatusApplicationsScheduleAndPunchLog() {
        // Last week's Thursday: 晚班 by the schedule, one punch (缺卡) and a 补卡申请.
        LocalDate day = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).plusDays(3);
        // This week's Monday minus one week plus 3 days is last week's Thursday, so the day is in
        // the past whatever today is.
        PunchRecordActivity activity = openRecord(day);
        RecyclerView log = activity.findViewById(R.id.rv_oa_punch_record_log);
        RecyclerView applications = activity.findViewById(R.id.rv_oa_punch_record_applicaiton);
        // Two log rows and a visible application list show that the day's data has loaded.
        waitFor(() -> log.getAdapter().getItemCount() == 2 && applications.getVisibility() == View.VISIBLE);

        // The month's statuses reached the calendar's decorators.
        List<PunchRecordDecorator> decorators = ReflectionHelpers.getField(activity, "mPunchRecordDecoratorList");
        // The decorators are indexed from day 1 of the month, so the selected day sits at
        // dayOfMonth - 1.
        PunchRecordDecorator decorator = decorators.get(day.getDayOfMonth() - 1);
        assertEquals(PunchStatus.FORGOT, decorator.getPunchStatus());
        // CalendarDay is built with a zero-based month here, hence getMonthValue() - 1.
        assertTrue(decorator.shouldDecorate(new CalendarDay(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth())));
        // Not just the selected day: the other past working days of its month have their status too.
        assertTrue(decorators.stream().filter(d -> d.getPunchStatus() != null).count() > 1);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_paiban).getVisibility());
        assertEquals("晚班 13:00-22:00", ((TextView) activity.findViewById(R.id.tv_paiban_content)).getText().toString());
        assertEquals(1, applications.getAdapter().getItemCount());
        TestSupport.idle();
        // The punch row at position 1 must read as the 12:50 start punch.
        TextView punch = log.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.punch_tv_record_title);
        assertEquals("上班打卡 12:50", punch.getText().toString());

        // An application opens its workflow detail for a result.
        applications.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        // The workflow detail is started for a result with request code 10001 and carries the
        // application's flowCaseId and moduleId.
        assertEquals(10001, detail.requestCode);
        assertEquals(3300101L, detail.intent.getLongExtra("flowCaseId", 0));
        assertEquals(52000L, detail.intent.getLongExtra("moduleId", 0));
    }

    @Test
    public void theBarShowsTheSwipedMonthAndGoesBackAndOnlyTheSelectedDayIsCircled() {
        LocalDate day = LocalDate.now().withDayOfMonth(10);
        PunchRecordActivity activity = openRecord(day);
        // The first month result selects the day again, and the month's tiles are decorated.
        waitFor(() -> !ReflectionHelpers.<Boolean>getField(activity, "isFirstRequestMonthStatus"));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(MONTH_TITLE.format(day), activity.getTitle().toString());

        // Every tile of the calendars is decorated; the circle shows on the checked day alone.
        List<CheckedTextView> tiles = tiles(activity.findViewById(R.id.coordinator_layout), new ArrayList<>());
        assertTrue(tiles.stream().anyMatch(tile -> tile.isChecked() && circled(tile)));
        // Together these require at least one checked tile with the circle and no unchecked tile
        // with it, so only the selection is circled.
        assertTrue(tiles.stream().noneMatch(tile -> !tile.isChecked() && circled(tile)));

        ((MaterialCalendarView) activity.findViewById(R.id.mcv_punch_record_month)).goToPrevious();
        LocalDate before = day.minusMonths(1);
        // Going back a month changes the title to the previous month once its result arrives.
        waitFor(() -> activity.getTitle().toString().equals(MONTH_TITLE.format(before)));

        // The home-as-up item must finish the record.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /**
     * Collects every CheckedTextView, the calendar's day tiles, depth-first into the given list
     * and returns that list.
     */
    private static List<CheckedTextView> tiles(View view, List<CheckedTextView> tiles) {
        if (view instanceof CheckedTextView) {
            tiles.add((CheckedTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
        return tiles;
    }

    /** Whether the tile shows the light-blue circle behind its number. */
    private static boolean circled(CheckedTextView tile) {
        // getCurrent picks the drawable shown for the tile's state when the background is a state
        // list; a tile with no background is never circled.
        Drawable shown = tile.getBackground() == null ? null : tile.getBackground().getCurrent();
        return shown instanceof GradientDrawable && ((GradientDrawable) shown).getColor().getDefaultColor() == 0xFFBBDEFB;
    }

    @Test
    public void aDayWithoutRuleStoresAnEmptyDayStatus() {
        // The seed's rule starts last month, so three months ago the user has none (error 10010).
        LocalDate day = LocalDate.now().minusMonths(3).withDayOfMonth(15);
        // The cache query uses a zero-based month like CalendarDay; the wait ends once the day's
        // status is stored, and the stored entry must then have neither status nor requests.
        openRecord(day);
        waitFor(() -> PunchCacheUtil.getInstance().queryDayStatus(day.getYear(), day.getMonthValue() - 1, 15) != null);
        GetPunchDayStatusResponse cached = PunchCacheUtil.getInstance().queryDayStatus(day.getYear(), day.getMonthValue() - 1, 15);
        assertNull(cached.getStatus());
        assertNull(cached.getRequestDTOs());
    }
}
