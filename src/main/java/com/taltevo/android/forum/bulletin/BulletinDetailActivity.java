/*
 * Shows the subject of one announcement, found in the community's locally cached list rather than
 * fetched anew. onCreate rebuilds the same ListAnnouncementRequest that BulletinFragment sends,
 * from BulletinFragment.newCommand, only to get its api key, then scans the BulletinCache entries
 * under that key for the wanted id.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.forum.bulletin.request.ListAnnouncementRequest;
import com.taltevo.rest.announcement.AnnouncementDTO;

/**
 * Shows an announcement of a community from the community's cached list.
 */
public class BulletinDetailActivity extends BaseFragmentActivity {
    private static final String KEY_BULLETIN_ID = "bulletinId";
    private static final String KEY_COMMUNITY_ID = "communityId";

    /**
     * A null id is left out of the bundle, so onCreate can tell a missing community, read back as
     * null, from a given one.
     */
    public static void actionActivity(Context context, Long bulletinId, Long communityId) {
        Bundle bundle = new Bundle();
        if (bulletinId != null) {
            bundle.putLong(KEY_BULLETIN_ID, bulletinId);
        }
        if (communityId != null) {
            bundle.putLong(KEY_COMMUNITY_ID, communityId);
        }
        actionActivity(context, bundle);
    }

    public static void actionActivity(Context context, Bundle bundle) {
        start(context, BulletinDetailActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bulletin_activity_detail);
        initToolbar(R.id.toolbar);
        setTitle(R.string.bulletin_detail_title);

        // A missing bulletin id reads as 0, which matches only an announcement whose id is 0.
        long bulletinId = getIntent().getLongExtra(KEY_BULLETIN_ID, 0);
        // The hasExtra check keeps an absent community as null instead of getLongExtra's default
        // 0, so the command and its api key equal the ones BulletinFragment built for a null
        // community.
        Long communityId = getIntent().hasExtra(KEY_COMMUNITY_ID) ? getIntent().getLongExtra(KEY_COMMUNITY_ID, 0) : null;
        // The key must come from a command equal to the list request's, or the cache lookup finds
        // nothing and the subject keeps the layout's text.
        String apiKey = new ListAnnouncementRequest(this, BulletinFragment.newCommand(communityId)).getApiKey();
        for (AnnouncementDTO announcement : BulletinCache.getAllByApiKey(this, apiKey)) {
            // The null check comes first because comparing the Long with a long unboxes it; when
            // several entries match, the last one's subject stays.
            if (announcement.getId() != null && announcement.getId() == bulletinId) {
                ((TextView) findViewById(R.id.bulletin_tv_subject)).setText(announcement.getSubject());
            }
        }
    }
}
