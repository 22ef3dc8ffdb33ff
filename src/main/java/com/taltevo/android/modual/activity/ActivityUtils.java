/*
 * Turns activity category DTOs into TabItems for the tab layout, one item per category, keeping
 * list order.
 */
package com.taltevo.android.modual.activity;

import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.rest.activity.ActivityCategoryDTO;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {

    /** One tab item for each category: its id and name, at its place in the list. */
    public static List<TabItem> wrap(List<ActivityCategoryDTO> list) {
        List<TabItem> tabItemList = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ActivityCategoryDTO dto = list.get(i);
                TabItem tabItem = new TabItem();
                // A null id becomes 0; for example categories [{id 7, "Sports"}, {id null,
                // "Other"}] give items (7, 0, "Sports") and (0, 1, "Other").
                tabItem.setId(dto.getId() == null ? 0 : dto.getId());
                tabItem.setPosition(i);
                tabItem.setName(dto.getName());
                tabItemList.add(tabItem);
            }
        }
        return tabItemList;
    }
}
