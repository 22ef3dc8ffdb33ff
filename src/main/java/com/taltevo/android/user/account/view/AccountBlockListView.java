/*
 * Lays out a horizontal row of tiles, one per settings entry flagged showable. Each update clears
 * the row and builds new AccountBlockListItemView tiles, each given an equal share of the width.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AccountBlockListView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

	public AccountBlockListView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition) {
		super(activity, root, isIndexTab, indexTabPosition);
	}

	@Override
	protected void newView() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(layoutParams);

		view = layout;
	}

	@Override
	protected void update() {
		// A null or empty list hides the whole row.
		if(CollectionUtils.isEmpty(data)) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);

			LinearLayout linearLayout = (LinearLayout) view;
			// Old tiles are dropped before rebuilding, so repeated updates never stack duplicates.
			linearLayout.removeAllViewsInLayout();
			for (PersonalCenterSettingDTO dto : data) {
				// Only entries whose flag is exactly TRUE get a tile, a stricter test than the
				// tile's own not-FALSE check.
				if (TrueOrFalseFlag.fromCode(dto.getShowable()) == TrueOrFalseFlag.TRUE) {
					AccountBlockListItemView view = new AccountBlockListItemView(activity, linearLayout, isIndexTab, indexTabPosition);
					view.update(dto);
					// Zero width with weight 1 splits the row evenly: with four entries shown,
					// each tile takes a quarter.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.weight = 1;
					linearLayout.addView(view.getView(), layoutParams);
				}
			}
		}
	}
}
