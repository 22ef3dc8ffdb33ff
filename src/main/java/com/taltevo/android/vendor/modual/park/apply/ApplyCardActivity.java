/*
 * Collects a monthly parking card application for one parking lot and sends it through a chain of
 * server requests whose replies all meet in onRequestComplete, keyed by request id. loadData reads
 * the lot JSON and any preset plate from the launching Intent, fills the form and asks for
 * contacts, card config, addresses and, when the lot supports invoices, invoice types. The apply
 * button checks the plate and shows a confirmation dialog. Confirming starts a lookup of earlier
 * requests and then of existing cards. A plate that already has a card leads to recharge;
 * otherwise the lot's flow mode either submits at once or hands a Bundle to an upload or agreement
 * screen. Brand choice arrives by EventBus, and address choice arrives through onActivityResult.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeActivity;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请月卡. 支持：智能卡口，人工卡口，排队
 */
public class ApplyCardActivity extends BaseFragmentActivity {

    private TextView mTvParkingLot;
    private TextView mTvCompanyName;
    private TextView mTvApartment;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mTvCarAreaPrefix;
    private TextView mTvCarAreaCode;
    private EditText mEtCarNo;
    private SubmitTextView mBtnApply;
    /**
     * Parsed from the "json" extra in loadData and read by most later steps, so it must be set
     * before any request reply is handled.
     */
    private ParkingLotDTO mParkingLotDTO;//当前车场
    private LinearLayout mBrandContainer;
    private TextView mTvCardRequestTip;
    private TextView mTvBrand;
    private EditText mEtColor;

    /**
     * The brand fields stay null, and the series id stays 0, until a GetBrandEvent arrives; they
     * are sent as they are if no brand was picked.
     */
    private String carBrand;//车辆品牌
    private long carSeriesId;//车辆系列Id
    private String carSeriesName;//车辆系列名称
    private String carColor;//车辆颜色
    /**
     * Starts as the cached nickname and is replaced by the first contact's name when the 2003
     * reply has one; the upload flows pass this field on as "name".
     */
    private String username;
    private String mCardTypeId;
    private String mParkingPlateNumber;
    private String mJson;
    /**
     * Defaults to the first organization address from the 1012 reply and is overwritten by the
     * chooser result in onActivityResult; it stays null if neither arrives.
     */
    private Long mAddressId;
    /**
     * Kept from the 2001 reply so the 9999 branch can later decide whether an agreement screen
     * comes first.
     */
    private ParkingRequestCardConfigDTO mParkingRequestCardConfigDTO;
    private BottomDialog mInvoiceDialog;
    private TextView mTvInvoiceType;
    private LinearLayout mInvoiceContainer;
    /**
     * Starts empty so the invoice click handler sees an empty list, not null, before the 1014
     * reply replaces it.
     */
    private List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();
    /**
     * Preset to the first invoice type's id, then changed by the bottom dialog; 0 is stored when
     * the user picks the no-invoice item.
     */
    private Long mInvoiceType;

