/*
 * Builds the personal account screen from a settings response that fills three sections: nick
 * info, a block grid and a grouped list. On view creation it loads a stored copy of that response
 * from AccountPreferences, then requests a fresh copy and the user's treasure data. A Progress
 * overlay is shown only when no stored copy exists. The completion, error and quit callbacks all
 * end in updateView, and fall back to built-in defaults when nothing is held yet. A ChangeNotifier
 * on the user content URI and a network state listener trigger rebuilds and refetches, and
 * treasure results are posted on EventBus instead of being applied here.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.account.rest.GetUserTreasureNewRequest;
import com.taltevo.android.user.account.rest.ListActivePersonalCenterSettingsRequest;
import com.taltevo.android.user.account.view.AccountBlockListView;
import com.taltevo.android.user.account.view.AccountGroupListView;
import com.taltevo.android.user.account.view.AccountNickInfoView;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 个人
 */
public class AccountFragment extends BaseFragment implements ChangeNotifier.ContentListener, RestCallback {

    private static final String TAG = AccountFragment.class.getSimpleName();

    /**
     * True when this is a child fragment inside MainActivity, as set in parseArgument. In that
     * case initViews looks up the tab position instead of setting a title, and the flag is passed
     * to every section view.
     */
    private boolean mIsIndexTab = false;
    /**
     * Stays -1 until initViews finds this fragment's index in MainFragment. It remains -1 when
     * this is not an index tab or when no MainFragment is returned.
     */
    private int mIndexTabPosition = -1;
    /**
     * Registered in initData and released in onDestroyView, so onContentDirty only runs while the
     * container views exist.
     */
    private ChangeNotifier mNotifier;

    /**
     * True only after a config request returned a non-null payload. The network listener reads it
     * to keep retrying the config request on reconnect until one succeeds.
     */
    private boolean isConfigSuc;
    /**
     * Created only when no stored config existed at startup, so every use of it is null-checked.
     */
    private Progress progress;

    private LinearLayout layoutContent;
    /**
     * Section views are created lazily by updateView and then reused. onContentDirty nulls them so
     * the next update builds them anew.
     */
    private AccountNickInfoView accountNickInfoView;
    private AccountBlockListView accountBlockListView;
    private AccountGroupListView accountGroupListView;

    private FrameLayout layoutNickInfoContainer;
    private FrameLayout layoutBlockListContainer;
    private FrameLayout layoutGroupListContainer;

    /**
     * Last treasure result, kept so the config branch of onRestComplete can post it again after
     * updateView.
     */
    private GetUserTreasureNewResponse getUserTreasureNewResponse;
    /**
     * Settings that drive the UI. This starts as the stored copy, then is replaced by the server
     * payload or by getDefaultResponse.
     */
    private ListActivePersonalCenterSettingsResponse listActivePersonalCenterSettingsResponse;

    public static AccountFragment newInstance(){
        return new AccountFragment();
    }

    /**
     * Request ids that route results in the rest callbacks. The treasure id works out to 1 + 1 =
     * 2.
     */
    private static final int NET_ID_ACCOUNT_CONFIG = 1;
    private static final int NET_ID_USER_TREASURE = NET_ID_ACCOUNT_CONFIG + 1;

