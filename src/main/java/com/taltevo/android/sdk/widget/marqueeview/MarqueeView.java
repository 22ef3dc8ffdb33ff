/*
 * Fills a ViewFlipper with pages of clickable notice lines and cycles them every three seconds,
 * each page sliding in from below and out above over half a second. setConfig sets how many lines
 * a page has and how many notices share it. startWithList reads those values when it builds pages,
 * so setConfig affects only later calls. Clicks on a line go to whichever listener is set at the
 * time of the tap.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through notices from bottom to top: each page is rowCount lines high and holds
 * noticeCount notices, each notice taking rowCount / noticeCount of the lines.
 */
public class MarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    private int mRowCount = 1;
    private int mNoticeCount = 1;
    private OnItemClickListener mOnItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are fractions of the view's own height: the incoming page starts one height
        // below, and the outgoing one ends one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    public void setConfig(int rowCount, int noticeCount) {
        // Both counts are clamped to at least 1, so setConfig(0, -3) acts like (1, 1) and the
        // division in startWithList never divides by zero.
        mRowCount = Math.max(1, rowCount);
        mNoticeCount = Math.max(1, noticeCount);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows the notices page by page; flips while there is more than one page. */
    public void startWithList(List<ItemModule> list) {
        // Integer division: 4 rows with 2 notices give 2 lines each, while 1 row with 3 notices
        // gives 0, which is raised to 1.
        int lines = Math.max(1, mRowCount / mNoticeCount);
        LinearLayout page = null;
        for (int i = 0; i < list.size(); i++) {
            // A new page starts every noticeCount items: 5 notices with noticeCount 2 make pages
            // of 2, 2 and 1.
            if (i % mNoticeCount == 0) {
                page = new LinearLayout(getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                page.setGravity(Gravity.CENTER_VERTICAL);
                // Pages are added after any existing children, so a second call appends to the
                // pages already shown.
                addView(page);
            }
            page.addView(newItemView(list.get(i), lines),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // A single page stays still, and an empty list adds nothing.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    private TextView newItemView(final ItemModule item, int lines) {
        TextView textView = new TextView(getContext());
        textView.setText(item.getText());
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        textView.setMaxLines(lines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });
        return textView;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemModule itemModule);
    }

    public static class ItemModule {
        private final int position;
        private final String text;

        public ItemModule(int position, String text) {
            this.position = position;
            this.text = text;
        }

        public int getPosition() {
            return position;
        }

        public String getText() {
            return text;
        }
    }
}
