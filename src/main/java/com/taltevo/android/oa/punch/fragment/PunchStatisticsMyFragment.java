/*
 * Loads the user's punch statistics for one month as group rows and lets each group expand in
 * place into its days. mItems is one flat list holding the groups and, right after each expanded
 * group, its MonthDayStatusDTO days; the adapter picks each row's type by its class. Each group's
 * state lives in mGroupStates, where a missing entry reads as UNEXPAND, and moves from UNEXPAND to
 * LOADING to EXPAND and back. Group and day requests share mQueryTime, and reloading the
 * statistics clears both the list and the states.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalGroupHolder;
import com.taltevo.android.oa.punch.rest.GetUserPunchStatusStatisticsRequest;
import com.taltevo.android.oa.punch.rest.ListUserPunchStatusDaysRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetUserPunchStatusStatisticsCommand;
import com.taltevo.rest.techpark.punch.GetUserPunchStatusStatisticsResponse;
import com.taltevo.rest.techpark.punch.ListUserPunchStatusDaysCommand;
import com.taltevo.rest.techpark.punch.ListUserPunchStatusDaysResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchStatusStatisticsRestResponse;
import com.taltevo.rest.techpark.punch.PunchListUserPunchStatusDaysRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * "我的": the user's statistics of the current month as groups. A tap on a group loads its days
 * under it (tapping again folds them), and a tap on a day opens the punch record on that date.
 */
