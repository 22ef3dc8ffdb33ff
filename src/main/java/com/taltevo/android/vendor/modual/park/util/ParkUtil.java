package com.taltevo.android.vendor.modual.park.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

public class ParkUtil {

    /** Lets the user pick one of the items; the pick becomes the target's text. */
    public static void showDialog(Activity activity, final TextView target, final String[] items) {
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(items[which]);
                    }
                })
                .create().show();
    }
}
