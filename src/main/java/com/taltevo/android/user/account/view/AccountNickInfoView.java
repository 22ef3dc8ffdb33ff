/*
 * Draws the header of the account page: avatar, nickname, a tips line and a points line, with
 * avatar, name and tips opening the profile editor once the access check passes. update takes
 * login state and the user from the local cache and scans the settings list for MEMBER_LEVEL and
 * POINT entries. Point totals arrive via GetUserTreasureEvent on the default EventBus; each event
 * caches the totals and redraws. The view registers while it is being built and unregisters when
 * it leaves the window.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNickInfoView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

	private CircleImageView ivAvatar;
	private TextView tvName;
	private TextView tvTips;

	private LinearLayout layoutPoints;
	private TextView tvLevel;
	private TextView tvPoints;
	private FrameLayout layoutAvatar;

	/**
	 * Cached totals from the latest event; null until one arrives, which keeps the points line
	 * hidden.
	 */
	private GetUserTreasureNewResponse treasureResponse;

	public AccountNickInfoView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition) {
		super(activity, root, isIndexTab, indexTabPosition);
	}

	@Override
	protected void newView() {
		// Registered while the base constructor runs, before any data has been set; update handles
		// null data.
		EventBus.getDefault().register(this);
		view = LayoutInflater.from(activity).inflate(R.layout.layout_account_nick_info_view, root, false);
		ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
		tvName = (TextView) view.findViewById(R.id.tv_name);
		tvTips = (TextView) view.findViewById(R.id.tv_tips);
		layoutPoints = (LinearLayout) view.findViewById(R.id.layout_point);
		tvLevel = (TextView) view.findViewById(R.id.tv_level);
		tvPoints = (TextView) view.findViewById(R.id.tv_points);
		layoutAvatar = (FrameLayout) view.findViewById(R.id.layout_avatar);

		layoutAvatar.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				if(AccessController.verify(activity, Access.AUTH)) {
					MyProfileEditorActivity.actionActivity(activity);
				}
			}
		});
		tvTips.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				if(AccessController.verify(activity, Access.AUTH)) {
					MyProfileEditorActivity.actionActivity(activity);
				}
			}
		});
		tvName.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				if(AccessController.verify(activity, Access.AUTH)) {
					MyProfileEditorActivity.actionActivity(activity);
				}
			}
		});

		// Only detaching does anything; this callback unregisters the view from the default
		// EventBus.
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {

			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				EventBus.getDefault().unregister(AccountNickInfoView.this);
			}
		});
	}

	@Override
	protected void update() {
		UserInfo userInfo = UserCacheSupport.get(activity);
		// A logged-in state without a cached user still falls back to the login prompt.
		if (LocalPreferences.isLoggedIn(activity) && userInfo != null) {
			RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar, userInfo.getAvatarUrl());
			tvName.setText(userInfo.getNickName());
			tvTips.setVisibility(View.VISIBLE);
		} else {
			ivAvatar.setImageResource(R.drawable.user_avatar);
			tvName.setText("登录/注册");
			tvTips.setVisibility(View.GONE);
		}

		// With no settings entries the points row stays hidden.
		if(CollectionUtils.isEmpty(data)) {
			layoutPoints.setVisibility(View.GONE);
		} else {
			boolean isDisplay = false;
			for (PersonalCenterSettingDTO dto : data) {
				boolean isShowable = TrueOrFalseFlag.fromCode(dto.getShowable()) == TrueOrFalseFlag.TRUE;
				String name = dto.getName();
				// Scans every entry; if several POINT entries exist, the last one decides the
				// points text and click target.
				switch (AccountConfigType.fromCode(dto.getType())) {
					case MEMBER_LEVEL:
						tvLevel.setVisibility(View.GONE);
						break;
					case POINT:
						if (treasureResponse != null && treasureResponse.getPoint() != null && isShowable) {
							// Writes the point link onto the settings entry itself, so the click
							// handler below opens that URL.
							dto.setLinkUrl(treasureResponse.getPointUrl());
							// The number comes first and the entry name follows: a total of 120
							// with name "pts" reads "120pts".
							tvPoints.setText(treasureResponse.getPoint() + name);
							tvPoints.setVisibility(View.VISIBLE);

							tvPoints.setOnClickListener(new MildClickListener() {
								@Override
								public void onMildClick(View v) {
									// Captures this loop's entry, so the click acts on the POINT
									// entry that filled the text.
									AccountConfigHelp.action(activity, dto, isIndexTab, indexTabPosition);
								}
							});
							isDisplay = true;
						} else {
							tvPoints.setVisibility(View.GONE);
						}
						break;
				}
			}
			// When points are shown they replace the tips line.
			if(isDisplay) {
				layoutPoints.setVisibility(View.VISIBLE);
				tvTips.setVisibility(View.GONE);
			} else {
				layoutPoints.setVisibility(View.GONE);
			}
		}
		// Logged-out users never see tips or points, whatever the scan above decided.
		if (!LocalPreferences.isLoggedIn(activity)) {
			tvTips.setVisibility(View.GONE);
			layoutPoints.setVisibility(View.GONE);
		}
	}

	/**
	 * Main-thread delivery lets the redraw touch views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
		if (event != null) {
			treasureResponse = event.getTreasureResponse();
			update();
		}
	}
}
