/*
 * Holds the activity, the entry's data, and whether the tap came from an index tab along with its
 * position, for subclasses whose action method runs the tap.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * What a tap on a personal-center entry does.
 */
public abstract class AccountBaseAction {

    protected Activity activity;
    protected PersonalCenterSettingDTO data;
    protected boolean isIndexTab;
    protected int indexTabPosition;

    protected AccountBaseAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        this.activity = activity;
        this.data = data;
        this.isIndexTab = isIndexTab;
        this.indexTabPosition = indexTabPosition;
    }

    /**
     * Subclasses act on the fields set by the constructor.
     */
    protected abstract void action();
}
