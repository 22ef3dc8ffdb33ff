/*
 * Posts a ListAnnouncementCommand to the announcement list API and, on each response, hands its
 * announcements to BulletinCache.update under this request's api key. BulletinFragment sends the
 * request, while BulletinDetailActivity builds one only to read getApiKey, so equal commands must
 * give equal keys for the cache to be found.
 */
package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.ListAnnouncementCommand;
import com.taltevo.rest.announcement.ListAnnouncementResponse;
import com.taltevo.rest.announcement.ListAnnouncementRestResponse;

import java.util.ArrayList;

/**
 * Lists a community's announcements; each served list is cached under this request's api key.
 */
public class ListAnnouncementRequest extends RestRequestBase {

    public ListAnnouncementRequest(Context context, ListAnnouncementCommand command) {
        super(context, command);
        setApi("/announcement/listAnnouncement");
        setResponseClazz(ListAnnouncementRestResponse.class);
    }

    @Override
    protected void onResponse(RestResponseBase response) {
        ListAnnouncementResponse body = ((ListAnnouncementRestResponse) response).getResponse();
        // A null body or null list is stored as an empty list, so update always receives a
        // non-null list.
        BulletinCache.update(mContext, getApiKey(), body == null || body.getAnnouncementDTOs() == null
                ? new ArrayList<>() : body.getAnnouncementDTOs());
    }
}
