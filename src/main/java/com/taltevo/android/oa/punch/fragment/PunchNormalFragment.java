/*
 * Shows today's date and a punch button that sends a punch-clock command for the organization. The
 * organization id defaults to the entity context and can be overridden by an "organizationId"
 * argument. The button is disabled while a request runs and is re-enabled on success, on error or
 * on a QUIT state. When the response succeeds and a listener is set, it is packed into a bundle
 * under KEY_PUNCH_TIME and KEY_PUNCH_STATUS, the keys PunchCompleteFragment reads.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.oa.punch.rest.PunchClockRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchClockResponse;
import com.taltevo.rest.techpark.punch.PunchPunchClockRestResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The punch page's normal child: today's date and a punch button. A punch that succeeds hands
 * its time and status to the listener.
 */
public class PunchNormalFragment extends PunchRuleFragment implements RestCallback {
    /**
     * Bundle keys shared with PunchCompleteFragment; renaming one here changes what it reads.
     */
    public static final String KEY_PUNCH_TIME = "punchTime";
    public static final String KEY_PUNCH_STATUS = "punchStatus";

    public interface OnPunchCompleteListener {
        void onPunchComplete(Bundle bundle);
    }

    private OnPunchCompleteListener mOnPunchCompleteListener;
    /**
     * Read when the fragment is created; onViewCreated may replace it from the arguments.
     */
    private long mOrganizationId = EntityHelper.getEntityContextId();
    private View mBtnPunch;

    public void setOnPunchCompleteListener(OnPunchCompleteListener listener) {
        mOnPunchCompleteListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.punch_fragment_normal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mOrganizationId = getArguments().getLong("organizationId", mOrganizationId);
        }
        TextView tvDate = (TextView) findViewById(R.id.punch_tv_date);
        // The date is taken when the view is created and does not change while the page stays
        // open.
        tvDate.setText(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date()));
        mBtnPunch = findViewById(R.id.punch_btn_punch);
        mBtnPunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                punchClock();
            }
        });
        initRuleLink();
    }

    private void punchClock() {
        // Disabling the button first stops a second tap from sending a duplicate punch before a
        // callback arrives.
        mBtnPunch.setEnabled(false);
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(mOrganizationId);
        PunchClockRequest request = new PunchClockRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mBtnPunch.setEnabled(true);
        // The cast holds only because this callback is registered solely on punch-clock requests.
        PunchClockResponse resp = ((PunchPunchClockRestResponse) response).getResponse();
        if (resp != null && mOnPunchCompleteListener != null) {
            Bundle bundle = new Bundle();
            // Only fields the server returned are put, so the receiver can detect a missing value
            // by the absent key.
            if (resp.getPunchTime() != null) {
                bundle.putLong(KEY_PUNCH_TIME, resp.getPunchTime());
            }
            if (resp.getPunchStatus() != null) {
                bundle.putByte(KEY_PUNCH_STATUS, resp.getPunchStatus());
            }
            mOnPunchCompleteListener.onPunchComplete(bundle);
        }
        // Returning true marks the response as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errMsg) {
        // Not handled: the REST layer shows the server's description.
        mBtnPunch.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits re-enables the button as well, so the user can try again.
        if (state == RestRequestBase.RestState.QUIT) {
            mBtnPunch.setEnabled(true);
        }
    }
}
