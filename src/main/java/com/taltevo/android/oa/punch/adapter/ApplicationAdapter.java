/*
 * Lists exception requests in a RecyclerView, one ApplicationItemHolder per entry, each inflated
 * from the application item layout. The list passed to setData is kept as given and replaces the
 * whole data set, while the click listener is handed to each holder when the holder is created.
 */
package com.taltevo.android.oa.punch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationItemHolder;
import com.taltevo.rest.approval.ExceptionRequestDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected day's applications.
 */
public class ApplicationAdapter extends RecyclerView.Adapter<ApplicationItemHolder> {
    private List<ExceptionRequestDTO> mData = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so set it before the list first creates holders; holders
     * made earlier keep the listener they were given.
     */
    private ApplicationItemHolder.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ApplicationItemHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setData(List<ExceptionRequestDTO> data) {
        mData = data == null ? new ArrayList<ExceptionRequestDTO>() : data;
        notifyDataSetChanged();
    }

    @Override
    public ApplicationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApplicationItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.punch_item_application, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ApplicationItemHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
