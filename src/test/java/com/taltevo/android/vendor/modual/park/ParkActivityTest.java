/*
 * Robolectric tests that drive ParkActivity and the screens it opens against a signed-in
 * StubServer. Each test first edits the server's seed JSON or the saved "parking_lot" preference,
 * then opens the screen through Router. The helpers take the recorded start intent and build the
 * activity from it. They poll until the tabs or the wanted text appear, find views by their exact
 * shown text, and tap them. A test that opens a further screen pops that screen's intent with
 * nextStarted and starts it the same way.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.TestSupport;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.park.adapter.ParkTabAdapter;
import com.taltevo.android.vendor.modual.park.apply.AgreementActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.apply.ParkApplyResultActivity;
import com.taltevo.android.vendor.modual.park.apply.UploadIDActivity;
import com.taltevo.android.vendor.modual.park.search.SearchCarActivity;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeActivity;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkActivityTest {
    /**
     * The server's data() is the seed JSON behind every answer, so changes made to it before a
     * screen opens shape what that screen loads.
     */
    private StubServer mServer;
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        // Each test gets a newly started, signed-in server, so seed edits from one test do not
        // carry into the next.
        mServer = TestSupport.startSignedIn();
        mApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.endScreens();
        mServer.stop();
    }

    private ParkActivity start(String path) {
        // Under Robolectric the route's start is only recorded by the shadow application;
        // getNextStartedActivity pops that intent and the activity is built from it.
        Router.open(new Route.Builder(mApp).path(path).build());
        return TestSupport.start(ParkActivity.class, shadowOf(mApp).getNextStartedActivity()).get();
    }

    private ParkActivity open(String path) {
        ParkActivity park = start(path);
        waitForTabs(park);
        return park;
    }

    private static void waitForTabs(ParkActivity park) {
        // Both ways a load can end are accepted: a lot that supports nothing yields zero pages, so
        // waiting on the page count alone would never finish.
        TestSupport.idleUntil(() -> pager(park).getAdapter().getCount() > 0
                || find(park.getWindow().getDecorView(), "功能即将上线，敬请期待") != null);
    }

    private static ViewPager pager(ParkActivity park) {
        return (ViewPager) park.findViewById(R.id.pager);
    }

    private static List<String> titles(ParkActivity park) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager(park).getAdapter().getCount(); i++) {
            titles.add(pager(park).getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    private static ParkFragment item(ParkActivity park, int position) {
        // getItem is asked each time rather than kept, because the adapter may hand back a new
        // fragment for the same position after each server answer.
        return (ParkFragment) ((ParkTabAdapter) pager(park).getAdapter()).getItem(position);
    }

    /**
     * The shown tab once the lot's tip and plates are in and the tabs stay as they are for 300 ms:
     * each answer of the card types, tip and plates builds them again.
     */
    private static ParkFragment tab(ParkActivity park, int position) {
        // One-element arrays let the lambda keep the fragment last seen and the time it was first
        // seen, since a lambda may only capture effectively final locals.
        ParkFragment[] last = new ParkFragment[1];
        long[] since = new long[1];
        TestSupport.idleUntil(() -> {
            // Compared by identity, so a fragment replaced by a new instance restarts the clock: a
            // fragment first seen at t=1000 ms is returned only once a check runs after t=1300 ms.
            if (item(park, position) != last[0]) {
                last[0] = item(park, position);
                since[0] = System.currentTimeMillis();
            }
            // An empty tip already counts as present because only null is refused, and the
            // fragment must also allow redirect and have its view created.
            return last[0].getArguments().getString("cardTypeTip") != null && last[0].getArguments().getBoolean("isAllowRedirect")
                    && last[0].getView() != null && System.currentTimeMillis() - since[0] > 300;
        });
        return last[0];
    }

    private static Menu menu(ParkActivity park) {
        // settle(100) runs first, so menu items shown or hidden by work still queued are reflected
        // in what is read.
        TestSupport.settle(100);
        return ((Toolbar) park.findViewById(R.id.toolbar)).getMenu();
    }

    /** The shown view whose text is the given text. */
    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped together with everything under it, so hidden
        // text is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal, and the search is depth-first in child order, returning
        // the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        // past MildClickListener's guard against quick repeated taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private Intent nextStarted(Class<?> clazz) {
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the popped intent. Each call takes one recorded
        // start, so a different screen started first makes the class check below fail.
        TestSupport.idleUntil(() -> (started[0] = shadowOf(mApp).getNextStartedActivity()) != null);
        assertEquals(clazz.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the AlertDialog's message view, so null is returned when there
        // is no dialog or the dialog has no message.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void tabsFollowTheLotsFeaturesAndSearchModeGivesOneTab() {
        ParkActivity park = open("zl://parking/query?resourceTypeId=7");
        assertEquals(Arrays.asList("临时车缴费", "月卡充值", "车位预约", "更多"), titles(park));
        assertEquals("科技园地下停车场", ((TextView) park.findViewById(R.id.text_title)).getText().toString());
        // free spaces: 120 spaces less the lot's 3 cars
        TestSupport.idleUntil(() -> find(park.findViewById(R.id.root_container), "当前剩余车位：117") != null);
        assertEquals(7, ((ParkTabAdapter) pager(park).getAdapter()).getItem(2).getArguments().getLong("resourceTypeId"));
        Menu menu = menu(park);
        assertTrue(menu.findItem(R.id.menu_action_user_notice).isVisible());
        assertTrue(menu.findItem(R.id.menu_action_apply_card_record).isVisible());

        // With searchCarFlag=1 the same lots give just the search tab.
        ParkActivity search = open("zl://parking/query?searchCarFlag=1");
        assertEquals(Arrays.asList("寻车"), titles(search));
    }

    @Test
    public void aTapOnTheFailedStateLoadsTheLotsAgain() {
        // The first load of the lots fails, and pointAppAt below reconnects the app, so only the
        // retry tap can bring the tabs.
        TestSupport.serverUnreachable();
        ParkActivity park = start("zl://parking/query");
        TestSupport.idleUntil(() -> find(park.findViewById(R.id.root_container), "加载失败，点击重试") != null);

        mServer.pointAppAt(mApp);
        // The text takes no taps: they reach the state view behind it.
        click((View) find(park.findViewById(R.id.root_container), "加载失败，点击重试").getParent());
        waitForTabs(park);
        assertEquals(Arrays.asList("临时车缴费", "月卡充值", "车位预约", "更多"), titles(park));
    }

    @Test
    public void aLotThatSupportsNothingShowsTheEmptyMessageWithNoMenu() {
        // Dropping the first two seeded lots leaves a first lot for which the screen builds no
        // pages at all.
        JsonArray lots = mServer.data().getAsJsonObject("parking").getAsJsonArray("lots");
        lots.remove(0);
        lots.remove(0);
        ParkActivity park = open("zl://parking/query");
        assertNotNull(find(park.findViewById(R.id.root_container), "功能即将上线，敬请期待"));
        assertEquals(0, pager(park).getAdapter().getCount());
        // A size of 0 means the toolbar has no menu items at all, not merely hidden ones.
        assertEquals(0, menu(park).size());
    }

    @Test
    public void theLotPickedInTheTitleDialogIsSavedAndChosenNextTime() {
        ParkActivity park = open("zl://parking/query");
        // The title's white fold arrow and text show on the bar.
        TextView title = park.findViewById(R.id.text_title);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((ColorDrawable) park.findViewById(R.id.toolbar).getBackground()).getColor());
        // Tapping the title opens a dialog listing the lots by name, and the lot is picked by its
        // shown name.
        click(title);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "A座地面停车场"));
        assertEquals(Arrays.asList("临时车缴费", "月卡充值"), titles(park));
        // the pager shows the new lot's pages
        assertEquals(10012L, (long) tab(park, 0).mParkingLotDTO.getId());
        TestSupport.idleUntil(() -> find(park.findViewById(R.id.root_container), "当前在场车：2辆") != null);

        // This second screen opens with no preference written by the test, so its showing the A
        // lot proves the pick was saved.
        ParkActivity again = open("zl://parking/query");
        assertEquals("A座地面停车场", ((TextView) again.findViewById(R.id.text_title)).getText().toString());
        assertEquals(Arrays.asList("临时车缴费", "月卡充值"), titles(again));
    }

    @Test
    public void eachLotShowsTheOrderRecordsUnlessItHasNone() {
        // This lot has id 10012 and is made the chosen lot below. With both its temporary fee and
        // monthly recharge flags off, the order record item is hidden.
        JsonObject noOrders = mServer.data().getAsJsonObject("parking").getAsJsonArray("lots").get(1).getAsJsonObject();
        noOrders.addProperty("tempfeeFlag", 0);
        noOrders.addProperty("monthRechargeFlag", 0);
        Preferences.saveLong(mApp, "parking_lot", 10012L);
        ParkActivity park = open("zl://parking/query");
        assertFalse(menu(park).findItem(R.id.menu_action_order_record).isVisible());

        // Switching to the other lot must show the item again, so the menu follows the lot as it
        // changes.
        click(park.findViewById(R.id.text_title));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "科技园地下停车场"));
        assertTrue(menu(park).findItem(R.id.menu_action_order_record).isVisible());
    }

    @Test
    public void aPlateInTheLotFindsItsLocationAndAnUnknownPlateShowsTheHint() {
        ParkFragment search = tab(open("zl://parking/query?searchCarFlag=1"), 0);
        type(search.getView(), R.id.et_car_no, "12345");
        click(search.getView().findViewById(R.id.tv_submit));
        // The search result screen gets the car's location as JSON in the "json" extra.
        assertTrue(nextStarted(SearchCarActivity.class).getStringExtra("json").contains("B1层 A区 012号"));

        // The same field and button are reused, and a plate with no car in the lot ends in an
        // alert carrying the hint message.
        type(search.getView(), R.id.et_car_no, "99999");
        click(search.getView().findViewById(R.id.tv_submit));
        TestSupport.idleUntil(() -> "未查询到在场记录，请确认车牌是否有误".equals(latestDialogMessage()));
    }

    @Test
    public void aTemporaryFeeOpensTheFeeScreenWithTheServedPlate() {
        ParkFragment tempFee = tab(open("zl://parking/query"), 0);
        type(tempFee.getView(), R.id.et_car_no, "12345");
        click(tempFee.getView().findViewById(R.id.tv_submit));
        Intent intent = nextStarted(TempCardRechargeActivity.class);
        // Only the digits were typed, yet the intent holds the full plate with its prefix.
        assertEquals("京A12345", intent.getStringExtra("plateNumber"));

        TempCardRechargeActivity fee = TestSupport.start(TempCardRechargeActivity.class, intent).get();
        TestSupport.idleUntil(() -> find(fee.getWindow().getDecorView(), "折扣：9折") != null);
    }

    @Test
    public void leavingDuringACardQueryHearsNoAnswer() {
        ParkFragment recharge = tab(open("zl://parking/query"), 1);
        type(recharge.getView(), R.id.et_car_no, "12345");
        synchronized (mServer.data()) {
            // The server answers only once the lock is let go, after the screen is gone.
            click(recharge.getView().findViewById(R.id.tv_submit));
            TestSupport.endScreens();
        }
        // There is no assertion: the test passes if the late answer reaching the ended screen
        // throws nothing in the 1000 ms that follow.
        TestSupport.settle(1000);
    }

    private ApplyCardActivity openApplyCard(long lotId, String number) {
        // The saved lot id decides which lot the screen opens on, and position 1 is its recharge
        // tab.
        Preferences.saveLong(mApp, "parking_lot", lotId);
        ParkFragment recharge = tab(open("zl://parking/query"), 1);
        type(recharge.getView(), R.id.et_car_no, number);
        click(recharge.getView().findViewById(R.id.park_tv_apply_card));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent intent = nextStarted(ApplyCardActivity.class);
        ApplyCardActivity apply = TestSupport.start(ApplyCardActivity.class, intent).get();
        // The form is filled once the contact (2003), the addresses (1012) and the card config (2001) are in.
        TextView name = apply.findViewById(R.id.tv_user_name);
        TextView apartment = apply.findViewById(R.id.tv_apartment);
        TextView tip = apply.findViewById(R.id.tv_card_request_tip);
        // A hidden tip counts as filled, so lots with no tip still end the wait.
        TestSupport.idleUntil(() -> "李晓明".contentEquals(name.getText()) && apartment.getText().length() > 0
                && (tip.getVisibility() == View.GONE || tip.getText().length() > 0));
        return apply;
    }

    @Test
    public void theTabsCarryTheServedCardTypesTipAndPlatesOfTheLotShown() {
        // The A lot's config comes with no tip flag at all.
        mServer.data().getAsJsonObject("parking").getAsJsonArray("cardConfigs").get(1).getAsJsonObject().remove("cardTypeTipFlag");
        ParkActivity park = open("zl://parking/query");
        View recharge = tab(park, 1).getView();
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.iv_redirect).getVisibility());
        assertNotNull(find(recharge, "固定车位月卡仅限B2层使用"));
        click(recharge.findViewById(R.id.park_tv_apply_card));
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());

        click(park.findViewById(R.id.text_title));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "A座地面停车场"));
        // The old lot's fragment also has a non-null tip, so without this wait tab() could settle
        // on it; an empty tip marks the A lot's arguments.
        TestSupport.idleUntil(() -> "".equals(item(park, 1).getArguments().getString("cardTypeTip")));
        recharge = tab(park, 1).getView();
        assertEquals(View.GONE, recharge.findViewById(R.id.park_tv_card_type_tip).getVisibility());
        click(recharge.findViewById(R.id.park_tv_apply_card));
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    private static void applyAndConfirm(ApplyCardActivity apply) {
        click(apply.findViewById(R.id.btn_apply));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aQueueApplicationShowsItsRankingAndAPlateWithACardGetsTheRechargePrompt() {
        // Plate 88888 of lot 10012 already has a card, so applying gives the repeat-application
        // alert and starts no result screen.
        ApplyCardActivity apply = openApplyCard(10012, "88888");
        applyAndConfirm(apply);
        TestSupport.idleUntil(() -> "车牌为京A88888的车辆已申请月卡，无法重复申请。".equals(latestDialogMessage()));

        type(apply.getWindow().getDecorView(), R.id.et_car_no, "54321");
        applyAndConfirm(apply);
        // two applications of the lot still wait before it
        assertEquals("2", nextStarted(ParkApplyResultActivity.class).getStringExtra("ranking"));
    }

    @Test
    public void anIntelligentLotWithNoAgreementNorLicenceFlagGoesToTheIdStep() {
        // Lot 10011 loses its business licence flag and its card config's agreement flag is turned
        // off, so both steps before the ID upload are skipped.
        mServer.data().getAsJsonObject("parking").getAsJsonArray("lots").get(0).getAsJsonObject().remove("businessLicenseFlag");
        mServer.data().getAsJsonObject("parking").getAsJsonArray("cardConfigs").get(0).getAsJsonObject().addProperty("cardAgreementFlag", 0);
        applyAndConfirm(openApplyCard(10011, "54321"));
        nextStarted(UploadIDActivity.class);
    }

    @Test
    public void anIntelligentLotWithAnAgreementGoesToTheAgreementThenTheDocumentStep() {
        ApplyCardActivity apply = openApplyCard(10011, "54321");
        applyAndConfirm(apply);
        Intent intent = nextStarted(AgreementActivity.class);
        // The agreement link and the full plate both come through the intent from the apply form.
        assertEquals("https://park.example.com/agreement/10011", intent.getStringExtra("cardAgreement"));
        assertEquals("京A54321", intent.getStringExtra("plateNumber"));

        AgreementActivity agreement = TestSupport.start(AgreementActivity.class, intent).get();
        click(find(agreement.getWindow().getDecorView(), "同意并继续"));
        UploadIDActivity upload = TestSupport.start(UploadIDActivity.class, nextStarted(UploadIDActivity.class)).get();
        click(find(upload.getWindow().getDecorView(), "提交申请"));
        // In lot 10011 only one earlier request is still waiting, so the ranking is "1".
        assertEquals("1", nextStarted(ParkApplyResultActivity.class).getStringExtra("ranking"));
    }
}
