/*
 * Tests the day-status cache in PunchCacheUtil in two ways: by direct inserts keyed on year,
 * zero-based month and day, and by a GetPunchDayStatusRequest answered by the StubServer that
 * setUp starts signed in. After the request completes, its response is expected under the day it
 * asked about. tearDown stops the server after each test.
 */
package com.taltevo.android.oa.punch.utils;

import com.taltevo.android.TestSupport;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PunchCacheUtilTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void keepsTheLatestStatusOfEachDay() {
        PunchCacheUtil cache = PunchCacheUtil.getInstance();
        cache.insertDayStatus(2026, 0, 5, status("早班"));
        // A second insert for the same year, month and day replaces the first, so the later rule
        // name is the one read back.
        cache.insertDayStatus(2026, 0, 5, status("晚班"));
        // Same day of month but month 1 instead of 0, so it is a separate entry and must not
        // overwrite the January 5 status.
        cache.insertDayStatus(2026, 1, 5, status("无"));

        assertEquals("晚班", cache.queryDayStatus(2026, 0, 5).getRuleName());
        assertEquals("无", cache.queryDayStatus(2026, 1, 5).getRuleName());
        // A day never inserted reads back as null, not as an empty response.
        assertNull(cache.queryDayStatus(2026, 0, 6));
    }

    @Test
    public void servedDayStatusIsCachedUnderItsDay() {
        // Last week's Thursday: the seed gives it one punch and a 补卡申请.
        LocalDate day = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).plusDays(3);
        // The query time is the local midnight of that day in the system zone. The cache lookup
        // below turns the day back into a key with getMonthValue() - 1, matching the zero-based
        // months used in the first test.
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setEnterpriseId(1000750L);
        cmd.setQueryTime(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(RuntimeEnvironment.getApplication(), cmd);
        // A one-element array lets the anonymous callback set a flag that the idleUntil lambda can
        // read, since captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                done[0] = true;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // An error does not set the flag, so only a completed response lets idleUntil
                // return.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        request.call().start();
        TestSupport.idleUntil(() -> done[0]);

        GetPunchDayStatusResponse cached = PunchCacheUtil.getInstance()
                .queryDayStatus(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        assertEquals(PunchStatus.FORGOT.getCode(), (byte) cached.getStatus());
        // The first request DTO on the served status carries the flow case id of the application
        // attached to that day.
        assertEquals(Long.valueOf(3300101L), cached.getRequestDTOs().get(0).getFlowCaseId());
    }

    /**
     * Builds a response that has only a rule name, which is enough to tell cache entries apart.
     */
    private static GetPunchDayStatusResponse status(String ruleName) {
        GetPunchDayStatusResponse response = new GetPunchDayStatusResponse();
        response.setRuleName(ruleName);
        return response;
    }
}
