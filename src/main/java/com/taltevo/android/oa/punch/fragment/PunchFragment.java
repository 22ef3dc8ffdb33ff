/*
 * Hosts the punch screen, which starts on a normal punch child page and, once that page reports a
 * completed punch, stacks a completion page over it. initData resolves the organization id, starts
 * an async request for the overtime rule URL, and restores or creates the normal page. The URL and
 * the child fields are shared state. updateRuleUI pushes the current URL to whichever children
 * exist, so it runs after each child appears and again when the URL arrives, in whatever order
 * those happen.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.editor.rest.GetUserPunchRuleInfoUrlRequest;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlResponse;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

public class PunchFragment extends BaseFragment implements PunchNormalFragment.OnPunchCompleteListener {

    private PunchNormalFragment mPunchNormalFragment;
    private PunchCompleteFragment mPunchCompleteFragment;


    /**
     * Defaults to the current entity context id and is replaced by an "organizationId" intent
     * extra when one is present.
     */
    private long mOrganizationId = EntityHelper.getEntityContextId();
    /**
     * Stays null until the rule request succeeds, so children first receive null.
     */
    private String mOverTimeRuleUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {

    }

    private void initListener() {

    }

    private void initData() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null){
            // Must run before the request and getBundle, since both read the id.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }

        getUserPunchRuleInfoUrl();

        // A page made again (rotation, restore) gets its children back from the child manager.
        mPunchNormalFragment = (PunchNormalFragment) getChildFragmentManager().findFragmentByTag(PunchNormalFragment.class.getName());
        mPunchCompleteFragment = (PunchCompleteFragment) getChildFragmentManager().findFragmentByTag(PunchCompleteFragment.class.getName());
        if (mPunchNormalFragment == null) {
            //默认展示签到页
            mPunchNormalFragment = new PunchNormalFragment();
            mPunchNormalFragment.setArguments(getBundle());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.container, mPunchNormalFragment, PunchNormalFragment.class.getName());
            transaction.show(mPunchNormalFragment);
            transaction.commitAllowingStateLoss();
        }
        // Set on every path, so a restored normal page also reports completion to this instance.
        mPunchNormalFragment.setOnPunchCompleteListener(this);

        updateRuleUI();
    }

    /**
     * Captures the id at call time, so it reflects any value taken from the intent.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        return bundle;
    }

    @Override
    public void onPunchComplete(Bundle bundle) {
        if (!isFinishing()) {
            mPunchCompleteFragment = new PunchCompleteFragment();
            mPunchCompleteFragment.setArguments(bundle);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.container, mPunchCompleteFragment, PunchCompleteFragment.class.getName());
            // The normal page is hidden, not removed, so it keeps its view and state beneath the
            // completion page.
            transaction.hide(mPunchNormalFragment);
            transaction.show(mPunchCompleteFragment);
            // Allowing state loss lets the switch go through even after state is saved, though
            // such a change may not survive a restore.
            transaction.commitAllowingStateLoss();

            // The new completion page needs the URL, which may already have arrived.
            updateRuleUI();
        }
    }

    private void getUserPunchRuleInfoUrl() {
        GetUserPunchRuleInfoUrlCommand cmd = new GetUserPunchRuleInfoUrlCommand();
        cmd.setOwnerId(mOrganizationId);
        // The rule is requested as of the current time in epoch milliseconds.
        cmd.setPunchDate(System.currentTimeMillis());
        GetUserPunchRuleInfoUrlRequest request = new GetUserPunchRuleInfoUrlRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if(response instanceof PunchGetUserPunchRuleInfoUrlRestResponse){
                    GetUserPunchRuleInfoUrlResponse resp = ((PunchGetUserPunchRuleInfoUrlRestResponse) response).getResponse();
                    // Read only for the expected response type; any other type leaves the URL as
                    // it was.
                    mOverTimeRuleUrl = resp.getUrl();
                    updateRuleUI();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errMsg) {
                // Errors are ignored: the URL keeps its last value and no retry is made.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }


        });
        executeRequest(request.call());
    }

    private void updateRuleUI(){
        if(mPunchNormalFragment != null){
            mPunchNormalFragment.updateRuleUI(mOverTimeRuleUrl);
        }

        if(mPunchCompleteFragment != null){
            mPunchCompleteFragment.updateRuleUI(mOverTimeRuleUrl);
        }
    }
}
