/*
 * Opens the address list screen when this account entry is triggered, but only after the access
 * check for an authenticated user passes.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.address.AllAddressActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public class AccountMyAddressAction extends AccountBaseAction{

	public AccountMyAddressAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
		super(activity, data, isIndexTab, indexTabPosition);
	}

	@Override
	protected void action() {
		// If verify returns false, nothing opens; the entry's configured name is passed on to the
		// address screen.
		if (AccessController.verify(activity, Access.AUTH)) {
			AllAddressActivity.actionActivity(activity, data.getName());
		}
	}

}