    /**
     * One shared click handler for the plate pickers, brand row, invoice row and apply button,
     * dispatched by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_car_area_prefix:
                    // The plate is built from three parts: a prefix chosen from a resource array,
                    // a letter chosen from the alphabet array, and the typed remainder.
                    ParkUtil.showDialog(ApplyCardActivity.this, mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    ParkUtil.showDialog(ApplyCardActivity.this, mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;

                case R.id.brand_container:
                    BrandActivity.actionActivity(ApplyCardActivity.this);
                    break;
                case R.id.invoice_container:
                    // Nothing opens until the 1014 reply has supplied at least one invoice type.
                    if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                        // Built once and then reused, so its items reflect the list as it stood on
                        // the first tap.
                        if (mInvoiceDialog == null) {
                            ArrayList<BottomDialogItem> items = new ArrayList<>();
                            for (ParkingInvoiceTypeDTO dto : mParkingInvoiceTypeDTOs) {
                                // Item ids are the DTO ids narrowed to int; the click listener
                                // widens them back to long.
                                items.add(new BottomDialogItem(dto.getId().intValue(), dto.getName()));
                            }
                            // Id 0 marks the no-invoice choice, and InvoiceTypeChooseListener
                            // stores it like any other id.
                            items.add(new BottomDialogItem(0, "不需要发票"));
                            mInvoiceDialog = new BottomDialog(ApplyCardActivity.this,
                                    items,
                                    new InvoiceTypeChooseListener());
                        }
                        mInvoiceDialog.show();
                    }
                    break;
                case R.id.btn_apply:
                    String carNo = mEtCarNo.getText().toString().trim();
                    // The colour is captured here, at press time, so later edits before
                    // confirmation are not used.
                    carColor = mEtColor.getText().toString().trim();
                    if (Utils.isNullString(carNo)) {
                        ToastManager.showToastShort(ApplyCardActivity.this, R.string.please_enter_license_plate_number);
                        return;
                    }
                    // For example, prefix "X", code "Y" and typed "12345" give "XY12345"; the
                    // pickers' text is used even if they were never changed.
                    final String plateNumber = TextUtils.concat(mTvCarAreaPrefix.getText().toString().trim(),
                            mTvCarAreaCode.getText().toString().trim(), carNo).toString();

                    showConfirmDialog(plateNumber, carSeriesId, carSeriesName, carBrand, carColor);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Running total of how far the container has been scrolled for the keyboard; it is reset to 0
     * once the keyboard is judged hidden.
     */
    private int scrollToPosition = 0;
    /**
     * Held so autoScrollView can detach the previous field's listener before attaching a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAutoScrollListener;

    /**
     * Bridges the request layer to this activity: every completed reply is routed to
     * onRequestComplete, and request execution and cancelling go to the base activity.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                    }
                    break;
                case DONE:
                case QUIT:
                    switch (request.getId()) {
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {

            switch (request.getId()) {
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }
    };

    /**
     * Each case casts the response (and sometimes the request's command) to the type its request
     * id produces, so an id and its type must stay paired.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            // Cases 2002 and 9999 form the duplicate check started from the confirmation dialog;
            // the other cases fill the form from the loadData requests.
            case 1012: //获取功能楼栋，如果有多个，需要显示>
                ListOrganizationAddressesRestResponse listOrgAddressesResponse = (ListOrganizationAddressesRestResponse) response;
                final List<OrgAddressDTO> orgAddressDTOs = listOrgAddressesResponse.getResponse();
                if (CollectionUtils.isNotEmpty(orgAddressDTOs)) {
                    // The first address becomes the default, so a single address needs no user
                    // action.
                    mAddressId = orgAddressDTOs.get(0).getAddressId();
                    mTvApartment.setText(orgAddressDTOs.get(0).getBuildingName() + orgAddressDTOs.get(0).getApartmentName());
                    if (orgAddressDTOs.size() > 1) {
                        Drawable forward = ContextCompat.getDrawable(this, R.drawable.ic_navigation_next);
                        mTvApartment.setCompoundDrawablesWithIntrinsicBounds(null, null, forward, null);
                        // The click reads mAddressId when it fires, so the chooser is handed
                        // whatever address is selected at that moment.
                        mTvApartment.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                ChooseOrgAddressActivity.actionActivity(ApplyCardActivity.this, GsonHelper.toJson(orgAddressDTOs), mAddressId);
                            }
                        });
                    }
                } else {
                    mTvApartment.setText("无");
                }
                break;
            case 1014: //获取发票类型
                ListParkingInvoiceTypesRestResponse invoiceTypesRestResponse = (ListParkingInvoiceTypesRestResponse) response;
                mParkingInvoiceTypeDTOs = invoiceTypesRestResponse.getResponse();
                // If no types come back, mInvoiceType stays null and the invoice row shows its
                // layout default.
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    mInvoiceType = mParkingInvoiceTypeDTOs.get(0).getId();
                    mTvInvoiceType.setText(mParkingInvoiceTypeDTOs.get(0).getName());
                }
                break;
            case 2000: //申请月卡
                RequestParkingCardRestResponse requestParkingCardResponse = (RequestParkingCardRestResponse) response;
                ParkingCardRequestDTO parkingCardRequestDTO = requestParkingCardResponse.getResponse();
                if (parkingCardRequestDTO!= null)
                {
                    if (parkingCardRequestDTO.getRanking() != null) {
                        //前面有多少辆车等待，启动申请成功页面
                        ParkApplyResultActivity.actionActivity(this, String.valueOf(parkingCardRequestDTO.getRanking()));
                    }
                }

                break;
            case 2001: //查询月卡申请配置
                GetParkingRequestCardConfigRestResponse configRestResponse = (GetParkingRequestCardConfigRestResponse) response;
                mParkingRequestCardConfigDTO = configRestResponse.getResponse();
                // The tip is shown only when the config exists, its tip flag is SUPPORT and the
                // tip text is non-empty; in every other case the view is hidden.
                if (mParkingRequestCardConfigDTO != null &&
                        mParkingRequestCardConfigDTO.getCardRequestTipFlag() != null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()
                        && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardRequestTip())) {
                    mTvCardRequestTip.setText(mParkingRequestCardConfigDTO.getCardRequestTip());
                } else {
                    //hide cardRequestTip
                    mTvCardRequestTip.setVisibility(View.GONE);
                }
                break;
            case 2002: //查询已申请的月卡
                // The reply body is not read; only the plate number from the original command is
                // carried on to the card lookup.
                ListParkingCardRequestsCommand listParkingCardRequestsCommand = (ListParkingCardRequestsCommand) request.getCommand();
                //再次调用云端接口，查询是否已经办过月卡
                mHandler.getParkingCards(mParkingLotDTO.getId(), listParkingCardRequestsCommand.getPlateNumber());
                break;
            case 2003://查询员工姓名和电话
                ListOrganizationContactsRestResponse listOrganizationContactsRestResponse = (ListOrganizationContactsRestResponse) response;
                ListOrganizationContactCommandResponse cmdResponse = listOrganizationContactsRestResponse.getResponse();
                // Returning here leaves the nickname from loadData in place.
                if (cmdResponse == null || CollectionUtils.isEmpty(cmdResponse.getMembers())) {
                    return;
                }
                List<OrganizationContactDTO> contactDTOs = cmdResponse.getMembers();
                // Only the first member is used, and an empty contact name keeps the current
                // nickname.
                if (!Utils.isNullString(contactDTOs.get(0).getContactName())) {
                    username = contactDTOs.get(0).getContactName();
                    mTvUserName.setText(username);
                }
                break;
            case 9999: //查询月卡
                // The plate is taken from the command instead of the form, so edits made while
                // requests were in flight do not change which plate is checked.
                GetParkingCardsCommand getParkingCardsCommand = (GetParkingCardsCommand) request.getCommand();
                GetParkingCardsRestResponse getParkingCardsRestResponse = (GetParkingCardsRestResponse) response;
                List<ParkingCardDTO> cardDTOList = getParkingCardsRestResponse.getResponse();
                String plateNumber = getParkingCardsCommand.getPlateNumber();
                if (CollectionUtils.isNotEmpty(cardDTOList)) {
                    //已申请过
                    showRechargeDialog(plateNumber, cardDTOList.get(0));
                    break;
                }
                //还未申请过，需要申请
                ParkingRequestFlowType flowType = ParkingRequestFlowType.fromCode(mParkingLotDTO.getFlowMode());
                switch (flowType) {
                    case QUEQUE:
                        //不需要审核资料，直接申请成功，带上username进行申请
                        String name = mTvUserName.getText().toString().trim();
                        // The name comes from the label, so a blank label means no request is sent
                        // and nothing visible happens.
                        if (!Utils.isNullString(name)) {
                            // The two trailing arguments are passed as null and "", and the reply
                            // returns under id 2000.
                            mHandler.requestParkingCard(mParkingLotDTO.getId(), plateNumber, name, carSeriesId, carSeriesName, carBrand, carColor, mCardTypeId, mAddressId, mInvoiceType, null, "");
                        }
                        break;
                    case SEMI_AUTOMATIC://还得上传资料
                    case INTELLIGENT:
                        //还要上传资料：有协议时先去AgreementActivity，否则去营业执照或身份证上传页
                        Bundle bundle = new Bundle();
                        bundle.putString("json", mJson);
                        bundle.putString("plateNumber", plateNumber);
                        bundle.putString("name", username);
                        bundle.putLong("carSeriesId", carSeriesId);
                        bundle.putString("carSeriesName", carSeriesName);
                        bundle.putString("carBrand", carBrand);
                        bundle.putString("carColor", carColor);
                        bundle.putString("cardTypeId", mCardTypeId);
                        // The conditional is typed long, so the Bundle holds a Long, and 0 stands
                        // for no address.
                        bundle.putSerializable("addressId", mAddressId != null ? mAddressId : 0);
                        if (mInvoiceType != null) {
                            bundle.putLong("invoiceType", mInvoiceType);
                        }
                        //判断是否需要发协议，如果需要发协议，跳转到AgreementActivity
                        if (mParkingRequestCardConfigDTO != null
                                && mParkingRequestCardConfigDTO.getCardAgreementFlag() != null
                                && mParkingRequestCardConfigDTO.getCardAgreementFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()
                                && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardAgreementUrl())) {
                            bundle.putString("cardAgreement", mParkingRequestCardConfigDTO.getCardAgreementUrl());
                            AgreementActivity.actionActivity(this, bundle);
                        } else if (mParkingLotDTO.getBusinessLicenseFlag() != null && mParkingLotDTO.getBusinessLicenseFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()) {
                            UploadBizLicenseActivity.actionActivity(this, bundle);
                        } else {
                            UploadIDActivity.actionActivity(this, bundle, null);
                        }
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 100 is used; it carries the chosen address id
        // under "id" and its label under "addressName".
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            this.mAddressId = (Long) data.getSerializableExtra("id");
            String addressName = data.getStringExtra("addressName");
            mTvApartment.setText(addressName);
        }
    }


    /**
     * @param json        对应ParkingLotDTO
     * @param plateNumber 车牌号
     */
    public static void actionActivity(Context context, String json, String plateNumber, String cardTypeId) {
        // The extras written here are the ones loadData reads back: the lot JSON, an optional
        // preset plate and the card type id.
        Intent intent = new Intent(context, ApplyCardActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("cardTypeId", cardTypeId);
        // With SINGLE_TOP, relaunching onto an instance already on top does not re-run onCreate,
        // so its extras are not reloaded.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing it, and autoScrollView adds its own scroll
        // on top of that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_apply_card);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before listeners are set and before loadData writes to them, so this
        // order must be kept.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mTvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) findViewById(R.id.et_car_no);
        mBtnApply = (SubmitTextView) findViewById(R.id.btn_apply);
        // Forces typed plate letters to upper case as they are entered.
        mEtCarNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mBrandContainer = (LinearLayout) findViewById(R.id.brand_container);
        mTvCardRequestTip = (TextView) findViewById(R.id.tv_card_request_tip);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mEtColor = (EditText) findViewById(R.id.et_color);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);

        // Tapping either text field installs a layout listener that keeps that field above the
        // keyboard.
        mEtCarNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoScrollView(findViewById(R.id.container), mEtCarNo);

            }
        });
        mEtColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoScrollView(findViewById(R.id.container), mEtColor);
            }
        });
    }

    private void initListener() {
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
        mBtnApply.setOnClickListener(mMildClickListener);
        mBrandContainer.setOnClickListener(mMildClickListener);

        // Caps the colour at 10 characters and shows the given message when the limit is hit.
        ValidatorUtil.lengthFilter(this, mEtColor, 10, "颜色字数不超过10个字符");
        mEtColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editTxt = s.toString();
                // This guard also ends the recursion, because setText below fires this watcher
                // again with the newlines already gone.
                if (!editTxt.contains("\n")) {
                    return;
                }
                // Newlines are removed instead of blocked, so an Enter key press or a pasted line
                // break leaves a single-line colour.
                editTxt = editTxt.replaceAll("\n", "");
                mEtColor.setText(editTxt);
                // Moves the cursor to the end, because setText would otherwise leave it at the
                // start.
                mEtColor.setSelection(editTxt.length());
            }
        });
        mInvoiceContainer.setOnClickListener(mMildClickListener);

    }

    private void loadData() {
        Intent intent = getIntent();
        mJson = intent.getStringExtra("json");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        mCardTypeId = intent.getStringExtra("cardTypeId");
        // A missing or unparseable "json" extra leaves nothing for the rest of the screen to work
        // from, since every later step reads this DTO.
        mParkingLotDTO = GsonHelper.fromJson(mJson, ParkingLotDTO.class);
        // The invoice row and its types request depend only on the lot's invoice flag being
        // SUPPORT.
        if (mParkingLotDTO.getInvoiceFlag() != null && mParkingLotDTO.getInvoiceFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()) {
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(mParkingLotDTO.getId());
        } else {
            mInvoiceContainer.setVisibility(View.GONE);
        }
        if (!Utils.isNullString(mParkingLotDTO.getName())) {
            mTvParkingLot.setText(mParkingLotDTO.getName());
        }

        mTvCompanyName.setText(EntityHelper.getEntityContextDisplay());

        mTvMobile.setText(LocalPreferences.getAccount(this));
        // The nickname is shown at once and may later be replaced by the contact name from the
        // 2003 reply.
        username = UserCacheSupport.get(this).getNickName();
        mTvUserName.setText(username);

        // The preset plate is split by position and needs at least two characters; for example
        // "XY12345" fills "X", "Y" and "12345".
        if (!Utils.isNullString(mParkingPlateNumber)) {
            mTvCarAreaPrefix.setText(this.mParkingPlateNumber.substring(0, 1));
            mTvCarAreaCode.setText(this.mParkingPlateNumber.substring(1, 2));
            mEtCarNo.setText(this.mParkingPlateNumber.substring(2));
            mEtCarNo.setSelection(mEtCarNo.getText().length());
        }

        // These three requests run without any required order, and each reply fills its own part
        // of the form independently.
        this.mHandler.listOrganizationContact();
        this.mHandler.getParkingRequestCardConfig(mParkingLotDTO.getId(), null);
        this.mHandler.listOrganizationAddresses();
    }

    /**
     * Shown when the 9999 reply finds a card for the plate; the only way forward is the recharge
     * screen for that card.
     */
    private void showRechargeDialog(String plateNumber, ParkingCardDTO parkingCardDTO) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("车牌为" + plateNumber + "的车辆已申请月卡，无法重复申请。")
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (parkingCardDTO != null) {
                            // Passes the card as JSON together with the lot's monthly discount and
                            // invoice flags, so the recharge screen can price the top-up and offer
                            // an invoice.
                            CardRechargeActivity.actionActivity(ApplyCardActivity.this, GsonHelper.toJson(parkingCardDTO),
                                    mParkingLotDTO.getMonthlyDiscount(),
                                    mParkingLotDTO.getMonthlyDiscountFlag(),
                                    mParkingLotDTO.getInvoiceFlag());
                        }
                    }
                })
                .create().show();
    }

    /**
     * Confirming starts the duplicate check, which continues in the 2002 and then 9999 branches of
     * onRequestComplete; cancelling sends nothing.
     */
    private void showConfirmDialog(final String plateNumber, long carSeriesId, String carSeriesName, String carBrand, String carColor) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(Html.fromHtml("请确认您的车牌号<font color='#f58f3e'>" + plateNumber + "</font>，提交后不可修改。"))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mHandler.listParkingCardRequests(mParkingLotDTO.getId(), plateNumber, null);

                    }
                }).create().show();
    }

    /**
     * Delivered on the main thread, so the brand label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent event) {
        carBrand = event.carBrand;
        carSeriesName = event.name;
        carSeriesId = event.id;
        mTvBrand.setText(carBrand + " " + carSeriesName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the guarded register in onCreate, so the activity stops receiving
        // brand events once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 解决 ScrollView 与 输入法，弹出输入框挡住edit的问题
     */
    private void autoScrollView(final View whole, final View need) {
        // One listener at a time: the one of the field tapped last.
        whole.getViewTreeObserver().removeOnGlobalLayoutListener(mAutoScrollListener);
        // Runs on every layout pass of the container while attached, not only when the keyboard
        // first opens.
        whole.getViewTreeObserver().addOnGlobalLayoutListener(mAutoScrollListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int scrollHeight;
                final Rect rect = new Rect();
                //获取root在窗体的可视区域
                whole.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = whole.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于150，则键盘显示
                if (rootInvisibleHeight > 150) {
                    //获取scrollToView在窗体的坐标
                    int[] location = new int[2];
                    need.getLocationInWindow(location);
                    //计算root滚动高度，使scrollToView在可见区域的底部
                    scrollHeight = (location[1] + need.getHeight() + 45) - rect.bottom;
                    // The offset is added to the running total, not used as an absolute position,
                    // so repeated passes build on the previous scroll.
                    scrollToPosition = scrollHeight + scrollToPosition;


                } else {
                    //键盘隐藏
                    scrollToPosition = 0;

                }
                // Scrolling is vertical only, and a hidden keyboard brings the container back to
                // 0.
                whole.scrollTo(0, scrollToPosition);
            }
        });

    }

    /**
     * Receives the item picked in the invoice bottom dialog and updates the stored invoice type
     * and its label.
     */
    private class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // The dialog has closed before this runs. The cancel item is ignored; every other
            // choice, including 0, is stored.
            if (item.id != BottomDialog.ID_CANCEL) {
                // Widens the int item id back to long; 0 here means the no-invoice item was
                // chosen.
                mInvoiceType = (long) item.getId();
                mTvInvoiceType.setText(item.getTitle());
                mInvoiceDialog.dismiss();
            }
        }
    }


}
