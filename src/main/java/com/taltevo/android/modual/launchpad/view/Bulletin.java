/*
 * Shows a launchpad strip with an icon and a marquee of published announcement subjects for the
 * current community. bindView applies the layout config, then starts two loads that race: cached
 * announcements read on a background task, and a list request to the server. Both end in updateUI,
 * which either rebuilds the marquee items or only changes the status. The flags
 * mFinishLoadFromRemote, mFinishLoadFromLocal and mRemoteLoadFailure decide which result may reach
 * the screen. The network listener added in newView and removed in onDestroy triggers a reload
 * when the status is 4 and onStateChange reports wifi.
 */
package com.taltevo.android.modual.launchpad.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.request.ListAnnouncementRequest;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.AnnouncementPublishStatus;
import com.taltevo.rest.announcement.ListAnnouncementCommand;
import com.taltevo.rest.announcement.ListAnnouncementResponse;
import com.taltevo.rest.announcement.ListAnnouncementRestResponse;
import com.taltevo.rest.widget.BulletinsInstanceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements NetHelper.NetStateListener for onStateChange and RestCallback for the list request's
 * completion, error and state callbacks.
 */
public class Bulletin extends LaunchPadBaseView implements NetHelper.NetStateListener, RestCallback {
    private static final String TAG = Bulletin.class.getSimpleName();

    // view
    private LayoutInflater mInflater;
    private View mDivider;
    private NetworkImageView mImgBulletin;
    private MarqueeView mMarqueeView;

    // data
    private List<AnnouncementDTO> mBulletList = new ArrayList<>();
    /**
     * The request in flight, kept so cancelUpdateData can detach and cancel it before a new one
     * starts.
     */
    private ListAnnouncementRequest mRequest;
    /**
     * Row and notice counts default to 1 and are passed to the marquee in setConfig; the notice
     * count is clamped so it never exceeds the row count.
     */
    private int mRowCount = 1;
    private int mNoticeCount = 1;
    /**
     * Style 2 selects the configurable icon and the padded background; any other value takes the
     * default branches.
     */
    private byte mStyle = 1;
    /**
     * Read only when mStyle is 2, where a value other than 0 adds the shadow layer.
     */
    private byte mShadow = 0;
    /**
     * Used only by style 2; in other styles the icon comes from a bundled drawable.
     */
    private String mIconUrl;

    private boolean mFinishLoadFromRemote = false;//从网络获取数据返回回调
    private boolean mFinishLoadFromLocal = false;//从本地缓存获取数据返回回调
    /**
     * Set when the request fails before the cache has returned, so the cache callback still
     * updates the UI and updateUI can report status 3 for an empty list.
     */
    private boolean mRemoteLoadFailure = false;

    public Bulletin(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
        mHiddenInitial = true;
    }

    @Override
    public View newView() {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.launchpad_layout_bulletin, null);
        mDivider = mView.findViewById(R.id.divider);
        mImgBulletin = (NetworkImageView) mView.findViewById(R.id.img_bulletin);
        mImgBulletin.setOnClickListener(mOnClickListener);
        mMarqueeView = (MarqueeView) mView.findViewById(R.id.view_marquee);
        mMarqueeView.setOnItemClickListener(mOnBulletinItemClickListener);
        // Status 1 is set before either load has produced data.
        updateStatus(1);

