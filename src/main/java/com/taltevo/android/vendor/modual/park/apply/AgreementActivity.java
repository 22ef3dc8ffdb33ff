/*
 * Shows the agreement address as a tappable line that opens it through Router, and an agree
 * button. The button reads the lot from the Bundle's "json" and moves on to either the business
 * licence upload or the ID upload. The whole incoming Bundle is handed to the next screen so later
 * steps keep every field collected so far.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingLotDTO;

/**
 * The monthly card agreement (at "cardAgreement"); agreeing goes on to the business licence upload
 * when the lot asks for one, else to the ID upload, with the application's Bundle.
 */
public class AgreementActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, AgreementActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("月卡协议");
        final Bundle bundle = getIntent().getExtras();
        // The line's text and its link both use the same "cardAgreement" value, which is opened as
        // a route path.
        addLine("请阅读《月卡协议》：" + bundle.getString("cardAgreement")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(new Route.Builder(AgreementActivity.this).path(bundle.getString("cardAgreement")).build());
            }
        });
        addButton("同意并继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lot is parsed again on each tap from the JSON carried in the Bundle.
                ParkingLotDTO lot = GsonHelper.fromJson(bundle.getString("json"), ParkingLotDTO.class);
                // Only a flag equal to SUPPORT's code leads to the licence step; a null or any
                // other flag falls through to the ID step.
                if (lot.getBusinessLicenseFlag() != null && lot.getBusinessLicenseFlag() == ParkingConfigFlag.SUPPORT.getCode()) {
                    UploadBizLicenseActivity.actionActivity(AgreementActivity.this, bundle);
                } else {
                    // Goes straight to the ID step with the same Bundle, passing null as the last
                    // argument.
                    UploadIDActivity.actionActivity(AgreementActivity.this, bundle, null);
                }
            }
        });
    }
}
