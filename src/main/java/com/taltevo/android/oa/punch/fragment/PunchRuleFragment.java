package com.taltevo.android.oa.punch.fragment;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.Utils;

/**
 * A child of the punch page with the rule link: shown while the rule URL is not empty, opening
 * it through the router.
 */
public class PunchRuleFragment extends BaseFragment {
    private String mRuleUrl;
    private TextView mTvRule;

    /** Binds the layout's rule link; call once the view exists. */
    protected void initRuleLink() {
        mTvRule = (TextView) findViewById(R.id.punch_tv_rule);
        mTvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(new Route.Builder(getContext()).path(mRuleUrl).build());
            }
        });
        updateRuleUI(mRuleUrl);
    }

    /** Shows the rule link while the URL is not empty; kept until the view exists. */
    public void updateRuleUI(String url) {
        mRuleUrl = url;
        if (mTvRule != null) {
            mTvRule.setVisibility(Utils.isNullString(url) ? View.GONE : View.VISIBLE);
        }
    }
}
