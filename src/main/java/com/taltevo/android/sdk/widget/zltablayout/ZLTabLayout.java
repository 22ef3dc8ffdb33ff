/*
 * Wraps a support TabLayout in a FrameLayout and fills it either from a TabItem list or from a
 * ViewPager's pages. Every change of tabs or style ends in applyStyle, which gives each tab a
 * centred TextView custom view styled for the current style number. setupWithViewPager names pager
 * tabs only from items stored by an earlier setTabItems call. A caller's listener is wrapped once
 * and kept in a field so that it can be removed later.
 */
package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable tab strip over the support design {@link TabLayout}. The tabs take their names
 * from the {@link TabItem}s and their look from the style: 1 plain text, 2 text on a board,
 * 3 text with an icon, 4 text on an image.
 */
public class ZLTabLayout extends FrameLayout {

    public interface OnTabListener {
        void onTabSelected(TabLayout.Tab tab);

        void onTabUnselected(TabLayout.Tab tab);

        void onTabReselected(TabLayout.Tab tab);
    }

    private final TabLayout mTabLayout;
    /**
     * Never null, because setTabItems turns null into an empty list. It holds the caller's list
     * itself, so later changes to that list show up in setupWithViewPager.
     */
    private List<TabItem> mTabItems = new ArrayList<>();
    /**
     * Any value other than 2, 3 or 4 gets plain text, and only 1 also gets the selection
     * indicator.
     */
    private int mStyle = 1;
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    public ZLTabLayout(Context context) {
        this(context, null);
    }

    public ZLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        // Scrollable mode lets tabs keep their natural width and scroll when they overflow the
        // strip.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabItems(List<TabItem> tabItems) {
        mTabItems = tabItems == null ? new ArrayList<TabItem>() : tabItems;
        mTabLayout.removeAllTabs();
        for (TabItem item : mTabItems) {
            // The tag carries the TabItem, so a listener can read it back with tab.getTag().
            mTabLayout.addTab(mTabLayout.newTab().setText(item.getName()).setTag(item));
        }
        applyStyle();
    }

    /** Tabs follow the pager's pages; a page with a tab item shows the item's name. */
    public void setupWithViewPager(ViewPager viewPager) {
        // TabLayout rebuilds its tabs from the adapter's page titles here, which drops their
        // custom views. The loop then puts item names and tags on the matching positions, skipping
        // any position that has no page.
        mTabLayout.setupWithViewPager(viewPager);
        for (TabItem item : mTabItems) {
            TabLayout.Tab tab = mTabLayout.getTabAt(item.getPosition());
            if (tab != null) {
                tab.setText(item.getName()).setTag(item);
            }
        }
        applyStyle();
    }

    public void setStyle(int style) {
        mStyle = style;
        applyStyle();
    }

    /** Replaces the listener set before. */
    public void setOnTabListener(final OnTabListener listener) {
        // The old wrapper is removed first, so at most one caller listener receives events.
        if (mTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
            mTabSelectedListener = null;
        }
        if (listener == null) {
            return;
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(tab);
            }
        };
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    private void applyStyle() {
        // At density 3, the style-1 indicator is dp(2) = 6 pixels high.
        mTabLayout.setSelectedTabIndicatorHeight(mStyle == 1 ? dp(2) : 0);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The tab sets its text on the custom view's android.R.id.text1. A tab keeps its
            // custom view once set (TabView adds each new one beside the old), so it is restyled.
            TextView view = tab.getCustomView() instanceof TextView ? (TextView) tab.getCustomView() : new TextView(getContext());
            view.setId(android.R.id.text1);
            view.setGravity(Gravity.CENTER);
            view.setPadding(dp(8), dp(4), dp(8), dp(4));
            // Colour, background and icon are reset before the switch, so a tab moving from style
            // 4 back to 1 loses the white text and the image.
            view.setTextColor(Color.parseColor("#333333"));
            view.setBackground(null);
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            switch (mStyle) {
                case 2:
                    view.setBackgroundResource(R.drawable.category_tab_board);
                    break;
                case 3:
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.category_tab_icon, 0, 0);
                    break;
                case 4:
                    view.setBackgroundResource(R.drawable.category_tab_image);
                    view.setTextColor(Color.WHITE);
                    break;
                default:
                    break;
            }
            if (tab.getCustomView() != view) {
                tab.setCustomView(view);
            }
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 3 at density 1.5 gives 4.5 + 0.5 = 5.0, so 5, and 8 at
        // density 2.75 gives 22 + 0.5, truncated to 22.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
