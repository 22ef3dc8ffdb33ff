package com.taltevo.android.vendor.modual.communicationhall;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/exchange-hall: the plainest form, titled from displayName.
 */
public class CommunicationHallActivity extends PlainActivity {
}
