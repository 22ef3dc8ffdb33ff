/*
 * Shows activity categories as tabs over a ViewPager, narrowed by an optional category id and tab
 * style read from a JSON argument. On view creation it first fills the tabs from
 * ActivityCategoryCache under the request's API key. It then asks the server for the list,
 * replaces the list, rebuilds the tabs and writes the result back to the cache. As a home tab it
 * pads itself below the status bar and action bar, and it refetches when the app context changes.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCategoryCache;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.rest.activity.ListActivityCategoryRequest;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.adapter.ActivitiesTabAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ListActivityCategoryRestResponse;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.rest.ui.activity.ListActivityCategoryReponse;
import com.taltevo.rest.widget.AssociactionCategoryStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动/兴趣小组
 */

public class ActivitiesScrollableTabFragment extends BaseFragment implements TaltevoApp.OnContextChangedListener, RestCallback {

    private static final String KEY_PARAM = "param";
    private static final String KEY_INDEX = "key_index";

    private static final int REST_ID_LIST_ACTIVITY_CATEGORY = 1;

    private static final String TAG = ActivitiesScrollableTabFragment.class.getName();

    private ZLTabLayout mZLTabLayout;
    private ViewPager mViewPager;
    private ActivitiesTabAdapter mAdapter;

    /**
     * True for a home tab. parseArguments defaults it to true when the key is missing.
     */
    private boolean mIndex = false;
    /**
     * Null when there is no JSON or no category id. It is passed unchanged into both the request
     * and the cache key command.
     */
    private Long mCategoryId = null;
    private Byte mTabStyle = null;
    private ActivityActionData mActivityActionData;

    /**
     * One list backs both the tab items and the adapter. Both the cache load and each server reply
     * clear it and refill it.
     */
    private List<ActivityCategoryDTO> mActivityCategoryDTOs = new ArrayList<>();

    public static ActivitiesScrollableTabFragment newInstance(String jsonInfo, boolean index) {
        ActivitiesScrollableTabFragment fragment = new ActivitiesScrollableTabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PARAM, jsonInfo);
        args.putBoolean(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Launches the fragment as a standalone page, with the title under displayName. KEY_INDEX
     * false means no top padding and no refetch on context changes.
     */
    public static void actionActivity(Context context, String title, String jsonInfo) {
        Bundle args = new Bundle();
        args.putString(KEY_PARAM, jsonInfo);

        args.putString("displayName", title);
        args.putBoolean(KEY_INDEX, false);
        FragmentLaunch.launch(context, ActivitiesScrollableTabFragment.class.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        // Registers this fragment for onContextChanged callbacks.
        TaltevoApp.bindContext(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activity_scrollable_tab, container, false);

        // A home tab leaves room for the bars above it. From KitKat the padding is the status bar
        // height plus the action bar height, so 72 + 168 gives 240. Before KitKat only the action
        // bar height is used.
        if (mIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                v.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + (getSupportActionBar() != null ? getSupportActionBar().getHeight() : 0), 0, 0);
            } else {
                if (getSupportActionBar() != null)
                    v.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
            }
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Cached categories are drawn first so tabs appear before the network reply arrives.
        loadCache();
        listCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
    }

    private void parseArguments() {
        Bundle args = getArguments();
        // Both factory methods set KEY_INDEX, so the true default only applies to arguments built
        // elsewhere.
        mIndex = args.getBoolean(KEY_INDEX, true);
        String param = args.getString(KEY_PARAM);
        if (Utils.isNullString(param)) {
            return;
        }
        // Malformed JSON is printed and ignored, which leaves the action data, category id and
        // style null.
        try {
            mActivityActionData = GsonHelper.fromJson(param, ActivityActionData.class);
            if (null != mActivityActionData) {
                mCategoryId = mActivityActionData.getCategoryId();
                mTabStyle = mActivityActionData.getStyle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        mZLTabLayout = (ZLTabLayout) findViewById(R.id.custom_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void loadCache() {
        mActivityCategoryDTOs.clear();
        mActivityCategoryDTOs.addAll(ActivityCategoryCache.get(getActivity(), generateApiKey()));
        updateUi();
    }

    private void listCategory() {

        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setCategoryId(mCategoryId);
        cmd.setNamespaceId(999973);

        ListActivityCategoryRequest request = new ListActivityCategoryRequest(getActivity(), cmd);
        request.setId(REST_ID_LIST_ACTIVITY_CATEGORY);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    /**
     * Builds the same command as listCategory without sending it, only to read its API key. It has
     * to stay in step with listCategory so the cache read in loadCache uses the key that
     * onRestComplete writes.
     */
    private String generateApiKey() {
        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setCategoryId(mCategoryId);
        cmd.setNamespaceId(999973);
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_ACTIVITY_CATEGORY:
                ListActivityCategoryRestResponse listActivityCategoryRestResponse = (ListActivityCategoryRestResponse) response;
                ListActivityCategoryReponse listActivityCategoryReponse = listActivityCategoryRestResponse.getResponse();

                mActivityCategoryDTOs.clear();
                // A null response or null list leaves the tabs empty, and that empty list is also
                // cached.
                if (listActivityCategoryReponse != null
                        && listActivityCategoryReponse.getActivityCategoryList() != null) {
                    mActivityCategoryDTOs.addAll(listActivityCategoryReponse.getActivityCategoryList());
                }

                updateUi();

                // The cache is written under the key of the request that completed, matching
                // generateApiKey.
                ActivityCategoryCache.update(getActivity(), request.getApiKey(), mActivityCategoryDTOs);

                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onContextChanged() {
        // Only a home tab that is attached and whose activity is not finishing refetches. The
        // request is posted to the UI thread before it is sent.
        if(isAdded() && mIndex && getActivity() != null && !getActivity().isFinishing()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listCategory();
                }
            });
        }

    }

    private ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting a tab moves the pager to the same position.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    private void updateUi() {
        // Skips the rebuild while the activity is finishing. A null activity does not stop it.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        mZLTabLayout.setTabItems(ActivityUtils.wrap(mActivityCategoryDTOs));
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);

        // A new adapter is built on every update over the shared list, using the child fragment
        // manager so the category pages belong to this fragment.
        mAdapter = new ActivitiesTabAdapter(getChildFragmentManager(), mActivityActionData, mActivityCategoryDTOs);
        mViewPager.setAdapter(mAdapter);
        mZLTabLayout.setupWithViewPager(mViewPager);

        // Tab style code passed to ZLTabLayout
        int style = 1;
        // Maps the category style to the tab layout's style code: board gives 2, icon gives 3,
        // image gives 4. A missing style or any other value keeps 1.
        if (mTabStyle != null) {
            switch (AssociactionCategoryStyle.fromCode(mTabStyle)) {
                case TEXT_WITH_BOARD:
                    style = 2;
                    break;
                case TEXT_WITH_ICON:
                    style = 3;
                    break;
                case TEXT_WITH_IMAGE:
                    style = 4;
                    break;

            }
        }
        mZLTabLayout.setStyle(style);
    }
}
