/*
 * Draws one row of the vertical settings list: an icon, a title and an optional divider above the
 * content, from an Item that pairs a settings entry with a divider flag. Tapping the content area
 * passes the entry to AccountConfigHelp.action. AccountGroupListView builds these rows and decides
 * which ones show the divider.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public class AccountGroupListItemView extends AccountBaseView<AccountGroupListItemView.Item> {
    private NetworkImageView icon;
    private TextView tvTitle;
    /**
     * Shown only when Item.isShowDivider is true, which the list sets where a new group begins.
     */
    private View divider;

    public AccountGroupListItemView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition) {
        super(activity, root, isIndexTab, indexTabPosition);
    }

    @Override
    protected void newView() {
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_list_item_view, root, false);
        divider = view.findViewById(R.id.divider);
        icon = (NetworkImageView) view.findViewById(R.id.icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The click is bound to the content area rather than the whole row, and it does nothing
        // while no Item or entry has been set.
        view.findViewById(R.id.layout_content).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (data != null) {
                    if(data.data != null) {
                        AccountConfigHelp.action(activity, data.data, isIndexTab, indexTabPosition);
                    }
                }
            }
        });
    }

    @Override
    protected void update() {
        // A missing Item or entry, or a showable flag of FALSE, hides the row; any other flag
        // value shows it.
        if (data != null && data.data != null && TrueOrFalseFlag.fromCode(data.data.getShowable()) != TrueOrFalseFlag.FALSE) {
            view.setVisibility(View.VISIBLE);
            divider.setVisibility(data.isShowDivider ? View.VISIBLE : View.GONE);

            // Grey placeholder unless the type has a local icon; DEVELOP reuses the settings icon.
            int imageRes = R.drawable.bg_default_grey;
            switch (AccountConfigType.fromCode(data.data.getType())) {
                case MY_APPLY:
                    imageRes = R.drawable.user_application_icon;
                    break;
                case MY_ADDRESS:
                    imageRes = R.drawable.user_location_icon;
                    break;
                case SETTING:
                    imageRes = R.drawable.user_setting_icon;
                    break;
                case DEVELOP:
                    imageRes = R.drawable.user_setting_icon;
                    break;
            }

            RequestManager.applyPortrait(icon, imageRes, data.data.getIconUrl());
            tvTitle.setText(data.data.getName());
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Package-visible holder filled in by AccountGroupListView: the entry to draw and whether the
     * divider shows.
     */
    public static class Item {
        PersonalCenterSettingDTO data;
        boolean isShowDivider;
    }
}
