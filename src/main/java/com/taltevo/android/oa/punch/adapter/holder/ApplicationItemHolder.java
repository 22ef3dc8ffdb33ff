/*
 * Shows one exception request: its title, its description and an approval-status label looked up
 * by status code. The click listener is fixed once at construction and reads the request bound
 * last, so a reused holder reports the row it currently shows.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.approval.ExceptionRequestDTO;

/**
 * One application (exception request) of the day: title, description and approval status; a tap
 * hands it to the listener.
 */
public class ApplicationItemHolder extends RecyclerView.ViewHolder {
    /**
     * Indexed by the approval status code: 0, 1 and 2 each pick one label.
     */
    private static final String[] APPROVAL_STATUS = {"审批中", "已通过", "已驳回"};

    public interface OnItemClickListener {
        void onItemClick(ExceptionRequestDTO requestDTO);
    }

    private final TextView mTvTitle;
    private final TextView mTvDescription;
    private final TextView mTvStatus;
    private ExceptionRequestDTO mRequestDTO;

    public ApplicationItemHolder(View itemView, final OnItemClickListener listener) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.punch_tv_application_title);
        mTvDescription = (TextView) itemView.findViewById(R.id.punch_tv_application_description);
        mTvStatus = (TextView) itemView.findViewById(R.id.punch_tv_application_status);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(mRequestDTO);
                }
            }
        });
    }

    public void bindData(ExceptionRequestDTO requestDTO) {
        mRequestDTO = requestDTO;
        mTvTitle.setText(requestDTO.getTitle());
        mTvDescription.setText(requestDTO.getDescription());
        Byte status = requestDTO.getApprovalStatus();
        // A null status or a code outside 0..2 leaves the label empty instead of indexing out of
        // range; for example, status 3 shows nothing.
        mTvStatus.setText(status != null && status >= 0 && status < APPROVAL_STATUS.length ? APPROVAL_STATUS[status] : "");
    }
}
