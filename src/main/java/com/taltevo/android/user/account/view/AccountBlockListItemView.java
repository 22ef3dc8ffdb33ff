/*
 * Draws one tile of the horizontal row: an icon, a title and a count badge, built from one
 * settings entry. Clicking the tile hands its entry to AccountConfigHelp.action. The tile
 * subscribes to the default EventBus when built and unsubscribes and resubscribes as the view
 * leaves and rejoins a window. Each GetUserTreasureEvent it receives replaces the cached treasure
 * totals and redraws the tile, so the badge reflects the latest event.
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
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountBlockListItemView extends AccountBaseView<PersonalCenterSettingDTO> {

    private NetworkImageView icon;
    private TextView tvTitle;
    private TextView tvCount;

    /**
     * Last totals received by event; stays null until the first GetUserTreasureEvent arrives, and
     * the badge is left untouched until then.
     */
    private GetUserTreasureNewResponse treasureResponse;

    public AccountBlockListItemView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition) {
        super(activity, root, isIndexTab, indexTabPosition);
    }

    @Override
    protected void newView() {
        // Registration happens while the base constructor runs, so events can reach this tile
        // before update has ever stored data; update copes because it checks data for null.
        EventBus.getDefault().register(this);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_block_view, root, false);
        icon = (NetworkImageView) view.findViewById(R.id.icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // data is read when the click happens, so the click uses whatever entry the latest
                // update stored.
                AccountConfigHelp.action(activity, data, isIndexTab, indexTabPosition);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A tile attached again after a detach subscribes again.
                if (!EventBus.getDefault().isRegistered(AccountBlockListItemView.this)) {
                    EventBus.getDefault().register(AccountBlockListItemView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unsubscribes while off screen; the attach callback above re-registers it after
                // checking isRegistered, so it never registers twice.
                EventBus.getDefault().unregister(AccountBlockListItemView.this);
            }
        });
    }

    @Override
    protected void update() {
        // A null entry hides the tile; any showable code other than FALSE keeps it visible.
        if (data != null && TrueOrFalseFlag.fromCode(data.getShowable()) != TrueOrFalseFlag.FALSE) {
            view.setVisibility(View.VISIBLE);

            // Grey placeholder for entry types without a local icon; ORDER and COUPON get their
            // own, and the icon URL is still passed to applyPortrait.
            int imageRes = R.drawable.bg_default_grey;
            switch (AccountConfigType.fromCode(data.getType())) {
                case ORDER:
                    imageRes = R.drawable.user_order_icon;
                    break;
                case COUPON:
                    imageRes = R.drawable.user_coupon_icon;
                    break;
            }

            RequestManager.applyPortrait(icon, imageRes, data.getIconUrl());
            tvTitle.setText(data.getName());

            if (treasureResponse != null) {
                //设置用户财富
                long count = 0L;
                switch (AccountConfigType.fromCode(data.getType())) {
                    case COUPON:
                        // A null total counts as zero.
                        count = treasureResponse.getCoupon() == null ? 0L : treasureResponse.getCoupon();
                        break;
                    case ORDER:
                        count = treasureResponse.getOrder() == null ? 0L : treasureResponse.getOrder();
                        break;
                    case POINT:
                        count = treasureResponse.getPoint() == null ? 0L : treasureResponse.getPoint();
                        break;
                }
                // Caps the badge text: a total of 150 shows "99+", 7 shows "7", and 0 hides the
                // badge.
                String countStr = count > 99 ? "99+" : String.valueOf(count);
                tvCount.setText(countStr);
                tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so update can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
        if (event != null) {
            this.treasureResponse = event.getTreasureResponse();
            update();
        }
    }
}
