/*
 * Shows one parking lot at a time, with a tab for each feature the lot's configuration turns on
 * and a toolbar menu driven by the same configuration. onCreate sets up the views and asks
 * ParkHandler for the lot list. Every answer comes back through onRequestComplete, keyed by
 * request id, which picks a lot, derives its feature flags in initParkingLot and builds the tabs
 * in initTabs. The flags, texts and fragmentSparseArray are shared state: later answers for the
 * chosen lot (card types, card config, car verifications) and a lot change from the title dialog
 * each update fields, clear both tab collections and call initTabs again. onPrepareOptionsMenu
 * rebuilds the menu from the flags whenever invalidateOptionsMenu is called.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.TintUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.adapter.ParkTabAdapter;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardFragment;
import com.taltevo.android.vendor.modual.park.apply.ApplyProgressActivity;
import com.taltevo.android.vendor.modual.park.lock.LockFragment;
import com.taltevo.android.vendor.modual.park.recharge.RechargeFragment;
import com.taltevo.android.vendor.modual.park.recharge.RechargeRecordFragment;
import com.taltevo.android.vendor.modual.park.search.SearchCarFragment;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardFragment;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.vendor.modual.park.widget.PagerSlidingTabStrip;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetFreeSpaceNumRestResponse;
import com.taltevo.rest.parking.GetParkingCarNumsResponse;
import com.taltevo.rest.parking.GetParkingCarNumsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingCurrentInfoType;
import com.taltevo.rest.parking.ParkingFreeSpaceNumDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The byte and long parameters listed here match the extras that loadData reads with getByteExtra
 * and getLongExtra. displayName is listed but not read anywhere in this class.
 */
@Router(
        value = {
                "parking/query",
                "park-service/parking-recharge"
        },
        byteParams = {
                "searchCarFlag"
        },
        longParams = {
                "resourceTypeId"
        },
        stringParams = {
                "displayName"
        }
)
public class ParkActivity extends BaseFragmentActivity implements Progress.Callback, UiSceneView.OnUiSceneRetryListener {

    private static final String TAG = ParkActivity.class.getSimpleName();

    private PagerSlidingTabStrip mTabs;
    private ViewPager mPager;
    private TextView mTvTitle;
    private TextView mTvParkingCarNums;
    private Progress mProgress;
    private ParkTabAdapter mAdapter;

    private List<ParkingLotDTO> parkingLotDTOs = new ArrayList<>();
    private ParkingLotDTO parkingLotDTO;
    // Set per lot in initParkingLot from the lot's configuration flags. The exception is
    // isAllowRedirect, which comes from the car verification answer (id 2010).
    private boolean isSupportApplyCard, isSearchCar, isVIPReserve, isSupportTempFee, isSupportRecharge, isLockable, isAllowRedirect;
    // Read from the intent, 0 when absent. It is passed only to the VIP reservation tab and to the
    // order record screens.
    private long resourceTypeId = 0;
    // Replaced by the card type answer (1013), and by the card config answer (2001) only when that
    // answer carries a non-empty list. When both arrive, the one processed last wins, except that
    // an empty config list leaves the earlier types in place.
    private List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();
    // The tip comes from the card config answer and is "" unless the tip flag is SUPPORT and the
    // text is set. The URL, summary and contact come from the lot and are "" when unset.
    private String mCardTypeTip, mVIPParkingUrl, mSummary, mNoticeContact;
    // Comes from the intent, 0 when absent. Only 1 selects the single search tab. Any value other
    // than 0 also skips the lot filtering and the empty check, because both test for exactly 0.
    private  byte searchCarFlag;
    //标志是否显示“订单记录”菜单
    private boolean isShowOrderRecord = true, isClearMenu;
    private boolean isShowUserNotice = false;
    // Built on the first tap of the title and reused afterwards, so its items reflect
    // parkingLotDTOs as it was at that tap.
    private BottomDialog mParkingLotDialog;
    // Static, so it holds the flow mode of the last lot set up by any instance of this activity.
    // It is 0 when the lot has no flow mode.
    public static int parkingLotMode;

    // initView must run before loadData. The request answers write into mProgress, mTabs, mAdapter
    // and mTvTitle, all of which initView creates.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park);

