/*
 * Lists each car brand and series from a string array as a tappable line. A tap posts the pick on
 * the default EventBus, then closes the screen, so the screen that listens gets it on return.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Car brand and series to pick from; a pick is posted as a GetBrandEvent and closes the screen.
 */
public class BrandActivity extends ParkPlainActivity {

    public static void actionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BrandActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择车辆品牌");
        String[] series = getResources().getStringArray(R.array.park_car_series);
        for (int i = 0; i < series.length; i++) {
            // Each entry is "brand|series"; the pipe is escaped because split takes a regular
            // expression.
            final String[] brandAndName = series[i].split("\\|");
            // The id is the entry's position plus one, so the first entry is 1 and ids change if
            // the array is reordered.
            final long id = i + 1;
            addLine(brandAndName[0] + " " + brandAndName[1]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts brand, series and id, then finishes; nothing is returned through an
                    // activity result.
                    EventBus.getDefault().post(new GetBrandEvent(brandAndName[0], brandAndName[1], id));
                    finish();
                }
            });
        }
    }
}
