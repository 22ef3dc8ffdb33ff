package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * Runs the tap of a personal-center entry: the address entry has its own action, any other entry
 * opens its link when it has one and is an unsupported action when it has none.
 */
public class AccountConfigHelp {

    public static void action(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        if (activity == null || data == null) {
            return;
        }
        if (AccountConfigType.fromCode(data.getType()) == AccountConfigType.MY_ADDRESS) {
            new AccountMyAddressAction(activity, data, isIndexTab, indexTabPosition).action();
        } else if (!Utils.isNullString(data.getLinkUrl())) {
            Router.open(new Route.Builder(activity).path(data.getLinkUrl()).build());
        } else {
            RouterByAction.actionUnsupport(activity, null);
        }
    }
}
