/*
 * Looks up where a car is parked. The user picks a parking lot and enters a plate, and the submit
 * button calls searchCar, which saves the assembled plate to local preferences and asks a
 * ParkHandler for the car location. The handler is created in onActivityCreated. It switches the
 * submit button between busy and ready as request 1011 runs and ends, and passes results to
 * onRequestComplete. A found location is serialized with Gson and handed to SearchCarActivity; an
 * empty result shows a reusable hint dialog. The lot, the plate fields and the redirect icon come
 * from ParkFragment.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.vehicle.ChooseVehicleActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetCarLocationRestResponse;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

public class SearchCarFragment extends ParkFragment {

    /**
     * Assigned only in onActivityCreated, so searchCar relies on that lifecycle step having run
     * before any submit tap reaches it.
     */
    private ParkHandler mHandler;
    /**
     * Built on the first empty result and reused after that, so repeated failed searches show the
     * same dialog instance instead of creating a new one each time.
     */
    private AlertDialog mSearchCarDialog;


    /**
     * One listener serves both the submit button and the redirect icon, and onMildClick picks the
     * action by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    searchCar();
                    break;
                case R.id.iv_redirect:
                    // Opening vehicle choice needs a chosen lot id; when the id is null the tap
                    // does nothing.
                    if (mParkingLotDTO.getId() != null) {
                        ChooseVehicleActivity.actionActivity(getContext(), mParkingLotDTO.getId(), isLockable);
                    }
                    break;
            }
        }
    };

    /**
     * The bundle is passed through setArguments so the arguments survive fragment re-creation by
     * the framework.
     */
    public static SearchCarFragment newInstance(Bundle args) {
        SearchCarFragment fragment = new SearchCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The redirect icon shows only when the base fragment's isAllowRedirect flag is set; GONE
        // also removes it from layout.
        mIvRedirect.setVisibility(isAllowRedirect ? View.VISIBLE : View.GONE);
        mSubmit.setOnClickListener(mMildClickListener);
        mIvRedirect.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An anonymous ParkHandler bound to the hosting activity; its callbacks act on this
        // fragment's submit button and request helpers.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                // The button goes busy while request 1011 runs and back to ready on DONE, QUIT
                // or error, so every end path re-enables it.
                switch (restState) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 1011:
                                mSubmit.updateState(SubmitTextView.STATE_BUSY);
                                break;
                            default:
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 1011:
                                mSubmit.updateState(SubmitTextView.STATE_READY);
                                break;
                            default:
                                break;
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 1011:
                                mSubmit.updateState(SubmitTextView.STATE_READY);
                                break;
                            default:
                                break;
                        }
                    default:
                        break;
                }
            }

            @Override
            public void call(Request request) {
                // Requests from the handler are carried out by the fragment's executeRequest.
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            // Both progress hooks are left empty, so the submit button's busy state is the only
            // progress feedback.
            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                // Returns true for 1011 after resetting the button, marking the error handled
                // here; any other id returns false.
                boolean hasHandle = true;
                switch (request.getId()) {
                    case 1011:
                        mSubmit.updateState(SubmitTextView.STATE_READY);
                        break;
                    default:
                        hasHandle = false;
                        break;
                }
                return hasHandle;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void searchCar() {
        if (checkParkingLotChoose() && checkPlateNumberValid()) {
            // The plate is the trimmed prefix text plus the trimmed area code text plus mCarNo as
            // is; e.g. "A", "B" and "12345" give "AB12345".
            String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
            // Saved under pref_key_plate_number before the request runs, so the entered plate is
            // stored even when the lookup finds nothing.
            LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
            mHandler.getCarLocation(mParkingLotDTO.getId(), plateNumber);
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on the response belonging to the car-location request started in
        // searchCar.
        GetCarLocationRestResponse getCarLocationRestResponse = (GetCarLocationRestResponse) response;
        ParkingCarLocationDTO carLocation = getCarLocationRestResponse.getResponse();
        // A null location, or one whose string form is exactly "{}", counts as no record and leads
        // to the dialog.
        if (carLocation != null && !"{}".equals(carLocation.toString())) {
            // The location reaches SearchCarActivity as a Gson JSON string, not as an object.
            String parkingCarLocation = GsonHelper.toJson(carLocation);
            SearchCarActivity.actionActivity(getContext(), parkingCarLocation);
        } else {
            if (mSearchCarDialog == null) {
                mSearchCarDialog = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage("未查询到在场记录，请确认车牌是否有误")
                        .setPositiveButton(R.string.dialog_ok_button_text, null)
                        .create();
            }
            mSearchCarDialog.show();
        }
    }
}
