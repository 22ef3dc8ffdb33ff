/*
 * Lists the organization addresses passed in as a JSON array, one line per address, and returns
 * the tapped one to the caller. actionActivity puts the list JSON and the preselected id in as
 * extras and starts the screen for a result. onCreate parses the list, builds each line from the
 * building name plus the apartment name, and highlights the line whose id equals the preselected
 * one. A tap sets RESULT_OK with the extras id and addressName and closes the screen.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrgAddressDTO;

import java.util.List;

/**
 * The organization's addresses to pick from (request 100); a pick returns its id and name.
 */
public class ChooseOrgAddressActivity extends ParkPlainActivity {

    /**
     * The caller receives the pick in onActivityResult under request code 100. addressId may be
     * null, and then no line is highlighted.
     */
    public static void actionActivity(Activity activity, String orgAddresses, Long addressId) {
        Intent intent = new Intent(activity, ChooseOrgAddressActivity.class);
        intent.putExtra("json", orgAddresses);
        intent.putExtra("addressId", addressId);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择楼栋门牌");
        List<OrgAddressDTO> addresses = GsonHelper.fromJson(getIntent().getStringExtra("json"), new TypeToken<List<OrgAddressDTO>>() {
        }.getType());
        // Read with getSerializableExtra because the Long went in through the Serializable
        // overload of putExtra. It is null when the caller passed no id.
        Long selectedId = (Long) getIntent().getSerializableExtra("addressId");
        for (final OrgAddressDTO address : addresses) {
            // With string concatenation, a null building or apartment name shows as the text
            // "null".
            final String name = address.getBuildingName() + address.getApartmentName();
            TextView line = addLine(name);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra("id", address.getAddressId()).putExtra("addressName", name));
                    finish();
                }
            });
            // Checking the address id for null first keeps equals from being called on null. A
            // null preselected id matches no address.
            if (address.getAddressId() != null && address.getAddressId().equals(selectedId)) {
                line.setTextColor(Color.parseColor("#1E88E5"));
            }
        }
    }
}
