/*
 * Reads the parking lot, feature flags and card types from the fragment arguments in onCreate,
 * then builds a plate entry in onViewCreated. The entry has a prefix picker, an area-code picker
 * and a number field, and it is prefilled from the plate saved in local preferences. Subclasses
 * give mSubmit its text and listener, and use getPlateNumber, checkParkingLotChoose and
 * checkPlateNumberValid before they act. applyCard lets the user pick a card type and then opens
 * ApplyCardActivity with the raw lot JSON from the arguments.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the parking tabs: the lot and flags from the arguments, a plate input (prefix picker,
 * area-code picker, number) prefilled from the plate saved last, a submit button and, when the
 * lot takes card applications, an entry to apply for a monthly card.
 */
public class ParkFragment extends BaseFragment {
    /**
     * Parsed from the "json" argument; it is null when that argument does not parse, which
     * checkParkingLotChoose reports.
     */
    protected ParkingLotDTO mParkingLotDTO;
    /**
     * Read from the arguments in onCreate. Only isSupportApplyCard is used here, to show the
     * apply-card entry; the other two are left for subclasses.
     */
    protected boolean isSupportApplyCard, isLockable, isAllowRedirect;
    protected String mCardTypeTip;
    protected List<ParkingCardRequestTypeDTO> mCardTypes;
    protected TextView mTvCarAreaPrefix;
    protected TextView mTvCarAreaCode;
    protected EditText mEtCarNo;
    /**
     * Mirrors the number field, trimmed, through the text watcher; it starts empty so the
     * null-string checks treat "nothing typed" the same before and after any edit.
     */
    protected String mCarNo = "";
    protected SubmitTextView mSubmit;
    protected View mIvRedirect;

    /**
     * One listener serves the two pickers and the apply-card entry, switching on the clicked
     * view's id.
     */
    private MildClickListener mParkClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_car_area_prefix:
                    ParkUtil.showDialog(getActivity(), mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    ParkUtil.showDialog(getActivity(), mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.park_tv_apply_card:
                    // The apply-card entry works without a typed number and then passes null, so
                    // the application starts with no plate; the submit path in ApplyCardFragment
                    // validates first instead.
                    applyCard(Utils.isNullString(mCarNo) ? null : getPlateNumber());
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are assumed present; every key read here is expected from the creator's Bundle
        // (see ApplyCardFragment.newInstance).
        mParkingLotDTO = GsonHelper.fromJson(args.getString("json"), ParkingLotDTO.class);
        isSupportApplyCard = args.getBoolean("isSupportApplyCard");
        isLockable = args.getBoolean("isLockable");
        isAllowRedirect = args.getBoolean("isAllowRedirect");
        mCardTypeTip = args.getString("cardTypeTip");
        // Card types arrive as a JSON list under "typeJson".
        mCardTypes = GsonHelper.fromJson(args.getString("typeJson"), new TypeToken<List<ParkingCardRequestTypeDTO>>() {
        }.getType());
        // A missing or unparsable list becomes empty, so applyCard can rely on isEmpty() instead
        // of null checks.
        if (mCardTypes == null) {
            mCardTypes = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.park_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCarAreaPrefix = (TextView) view.findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) view.findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) view.findViewById(R.id.et_car_no);
        mSubmit = (SubmitTextView) view.findViewById(R.id.tv_submit);
        mIvRedirect = view.findViewById(R.id.iv_redirect);
        // AllCaps runs before LengthFilter, so lowercase input is uppercased and at most 6
        // characters are kept; both filters also apply to the setText prefill below.
        mEtCarNo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
        // The watcher is added before the prefill, so the prefilled number also reaches mCarNo.
        mEtCarNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCarNo = s.toString().trim();
            }
        });
        // Restores the plate used last time: for example, a saved "XY12345" fills prefix "X", area
        // code "Y" and number "12345".
        String plate = LocalPreferences.getString(getContext(), "pref_key_plate_number", null);
        // The length must be above 2 so that substring(2) leaves a non-empty number; a shorter
        // value leaves the defaults from the layout.
        if (plate != null && plate.length() > 2) {
            mTvCarAreaPrefix.setText(plate.substring(0, 1));
            mTvCarAreaCode.setText(plate.substring(1, 2));
            mEtCarNo.setText(plate.substring(2));
        }
        mTvCarAreaPrefix.setOnClickListener(mParkClickListener);
        mTvCarAreaCode.setOnClickListener(mParkClickListener);
        // The apply-card entry and the tip stay hidden unless the lot supports card applications,
        // and the tip also needs non-empty text.
        if (isSupportApplyCard) {
            View applyCard = view.findViewById(R.id.park_tv_apply_card);
            applyCard.setVisibility(View.VISIBLE);
            applyCard.setOnClickListener(mParkClickListener);
            if (!Utils.isNullString(mCardTypeTip)) {
                TextView tip = (TextView) view.findViewById(R.id.park_tv_card_type_tip);
                tip.setText(mCardTypeTip);
                tip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Joins prefix, area code and number with no separators, for example "X" + "Y" + "12345" gives
     * "XY12345". The number part is the watcher's trimmed copy, not the field itself.
     */
    protected String getPlateNumber() {
        return mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
    }

    /**
     * Shows a toast and returns false when there is no lot or the lot has no id; callers use it
     * before checkPlateNumberValid so that only one toast shows.
     */
    protected boolean checkParkingLotChoose() {
        if (mParkingLotDTO == null || mParkingLotDTO.getId() == null) {
            ToastManager.showToastShort(getContext(), "请先选择停车场");
            return false;
        }
        return true;
    }

    /**
     * Checks only the typed number, not the pickers: it must be non-empty and then 5 or 6
     * uppercase letters or digits.
     */
    protected boolean checkPlateNumberValid() {
        if (Utils.isNullString(mCarNo)) {
            ToastManager.showToastShort(getContext(), R.string.please_enter_license_plate_number);
            return false;
        }
        // For example "12345" and "AB1234" pass, while "1234" (too short) and "12-45" (bad
        // character) get the format toast.
        if (!mCarNo.matches("[A-Z0-9]{5,6}")) {
            ToastManager.showToastShort(getContext(), "车牌号应为5或6位字母或数字");
            return false;
        }
        return true;
    }

    /** Opens the card application for the plate (null: none typed) with a card type the user picks from the lot's types. */
    protected void applyCard(final String plateNumber) {
        // The lot is passed on as the original argument JSON rather than re-serialized from
        // mParkingLotDTO.
        final String json = getArguments().getString("json");
        // With no card types the application opens at once with a null card type id.
        if (mCardTypes.isEmpty()) {
            ApplyCardActivity.actionActivity(getContext(), json, plateNumber, null);
            return;
        }
        // The names are built in list order, so the dialog's "which" index points straight back
        // into mCardTypes.
        String[] names = new String[mCardTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mCardTypes.get(i).getCardTypeName();
        }
        new AlertDialog.Builder(getContext())
                .setTitle("请选择月卡类型")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the chosen type's id; plateNumber may be null when it came from
                        // the apply-card entry with nothing typed.
                        ApplyCardActivity.actionActivity(getContext(), json, plateNumber, mCardTypes.get(which).getCardTypeId());
                    }
                })
                .create().show();
    }
}
