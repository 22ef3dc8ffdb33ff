/*
 * Lists a community's published announcements by subject and opens BulletinDetailActivity for the
 * tapped one. onCreate reads the optional community id, onViewCreated sends a
 * ListAnnouncementRequest built by newCommand with this fragment as its callback, and
 * onRestComplete refills the announcement list and the adapter together. ListAnnouncementRequest's
 * onResponse passes the same list to BulletinCache under its api key, which is where
 * BulletinDetailActivity reads it back, so both screens must build the command the same way.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.bulletin.request.ListAnnouncementRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.AnnouncementPublishStatus;
import com.taltevo.rest.announcement.ListAnnouncementCommand;
import com.taltevo.rest.announcement.ListAnnouncementResponse;
import com.taltevo.rest.announcement.ListAnnouncementRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The published announcements of a community (the communityId argument); a tap opens one.
 */
public class BulletinFragment extends BaseFragment implements RestCallback {
    private static final String KEY_COMMUNITY_ID = "communityId";

    private Long mCommunityId;
    /**
     * Kept index for index with the adapter's strings; onItemClick maps a tapped position straight
     * to its DTO through this list.
     */
    private final List<AnnouncementDTO> mAnnouncements = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ListAnnouncementRequest mRequest;

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, BulletinFragment.class.getName(), bundle);
    }

    /** Every published announcement of the community in one page. */
    static ListAnnouncementCommand newCommand(Long communityId) {
        ListAnnouncementCommand cmd = new ListAnnouncementCommand();
        cmd.setCommunityId(communityId);
        cmd.setPageSize(Integer.MAX_VALUE);
        cmd.setPublishStatus(AnnouncementPublishStatus.PUBLISHED.getCode());
        return cmd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves mCommunityId null when no id was given, instead of
        // getLong's default 0.
        if (getArguments() != null && getArguments().containsKey(KEY_COMMUNITY_ID)) {
            mCommunityId = getArguments().getLong(KEY_COMMUNITY_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnnouncementDTO announcement = mAnnouncements.get(position);
                // When the announcement carries no community id the fragment's own id is passed;
                // the detail screen builds its cache key from this value, so it has to match the
                // one used for the list request.
                BulletinDetailActivity.actionActivity(getContext(), announcement.getId(),
                        announcement.getCommunityId() == null ? mCommunityId : announcement.getCommunityId());
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the default title only when the base class holds none, so a title passed in is
        // kept.
        if (mActionBarTitle == null) {
            setTitle(R.string.bulletin_title);
        }
        // A new request is sent each time the view is created, for example when returning from the
        // back stack.
        mRequest = new ListAnnouncementRequest(getContext(), newCommand(mCommunityId));
        mRequest.setRestCallback(this);
        executeRequest(mRequest.call());
    }

    @Override
    public void onDestroyView() {
        // The callback is detached and the request cancelled with the view, because onRestComplete
        // writes into mAdapter, which belongs to that view.
        mRequest.setRestCallback(null);
        mRequest.cancel();
        super.onDestroyView();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because ListAnnouncementRequest sets ListAnnouncementRestResponse as its
        // response class.
        ListAnnouncementResponse body = ((ListAnnouncementRestResponse) response).getResponse();
        // Both lists are cleared and refilled in the same loop so positions stay aligned; a null
        // body or list leaves the screen empty.
        mAnnouncements.clear();
        mAdapter.clear();
        if (body != null && body.getAnnouncementDTOs() != null) {
            for (AnnouncementDTO announcement : body.getAnnouncementDTOs()) {
                mAnnouncements.add(announcement);
                // A null subject is shown as an empty row rather than skipped, which would shift
                // every later position against mAnnouncements.
                mAdapter.add(announcement.getSubject() == null ? "" : announcement.getSubject());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