        initView();
        initListener();
        loadData();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mTvTitle = (TextView) findViewById(R.id.text_title);
        mTvParkingCarNums = (TextView) findViewById(R.id.tv_parking_car_nums);
        FrameLayout flRoot = (FrameLayout) findViewById(R.id.root_container);
        CoordinatorLayout clContainer = (CoordinatorLayout) findViewById(R.id.content_container);
        // Shows the loading state until one of three things happens: initTabs reports success, the
        // empty message is shown, or the lot list request fails.
        mProgress = new Progress(this, this);
        mProgress.attach(flRoot, clContainer);
        mProgress.loading();

        mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        // Both collections are still empty here. initTabs fills them later and then notifies the
        // adapter and the tab strip.
        mAdapter = new ParkTabAdapter(getSupportFragmentManager(), texts, fragmentSparseArray);
        mPager.setAdapter(mAdapter);
        mTabs.setViewPager(mPager);
    }

    private void initListener() {
        mTvTitle.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        searchCarFlag = getIntent().getByteExtra("searchCarFlag", (byte) 0);
        resourceTypeId = getIntent().getLongExtra("resourceTypeId", 0);
        ELog.d(TAG, "intent searchCarFlag: " + searchCarFlag);
        // The answer arrives in onRequestComplete under id 999 and drives everything else on the
        // screen.
        mParkHandler.listParkingLots();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.text_title:
                    // The tap is ignored until the lot list has arrived. Each dialog item uses the
                    // lot id, cast to int, as its id and the lot name as its title.
                    // ParkingLotChooseListener matches that id against the lots.
                    if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                        if (mParkingLotDialog == null) {
                            ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<>();
                            for (ParkingLotDTO parkingLotDTO : parkingLotDTOs) {
                                BottomDialogItem bottomDialogItem = new BottomDialogItem(parkingLotDTO.getId().intValue(), parkingLotDTO.getName());
                                bottomDialogItems.add(bottomDialogItem);
                            }
                            mParkingLotDialog = new BottomDialog(ParkActivity.this, bottomDialogItems, new ParkingLotChooseListener());
                        }
                        mParkingLotDialog.show();
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Log.d("aaa", isClearMenu+","+isShowOrderRecord+","+isSupportApplyCard+","+isShowUserNotice);
        // A cleared menu hides every item, including those this method would otherwise toggle.
        if (isClearMenu) {
            menu.clear();
        } else {
            // The three items are looked up in the menu that onCreateOptionsMenu inflates from
            // menu_parking. Order record visibility follows isShowOrderRecord, which
            // initParkingLot sets per lot.
            menu.findItem(R.id.menu_action_order_record).setVisible(isShowOrderRecord);
            menu.findItem(R.id.menu_action_apply_card_record).setVisible(isSupportApplyCard);
            if (isShowUserNotice) {
                //隐藏或显示停车公告菜单
                menu.findItem(R.id.menu_action_user_notice).setVisible(true);
            } else {
                menu.findItem(R.id.menu_action_user_notice).setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_parking, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Handled items return true. Any other item goes to the base class. Each lot-dependent
        // item does nothing until a lot has been chosen.
        switch (item.getItemId()) {
            case R.id.menu_action_order_record:
                if(parkingLotDTO != null) {
                    // When this test fails, initParkingLot has hidden the item unless isVIPReserve
                    // is set. In practice the else branch is reached for a lot that only offers
                    // VIP reservation.
                    if(isSupportRecharge || isSupportTempFee || parkingLotDTO.getFlowMode() == null || ParkingRequestFlowType.INTELLIGENT.getCode().equals(parkingLotDTO.getFlowMode())) {
                        if(isVIPReserve) {
                            OrderRecordActivity.actionActivity(this, parkingLotDTO.getId(), resourceTypeId, mVIPParkingUrl);
                        } else {
                            Bundle bundle = new Bundle();
                            // The lot id is put as a Serializable Long here but with putLong in
                            // the else branch. Each receiving fragment must read it with the
                            // matching getter.
                            bundle.putSerializable("parkingLotId", parkingLotDTO.getId());
                            bundle.putString("displayName", "订单记录");
                            FragmentLaunch.launch(ParkActivity.this, RechargeRecordFragment.class.getName(), bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("parkingLotId", parkingLotDTO.getId());
                        bundle.putLong("resourceTypeId", resourceTypeId);
                        bundle.putString("vipParkingUrl", mVIPParkingUrl);
                        bundle.putString("displayName", "订单记录");
                        FragmentLaunch.launch(ParkActivity.this, VIPReserveFragment.class.getName(), bundle);
                    }
                }
                break;
            case R.id.menu_action_apply_card_record:
                if(parkingLotDTO != null) {
                    ApplyProgressActivity.actionActivity(this, parkingLotDTO.getId());
                }
                break;
            case R.id.menu_action_vehicle_management:
                if(parkingLotDTO != null) {
                    VehicleManagerActivity.actionActivity(ParkActivity.this, parkingLotDTO.getId(), isLockable);
                }
                break;
            case R.id.menu_action_user_notice:
                UserNoticeActivity.actionActivity(ParkActivity.this, mSummary, mNoticeContact);
                break;
            default:
                return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    private ArrayList<String> texts = new ArrayList<>();
    private SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

    // Appends one title to texts and one fragment to fragmentSparseArray per enabled feature,
    // using consecutive indexes from 0 in the same order. It only appends, so each rebuild path
    // clears both collections before calling it. Example with all flags null and no flow mode:
    // temp fee off, recharge on, apply card on, others off. This gives a single recharge tab,
    // because the apply tab needs both temp fee and recharge to be off.
    private void initTabs() {
        int index = 0;
        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isSupportApplyCard + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
        // With searchCarFlag 1, the search tab is the only tab, whatever the lot's flags say.
        if (searchCarFlag == 1) {
            texts.add("寻车");
            Bundle bundle = new Bundle();
            // Each tab gets the values held at this moment. The card type, tip and verification
            // answers come later and build the tabs again with their values.
            bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
            bundle.putBoolean("isSupportApplyCard", isSupportApplyCard);
            bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
            bundle.putString("cardTypeTip", mCardTypeTip);
            bundle.putBoolean("isLockable", isLockable);
            bundle.putBoolean("isAllowRedirect", isAllowRedirect);
            fragmentSparseArray.put(0, SearchCarFragment.newInstance(bundle));
        } else {
            if (isSupportTempFee) {
                texts.add("临时车缴费");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                // Exactly one tab, at most, receives isSupportApplyCard as true. The recharge tab
                // gets it when recharge is on. The temp fee tab gets it only when there is no
                // recharge tab. The standalone apply tab exists only when neither of those tabs
                // does.
                bundle.putBoolean("isSupportApplyCard", isSupportApplyCard && !isSupportRecharge);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isAllowRedirect", isAllowRedirect);
                fragmentSparseArray.put(index, TempCardFragment.newInstance(bundle));
                index++;
            }
            if (isSupportRecharge) {
                texts.add("月卡充值");
                Bundle bundle = new Bundle();
                Log.d("bbb", isSupportApplyCard + "");
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard", isSupportApplyCard);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isAllowRedirect", isAllowRedirect);
                fragmentSparseArray.put(index, RechargeFragment.newInstance(bundle));
                index++;
            }

            if (isSupportApplyCard && !isSupportTempFee && !isSupportRecharge) {
                texts.add("申请月卡");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard", false);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isAllowRedirect", isAllowRedirect);
                fragmentSparseArray.put(index, ApplyCardFragment.newInstance(bundle));
                index++;
            }

            // Only this tab receives resourceTypeId. It uses the VIPReserveFragment from the vip
            // package, fully qualified, because the imported VIPReserveFragment is the order
            // record screen from the resource reservation package.
            if (isVIPReserve) {
                texts.add("车位预约");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putLong("resourceTypeId", resourceTypeId);
                bundle.putBoolean("isSupportApplyCard", false);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isAllowRedirect", isAllowRedirect);

                fragmentSparseArray.put(index, com.taltevo.android.vendor.modual.park.vip.VIPReserveFragment.newInstance(bundle));
                index++;
            }

            // texts can reach 3 here only when temp fee, recharge and VIP reservation are all on,
            // since the apply tab excludes the first two. In that case one "More" tab stands in
            // for the separate search and lock tabs, keeping the count at 4.
            if (texts.size() >= 3 && isSearchCar && isLockable) {
                texts.add("更多");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard", false);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isAllowRedirect", isAllowRedirect);
                fragmentSparseArray.put(index++, MoreFragment.newInstance(bundle));
            } else {
                if (isSearchCar) {
                    texts.add("寻车");
                    Bundle bundle = new Bundle();
                    bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                    bundle.putBoolean("isSupportApplyCard", false);
                    bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                    bundle.putString("cardTypeTip", mCardTypeTip);
                    bundle.putBoolean("isLockable", isLockable);
                    bundle.putBoolean("isAllowRedirect", isAllowRedirect);
                    fragmentSparseArray.put(index, SearchCarFragment.newInstance(bundle));
                    index++;
                }
                if (isLockable) {
                    texts.add("锁车/解锁");
                    Bundle bundle = new Bundle();
                    bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                    bundle.putBoolean("isSupportApplyCard", false);
                    bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                    bundle.putString("cardTypeTip", mCardTypeTip);
                    bundle.putBoolean("isLockable", isLockable);
                    bundle.putBoolean("isAllowRedirect", isAllowRedirect);
                    fragmentSparseArray.put(index++, LockFragment.newInstance(bundle));
                }
            }
        }
        // Both notifications are needed after every build or rebuild so the strip and the pager
        // show the new titles and fragments. Progress is marked successful on each build.
        mTabs.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        mProgress.loadingSuccess();
    }

    @Override
    public void onUiSceneRetry() {
        mParkHandler.listParkingLots();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    // parkingLotDTO must already be set. Temp fee, search car, lock car, VIP and notice are on
    // only when their flag is present and equals SUPPORT. Apply card is on unless the flow mode is
    // FORBIDDEN, and recharge is on unless its flag is explicitly NOTSUPPORT. A missing value
    // therefore turns the first group off and the last two on.
    private void initParkingLot() {
        // Each lot's setup starts with the order record menu shown.
        isShowOrderRecord = true;
        invalidateOptionsMenu();
        isSupportTempFee = (parkingLotDTO.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getTempfeeFlag().byteValue());
        isSupportApplyCard = (parkingLotDTO.getFlowMode() == null || !ParkingRequestFlowType.FORBIDDEN.getCode().equals(parkingLotDTO.getFlowMode()));
        isSearchCar = (parkingLotDTO.getSearchCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getSearchCarFlag().byteValue());
        isLockable = (parkingLotDTO.getLockCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getLockCarFlag().byteValue());
        isVIPReserve = (parkingLotDTO.getVipParkingFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getVipParkingFlag().byteValue());
        if (parkingLotDTO.getMonthRechargeFlag() != null && ParkingConfigFlag.NOTSUPPORT.getCode() == parkingLotDTO.getMonthRechargeFlag().byteValue()) {
            isSupportRecharge = false;
        } else {
            isSupportRecharge = true;
        }
        isShowUserNotice = (parkingLotDTO.getNoticeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getNoticeFlag().byteValue());
        // The notice menu item is only re-shown here. When the flag is off, a later invalidation
        // hides it, or no later one occurs.
        if (isShowUserNotice) {
            invalidateOptionsMenu();
        }

        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isSupportApplyCard + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
        // With searchCarFlag 0 and every feature off, nothing can be shown. The menu is cleared
        // and the empty message replaces the content before any title, counter or request work.
        // The 999 branch repeats this test so that it skips initTabs in the same case.
        if (searchCarFlag == 0 && !isSupportTempFee && !isSupportRecharge && !isSupportApplyCard && !isVIPReserve && !isSearchCar && !isLockable) {
            isClearMenu = true;
            invalidateOptionsMenu();
            mProgress.loadingSuccessButEmpty(-1, "功能即将上线，敬请期待", null);
            return;
        }

        //停车场流程模式，未配置时为0
        parkingLotMode = parkingLotDTO.getFlowMode() == null ? 0 : parkingLotDTO.getFlowMode().intValue();

        mTvTitle.setText(parkingLotDTO.getName());
        mTvTitle.setVisibility(View.VISIBLE);
        // Utils.isNullString decides what counts as unset. Unset values become "" so the order
        // record and notice screens always receive a non-null string.
        mVIPParkingUrl = Utils.isNullString(parkingLotDTO.getVipParkingUrl()) ? "" : parkingLotDTO.getVipParkingUrl();

        mSummary = Utils.isNullString(parkingLotDTO.getSummary())?"":parkingLotDTO.getSummary();
        mNoticeContact = Utils.isNullString(parkingLotDTO.getNoticeContact())?"":parkingLotDTO.getNoticeContact();

        // Either the car count or the free space count is requested. Each result shows the counter
        // only when its number is present. NONE, or no type, hides it.
        if (null != parkingLotDTO.getCurrentInfoType()) {
            // CAR_NUM answers under 1009 and FREE_PLACE under 1010. The counter stays hidden until
            // one of them reports a number.
            Byte infoType = parkingLotDTO.getCurrentInfoType();
            switch (ParkingCurrentInfoType.fromCode(infoType)) {
                case NONE:
                    mTvParkingCarNums.setVisibility(View.GONE);
                    break;
                case CAR_NUM:
                    mParkHandler.getParkingCarNums(parkingLotDTO.getId());
                    break;
                case FREE_PLACE:
                    mParkHandler.getFreeSpaceNum(parkingLotDTO.getId());
                    break;
            }
        } else {
            mTvParkingCarNums.setVisibility(View.GONE);
        }

        //获取用户名下已认证车牌
        mParkHandler.listParkingCarVerifications(parkingLotDTO.getId(), null, 1);

        // Re-invalidating shows the apply card record item for this lot. Both card requests answer
        // with a tab rebuild (1013 and 2001), so the tabs pick up the card types and the tip once
        // those arrive.
        if (isSupportApplyCard) {
            invalidateOptionsMenu();

            //获取停车场申请卡类型
            mParkHandler.listParkingCardRequestTypes(parkingLotDTO.getId());

            //获取配置信息（卡类型的提示语和申请卡类型）
            mParkHandler.getParkingRequestCardConfig(parkingLotDTO.getId(), null);
        }

        // Example: a lot with recharge, temp fee and VIP reservation off, and a flow mode set to
        // something other than INTELLIGENT, loses the order record item. If any one of those
        // conditions is present, the item stays as it was set at the top of this method.
        if (isSupportRecharge || isSupportTempFee || isVIPReserve || parkingLotDTO.getFlowMode() == null || ParkingRequestFlowType.INTELLIGENT.getCode().equals(parkingLotDTO.getFlowMode())) {
            //不影响，走默认流程
        } else {
            //不显示订单记录菜单
            isShowOrderRecord = false;
            invalidateOptionsMenu();
        }


    }

    // Dispatches each answer by its request id. The cast in each case shows which answer the id
    // carries: 999 is the lot list, 1009 the car count, 1010 the free space count, 1013 the card
    // types, 2001 the card config and 2010 the car verifications.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {

            case 999:
                parkingLotDTOs = ((ListParkingLotsRestResponse) response).getResponse();

                //检查是否有有效的停车场数据，有就显示，没有就不显示
                if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                    // Filtering runs only when at least two lots arrive and searchCarFlag is 0. A
                    // lot is dropped only when its monthRechargeFlag is NOTSUPPORT, its flow mode
                    // is FORBIDDEN, and none of its other four flags is SUPPORT. A single lot is
                    // kept as is and left to the empty check in initParkingLot.
                    if (parkingLotDTOs.size() > 1) {  //2个或2个以上
                        boolean supportTempFee, supportSearchCar, supportLockCar, supportVIP;
                        boolean supportApplyCard, supportRecharge;
                        Iterator<ParkingLotDTO> iter = parkingLotDTOs.iterator();
                        while (iter.hasNext()) {
                            ParkingLotDTO dto = iter.next();
                            supportTempFee = (dto.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getTempfeeFlag().byteValue());
                            supportApplyCard = (dto.getFlowMode() == null || !ParkingRequestFlowType.FORBIDDEN.getCode().equals(dto.getFlowMode()));
                            supportSearchCar = (dto.getSearchCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getSearchCarFlag().byteValue());
                            supportLockCar = (dto.getLockCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getLockCarFlag().byteValue());
                            supportVIP = (dto.getVipParkingFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getVipParkingFlag().byteValue());

                            if (dto.getMonthRechargeFlag() != null && ParkingConfigFlag.NOTSUPPORT.getCode() == dto.getMonthRechargeFlag().byteValue()) {
                                supportRecharge = false;
                            } else {
                                supportRecharge = true;
                            }

                            ELog.d(TAG, searchCarFlag + "," + supportTempFee + "," + supportRecharge + "," + supportApplyCard + "," + supportVIP + "," + supportSearchCar + "," + supportLockCar);
                            if (searchCarFlag == 0) {
                                if (!supportTempFee && !supportRecharge && !supportApplyCard && !supportVIP && !supportSearchCar && !supportLockCar) {
                                    iter.remove();
                                }
                            }

                        }
                    }
                    // Filtering may have removed every lot. In that case control falls through to
                    // the empty state after this block.
                    if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                        if (parkingLotDTOs.size() == 1) {  //1个的情况
                            //隐藏title的下拉图标
                            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            //设置不可点击
                            mTvTitle.setClickable(false);
                            mTvTitle.setEnabled(false);
                        } else {
                            Drawable endDrawable = ContextCompat.getDrawable(this, R.drawable.ic_fold_grey);
                            endDrawable = TintUtils.tintDrawable(endDrawable, ContextCompat.getColor(this, android.R.color.white));
                            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null);
                            mTvTitle.setClickable(true);
                            mTvTitle.setEnabled(true);
                        }

                        // Picks the lot saved by the title dialog under "parking_lot", where 0
                        // means nothing was saved. The loop does not stop at the first match, so
                        // if the saved id matches no lot the first lot is used instead.
                        long parkingId = Preferences.getLong(ParkActivity.this, "parking_lot", 0);
                        if (parkingId != 0) {
                            for (ParkingLotDTO lot: parkingLotDTOs) {
                                if (lot.getId() == parkingId) {
                                    parkingLotDTO = lot;
                                }
                            }
                            if (parkingLotDTO == null) {
                                parkingLotDTO = parkingLotDTOs.get(0);
                            }
                        } else {
                            parkingLotDTO = parkingLotDTOs.get(0);
                        }
                        //选择默认停车场并初始化
                        initParkingLot();
                        // initParkingLot has already shown the empty state in this case. Breaking
                        // here keeps initTabs from replacing it with tabs.
                        if(searchCarFlag == 0 && !isSupportTempFee && !isSupportRecharge && !isSupportApplyCard && !isVIPReserve && !isSearchCar && !isLockable) {
                            break;
                        }
                        initTabs();

                        break;
                    }

                }

                // Reached when the list is null or empty, or when filtering removed every lot.
                isClearMenu = true;
                invalidateOptionsMenu();
                mProgress.loadingSuccessButEmpty(-1, "功能即将上线，敬请期待", null);
                break;
            case 1009:
                GetParkingCarNumsResponse parkingCarNums = ((GetParkingCarNumsRestResponse) response).getResponse();
                // Without a number the counter keeps its current visibility and text.
                if (parkingCarNums != null && parkingCarNums.getCarNum() != null) {
                    mTvParkingCarNums.setText("当前在场车：" + parkingCarNums.getCarNum() + "辆");
                    mTvParkingCarNums.setVisibility(View.VISIBLE);
                }

                break;
            case 1010:
                ParkingFreeSpaceNumDTO parkingFreeSpaceNumDTO = ((GetFreeSpaceNumRestResponse) response).getResponse();
                // Without a number the counter keeps its current visibility and text.
                if (parkingFreeSpaceNumDTO != null && parkingFreeSpaceNumDTO.getFreeSpaceNum() != null) {
                    mTvParkingCarNums.setText("当前剩余车位：" + parkingFreeSpaceNumDTO.getFreeSpaceNum());
                    mTvParkingCarNums.setVisibility(View.VISIBLE);
                }

                break;
            case 1013:
                mParkingCardRequestTypeDTOs = ((ListParkingCardRequestTypesRestResponse) response).getResponse();
                // The tabs were built before this answer: built again, they carry it.
                texts.clear();
                fragmentSparseArray.clear();
                initTabs();
                break;
            case 2001:
                // The tabs are rebuilt even when the config is null, so they still take the latest
                // values of the other fields.
                ParkingRequestCardConfigDTO parkingRequestCardConfigDTO = ((GetParkingRequestCardConfigRestResponse) response).getResponse();
                if (parkingRequestCardConfigDTO != null) {
                    if (parkingRequestCardConfigDTO.getCardTypeTipFlag() != null && parkingRequestCardConfigDTO.getCardTypeTipFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode() && !Utils.isNullString(parkingRequestCardConfigDTO.getCardTypeTip())) {
                        mCardTypeTip = parkingRequestCardConfigDTO.getCardTypeTip();
                    } else {
                        mCardTypeTip = "";
                    }
                    if (CollectionUtils.isNotEmpty(parkingRequestCardConfigDTO.getRequestTypes())) {
                        mParkingCardRequestTypeDTOs = parkingRequestCardConfigDTO.getRequestTypes();
                    }
                }
                texts.clear();
                fragmentSparseArray.clear();
                initTabs();
                break;
            case 2010:
                // Redirect is allowed only when at least one verification request is returned. The
                // tabs are rebuilt because each fragment receives isAllowRedirect when it is
                // created.
                ListParkingCarVerificationsResponse verificationsResponse = ((ListParkingCarVerificationsRestResponse) response).getResponse();
                isAllowRedirect = verificationsResponse != null && CollectionUtils.isNotEmpty(verificationsResponse.getRequests());//是否支持重定向；false：不支持，true：支持
                texts.clear();
                fragmentSparseArray.clear();
                initTabs();
                break;
        }
    }

    // Switches the screen to the lot chosen in the title dialog and saves the choice, so the next
    // lot list answer starts with that lot.
    private class ParkingLotChooseListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem dialogItem) {
            // Taps on the cancel item, or on the lot already shown, leave the current lot and tabs
            // untouched.
            if (dialogItem.id == BottomDialog.ID_CANCEL || dialogItem.id == parkingLotDTO.getId().longValue()) {
                return;
            }
            mTvTitle.setText(dialogItem.getTitle());
            // The match compares the dialog item id, which was cast to int when the item was
            // built, with the lot id as a long.
            ParkingLotDTO selectedLot = null;
            for (ParkingLotDTO dto : parkingLotDTOs) {
                if (dialogItem.id == dto.getId().longValue()) {
                    selectedLot = dto;
                    break;
                }
            }
            // If no loaded lot matches, the dialog is closed and the current lot is kept.
            if (selectedLot == null) {
                mParkingLotDialog.dismiss();
                return;
            }
            parkingLotDTO = selectedLot;

            Preferences.saveLong(ParkActivity.this, "parking_lot", parkingLotDTO.getId());
            // The flags must be recomputed before the rebuild, because initTabs reads them. The
            // new lot's verification and card answers each trigger another rebuild when they
            // arrive.
            initParkingLot();

            texts.clear();
            fragmentSparseArray.clear();
            initTabs();
        }
    }

    // Created during construction with this activity. Every request is sent through executeRequest
    // and cancelled through executeCancel, and every successful answer is forwarded to
    // onRequestComplete.
    private ParkHandler mParkHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Request 2011 shows a progress dialog while running and hides it when done or quit. A
            // quit lot list request (999) switches the content to the error state.
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case 2011:
                            ParkActivity.this.showProgressDialog(4);
                            break;

                    }
                    break;
                case DONE:
                    switch (request.getId()) {
                        case 2011:
                            ParkActivity.this.hideProgress();
                            break;

                    }
                    break;
                case QUIT:
                    switch (request.getId()) {
                        case 999:
                            mProgress.error();
                            break;
                        case 2011:
                            ParkActivity.this.hideProgress();
                            break;
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            ParkActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            ParkActivity.this.executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // Returns true only for 999 and 2011, whose errors it handles here: 999 by showing the
            // error state and 2011 by hiding its progress dialog. Every other id returns false.
            boolean bReturn = true;
            switch (request.getId()) {
                case 999:
                    mProgress.error();
                    break;
                case 2011:
                    ParkActivity.this.hideProgress();
                    break;
                default:
                    bReturn = false;
                    break;
            }
            return bReturn;

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ParkActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

    };

}
