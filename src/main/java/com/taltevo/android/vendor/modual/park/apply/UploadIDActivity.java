package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The document step of a card application (ID card); see {@link UploadBizLicenseActivity}.
 */
public class UploadIDActivity extends UploadBizLicenseActivity {

    /** extra: nothing in this code passes one. */
    public static void actionActivity(Context context, Bundle bundle, Object extra) {
        context.startActivity(new Intent(context, UploadIDActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("上传身份证");
    }
}