    /**
     * When the network returns, this always refetches treasure data, but refetches the config only
     * if no config request has succeeded yet.
     */
    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean isNetWorkAvailable) {
            if(isNetWorkAvailable){
                if(!isConfigSuc){
                    getAccountConfigRequest();
                }
                getUserTreasureRequest();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.parseArgument();
        this.initViews();
        this.initListeners();
        this.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onStop, so reconnect refetches only happen while the fragment
        // is between those callbacks.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    /**
     * 切换标签时，改变状态栏字体的颜色
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is passed as the status bar text colour flag when tabs switch, and treasure
        // data is refetched each time this tab becomes visible.
        StatusBarCompat.setStatusTextColor(getActivity(), isVisibleToUser);
        if(isVisibleToUser){
            getUserTreasureRequest();
        }
    }

    @Override
    public void onStop() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (null != mNotifier) {
            // Unregistered before the view is torn down so onContentDirty cannot reach containers
            // that are gone.
            mNotifier.unregister();
            mNotifier = null;
        }
        super.onDestroyView();
    }

    private void initData(){
        // Both requests are sent before the overlay decision. With a stored config the screen is
        // drawn at once, and the server result redraws it later.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_USER_URI}, this).register();
        getUserTreasureRequest();
        getAccountConfigRequest();
        if(listActivePersonalCenterSettingsResponse == null){
            // The empty, error and blocked-network callbacks of the overlay all retry only the
            // config request.
            progress = new Progress(getContext(), new Progress.Callback() {
                @Override
                public void todoAfterEmpty() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterError() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterNetworkBlocked() {
                    getAccountConfigRequest();
                }
            });
            // The overlay is attached to the root frame with the scroll view as the content it
            // manages.
            progress.attach((FrameLayout) findViewById(R.id.root), findViewById(R.id.scrollView));
            progress.loading();
        }else{
            this.updateView();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Reacts only while attached and only to the user URI. All three sections are cleared and
        // dropped so updateView rebuilds them for the changed user, and then treasure data is
        // refetched.
        if(isAdded() && CacheProvider.CacheUri.CONTENT_USER_URI.equals(uri)){
            layoutNickInfoContainer.removeAllViewsInLayout();
            layoutBlockListContainer.removeAllViewsInLayout();
            layoutGroupListContainer.removeAllViewsInLayout();
            accountNickInfoView = null;
            accountBlockListView = null;
            accountGroupListView = null;
            updateView();

            getUserTreasureRequest();
        }
    }

    private void parseArgument(){
        // A parent fragment plus a MainActivity host marks this as the home tab and not a
        // standalone page.
        if (getParentFragment() != null && getActivity() instanceof MainActivity) {
            mIsIndexTab = true;
        }

        // Preloads the stored config so initData can draw immediately and skip the loading
        // overlay.
        listActivePersonalCenterSettingsResponse = AccountPreferences.getAccountConfig(getContext());
    }

    private void initViews(){
        if (mIsIndexTab) {
            if (getActivity() instanceof MainActivity) {
                // MainFragment may be null here, and then the tab position stays -1.
                MainFragment f = ((MainActivity)getActivity()).getMainFragment();
                if (null != f)
                    mIndexTabPosition = f.getFragmentIndex(this);
            }
        } else {
            setTitle(R.string.combo_account);
        }

        layoutContent = (LinearLayout) findViewById(R.id.layout_content);
        layoutNickInfoContainer = (FrameLayout) findViewById(R.id.layout_nick_info_container);
        layoutBlockListContainer = (FrameLayout) findViewById(R.id.layout_block_list_container);
        layoutGroupListContainer = (FrameLayout) findViewById(R.id.layout_group_list_container);
    }

    private void initListeners(){
    }

    private void updateView(){
        // There is nothing to draw without a config, and views must not be built once the fragment
        // is detached.
        if(listActivePersonalCenterSettingsResponse == null || !isAdded()){
            return;
        }

        // Basic DTOs have no fallback and are passed as they come, which means null when the
        // response is from getDefaultResponse.
        List<PersonalCenterSettingDTO> basicDtos = listActivePersonalCenterSettingsResponse.getBasicDtos();
        List<PersonalCenterSettingDTO> blockDtos = listActivePersonalCenterSettingsResponse.getBlockDtos();
        // A null or empty block or list section falls back to the built-in defaults. For example,
        // a server reply with only list rows still shows the order and coupon blocks.
        if(CollectionUtils.isEmpty(blockDtos)){
            blockDtos = getDefaultBlockDtos();
        }

        List<PersonalCenterSettingDTO> listDtos = listActivePersonalCenterSettingsResponse.getListDtos();
        if(CollectionUtils.isEmpty(listDtos)){
            listDtos = getDefaultListDtos();
        }

        // Each section view is created and added to its container once and is only updated after
        // that. Repeated responses therefore do not stack duplicate views.
        if(accountNickInfoView == null){
            accountNickInfoView = new AccountNickInfoView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition);
            layoutNickInfoContainer.addView(accountNickInfoView.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        accountNickInfoView.update(basicDtos);

        if(accountBlockListView == null){
            accountBlockListView = new AccountBlockListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition);
            layoutBlockListContainer.addView(accountBlockListView.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        accountBlockListView.update(blockDtos);

        if(accountGroupListView == null){
            accountGroupListView = new AccountGroupListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition);
            layoutGroupListContainer.addView(accountGroupListView.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        accountGroupListView.update(listDtos);
    }



    private void getAccountConfigRequest() {
        ListActivePersonalCenterSettingsCommand command = new ListActivePersonalCenterSettingsCommand();
        command.setNamespaceId(999973);

        ListActivePersonalCenterSettingsRequest request = new ListActivePersonalCenterSettingsRequest(this.getContext(), command);
        // The id lets the callbacks tell this request apart from the treasure request.
        request.setRestCallback(this);
        request.setId(NET_ID_ACCOUNT_CONFIG);
        executeRequest(request.call());
    }

    private void getUserTreasureRequest(){
        // Treasure data is requested only for a logged-in user; otherwise the call does nothing.
        if(LocalPreferences.isLoggedIn(getContext())){
            GetUserTreasureNewRequest request = new GetUserTreasureNewRequest(this.getContext());
            request.setRestCallback(this);
            request.setId(NET_ID_USER_TREASURE);
            executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Missing request or response is ignored, and false is returned as on the normal path.
        if(request == null || response == null){
            return false;
        }

        switch (request.getId()){
            case NET_ID_ACCOUNT_CONFIG:
                // A null payload counts as a failed config. isConfigSuc stays false so a reconnect
                // retries, and the defaults are shown in the meantime.
                ListActivePersonalCenterSettingsResponse configResponse = ((ListActivePersonalCenterSettingsRestResponse)response).getResponse();
                isConfigSuc = configResponse != null;
                listActivePersonalCenterSettingsResponse = configResponse == null ? getDefaultResponse() : configResponse;

                if(progress != null){
                    progress.loadingSuccess();
                }
                updateView();

                // Any treasure result already received is posted again after the sections are
                // built or rebuilt.
                if(getUserTreasureNewResponse != null){
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }
                break;
            case NET_ID_USER_TREASURE:
                // This is stored even when null, which suppresses the later repost in the config
                // branch.
                getUserTreasureNewResponse = ((GetUserTreasureNewRestResponse)response).getResponse();
                if(getUserTreasureNewResponse != null){
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMsg) {
        switch (request.getId()){
            case NET_ID_ACCOUNT_CONFIG:
                // On error, a stored or earlier config is kept as it is. Defaults are only
                // substituted when nothing is held.
                isConfigSuc = false;

                if(progress != null){
                    progress.loadingSuccess();
                }

                if(listActivePersonalCenterSettingsResponse == null){
                    listActivePersonalCenterSettingsResponse = getDefaultResponse();
                    updateView();
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT is treated like a config error: the overlay gets loadingSuccess and defaults fill
        // in if nothing is held. The request id is not checked, so either request reaching QUIT
        // takes this path.
        switch (state){
            case QUIT:
                if(progress != null){
                    progress.loadingSuccess();
                }

                if(listActivePersonalCenterSettingsResponse == null){
                    isConfigSuc = false;
                    listActivePersonalCenterSettingsResponse = getDefaultResponse();
                    updateView();
                }
                break;
        }
    }



    /**
     * Only the block and list sections are set here, and basic DTOs are left unset.
     */
    private ListActivePersonalCenterSettingsResponse getDefaultResponse() {
        ListActivePersonalCenterSettingsResponse response = new ListActivePersonalCenterSettingsResponse();
        List<PersonalCenterSettingDTO> blockDtos = getDefaultBlockDtos();
        List<PersonalCenterSettingDTO> listDtos = getDefaultListDtos();
        response.setBlockDtos(blockDtos);
        response.setListDtos(listDtos);
        return response;
    }

    /**
     * Two default blocks, order then coupon, both marked showable with the TRUE flag code.
     */
    private List<PersonalCenterSettingDTO> getDefaultBlockDtos() {
        List<PersonalCenterSettingDTO> blocks = new ArrayList<PersonalCenterSettingDTO>();
        PersonalCenterSettingDTO order = new PersonalCenterSettingDTO();
        order.setName("订单");
        order.setShowable(TrueOrFalseFlag.TRUE.getCode());
        order.setType((int) AccountConfigType.ORDER.getCode());
        blocks.add(order);

        PersonalCenterSettingDTO coupon = new PersonalCenterSettingDTO();
        coupon.setName("卡券");
        coupon.setShowable(TrueOrFalseFlag.TRUE.getCode());
        coupon.setType((int) AccountConfigType.COUPON.getCode());
        blocks.add(coupon);
        return blocks;
    }

    /**
     * Three default rows: apply and address share group type 0, and settings alone has group type
     * 1. All three are showable.
     */
    private List<PersonalCenterSettingDTO> getDefaultListDtos() {
        List<PersonalCenterSettingDTO> lists = new ArrayList<PersonalCenterSettingDTO>();
        PersonalCenterSettingDTO applies = new PersonalCenterSettingDTO();
        applies.setName("我的申请");
        applies.setType((int) AccountConfigType.MY_APPLY.getCode());
        applies.setGroupType((byte) 0);
        applies.setShowable(TrueOrFalseFlag.TRUE.getCode());
        lists.add(applies);

        PersonalCenterSettingDTO address = new PersonalCenterSettingDTO();
        address.setName("我的地址");
        address.setType((int) AccountConfigType.MY_ADDRESS.getCode());
        address.setGroupType((byte) 0);
        address.setShowable(TrueOrFalseFlag.TRUE.getCode());
        lists.add(address);

        PersonalCenterSettingDTO setting = new PersonalCenterSettingDTO();
        setting.setName("设置");
        setting.setType((int) AccountConfigType.SETTING.getCode());
        setting.setGroupType((byte) 1);
        setting.setShowable(TrueOrFalseFlag.TRUE.getCode());
        lists.add(setting);
        return lists;
    }

}