        // Registered here and removed in onDestroy; onStateChange retries from here.
        TaltevoApp.getNetHelper().addWeakListener(this);
        return mView;
    }

    @Override
    public void bindView() {
        // Config is applied first so the marquee has its counts, and the view its icon and
        // background, before either load fills it.
        setConfig();
        loadFromCache();
        updateData();
    }

    @Override
    public void onDestroy() {
        mView = null;
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Cancelling first keeps a stale response from an earlier request from reaching updateUI.
        cancelUpdateData();
        requestBulletin();
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is detached before cancel so this view gets no callbacks from the
            // abandoned request.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    private void setConfig() {
        // Each config value overrides its default only when non-null; if there is no config, the
        // defaults are kept.
        BulletinsInstanceConfig config = LaunchPadLayoutUtils.getInstanceConfig(mLayoutGroup, BulletinsInstanceConfig.class);
        if (config != null) {
            if (config.getRowCount() != null)
                mRowCount = config.getRowCount();

            if (config.getNoticeCount() != null)
                mNoticeCount = config.getNoticeCount();

            if (config.getStyle() != null)
                mStyle = config.getStyle();

            if (config.getIconUrl() != null)
                mIconUrl = config.getIconUrl();

            // 是否有阴影，0:无 1:有
            if (config.getShadow() != null)
                mShadow = config.getShadow();

            // Example: rowCount 1 and noticeCount 2 give a noticeCount of 1, which then picks the
            // single-word icon below.
            mNoticeCount = Math.min(mRowCount, mNoticeCount);
        }

        int iconWidth;
        int iconId;

        ViewGroup.LayoutParams layoutParams = mImgBulletin.getLayoutParams();
        // Style 2 shows mIconUrl with a custom fallback at 29dp and hides the divider. Otherwise a
        // bundled icon is used, 29dp for one notice and 40dp for more, and the divider is shown.
        switch (mStyle) {
            case 2:
                iconId = R.drawable.component_launchpad_bulletin_announcement_custom_default_icon;
                iconWidth = StaticUtils.dpToPixel(29);
                RequestManager.applyPortrait(mImgBulletin, iconId, mIconUrl);
                mDivider.setVisibility(View.GONE);
                break;
            default:
                if (mNoticeCount <= 1) {
                    iconId = R.drawable.component_launchpad_bulletin_announcement_default_single_words_icon;
                    iconWidth = StaticUtils.dpToPixel(29);
                } else {
                    iconId = R.drawable.component_launchpad_bulletin_announcement_default_double_words_icon;
                    iconWidth = StaticUtils.dpToPixel(40);
                }
                RequestManager.applyPortrait(mImgBulletin, iconId, null);
                mDivider.setVisibility(View.VISIBLE);
                break;
        }

        // The icon is kept square by using the same value for width and height.
        layoutParams.width = iconWidth;
        layoutParams.height = iconWidth;
        mImgBulletin.setLayoutParams(layoutParams);

        mMarqueeView.setConfig(mRowCount, mNoticeCount);
        // The background is built only after mStyle and mShadow have been read from config.
        mView.setBackgroundDrawable(getBackgroundDrawable());
    }

    /**
     * 添加公告条目
     */
    private synchronized void addBulletinItemViews() {
        // Flipping is stopped and the views are cleared before the empty check, so an empty list
        // leaves the marquee blank.
        mMarqueeView.stopFlipping();
        mMarqueeView.removeAllViews();
        if (mBulletList == null || mBulletList.size() == 0) {
            return;
        }

        List<MarqueeView.ItemModule> list = new ArrayList<>();

        for (int i = 0; i < mBulletList.size(); i++) {
            AnnouncementDTO item = mBulletList.get(i);
            // Entries without an id or subject are skipped, but i is still used as the position,
            // so a click maps back into mBulletList. Example: [A, null, C] yields items at
            // positions 0 and 2.
            if (item == null || item.getId() == null || Utils.isNullString(item.getSubject())) {
                continue;
            }

            list.add(new MarqueeView.ItemModule(i, item.getSubject()));
        }

        mMarqueeView.startWithList(list);
    }

    /**
     * 线程加载缓存数据
     * <p>
     * 如果服务器数据先返回，则不更新 UI {@link #updateUI(List, boolean)}，避免从服务端获取最新的数据之后，再去读取缓存，覆盖了服务端最新的数据
     */
    private void loadFromCache() {
        // Runs BulletinCache.getAllByApiKey off the main thread; onPostExecute delivers the cached
        // list afterwards.
        WeakAsyncTask<Object, Object, List<AnnouncementDTO>, Object> task = new WeakAsyncTask<Object, Object, List<AnnouncementDTO>, Object>(mContext) {
            @Override
            protected List<AnnouncementDTO> doInBackground(Object ref, Object... params) {

                return BulletinCache.getAllByApiKey(mContext, getApiKey());
            }

            @Override
            protected void onPostExecute(Object ref, List<AnnouncementDTO> cacheList) {
                mFinishLoadFromLocal = true;

                // Cache data is shown while the server has not answered, or after it failed. If
                // the server answered successfully first, the cached list is dropped so it cannot
                // overwrite fresher data.
                if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                    updateUI(cacheList, false);
                }
            }
        };

        ThreadUtil.executeAsyncTask(task);
    }

    /**
     * 调用网络请求
     */
    private void requestBulletin() {
        mRequest = new ListAnnouncementRequest(mContext, getListAnnouncementCommand());
        mRequest.setRestCallback(this);
        // The request is stored in mRequest before dispatch so a later cancelUpdateData can reach
        // it.
        mRequestHandler.call(mRequest.call());
    }

    private ListAnnouncementCommand getListAnnouncementCommand() {
        ListAnnouncementCommand cmd = new ListAnnouncementCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setPageAnchor(null);
        // A null anchor and a page size of Integer.MAX_VALUE ask for the full list of published
        // announcements in one page.
        cmd.setPageSize(Integer.MAX_VALUE);
        cmd.setPublishStatus(AnnouncementPublishStatus.PUBLISHED.getCode());

        return cmd;
    }

    /**
     * 获取缓存 key
     */
    private String getApiKey() {
        // Builds a request that is never sent, only to read its key, from the same command as
        // requestBulletin, so the cache lookup and the request share a key.
        return new ListAnnouncementRequest(mContext, getListAnnouncementCommand()).getApiKey();
    }

    private synchronized void updateUI(List<AnnouncementDTO> responseBulletList, boolean isFinishLoadFromRemote) {
        // Lists are compared by their JSON form. If a non-empty result equals what is shown, the
        // views are kept and only status 2 is set. An empty result always takes the else branch.
        if (CollectionUtils.isNotEmpty(responseBulletList) && GsonHelper.toJson(responseBulletList).equals(GsonHelper.toJson(mBulletList))) {//判断两次数据一样的话不再刷新
            updateStatus(2);
        } else {
            mBulletList.clear();
            if (responseBulletList != null)
                mBulletList.addAll(responseBulletList);

            // For an empty list: offline gives status 4; online with a remote failure gives 3;
            // online after a successful remote result gives 4. An empty cache while the request is
            // still pending leaves the status unchanged.
            if (mBulletList.size() == 0) {
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    //当数据为空，网络不可用时隐藏此控件
                    updateStatus(4);
                    ELog.e(TAG, "本地无缓冲，并且网络不可达，隐藏此控件！");
                } else {
                    if (mRemoteLoadFailure) {
                        updateStatus(3);
                    } else if (isFinishLoadFromRemote) {
                        updateStatus(4);
                    }
                }
            } else {
                addBulletinItemViews();
                updateStatus(2);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase responseBase) {
        // Set before updateUI so a cache callback arriving later skips its update.
        mFinishLoadFromRemote = true;
        // The response is assumed to be a ListAnnouncementRestResponse; a null inner response is
        // passed on as a null list, which clears the list.
        ListAnnouncementResponse response = ((ListAnnouncementRestResponse) responseBase).getResponse();
        List<AnnouncementDTO> list = null;
        if (response != null) {
            list = response.getAnnouncementDTOs();
        }
        updateUI(list, true);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase requestBase, int errorCode, String errorDescription) {
        onRequestBulletinFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState) {
        // RUNNING resets both remote flags for the new attempt. DONE sets the status from the
        // current list size. QUIT is handled like an error.
        switch (restState) {
            case RUNNING:
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                if (mBulletList.size() == 0) {
                    updateStatus(4);
                } else {
                    updateStatus(2);
                }
                break;
            case QUIT:
                onRequestBulletinFailed();
                break;
        }
    }

    /**
     * 请求公告列表失败时调用
     */
    private void onRequestBulletinFailed() {
        // If the cache has already answered, the status follows the list now shown. Otherwise the
        // failure is recorded so the cache callback will still show its data.
        mFinishLoadFromRemote = true;
        if (mFinishLoadFromLocal) {//如果本地数据已返回的话，就去做判断更新显示
            if (mBulletList != null && mBulletList.size() > 0) {
                updateStatus(2);
            } else {
                updateStatus(3);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }

    private void gotoBulletinList() {
        // Opens the bulletin list route for the current community, then posts the click statistic.
        Router.open(new Route.Builder(mContext)
                .path("zl://bulletin/index")
                .withParam("communityId", EntityHelper.getCurrentCommunityId()).build());
        logClickEvent();
    }

    private void logClickEvent() {
        Map<String, String> params = new HashMap<>();
        // The location comes from mItemLocation, a field of the base view.
        params.put("location", mItemLocation);

        StatisticsEvent event = new StatisticsEvent();
        event.eventName = "launchpad_on_bulletin_click";
        event.param = params;

        EventBus.getDefault().post(event);
    }

    //<editor-fold desc="监听事件">

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the icon's id is handled; clicks from other views do nothing.
                case R.id.img_bulletin:
                    gotoBulletinList();
                    break;
            }
        }
    };

    private MarqueeView.OnItemClickListener mOnBulletinItemClickListener = new MarqueeView.OnItemClickListener() {
        @Override
        public void onItemClick(MarqueeView.ItemModule itemModule) {
            // The item position is an index into mBulletList set in addBulletinItemViews. The
            // announcement's own community id is used, or the current community when it is null.
            if (itemModule != null) {
                BulletinDetailActivity.actionActivity(mContext,
                        mBulletList.get(itemModule.getPosition()).getId(),
                        mBulletList.get(itemModule.getPosition()).getCommunityId() == null ? EntityHelper.getCurrentCommunityId() : mBulletList.get(itemModule.getPosition()).getCommunityId());
            }
        }
    };

    //</editor-fold>

    private Drawable getBackgroundDrawable() {
        // Two white layers: a plain rectangle that carries the outer padding, and a rounded shape
        // above it with 16dp side padding.
        RectShape rectShape = new RectShape();
        ShapeDrawable bgDrawable = new ShapeDrawable();
        bgDrawable.setShape(rectShape);
        bgDrawable.getPaint().setStyle(Paint.Style.FILL);
        bgDrawable.getPaint().setColor(Color.parseColor("#ffffff"));

        // The radius is far larger than the view so that, per the existing note, the corners show
        // in proportion and the ends come out fully round.
        float px = 2000;//放心设一个很大的值，它是按比例显示的
        float[] outerR = new float[]{px, px, px, px, px, px, px, px};
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable sd = new ShapeDrawable();
        int pxLR = StaticUtils.dpToPixel(16);
        sd.setPadding(pxLR, 0, pxLR, 0);
        sd.setShape(roundRectShape);
        sd.getPaint().setStyle(Paint.Style.FILL);
        sd.getPaint().setColor(Color.parseColor("#ffffff"));

        // Style 2 without shadow pads the outer layer by 12dp top and bottom. With shadow, a
        // shadow drawable sits between the layers and the bottom padding drops to 2dp. Other
        // styles use no outer padding.
        switch (mStyle) {
            case 2:
                if (mShadow == 0) {
                    bgDrawable.setPadding(pxLR, StaticUtils.dpToPixel(12), pxLR, StaticUtils.dpToPixel(12));
                    return new LayerDrawable(new Drawable[]{bgDrawable, sd});
                } else {
                    Drawable shadowDrawable = ContextCompat.getDrawable(mContext, R.drawable.bulletin_shadow);
                    bgDrawable.setPadding(pxLR, StaticUtils.dpToPixel(12), pxLR, StaticUtils.dpToPixel(2));
                    return new LayerDrawable(new Drawable[]{bgDrawable, shadowDrawable, sd});
                }
            default:
                bgDrawable.setPadding(0, 0, 0, 0);
                return new LayerDrawable(new Drawable[]{bgDrawable, sd});
        }
    }

    /**
     * 网络改变回调监听
     */
    @Override
    public void onStateChange(boolean isWifi) {
        // A reload is tried only when the status is 4 and the new network is wifi.
        if(mCurrentStatus == 4 && isWifi){
            updateData();
        }
    }
}
