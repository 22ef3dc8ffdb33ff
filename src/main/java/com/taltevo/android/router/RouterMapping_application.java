/*
 * Registers route paths with Router when the static map() method runs, using one brace-delimited
 * block per target. Each block builds a new ExtraTypes, passes null to setTransfer, may list extra
 * names through the int, long, boolean or byte setters, and then calls Router.map with a path plus
 * either an activity class or a MethodInvoker. Invoker routes pass the Context and Bundle they
 * receive straight on to a static method of the target class. Class routes pass null for the
 * invoker. The class has no fields, so everything map() produces is handed to Router in source
 * order.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Final, with no fields and one static method, so callers use RouterMapping_application.map()
 * directly; an instance would hold nothing.
 */
public final class RouterMapping_application {

    /**
     * Runs every registration below from top to bottom. It takes no arguments and returns nothing,
     * so the caller gets no per-route result. Each run builds new ExtraTypes and MethodInvoker
     * objects. Calling map() a second time therefore repeats every Router.map call with equal but
     * distinct arguments, and Router alone decides what a repeated path means.
     */
    public static final void map(){
        {
            // class com.taltevo.android.ads.AdsPreloadService
            ExtraTypes extraTypes = new ExtraTypes();
            // Every block in this file starts by passing null to setTransfer on its new
            // ExtraTypes, before any typed names are added. A new block should follow the same
            // order so that it stays in line with the rest.
            extraTypes.setTransfer(null);
            
            // Invoker form: the class argument is null and the anonymous MethodInvoker carries the
            // work. No typed names are set for this path, so its ExtraTypes holds only the null
            // transfer.
            Router.map("internal/ads/preload", null, new MethodInvoker() {
                // The anonymous class is created inside a static method, so it captures no outer
                // instance. It keeps no state of its own and only passes its two parameters on.
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // The Context and Bundle that Router supplies reach preload unchanged. This
                    // wrapper does no null check on either, so any handling of a missing bundle
                    // happens in the static target.
                    com.taltevo.android.ads.AdsPreloadService.preload(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.ads.PosterAdsActivity
            ExtraTypes extraTypes = new ExtraTypes();
            // A new ExtraTypes for this block keeps the poster declarations apart from every other
            // route. The braces let the same local name extraTypes be reused in each block without
            // a clash.
            extraTypes.setTransfer(null);
            
            // Each setter receives a String array made by split(","). "timeout" has no comma, so
            // the split returns the one-element array {"timeout"}. That keeps a single name in the
            // same array form as a list of several.
            extraTypes.setIntExtra("timeout".split(","));

            // supportSkip goes through the boolean setter, separate from the int and byte names on
            // the same object. Each setter takes its own list of names.
            extraTypes.setBooleanExtra("supportSkip".split(","));

            // action is listed under the byte setter, which gives this route three names, one
            // through each of three different setters.
            extraTypes.setByteExtra("action".split(","));
            
            // Class form: PosterAdsActivity.class is given and the invoker is null. The same
            // ExtraTypes instance is passed here and to the next call, so both paths receive one
            // shared object, not copies made in this file.
            Router.map("internal/ads/poster", com.taltevo.android.ads.PosterAdsActivity.class, null, extraTypes);

            // A second path ending in /default points at the same activity. Because it shares the
            // ExtraTypes object above, it carries exactly the same three declarations.
            Router.map("internal/ads/poster/default", com.taltevo.android.ads.PosterAdsActivity.class, null, extraTypes);
        }
        {
            // class com.taltevo.android.ads.VideoAdsActivity
            ExtraTypes extraTypes = new ExtraTypes();
            // Mirrors the poster block step by step, with VideoAdsActivity as the target. The
            // ExtraTypes built here is a separate object from the poster one even though its
            // contents match.
            extraTypes.setTransfer(null);
            
            // The same one-element split as for the poster route: {"timeout"} goes to the int
            // setter.
            extraTypes.setIntExtra("timeout".split(","));

            // supportSkip is again listed as boolean for this route, independently of the poster
            // route's list.
            extraTypes.setBooleanExtra("supportSkip".split(","));

            // action is listed as byte, matching the poster block, so both ad activities declare
            // the same name under the same type.
            extraTypes.setByteExtra("action".split(","));
            
            // Base video path, registered with the activity class and a null invoker.
            Router.map("internal/ads/video", com.taltevo.android.ads.VideoAdsActivity.class, null, extraTypes);

            // The /default video path shares the ExtraTypes instance just used, in the same way as
            // the poster pair.
            Router.map("internal/ads/video/default", com.taltevo.android.ads.VideoAdsActivity.class, null, extraTypes);
        }
        {
            // class com.taltevo.android.base.FragmentLaunch
            ExtraTypes extraTypes = new ExtraTypes();
            // This block sets no typed names, so the route gets only the null transfer.
            extraTypes.setTransfer(null);
            
            // Class route that passes FragmentLaunch.class directly with no invoker.
            Router.map("internal/activity/fragmentlaunch", com.taltevo.android.base.FragmentLaunch.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.browser.oauth.UrlHandler
            ExtraTypes extraTypes = new ExtraTypes();
            // UrlHandler is the target of two blocks. This first one gets its own ExtraTypes and
            // therefore its own list of names.
            extraTypes.setTransfer(null);
            
            // declareFlag is the only name for this path, split into {"declareFlag"} and listed
            // under the byte setter.
            extraTypes.setByteExtra("declareFlag".split(","));
            
            // The single-letter path segment is mapped to redirect through an invoker.
            Router.map("browser/i", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // The invoker forwards both parameters unchanged to the static redirect
                    // method.
                    com.taltevo.android.browser.oauth.UrlHandler.redirect(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.browser.oauth.UrlHandler
            ExtraTypes extraTypes = new ExtraTypes();
            // This second UrlHandler block starts from a new ExtraTypes, so browser/e does not
            // carry the declareFlag that was set for browser/i.
            extraTypes.setTransfer(null);
            
            // The second UrlHandler path, with no typed names declared.
            Router.map("browser/e", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // The invoker calls the static open method rather than redirect. The two
                    // UrlHandler paths differ only in this target and in the extra names.
                    com.taltevo.android.browser.oauth.UrlHandler.open(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // A static actionActivity method on a fragment class is reached through an invoker,
            // because no activity class is passed for this path.
            Router.map("enterprise/member-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.contacts.type.EnterpriseContactsView
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The same invoker pattern, with no typed names, leading to a static actionActivity
            // method.
            Router.map("enterprise/contact", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.contacts.type.EnterpriseContactsView.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            // RouterByAction supplies many of the invoker routes below. Each gets its own block
            // and ExtraTypes even though the class repeats, and the path string alone decides
            // which static action method receives the call.
            extraTypes.setTransfer(null);
            
            // No typed names are listed, so the invoker passes the bundle on as Router delivers
            // it.
            Router.map("action/none", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionNone(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Registered in the same way as action/none, but it targets a different static method
            // of the same class.
            Router.map("action/un-support", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionUnsupport(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // This path is registered again further down with
            // BusinessCategoryFragment.actionActivity as the handler. map() runs in file order, so
            // this registration is the earlier of the two, and which one takes effect depends on
            // how Router treats a repeated path.
            Router.map("launcher/app-store/more", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionMoreButton(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Navigation route with no typed names, forwarded through an invoker.
            Router.map("launcher/navigation", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionNavigation(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // {"userId"} is the only name, and it is listed under the long setter.
            extraTypes.setLongExtra("userId".split(","));
            
            // Invoker route for the user path. The declared names are passed to Router together
            // with the invoker.
            Router.map("user/d", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionUserDetail(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // "familyId,inviterId".split(",") yields the two-element array {"familyId",
            // "inviterId"}, so one call lists both names as long.
            extraTypes.setLongExtra("familyId,inviterId".split(","));
            
            Router.map("family/d", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionFamilyDetails(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // A two-element list as for family/d, with groupId in place of familyId. inviterId
            // appears in both routes because each route lists its own names.
            extraTypes.setLongExtra("groupId,inviterId".split(","));

            // privateFlag is listed as byte here, while the group/list block below lists a name of
            // the same spelling through the int setter. Each route's ExtraTypes is separate, so
            // the two declarations do not affect each other.
            extraTypes.setByteExtra("privateFlag".split(","));
            
            Router.map("group/d", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionGroupDetails(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // No extra names are declared for the download action.
            Router.map("action/download", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionDownloadApp(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The split yields three names: forumId, topicId and activityId. The activity/d class
            // route below lists the same three.
            extraTypes.setLongExtra("forumId,topicId,activityId".split(","));
            
            Router.map("activity/check-in", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionActivityCheckIn(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The three-name list {"dstChannelId", "srcChannelId", "senderUid"} is listed as long
            // for opening a session.
            extraTypes.setLongExtra("dstChannelId,srcChannelId,senderUid".split(","));
            
            Router.map("message/open-session", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionOpenSession(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Only dstChannelId is declared here, one of the three names of the open-session
            // route.
            extraTypes.setLongExtra("dstChannelId".split(","));
            
            Router.map("message/send", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionSendMessage(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The longest long list in the file. Splitting on commas gives seven names, from
            // forumId through excludeCategories, and all of them go to the long setter.
            extraTypes.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories".split(","));
            
            Router.map("post/list-by-category", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionPostByCategory(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The dial action has no typed names.
            Router.map("action/dial", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionPhoneCall(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The launch-intent route declares no typed names.
            Router.map("action/launch-intent", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionLaunchIntent(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The service-alliance route declares no names and forwards through an invoker.
            Router.map("service-alliance/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionServiceAlliance(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // privateFlag is listed under the int setter for this path, unlike the byte listing
            // for group/d.
            extraTypes.setIntExtra("privateFlag".split(","));
            
            Router.map("group/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionGroups(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Public group list route with no typed names.
            Router.map("group/list-all-public", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionListPublicGroups(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Six names are split from one string and all are listed as int, from isSupportSmart
            // through isSupportLongRange.
            extraTypes.setIntExtra("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange".split(","));
            
            Router.map("access-control/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionAccessControl(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The parkbus route declares no typed names.
            Router.map("access-control/parkbus", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionAParkbus(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Two setters are called on one object: scope as int and, next, categoryId as long.
            // The int and long names are kept in separate lists.
            extraTypes.setIntExtra("scope".split(","));
            extraTypes.setLongExtra("categoryId".split(","));
            
            Router.map("activity/list-nearby", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionActivities(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Another browser path, but routed to RouterByAction rather than UrlHandler.
            Router.map("browser/nar", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionOfflineWebApp(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // resourceTypeId is the single long name for the reservation list.
            extraTypes.setLongExtra("resourceTypeId".split(","));

            // Three byte names are split here: pageType, communityFilterFlag and payMode.
            extraTypes.setByteExtra("pageType,communityFilterFlag,payMode".split(","));
            
            Router.map("resource-reservation/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionResourceReservation(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Only categoryId is declared, as long. The nearby-list route also lists it as long,
            // alongside an int name.
            extraTypes.setLongExtra("categoryId".split(","));
            
            Router.map("activity/list-official", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionOfficialActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The auth route declares no typed names.
            Router.map("access/auth", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionNeedAuth(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Vehicle-release action route with no extras. The VehicleReleaseActivity class route
            // further down is mapped under a different path.
            Router.map("park-service/vehicle-release", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionVehicleRelease(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // categoryId is listed as long again, paired below with a byte list.
            extraTypes.setLongExtra("categoryId".split(","));

            // Five byte names come from one split: scope, publishPrivilege, livePrivilege,
            // listStyle and style. scope is byte here but int for activity/list-nearby, and each
            // listing applies only to its own route.
            extraTypes.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
            
            Router.map("activity/list-by-tags", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionActivityByTags(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Remote access-control route, with no typed names.
            Router.map("access-control/remote", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionAccessRemote(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The approval list route has no extras.
            Router.map("approval/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionApprovalList(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The work-report main route forwards through an invoker. The work-report/index route
            // further down uses a class instead.
            Router.map("work-report/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionWorkReport(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Three long names for report details: reportId, reportValId and organizationId.
            extraTypes.setLongExtra("reportId,reportValId,organizationId".split(","));
            
            Router.map("work-report/details", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionWorkReportDetail(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The file-management main route has no typed names.
            Router.map("file-management/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionFileManager(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The enterprise bulletin main route declares nothing. Its detail route further down
            // declares two long names and one byte name.
            Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionEnterpriseNoticeMain(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The remind main route has no extras. The create and share-detail routes further down
            // declare long names.
            Router.map("remind/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionOARemindMain(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The payslip list route has no extras.
            Router.map("salary/payslip-list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionSalaryMain(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Two long names: payslipDetailId and organizationId.
            extraTypes.setLongExtra("payslipDetailId,organizationId".split(","));
            
            Router.map("salary/payslip-detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionSalaryDetail(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // organizationId is the only long name for the meeting main route.
            extraTypes.setLongExtra("organizationId".split(","));
            
            Router.map("meeting-reservation/meeting-main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionMeetingMain(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.dispatcher.RouterByAction
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // type is listed under the int setter. The punch-clock route further down lists a name
            // of the same spelling as byte, in its own ExtraTypes.
            extraTypes.setIntExtra("type".split(","));
            
            Router.map("third-party/openWXMiniApp", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.dispatcher.RouterByAction.actionOpenWeChatMiniProgram(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.family.FamilyMemberApplyHandleFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The family member-apply route has no extras and is forwarded to a static method on
            // the fragment class.
            Router.map("family/member-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.family.FamilyMemberApplyHandleFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.forum.activity.PostDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Two long names, forumId and topicId, are used by the class route below.
            extraTypes.setLongExtra("forumId,topicId".split(","));
            
            // Class route: PostDetailActivity.class with a null invoker.
            Router.map("post/d", com.taltevo.android.forum.activity.PostDetailActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.forum.activity.PostEditorActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Five long names are split from one string for the post editor, from forumId through
            // embedAppId.
            extraTypes.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));

            // visibleRegionType is a single byte name alongside the five long names.
            extraTypes.setByteExtra("visibleRegionType".split(","));
            
            Router.map("post/new", com.taltevo.android.forum.activity.PostEditorActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.forum.bulletin.BulletinDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // bulletinId and communityId are listed together as long.
            extraTypes.setLongExtra("bulletinId,communityId".split(","));
            
            Router.map("bulletin/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.forum.bulletin.BulletinDetailActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.forum.bulletin.BulletinFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // communityId alone as long, the same as for bulletin/history below.
            extraTypes.setLongExtra("communityId".split(","));
            
            Router.map("bulletin/index", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.forum.bulletin.BulletinFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.forum.bulletin.BulletinHistoryFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // A single long name, matching bulletin/index, for the history route.
            extraTypes.setLongExtra("communityId".split(","));
            
            Router.map("bulletin/history", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.forum.bulletin.BulletinHistoryFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The group routes that follow all declare no typed names.
            Router.map("group/manager-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The member-apply path is handled by GroupMemberApplyApproveFragment.
            Router.map("group/member-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The invite-apply path is handled by GroupMemberApplyHandleFragment, a class
            // different from the member-apply one.
            Router.map("group/invite-apply", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.message.conversation.ui.ConversationActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Three setters with three types on one object: type and intentFlag as int, id as
            // long, and back2main as boolean.
            extraTypes.setIntExtra("type,intentFlag".split(","));

            extraTypes.setLongExtra("id".split(","));

            extraTypes.setBooleanExtra("back2main".split(","));
            
            Router.map("conversation/open", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // This invoker calls a static method named conversation, not actionActivity.
                    com.taltevo.android.message.conversation.ui.ConversationActivity.conversation(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // activityId is the one long name for attachments.
            extraTypes.setLongExtra("activityId".split(","));
            
            Router.map("activity/attachment", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.modual.activity.activity.ActivityDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The same three long names as activity/check-in, but here the target is an activity
            // class, not an invoker.
            extraTypes.setLongExtra("forumId,topicId,activityId".split(","));
            
            Router.map("activity/d", com.taltevo.android.modual.activity.activity.ActivityDetailActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // activityId as long for the enroll-detail route.
            extraTypes.setLongExtra("activityId".split(","));
            
            Router.map("activity/enroll-detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.modual.address.AllAddressActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The address list route has no extras.
            Router.map("address/list", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.modual.address.AllAddressActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.modual.business.activity.AppManagementActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Class route for the app-store path. The longer path launcher/app-store/more is
            // registered separately through invokers.
            Router.map("launcher/app-store", com.taltevo.android.modual.business.activity.AppManagementActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.modual.business.fragment.BusinessCategoryFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The second registration of this path, now targeting
            // BusinessCategoryFragment.actionActivity. It comes after the RouterByAction
            // registration above, and Router's handling of duplicates decides which one stays in
            // effect.
            Router.map("launcher/app-store/more", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.modual.business.fragment.BusinessCategoryFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.modual.hotlines.HotlinesActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Class route for the hot-line page, with no extras.
            Router.map("park-service/hot-line", com.taltevo.android.modual.hotlines.HotlinesActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.modual.report.ReportActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Names are passed exactly as written, so snake_case names such as target_id sit
            // beside the camelCase names used elsewhere.
            extraTypes.setLongExtra("target_id".split(","));

            // Two byte names, feedback_type and target_type, are split from one string.
            extraTypes.setByteExtra("feedback_type,target_type".split(","));
            
            Router.map("report/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.modual.report.ReportActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Class route for opening a third-party app, with no typed names.
            Router.map("third-party/openApp", com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.oa.approval.activity.ApprovalActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // ApprovalActivity gets a class route here with approvalId and sourceId as long names.
            extraTypes.setLongExtra("approvalId,sourceId".split(","));
            
            Router.map("approval/create", com.taltevo.android.oa.approval.activity.ApprovalActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.oa.approval.activity.ApprovalActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The same class gets an invoker route for form/create with a different long list,
            // sourceId and ownerId. The block's own ExtraTypes keeps the two lists apart.
            extraTypes.setLongExtra("sourceId,ownerId".split(","));
            
            Router.map("form/create", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.oa.approval.activity.ApprovalActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Long names bulletinId and organizationId for the enterprise notice detail route.
            extraTypes.setLongExtra("bulletinId,organizationId".split(","));

            // showType adds one byte name to the same route.
            extraTypes.setByteExtra("showType".split(","));
            
            Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // fileSize is listed as long.
            extraTypes.setLongExtra("fileSize".split(","));

            // operationType is listed as byte for the file preview route.
            extraTypes.setByteExtra("operationType".split(","));
            
            Router.map("file-management/preview-details", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // The invoker target is named launcherFragment rather than actionActivity.
                    com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment.launcherFragment(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Two long names identify the meeting detail route: organizationId and
            // meetingReservationId.
            extraTypes.setLongExtra("organizationId,meetingReservationId".split(","));
            
            Router.map("meeting-reservation/meeting-detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The minutes detail route uses organizationId and meetingRecordId.
            extraTypes.setLongExtra("organizationId,meetingRecordId".split(","));
            
            Router.map("meeting-reservation/meeting-recordDetail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.punch.activity.PunchActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // organizationId as long, shared by both punch paths below.
            extraTypes.setLongExtra("organizationId".split(","));
            
            // PunchActivity is registered under two paths that share one ExtraTypes instance, so
            // both declare organizationId.
            Router.map("attendance/punch", com.taltevo.android.oa.punch.activity.PunchActivity.class, null, extraTypes);

            // The second punch path is an alias pointing at the same class and extras.
            Router.map("attendance/index", com.taltevo.android.oa.punch.activity.PunchActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.oa.punch.utils.PunchUtils
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // type is listed as byte for the punch-clock tool.
            extraTypes.setByteExtra("type".split(","));
            
            Router.map("attendance/punchClockTool", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // The target is a static method on a utility class, not on an activity or
                    // fragment.
                    com.taltevo.android.oa.punch.utils.PunchUtils.actionpunchClockTool(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.remind.activity.OARemindCreateActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // remindId and organizationId are listed as long for reminder creation.
            extraTypes.setLongExtra("remindId,organizationId".split(","));
            
            Router.map("remind/create", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.oa.remind.activity.OARemindCreateActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Three long names, with remindUserId added to the create route's pair.
            extraTypes.setLongExtra("remindId,remindUserId,organizationId".split(","));
            
            Router.map("remind/share-detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.oa.workreport.activity.WorkReportMainActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // tabIndex is listed under the int setter.
            extraTypes.setIntExtra("tabIndex".split(","));

            // organizationId and appId are listed as long, next to the int name, for the
            // work-report index.
            extraTypes.setLongExtra("organizationId,appId".split(","));
            
            Router.map("work-report/index", com.taltevo.android.oa.workreport.activity.WorkReportMainActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.plugin.wifi.WifiConnectActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Class route for the wifi page, with no extras.
            Router.map("park-service/wifi", com.taltevo.android.plugin.wifi.WifiConnectActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.sdk.widget.dialog.ShareActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            Router.map("share/default", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // The share route's invoker calls a static method named action.
                    com.taltevo.android.sdk.widget.dialog.ShareActivity.action(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.support.qrcode.CaptureActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Class route for scanning, with no typed names.
            Router.map("native/scan", com.taltevo.android.support.qrcode.CaptureActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // versionCode is listed under the long setter.
            extraTypes.setLongExtra("versionCode".split(","));
            
            Router.map("association/main", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.attachment.AttachmentListActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // ownerId and businessType are listed as long for the attachment list.
            extraTypes.setLongExtra("ownerId,businessType".split(","));
            
            Router.map("attachment/detail", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.vendor.modual.attachment.AttachmentListActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Class route for attendance approval, with no extras.
            Router.map("attendance/approval", com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Invoker route with no typed names for the organization's bulletins.
            Router.map("bulletin/own-by-org", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // categoryId as long for the exchange-hall class route.
            extraTypes.setLongExtra("categoryId".split(","));
            
            Router.map("park-service/exchange-hall", com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The enterprises class route declares no typed names.
            Router.map("park-service/enterprises", com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The community map class route declares no typed names.
            Router.map("community-map/main", com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // communityId and categoryId are listed as long for the building list.
            extraTypes.setLongExtra("communityId,categoryId".split(","));
            
            Router.map("park-service/settle-building-list", com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // categoryId alone as long for the settle route.
            extraTypes.setLongExtra("categoryId".split(","));
            
            Router.map("park-service/settle", com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Three long names: forumId, categoryId and parentId.
            extraTypes.setLongExtra("forumId,categoryId,parentId".split(","));

            // type is listed as byte again, in this route's own ExtraTypes.
            extraTypes.setByteExtra("type".split(","));
            
            Router.map("park-service/maker-zone", com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The news detail class route has no extras.
            Router.map("community-news/d", com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.newsfeed.NewsListActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The news-feed class route takes categoryId as long.
            extraTypes.setLongExtra("categoryId".split(","));
            
            Router.map("park-service/news-feed", com.taltevo.android.vendor.modual.newsfeed.NewsListActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The same single long name as the news-feed route, for the newsflash list.
            extraTypes.setLongExtra("categoryId".split(","));
            
            Router.map("park-service/newsflash", com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.park.ParkActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // resourceTypeId as long, for both parking paths below.
            extraTypes.setLongExtra("resourceTypeId".split(","));

            // searchCarFlag as byte, added to the same shared object.
            extraTypes.setByteExtra("searchCarFlag".split(","));
            
            // ParkActivity is mapped under two paths with one shared ExtraTypes instance.
            Router.map("parking/query", com.taltevo.android.vendor.modual.park.ParkActivity.class, null, extraTypes);

            // The recharge path reaches the same activity and extras as parking/query.
            Router.map("park-service/parking-recharge", com.taltevo.android.vendor.modual.park.ParkActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // namespaceId is listed under the int setter.
            extraTypes.setIntExtra("namespaceId".split(","));

            // taskId and ownerId are listed as long.
            extraTypes.setLongExtra("taskId,ownerId".split(","));

            // submitType is listed as byte, so this route uses three setter types on one object.
            extraTypes.setByteExtra("submitType".split(","));
            
            Router.map("property-repair/costconfirm", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The same int name as the cost-confirm route, declared in a separate ExtraTypes.
            extraTypes.setIntExtra("namespaceId".split(","));

            // The same long pair as the cost-confirm route, but with no byte name.
            extraTypes.setLongExtra("taskId,ownerId".split(","));
            
            Router.map("property-repair/goodsinfo", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The pay-success route declares no typed names.
            Router.map("property-repair/paysuccess", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // orderId as long for the order detail class route.
            extraTypes.setLongExtra("orderId".split(","));
            
            Router.map("resource-reservation/detail", com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // rentalSiteID is listed as long, with its exact mixed-case spelling, for the class
            // route.
            extraTypes.setLongExtra("rentalSiteID".split(","));
            
            Router.map("resource-reservation/booking", com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The same long name for booking-v2, which is reached through a fragment invoker
            // rather than an activity class.
            extraTypes.setLongExtra("rentalSiteID".split(","));
            
            Router.map("resource-reservation/booking-v2", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.search.SearchActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The search class route has no extras.
            Router.map("search/main", com.taltevo.android.vendor.modual.search.SearchActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The comment class route has no extras.
            Router.map("service-alliance/comment", com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // eventId as long for the event detail class route.
            extraTypes.setLongExtra("eventId".split(","));
            
            Router.map("yellow-page/eventDetail", com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // Class route for vehicle-release creation. The park-service/vehicle-release path
            // above goes through RouterByAction instead.
            Router.map("vehiclerelease/create", com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // flowCaseId and moduleId are listed as long. The workflow/detail route lists the same
            // pair.
            extraTypes.setLongExtra("flowCaseId,moduleId".split(","));
            
            Router.map("workflow/toDealDetail", com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The same pair of long names for the simpler detail class route.
            extraTypes.setLongExtra("flowCaseId,moduleId".split(","));
            
            Router.map("workflow/detail", com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.workflow.MyTaskActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // The task list class route has no typed names.
            Router.map("workflow/tasks", com.taltevo.android.vendor.modual.workflow.MyTaskActivity.class, null, extraTypes);

        }
        {
            // class com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity
            ExtraTypes extraTypes = new ExtraTypes();
            extraTypes.setTransfer(null);
            
            // sourceType is listed under the int setter.
            extraTypes.setIntExtra("sourceType".split(","));

            // module_id and organization_id are listed as long, in snake_case, unlike the
            // camelCase names of the other workflow routes.
            extraTypes.setLongExtra("module_id,organization_id".split(","));

            // searchType is listed as byte, the third type on this object.
            extraTypes.setByteExtra("searchType".split(","));
            
            Router.map("workflow/search", null, new MethodInvoker() {
                @Override
                public void invoke(Context context, Bundle bundle) {
                    // The last registration in map(). Like every invoker here, it forwards Context
                    // and Bundle unchanged to a static method.
                    com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity.actionActivity(context, bundle);
                }
            }, extraTypes);

        }
    }
}
