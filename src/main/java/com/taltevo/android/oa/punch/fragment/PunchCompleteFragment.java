/*
 * Shows the time and status of a completed punch, read from its arguments under the keys
 * PunchNormalFragment defines, and wires the inherited rule link once the view exists.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.techpark.punch.PunchStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The punch page's completion child: shows the punch that its arguments carry (its time and
 * status, as PunchNormalFragment hands them on).
 */
public class PunchCompleteFragment extends PunchRuleFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.punch_fragment_complete, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty bundle is used, so the reads below fall back to their
        // defaults instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TextView tvTime = (TextView) findViewById(R.id.punch_tv_time);
        // A missing time reads as 0, which formats as the epoch start in the device's time zone.
        tvTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA)
                .format(new Date(args.getLong(PunchNormalFragment.KEY_PUNCH_TIME))));
        // The status key is optional. getByte would give 0 when the key is absent, so presence is
        // checked first to keep a missing status apart from code 0.
        PunchStatus status = args.containsKey(PunchNormalFragment.KEY_PUNCH_STATUS)
                ? PunchStatus.fromCode(args.getByte(PunchNormalFragment.KEY_PUNCH_STATUS)) : null;
        TextView tvStatus = (TextView) findViewById(R.id.punch_tv_status);
        tvStatus.setText(status == null ? "" : status.getText());
        initRuleLink();
    }
}
