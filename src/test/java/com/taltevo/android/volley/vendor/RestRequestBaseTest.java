/*
 * Robolectric tests of the state and result callbacks that RestRequestBase sends, using project
 * request classes against the StubServer. Every callback appends one line to mEvents, and each
 * test compares the whole list. A success goes RUNNING, complete, DONE. Another response code goes
 * RUNNING then the error with its code. An unreachable server gives RUNNING then QUIT, while a
 * cancel straight after start gives QUIT alone.
 */
package com.taltevo.android.volley.vendor;

import com.taltevo.android.TestSupport;
import com.taltevo.android.editor.rest.GetUserPunchRuleInfoUrlRequest;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The REST layer's rules, through the project's own requests against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RestRequestBaseTest {
    private StubServer mServer;
    /**
     * Exact list equality is asserted, so any missing, extra or reordered callback fails the test.
     */
    private final List<String> mEvents = new ArrayList<>();

    private final RestCallback mCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // The cast holds only for the rule-url request, which is the only one expected to
            // complete here.
            mEvents.add("complete " + ((PunchGetUserPunchRuleInfoUrlRestResponse) response).getResponse().getUrl());
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            mEvents.add("error " + errorCode);
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            mEvents.add(state.name());
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private RestRequestBase ruleUrlRequest() {
        GetUserPunchRuleInfoUrlCommand command = new GetUserPunchRuleInfoUrlCommand();
        command.setOwnerId(1000750L);
        RestRequestBase request = new GetUserPunchRuleInfoUrlRequest(RuntimeEnvironment.getApplication(), command);
        request.setRestCallback(mCallback);
        return request;
    }

    private void run(RestRequestBase request, int events) {
        // Waits for at least the expected number of events, then 100 ms more, so an unexpected
        // later event would still appear in the list.
        request.call().start();
        TestSupport.idleUntil(() -> mEvents.size() >= events);
        TestSupport.settle(100);
    }

    @Test
    public void answerOfCode200CompletesThenIsDoneAndCancelsNoMore() {
        RestRequestBase request = ruleUrlRequest();
        run(request, 3);
        // Cancelling after DONE must add no event, which the three-entry list below checks.
        request.cancel();
        TestSupport.settle(100);
        assertEquals(List.of("RUNNING", "complete https://example.com/punch/rules/1", "DONE"), mEvents);
    }

    @Test
    public void otherCodeIsAnErrorAndNotDone() {
        GetPunchDayStatusCommand command = new GetPunchDayStatusCommand();
        command.setEnterpriseId(1000750L);
        // 120L makes the product long: 120*24*3600*1000 is 10,368,000,000 ms, which is past the
        // int range of about 2.1 billion.
        command.setQueryTime(System.currentTimeMillis() - 120L * 24 * 3600 * 1000);
        RestRequestBase request = new GetPunchDayStatusRequest(RuntimeEnvironment.getApplication(), command);
        request.setRestCallback(mCallback);
        run(request, 2);
        assertEquals(List.of("RUNNING", "error 10010"), mEvents);
    }

    @Test
    public void noServerOrCancelQuits() {
        TestSupport.serverUnreachable();
        run(ruleUrlRequest(), 2);
        assertEquals(List.of("RUNNING", "QUIT"), mEvents);

        mEvents.clear();
        mServer.pointAppAt(RuntimeEnvironment.getApplication());
        RestRequestBase request = ruleUrlRequest();
        request.call().start();
        // The cancel comes before any answer, so not even RUNNING is reported, and the 500 ms
        // settle shows nothing arrives later.
        request.cancel();
        TestSupport.settle(500);
        assertEquals(List.of("QUIT"), mEvents);
    }
}
