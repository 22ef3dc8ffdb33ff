/*
 * Builds the vertical settings list: entries are sorted by group type, then one
 * AccountGroupListItemView row is added for each entry flagged TRUE. A divider marks each change
 * of group. Debuggable builds add a developer entry at the end.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AccountGroupListView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

	public AccountGroupListView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition) {
		super(activity, root, isIndexTab, indexTabPosition);
	}

	@Override
	protected void newView() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(layoutParams);

		view = layout;
	}

	@Override
	protected void update() {
		if(CollectionUtils.isEmpty(data)) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			// Sorts the caller's list in place, so the caller's list order changes too; a null
			// group type sorts as 0.
			Collections.sort(data, new Comparator<PersonalCenterSettingDTO>() {
				@Override
				public int compare(PersonalCenterSettingDTO t0, PersonalCenterSettingDTO t1) {
					byte pos0 = 0;
					byte pos1 = 0;
					if(t0.getGroupType() != null) {
						pos0 = t0.getGroupType();
					}
					if(t1.getGroupType() != null) {
						pos1 = t1.getGroupType();
					}
					// Both values are bytes, so the difference fits in an int: groups 3 and 1 give
					// 2, and t0 sorts after t1.
					return pos0 - pos1;
				}
			});

			LinearLayout linearLayout = (LinearLayout) this.view;
			// Clears earlier rows so each update rebuilds the list from scratch.
			linearLayout.removeAllViewsInLayout();
			// Group of the previous row added, compared against the current row's group to place
			// dividers.
			byte lastPos = 0;
			for (int i = 0; i < data.size(); i++) {
				if (TrueOrFalseFlag.fromCode(data.get(i).getShowable()) == TrueOrFalseFlag.TRUE) {
					AccountGroupListItemView.Item item = new AccountGroupListItemView.Item();
					item.data = data.get(i);

					byte pos = 0;
					if(data.get(i).getGroupType() != null) {
						pos = data.get(i).getGroupType();
					}

					// The first row added gets no divider, whatever its group.
					if(linearLayout.getChildCount() == 0) {
						item.isShowDivider = false;
					} else {
						// Example: shown rows with groups 1, 1, 2 get dividers false, false, true.
						item.isShowDivider = lastPos != pos;
					}

					AccountGroupListItemView view = new AccountGroupListItemView(activity, linearLayout, isIndexTab, indexTabPosition);
					view.update(item);
					linearLayout.addView(view.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// Updated only for rows actually added, so hidden entries do not affect
					// divider placement.
					lastPos = pos;
				}
			}

			// Adds a synthetic DEVELOP row, always with a divider, only when the app is debuggable
			// and the list is non-empty.
			if(StaticUtils.isDebuggable()) {
				AccountGroupListItemView view = new AccountGroupListItemView(activity, linearLayout, isIndexTab, indexTabPosition);
				AccountGroupListItemView.Item item = new AccountGroupListItemView.Item();
				PersonalCenterSettingDTO dto = new PersonalCenterSettingDTO();
				dto.setName("开发者模式");
				dto.setType((int) AccountConfigType.DEVELOP.getCode());
				item.isShowDivider = true;
				item.data = dto;
				view.update(item);
				linearLayout.addView(view.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		}
	}
}
