/*
 * Builds the statistics screen, whose tabs depend on a server privilege check. initView attaches a
 * Progress overlay, and initData takes the organization id and sends the check. On completion the
 * response sets isPrivilege, and initTabLayout builds either three pages (day, month, my) or only
 * the my page with its tab strip hidden. Errors and a QUIT state switch the overlay to its
 * network-blocked view, and each Progress retry callback sends the same check again.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.punch.adapter.BaseViewPagerAdapter;
import com.taltevo.android.oa.punch.rest.CheckUserStatisticPrivilegeRequest;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeCommand;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeResponse;
import com.taltevo.rest.techpark.punch.PunchCheckUserStatisticPrivilegeRestResponse;

import java.util.ArrayList;
import java.util.List;

public class PunchStatisticsFragment extends BaseFragment implements Progress.Callback, RestCallback {
    private ZLTabLayout zlTabLayout;
    private ViewPager mVPStatictics;
    private LinearLayout mllContainer;
    private FrameLayout mFlContainer;
    private Progress mProgress;
    private long mOrganizationId = EntityHelper.getEntityContextId();
    private PunchStatisticsDayFragment dayFragment;
    private PunchStaticticsMonthFragment monthFragment;
    private PunchStatisticsMyFragment myFragment;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    /**
     * False until a completed check reports a privilege byte of 1; it stays false for any other
     * value or a missing one.
     */
    private boolean isPrivilege;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_punch_statistics, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        zlTabLayout = (ZLTabLayout) findViewById(R.id.tab_layout);
        mVPStatictics = (ViewPager) findViewById(R.id.vp_statistics);
        mProgress = new Progress(getContext(), this);
        // Progress is given both containers; the request below drives its loading, success and
        // network-blocked states.
        mProgress.attach(mFlContainer, mllContainer);
        setTitle("统计");
    }

    /**
     * Titles and fragments are appended in the same order, so the adapter pairs title i with
     * fragment i.
     */
    private void initTabLayout() {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        if(isPrivilege) {
            mTitleList.add("团队（日）");
            mTitleList.add("团队（月）");
            // Children are created once and reused, so a later rebuild refills the lists without
            // making new pages.
            if (dayFragment == null) {
                dayFragment = new PunchStatisticsDayFragment();
                dayFragment.setArguments(getBundle());
            }
            if (monthFragment == null) {
                monthFragment = new PunchStaticticsMonthFragment();
                monthFragment.setArguments(getBundle());
            }
            mFragmentList.add(dayFragment);
            mFragmentList.add(monthFragment);
        }
        mTitleList.add("我的");
        if (myFragment == null) {
            myFragment = new PunchStatisticsMyFragment();
            myFragment.setArguments(getBundle());
        }
        mFragmentList.add(myFragment);

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mVPStatictics.setAdapter(adapter);
        // Keeps every page alive. Three pages give a limit of 2; a single page gives 0, which
        // ViewPager raises to its default of 1.
        mVPStatictics.setOffscreenPageLimit(mTitleList.size() - 1);

        zlTabLayout.setStyle(1);
        zlTabLayout.setTabItems(wrap(mTitleList));
        zlTabLayout.setupWithViewPager(mVPStatictics);
        // With only the my page there is a single tab, so the strip is hidden.
        zlTabLayout.setVisibility(isPrivilege?View.VISIBLE:View.GONE);
    }

    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        return bundle;
    }

    /**
     * Turns titles into tab items whose id and position both equal the index, so ["a","b"] yields
     * items 0 and 1; an empty list yields an empty list.
     */
    public static List<TabItem> wrap(@NonNull List<String> list) {
        List<TabItem> tabItemList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.setId(i);
                tabItem.setPosition(i);
                tabItem.setName(list.get(i));
                tabItemList.add(tabItem);
            }
        }
        return tabItemList;
    }


    private void initListener() {

    }

    private void initData() {
        // The id must be set before the check is sent and before initTabLayout calls getBundle.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null){
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
        checkUserStatisticPrivilegeRequest();
    }

    private void checkUserStatisticPrivilegeRequest() {
        // Shows the loading view; every retry path comes back through here.
        mProgress.loading();

        CheckUserStatisticPrivilegeCommand cmd = new CheckUserStatisticPrivilegeCommand();
        cmd.setOrgId(mOrganizationId);
        CheckUserStatisticPrivilegeRequest request = new CheckUserStatisticPrivilegeRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public void todoAfterError() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
        // Success is marked before parsing, so an unexpected response type or a null body still
        // ends loading and builds the default tabs.
        mProgress.loadingSuccess();
        if(response instanceof PunchCheckUserStatisticPrivilegeRestResponse){
            CheckUserStatisticPrivilegeResponse resp = ((PunchCheckUserStatisticPrivilegeRestResponse) response).getResponse();
            if(resp != null){
                Byte queryPrivilege = resp.getQueryPrivilege();
                // Null is checked before the Byte is unboxed for the comparison with 1.
                isPrivilege = queryPrivilege != null && queryPrivilege == 1;
            }
        }
        // Tabs are built here rather than in initView because their count depends on the privilege
        // result.
        initTabLayout();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errMsg) {
        // Any error switches to the network-blocked view; the Progress callbacks above resend the
        // check.
        mProgress.networkblocked();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
        switch (state){
            // Only QUIT is handled; other states have no effect.
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

}
