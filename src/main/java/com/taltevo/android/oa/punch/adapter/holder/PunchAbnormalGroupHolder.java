/*
 * Binds one abnormal-punch statistics group row and drives its right-hand indicator, which is
 * either an up/down arrow or a spinner. binData fills the title and count and resets the indicator
 * to collapsed. updateArrow is the one place that changes the indicator, and it records the state
 * that getState reports back to callers.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PunchAbnormalGroupHolder extends RecyclerView.ViewHolder {

    private final ProgressBar progressBar;
    private final ImageView mIvArrow;
    private final TextView mTvTimes;
    private final TextView mTvTile;
    /**
     * Last value passed to updateArrow; it starts at 0, which equals UNEXPAND.
     */
    private int state;
    public static final int UNEXPAND = 0x00;
    public static final int EXPAND = 0x01;
    public static final int LOADING = 0x02;

    /**
     * Source retention means the annotation only serves lint checks on updateArrow arguments and
     * is gone at runtime.
     */
    @IntDef({UNEXPAND, EXPAND, LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateState {}

    public PunchAbnormalGroupHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        mIvArrow = (ImageView) itemView.findViewById(R.id.iv_punch_abnormal_group_item_arrow);
        mTvTimes = (TextView) itemView.findViewById(R.id.tv_punch_abnormal_group_item_times);
        mTvTile = (TextView) itemView.findViewById(R.id.tv_punch_abnormal_group_item_title);
    }

    public void binData(PunchStatusStatisticsItemDTO dto) {
        String title = Utils.isNullString(dto.getItemName()) ? "" : dto.getItemName();
        // A null count is shown as 0 instead of being unboxed, so a count of 3 gives "3次" and a
        // null one gives "0次".
        int times = dto.getNum() == null ? 0 : dto.getNum();
        mTvTile.setText(title);
        String tip = String.format("%1$d次", times);
        mTvTimes.setText(tip);
        // Resetting here means a recycled holder never keeps the expanded or loading look of the
        // row it showed before.
        updateArrow(UNEXPAND);
    }

    public void updateArrow(@UpdateState int state) {
        this.state = state;
        if (state == LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps each view's space, so swapping arrow and spinner
            // does not shift the row.
            mIvArrow.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            mIvArrow.setVisibility(View.VISIBLE);
            if (state == EXPAND) {
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_up);
            } else {
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_down);
            }
        }
    }

    public int getState(){
        return state;
    }
}
