/*
 * Static handlers that the router calls with a context and the route's Bundle. Each one either
 * forwards to another screen's entry point, builds an Intent for start, or calls actionUnsupport,
 * which only shows a toast. start is the common exit for Intents: it adds a new-task flag for
 * contexts that are no Activity and turns a missing handler into the same toast. The three
 * activity-list actions share openActivities, which turns Bundle extras into ActivityActionData
 * JSON.
 */
package com.taltevo.android.dispatcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.business.fragment.BusinessCategoryFragment;
import com.taltevo.android.oa.workreport.activity.WorkReportMainActivity;
import com.taltevo.android.router.PlainActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.ActivityActionData;

import java.net.URISyntaxException;

/**
 * The routes that name an action: each opens the screen of this code that it points at; an
 * action that this code holds no screen for tells the user that it is not supported.
 */
public class RouterByAction {

    /** Starts the Intent, telling the user the action is not supported when nothing handles it. */
    public static void start(Context context, Intent intent) {
        // Starting an activity from a context that is no Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            actionUnsupport(context, null);
        }
    }

    /**
     * Does nothing, so the route has no effect.
     */
    public static void actionNone(Context context, Bundle bundle) {
    }

    public static void actionUnsupport(Context context, Bundle bundle) {
        // The Bundle is ignored, so callers may pass null, as start does.
        ToastManager.showToastShort(context, R.string.route_action_unsupported);
    }

    public static void actionMoreButton(Context context, Bundle bundle) {
        // Opens the business category screen with the whole route Bundle.
        BusinessCategoryFragment.actionActivity(context, bundle);
    }

    public static void actionActivities(Context context, Bundle bundle) {
        openActivities(context, bundle);
    }

    public static void actionOfficialActivity(Context context, Bundle bundle) {
        openActivities(context, bundle);
    }

    public static void actionActivityByTags(Context context, Bundle bundle) {
        openActivities(context, bundle);
    }

    /**
     * Called by the three activity-list actions, so all three open the same tab screen. They can
     * differ only in the extras they carry.
     */
    private static void openActivities(Context context, Bundle bundle) {
        ActivityActionData data = new ActivityActionData();
        // containsKey separates a missing categoryId, which gives null, from a stored one; getLong
        // on a missing key would return 0.
        data.setCategoryId(bundle.containsKey("categoryId") ? bundle.getLong("categoryId") : null);
        // style is typed as a byte on activity/list-by-tags only; the other paths hand it on as text.
        Object style = bundle.get("style");
        // Going through toString accepts both forms: byte 2 and text "2" both give 2. Text that is
        // not a number, or lies outside -128..127, throws NumberFormatException.
        data.setStyle(style == null ? null : Byte.valueOf(style.toString()));
        // displayName is passed on separately from the JSON built above.
        ActivitiesScrollableTabFragment.actionActivity(context, bundle.getString("displayName"), GsonHelper.toJson(data));
    }

    public static void actionVehicleRelease(Context context, Bundle bundle) {
        // Opens the screen with the route Bundle as its extras.
        PlainActivity.start(context, VehicleReleaseActivity.class, bundle);
    }

    public static void actionWorkReport(Context context, Bundle bundle) {
        PlainActivity.start(context, WorkReportMainActivity.class, bundle);
    }

    public static void actionOpenSession(Context context, Bundle bundle) {
        // The open-session and send-message routes both reach the same conversation entry point
        // with the Bundle as given.
        ConversationActivity.conversation(context, bundle);
    }

    public static void actionSendMessage(Context context, Bundle bundle) {
        ConversationActivity.conversation(context, bundle);
    }

    public static void actionNeedAuth(Context context, Bundle bundle) {
        // verify needs an Activity; from any other context nothing is shown. Its result is
        // dropped, so this route only prompts the user to sign in.
        if (context instanceof Activity) {
            AccessController.verify((Activity) context, Access.AUTH);
        }
    }

    /** Dials the Bundle's number. */
    public static void actionPhoneCall(Context context, Bundle bundle) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bundle.getString("number"))));
    }

    /** Views the Bundle's url. */
    public static void actionDownloadApp(Context context, Bundle bundle) {
        // Uses UrlHandler's ACTION_VIEW path, so a url that no app can open shows the unsupported
        // toast.
        UrlHandler.open(context, bundle);
    }

    /** Starts the Intent that the Bundle's intent URI (Intent.toUri) describes. */
    public static void actionLaunchIntent(Context context, Bundle bundle) {
        try {
            // A malformed string shows the toast through the catch below; a parsed Intent that no
            // app handles shows it through start.
            start(context, Intent.parseUri(bundle.getString("intent"), 0));
        } catch (URISyntaxException e) {
            actionUnsupport(context, bundle);
        }
    }

    /**
     * From here to the end, each action has no screen in this code and only shows the unsupported
     * toast. The Bundle is passed along, but actionUnsupport ignores it.
     */
    public static void actionNavigation(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionUserDetail(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionFamilyDetails(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionGroupDetails(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionActivityCheckIn(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionPostByCategory(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionServiceAlliance(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionGroups(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionListPublicGroups(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionAccessControl(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionAParkbus(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionOfflineWebApp(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionResourceReservation(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionAccessRemote(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionApprovalList(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionWorkReportDetail(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionFileManager(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionEnterpriseNoticeMain(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionOARemindMain(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionSalaryMain(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionSalaryDetail(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionMeetingMain(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }

    public static void actionOpenWeChatMiniProgram(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }
}