public class PunchStatisticsMyFragment extends BaseFragment implements Progress.Callback, RestCallback {
    /**
     * View types: rows holding a PunchStatusStatisticsItemDTO are groups, and every other row is a
     * day.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_DAY = 1;

    private long mOrganizationId = EntityHelper.getEntityContextId();
    /**
     * Set once per fragment instance, so every statistics and day request from this page sends the
     * same query time, even if the page stays open for a long time.
     */
    private final long mQueryTime = System.currentTimeMillis();
    private Progress mProgress;
    /** Groups, each followed by its days while it is expanded. */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * States are dropped on each reload because the keys are the group objects of the previous
     * response.
     */
    private final Map<PunchStatusStatisticsItemDTO, Integer> mGroupStates = new HashMap<>();
    private final StatisticsAdapter mAdapter = new StatisticsAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.punch_fragment_statistics_my, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mOrganizationId = getArguments().getLong("organizationId", mOrganizationId);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.punch_rv_statistics_my);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mProgress = new Progress(getContext(), this);
        mProgress.attach((FrameLayout) findViewById(R.id.punch_fl_statistics_my), recyclerView);
        // The first load runs as soon as the list is attached; the Progress callbacks below retry
        // the same request.
        getUserPunchStatusStatistics();
    }

    private void getUserPunchStatusStatistics() {
        mProgress.loading();
        GetUserPunchStatusStatisticsCommand cmd = new GetUserPunchStatusStatisticsCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setQueryTime(mQueryTime);
        GetUserPunchStatusStatisticsRequest request = new GetUserPunchStatusStatisticsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetUserPunchStatusStatisticsResponse resp = ((PunchGetUserPunchStatusStatisticsRestResponse) response).getResponse();
        // Clearing before filling drops any expanded days and group states, so every group starts
        // folded after a reload.
        mItems.clear();
        mGroupStates.clear();
        // A missing response or item list leaves the list empty.
        if (resp != null && resp.getStatisticsItems() != null) {
            mItems.addAll(resp.getStatisticsItems());
        }
        mAdapter.notifyDataSetChanged();
        mProgress.loadingSuccess();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errMsg) {
        mProgress.error();
        // Returns true so the error counts as handled here, with the Progress error view offering
        // a retry.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
        getUserPunchStatusStatistics();
    }

    @Override
    public void todoAfterError() {
        getUserPunchStatusStatistics();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getUserPunchStatusStatistics();
    }

    private int getState(PunchStatusStatisticsItemDTO group) {
        Integer state = mGroupStates.get(group);
        // A group that was never tapped has no entry and counts as folded.
        return state == null ? PunchAbnormalGroupHolder.UNEXPAND : state;
    }

    private void setState(PunchStatusStatisticsItemDTO group, int state) {
        mGroupStates.put(group, state);
        // Rebinds only the group row so its arrow shows the new state.
        mAdapter.notifyItemChanged(mItems.indexOf(group));
    }

    private void onGroupClick(PunchStatusStatisticsItemDTO group) {
        switch (getState(group)) {
            // A tap while the days are loading is ignored, so a second tap cannot send a second
            // request for that group.
            case PunchAbnormalGroupHolder.LOADING:
                break;
            case PunchAbnormalGroupHolder.EXPAND: {
                // A group's days are the run of MonthDayStatusDTO rows right after it, ending at
                // the next group or the end of the list. For example, a group at index 2 with 3
                // days has rows 3, 4 and 5 removed one by one, each at index 3.
                int start = mItems.indexOf(group) + 1;
                int count = 0;
                while (start < mItems.size() && mItems.get(start) instanceof MonthDayStatusDTO) {
                    mItems.remove(start);
                    count++;
                }
                // One range notification after the loop covers all removed rows; start stays fixed
                // because each removal shifts the rest up.
                mAdapter.notifyItemRangeRemoved(start, count);
                setState(group, PunchAbnormalGroupHolder.UNEXPAND);
                break;
            }
            // For UNEXPAND or no state, LOADING is set first so the arrow shows it and repeated
            // taps are ignored, then the days are fetched.
            default:
                setState(group, PunchAbnormalGroupHolder.LOADING);
                listUserPunchStatusDays(group);
                break;
        }
    }

    private void listUserPunchStatusDays(final PunchStatusStatisticsItemDTO group) {
        ListUserPunchStatusDaysCommand cmd = new ListUserPunchStatusDaysCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setQueryTime(mQueryTime);
        // The group's item type selects which days the server lists.
        cmd.setItemType(group.getItemType());
        ListUserPunchStatusDaysRequest request = new ListUserPunchStatusDaysRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ListUserPunchStatusDaysResponse resp = ((PunchListUserPunchStatusDaysRestResponse) response).getResponse();
                // The group is looked up again when the answer arrives, because rows may have
                // moved or a reload may have replaced the list; if the group is gone, the answer
                // is dropped.
                int index = mItems.indexOf(group);
                if (index < 0) {
                    return true;
                }
                List<MonthDayStatusDTO> days = resp == null || resp.getDayStatus() == null
                        ? new ArrayList<MonthDayStatusDTO>() : resp.getDayStatus();
                // Days are inserted right after the group: a group at index 1 with 2 days puts
                // them at 2 and 3, and the range notification must use that same start and count.
                mItems.addAll(index + 1, days);
                mAdapter.notifyItemRangeInserted(index + 1, days.size());
                // An empty day list still ends as EXPAND, so the next tap removes nothing and sets
                // UNEXPAND again.
                setState(group, PunchAbnormalGroupHolder.EXPAND);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errMsg) {
                // A failed load returns the group to folded so it can be tapped again, and
                // returning false leaves the error to the REST layer.
                setState(group, PunchAbnormalGroupHolder.UNEXPAND);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == RestRequestBase.RestState.QUIT) {
                    setState(group, PunchAbnormalGroupHolder.UNEXPAND);
                }
            }
        });
        executeRequest(request.call());
    }

    private void onDayClick(MonthDayStatusDTO day) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        // The record page reads the organization and the selected date, in epoch milliseconds,
        // under these keys.
        bundle.putLong("punch_record_selected_date", day.getPunchDate());
        PunchRecordActivity.actionActivty(getContext(), bundle);
    }

    private class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position) instanceof PunchStatusStatisticsItemDTO ? TYPE_GROUP : TYPE_DAY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_GROUP) {
                return new PunchAbnormalGroupHolder(inflater.inflate(R.layout.punch_item_abnormal_group, parent, false));
            }
            // Day rows reuse the punch record item layout with a plain holder, so their views are
            // looked up on each bind.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.punch_item_record, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Final so the click listener set below reports this row's item as of bind time; each
            // rebind replaces the listener.
            final Object item = mItems.get(position);
            if (holder instanceof PunchAbnormalGroupHolder) {
                PunchAbnormalGroupHolder groupHolder = (PunchAbnormalGroupHolder) holder;
                groupHolder.binData((PunchStatusStatisticsItemDTO) item);
                // The arrow is drawn from the stored state on each bind, so state changes reach
                // the view through notifyItemChanged.
                groupHolder.updateArrow(getState((PunchStatusStatisticsItemDTO) item));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGroupClick((PunchStatusStatisticsItemDTO) item);
                    }
                });
            } else {
                MonthDayStatusDTO day = (MonthDayStatusDTO) item;
                TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.punch_tv_record_title);
                // The day title comes from the punch date in epoch milliseconds, formatted with
                // the China locale as month, day and weekday.
                tvTitle.setText(new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date(day.getPunchDate())));
                PunchStatus status = PunchStatus.fromCode(day.getStatus());
                TextView tvStatus = (TextView) holder.itemView.findViewById(R.id.punch_tv_record_status);
                tvStatus.setText(status == null ? "" : status.getText());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick((MonthDayStatusDTO) item);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
