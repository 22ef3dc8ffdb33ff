/*
 * Builds the selected day's record list: one header row from the day-status response, then one row
 * per punch in the day's log when that log belongs to the shown date. Only the setters for the
 * response and the log refresh the list; the date, rule id, rule type, abnormal flag and approval
 * route take effect at the next refresh, so set them before or with those two. The header becomes
 * a tap target for the approval route when the day is abnormal and requests are allowed.
 */
package com.taltevo.android.oa.punch.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogsDay;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The selected day's record: a first row with the day's working time and status (and, where the
 * user may file one, a link to the exception-request form for an abnormal day), then one row a
 * punch of the day's punch log.
 */
public class PunchRecordAdapter extends RecyclerView.Adapter<PunchRecordAdapter.RecordHolder> {
    /**
     * The day being shown; logs dated on any other day are not listed.
     */
    private Date mDate;
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    private PunchLogsDay mPunchLogsDay;
    private Long mRuleId;
    private PunchRuleType mPunchRuleType;
    /**
     * Only a value of 1 lets the header link to the approval route.
     */
    private Byte mAbnormalStatus;
    private String mApprovalRoute;

    public void setDate(Date date) {
        mDate = date;
    }

    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse response) {
        mGetPunchDayStatusResponse = response;
        notifyDataSetChanged();
    }

    public void setPunchLogsDay(PunchLogsDay punchLogsDay) {
        mPunchLogsDay = punchLogsDay;
        notifyDataSetChanged();
    }

    public void setRuleId(Long ruleId) {
        mRuleId = ruleId;
    }

    public void setPunchRuleType(PunchRuleType punchRuleType) {
        mPunchRuleType = punchRuleType;
    }

    public void setAbnormalStatus(Byte abnormalStatus) {
        mAbnormalStatus = abnormalStatus;
    }

    public void setApprovalRoute(String approvalRoute) {
        mApprovalRoute = approvalRoute;
    }

    /** The punch log's punches, once it is the log of the shown day. */
    private int getLogCount() {
        if (mPunchLogsDay == null || mPunchLogsDay.getPunchLogs() == null || mDate == null
                || mPunchLogsDay.getPunchDate() == null) {
            return 0;
        }
        Calendar shown = Calendar.getInstance();
        shown.setTime(mDate);
        Calendar logDay = Calendar.getInstance();
        logDay.setTimeInMillis(mPunchLogsDay.getPunchDate());
        // Compares the calendar day in the device's time zone by year plus day of year, so 5 March
        // of one year does not match 5 March of another.
        boolean sameDay = shown.get(Calendar.YEAR) == logDay.get(Calendar.YEAR)
                && shown.get(Calendar.DAY_OF_YEAR) == logDay.get(Calendar.DAY_OF_YEAR);
        return sameDay ? mPunchLogsDay.getPunchLogs().size() : 0;
    }

    @Override
    public int getItemCount() {
        // Nothing is listed until the day status arrives. With it, row 0 is the header and rows
        // 1..n are the n punches, so 4 punches give 5 rows.
        return mGetPunchDayStatusResponse == null ? 0 : 1 + getLogCount();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        // Holders are reused, so any click set by an earlier header binding is cleared before each
        // bind; only an abnormal header sets a new one.
        holder.itemView.setOnClickListener(null);
        if (position == 0) {
            GetPunchDayStatusResponse resp = mGetPunchDayStatusResponse;
            // A PAIBAN rule type with no rule id counts as a rest day, as does a response without
            // a start time; both show "休息" instead of the working hours.
            boolean restDay = mRuleId == null && mPunchRuleType == PunchRuleType.PAIBAN;
            holder.mTvTitle.setText(restDay || resp.getStartTime() == null ? "休息"
                    : "上班时间 " + resp.getStartTime() + "-" + resp.getEndTime());
            PunchStatus status = PunchStatus.fromCode(resp.getStatus());
            String text = status == null ? "" : status.getText();
            // The suffix and the tap are added only when all of these hold: a known status other
            // than NORMAL, an abnormal flag of 1 and a non-empty approval route.
            if (status != null && status != PunchStatus.NORMAL && mAbnormalStatus != null && mAbnormalStatus == 1
                    && !Utils.isNullString(mApprovalRoute)) {
                text += " 申请";
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.open(new Route.Builder(v.getContext()).path(mApprovalRoute).build());
                    }
                });
            }
            holder.setStatus(status, text);
        } else {
            // Row n maps to punch n-1 of the log; getLogCount gives a non-zero count only for a
            // log of the shown day.
            PunchLogDTO log = mPunchLogsDay.getPunchLogs().get(position - 1);
            PunchType type = PunchType.fromCode(log.getPunchType());
            // The punch time is in epoch milliseconds and is formatted as hours and minutes in the
            // device's time zone; a missing time leaves the label without a time.
            String time = log.getPunchTime() == null ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(log.getPunchTime()));
            holder.mTvTitle.setText((type == null ? "" : type.getText()) + "打卡 " + time);
            PunchStatus status = PunchStatus.fromCode(log.getPunchStatus());
            holder.setStatus(status, status == null ? "" : status.getText());
        }
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvStatus;

        RecordHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.punch_tv_record_title);
            mTvStatus = (TextView) itemView.findViewById(R.id.punch_tv_record_status);
        }

        void setStatus(PunchStatus status, String text) {
            mTvStatus.setText(text);
            // NORMAL takes the first colour; any other status, null included, takes the second.
            mTvStatus.setTextColor(status == PunchStatus.NORMAL ? Color.parseColor("#43A047") : Color.parseColor("#E53935"));
        }
    }
}
