/*
 * Last step of a monthly card application. It shows the plate number and applicant name from the
 * Bundle given to actionActivity, with a submit button that sends the application. The Bundle
 * carries the lot as JSON plus the car, card, address and invoice fields, and the click listener
 * reads them at tap time. On completion, ScreenParkHandler's onComplete opens
 * ParkApplyResultActivity with the returned ranking. UploadIDActivity inherits this whole flow and
 * changes only the title.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.vendor.modual.park.ScreenParkHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

/**
 * The document step of a card application (business licence). The pictures come from the device,
 * which this code does not reach: the screen submits the application with the Bundle's values and
 * shows the ranking.
 */
public class UploadBizLicenseActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, UploadBizLicenseActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("上传营业执照");
        showApplication();
    }

    /**
     * Protected so subclasses get the same form. It reads the extras that actionActivity copied
     * from the caller's Bundle.
     */
    protected void showApplication() {
        final Bundle bundle = getIntent().getExtras();
        addLine("车牌号：" + bundle.getString("plateNumber"));
        addLine("申请人：" + bundle.getString("name"));
        final SubmitTextView submit = addButton("提交申请", null);
        // The handler is built once and reused by every tap. onComplete casts the response, so it
        // relies on requestParkingCard answering with a RequestParkingCardRestResponse.
        final ScreenParkHandler handler = new ScreenParkHandler(this, submit) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                ParkingCardRequestDTO cardRequest = ((RequestParkingCardRestResponse) response).getResponse();
                // When the response or its ranking is null, no result screen opens and the user
                // stays on this screen with no message.
                if (cardRequest != null && cardRequest.getRanking() != null) {
                    ParkApplyResultActivity.actionActivity(UploadBizLicenseActivity.this, String.valueOf(cardRequest.getRanking()));
                }
            }
        };
        submit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The lot JSON is parsed at tap time, not in onCreate, so a bad json extra only
                // shows up when the user submits.
                ParkingLotDTO lot = GsonHelper.fromJson(bundle.getString("json"), ParkingLotDTO.class);
                // addressId is read as a Serializable so it can stay null, and invoiceType becomes
                // null unless its key exists. carSeriesId uses getLong, which gives 0 when the key
                // is absent. The last two arguments are null and an empty string.
                handler.requestParkingCard(lot.getId(), bundle.getString("plateNumber"), bundle.getString("name"),
                        bundle.getLong("carSeriesId"), bundle.getString("carSeriesName"), bundle.getString("carBrand"),
                        bundle.getString("carColor"), bundle.getString("cardTypeId"), (Long) bundle.getSerializable("addressId"),
                        bundle.containsKey("invoiceType") ? bundle.getLong("invoiceType") : null, null, "");
            }
        });
    }
}
