/*
 * Displays one organization member's punch records on two calendars: a month grid shown while the
 * app bar is expanded and a week strip shown once it collapses, kept on the same selected day. A
 * month status request fills a fixed list of 31 per-day decorators that both calendars share. The
 * first month result then triggers loading of the selected day. Selecting a day sends a punch log
 * request and a day status request, and each reply is applied only if its date still matches the
 * visible selection. Two Progress overlays, one for the month and one for the day, show loading
 * and error states and retry their own request.
 */
package com.taltevo.android.oa.punch.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.punch.adapter.ApplicationAdapter;
import com.taltevo.android.oa.punch.adapter.PunchRecordAdapter;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationItemHolder;
import com.taltevo.android.oa.punch.decorator.PunchDefualtRecordDecorator;
import com.taltevo.android.oa.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.oa.punch.rest.CheckAbnormalStatusRequest;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchMonthStatusRequest;
import com.taltevo.android.oa.punch.utils.PunchCacheUtil;
import com.taltevo.android.rest.techpark.punch.GetDayPunchLogsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.GetDayPunchLogsCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetDayPunchLogsRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the RestCallback for all four request kinds and tells them apart by request id. It
 * also receives date and month events from both calendars, so every handler reads the visible
 * calendar through getSelectedDate or getCurrentDate instead of trusting which widget raised the
 * event.
 */
public class PunchRecordActivity extends BaseFragmentActivity implements RestCallback, OnDateSelectedListener, OnMonthChangedListener {
    private static final String TAG = PunchRecordActivity.class.getSimpleName();
    /**
     * These ids are set on each request and then switched on in onRestComplete, onRestError and
     * onRestStateChanged, so each one must stay unique.
     */
    private static final int REQUEST_LIST_PUNCH_MONTH_STATUS = 1;
    private static final int REQUEST_GET_PUNCH_DAY_STATUS = 2;
    private static final int REQUEST_GET_DAY_PUNCH_LOGS = 3;
    private static final int REQUEST_CHECK_ABNORMAL_STATUS = 4;

    /**
     * Formats the query date of the punch log request, and the same pattern parses that string
     * back in onRestComplete, so the formatting and the parsing must keep the same pattern.
     */
    private static final SimpleDateFormat YYYYMMDD_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Year and month title pattern, applied through setTitle whenever the selected day, the
     * displayed month or the calendar mode changes.
     */
    private static final SimpleDateFormat YYYYMM_FORMAT = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    private FrameLayout mFlContainer;//State View
    private FrameLayout mContentContainer;
    private CoordinatorLayout mCoordinatorLayout;
    private MaterialCalendarView mMcvPunchRecordWeeks;//按周展示view
    private MaterialCalendarView mMcvPunchRecordMonth;//按月展示view

    private FrameLayout mFlRecordContainer;//打卡记录State View
    private NestedScrollView mNsvRecordContainer;

    private AppBarLayout mAblAppBarLayout;
    private CollapsingToolbarLayout mCtlCollapsingToolbarLayout;
    private RelativeLayout mRlPaiban;
    private TextView mTvPaibanTitle;
    private TextView mTvPaibanContent;
    private View mVDivider;//分隔线

    private TextView mTvDayOfApplicaiton;
    private View mApplicaitionDivide;
    private RecyclerView mRvApplication;
    private ApplicationAdapter mApplicationAdapter;
    private RecyclerView mRvLog;//日流水log
    private PunchRecordAdapter mPunchRecordAdapter;

    private long mOrganizationId;
    /**
     * Epoch milliseconds of the day to open on; parseArgument replaces a missing or non-positive
     * value with the current time.
     */
    private long mSelectedTimes;// 外界传入要查看的日期
    private Handler mHandler;
    private Timer mTimer;
    /**
     * The offset listener flips this only on a transition, so the swap between month and week
     * views runs once per change instead of on every scroll event.
     */
    private int mExpandState; // 0 progress+calendar  1 progress

    /**
     * Filled by initData with 31 entries, one per day number; both calendars receive these before
     * the record decorators.
     */
    private List<PunchDefualtRecordDecorator> mPunchDefualtRecordDecoratorList;//默认灰体显示model
    /**
     * Index day - 1 holds the decorator for that day of the displayed month, so a day value of
     * 1..31 always maps inside the list.
     */
    private List<PunchRecordDecorator> mPunchRecordDecoratorList;
    /**
     * Makes initDecorators attach the decorator lists only once, even though every month status
     * reply calls it.
     */
    private boolean isInitDecorators;

    /**
     * Stays true until the first month status reply has been applied; while it is true,
     * updateDayPunchRecord sends no day requests and onResume skips its refresh.
     */
    private boolean isFirstRequestMonthStatus;

    /**
     * The last day status request sent; getPunchDayStatus cancels it before sending a new one, so
     * at most one such request is pending.
     */
    private GsonRequest punchDayStatusGsonRequest;

    /**
     * The bundle may carry "organizationId" and "punch_record_selected_date" (milliseconds), which
     * parseArgument reads; a null bundle opens today's record for the default organization.
     */
    public static void actionActivty(Context context, Bundle args) {
        Intent intent = new Intent(context, PunchRecordActivity.class);
        if (null != args) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    {
        // The instance initializer runs before onCreate, so these defaults are in place when
        // parseArgument may override the organization id.
        mOrganizationId = EntityHelper.getEntityContextId();
        mHandler = new Handler();
        mTimer = null;
        mExpandState = 0;
        mPunchDefualtRecordDecoratorList = new ArrayList<>();
        mPunchRecordDecoratorList = new ArrayList<>();

        isFirstRequestMonthStatus = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_punch_record);
        // parseArgument must run first because initData uses mSelectedTimes, and initViews must
        // run before initListener and initData because both use the views and adapters it creates.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        if (args != null) {
            // Passing the current value as the default keeps the entity context id when the extra
            // is absent.
            mOrganizationId = args.getLong("organizationId", mOrganizationId);
            mSelectedTimes = args.getLong("punch_record_selected_date", 0);
        }
        // For example, a missing extra or 0 gives System.currentTimeMillis(), so the calendars
        // open on today.
        mSelectedTimes = mSelectedTimes > 0 ? mSelectedTimes : System.currentTimeMillis();
    }

    private void initViews() {
        mFlContainer = (FrameLayout) findViewById(R.id.container);
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAblAppBarLayout = (AppBarLayout) findViewById(R.id.abl_app_bar_layout);
        mCtlCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl_collapsing_toolbar_layout);
        mMcvPunchRecordWeeks = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_weeks);
        mMcvPunchRecordMonth = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_month);
        mRlPaiban = (RelativeLayout) findViewById(R.id.relative_paiban);
        mTvPaibanTitle = (TextView) findViewById(R.id.tv_paiban_title);
        mTvPaibanContent = (TextView) findViewById(R.id.tv_paiban_content);
        mVDivider = findViewById(R.id.v_divider);

        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mTvDayOfApplicaiton = (TextView) findViewById(R.id.tv_oa_punch_record_day_of_application);
        mApplicaitionDivide = findViewById(R.id.tv_oa_punch_record_approval_divide);
        mRvApplication = (RecyclerView) findViewById(R.id.rv_oa_punch_record_applicaiton);
        mRvLog = (RecyclerView) findViewById(R.id.rv_oa_punch_record_log);
        mFlRecordContainer = (FrameLayout)findViewById(R.id.fl_oa_paunch_record_container);
        mNsvRecordContainer = (NestedScrollView)findViewById(R.id.nsv_oa_paunch_record_container);

        // With nested scrolling off, the surrounding NestedScrollView does the scrolling and this
        // list lays out all its rows inside it.
        mRvLog.setNestedScrollingEnabled(false);
        mRvLog.setLayoutManager(new LinearLayoutManager(this));
        mPunchRecordAdapter = new PunchRecordAdapter();
        mRvLog.setAdapter(mPunchRecordAdapter);
        mRvLog.addItemDecoration(mItemDecoration);

        mRvApplication.setNestedScrollingEnabled(false);
        mRvApplication.setLayoutManager(new LinearLayoutManager(this));
        mApplicationAdapter = new ApplicationAdapter();
        mRvApplication.setAdapter(mApplicationAdapter);

        // The month overlay covers the coordinator layout inside mFlContainer, while the day
        // overlay covers only the record scroll view, so a failed day load leaves the calendar
        // usable.
        mMonthStatusUIProgress = new Progress(this, mMonthStatusCallback);
        mMonthStatusUIProgress.attach(mFlContainer, mCoordinatorLayout);
        mDayStatusUIProgress = new Progress(this, mDayStatusCallback);
        mDayStatusUIProgress.attach(mFlRecordContainer, mNsvRecordContainer);

        // The screen starts in the expanded month state, so it measures the expanded height first.
        resetDayProgressHeight(true);
    }

    /**
     * Heights are cached after the first measurement for each state; a value of 0 means not yet
     * measured.
     */
    private int mDayProgressExpandHeight;
    private int mDayProgressUnExpandHeight;
    /**
     * Sets the minimum height of the day overlay to the space between the record container's top
     * and the bottom of the display, so the loading or error view fills that area. The first time
     * for each state it waits 200 ms so the layout can settle after the bar moves, then measures
     * and caches the value; later calls reuse the cached height.
     */
    private void resetDayProgressHeight(boolean isExpand){
        if(isExpand){
            if(mDayProgressExpandHeight > 0){
                mDayStatusUIProgress.getView().setMinimumHeight(mDayProgressExpandHeight);
            }else{
                mFlRecordContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDayProgressExpandHeight = getCurrentPunchViewHeight();
                        mDayStatusUIProgress.getView().setMinimumHeight(mDayProgressExpandHeight);
                    }
                }, 200);
            }

        }else{
            if(mDayProgressUnExpandHeight > 0){
                mDayStatusUIProgress.getView().setMinimumHeight(mDayProgressUnExpandHeight);
            }else{
                mFlRecordContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDayProgressUnExpandHeight = getCurrentPunchViewHeight();
                        mDayStatusUIProgress.getView().setMinimumHeight(mDayProgressUnExpandHeight);
                    }
                }, 200);
            }

        }
    }

    /**
     * Puts 4dp of spacing above the first log row and 8dp above each following row.
     */
    private RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void onDraw(Canvas c, RecyclerView parent) {
            super.onDraw(c, parent);
        }

        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            if(position == 0) {
                outRect.top = StaticUtils.dpToPixel(4);
            }else {
                outRect.top = StaticUtils.dpToPixel(8);
            }
            super.getItemOffsets(outRect, position, parent);
        }
    };

    /**
     * Every retry action of the month overlay reloads the month with the loading state shown.
     */
    private Progress.Callback mMonthStatusCallback = new Progress.Callback() {
        @Override
        public void todoAfterEmpty() {
            listPunchMonthStatus(true);
        }

        @Override
        public void todoAfterError() {
            listPunchMonthStatus(true);
        }

        @Override
        public void todoAfterNetworkBlocked() {
            listPunchMonthStatus(true);
        }
    };

    /**
     * Every retry action of the day overlay reloads whichever day the visible calendar has
     * selected.
     */
    private Progress.Callback mDayStatusCallback = new Progress.Callback() {
        @Override
        public void todoAfterEmpty() {
            updateDayPunchRecord(getSelectedDate());
        }

        @Override
        public void todoAfterError() {
            updateDayPunchRecord(getSelectedDate());
        }

        @Override
        public void todoAfterNetworkBlocked() {
            updateDayPunchRecord(getSelectedDate());
        }
    };

    /**
     * The latest offset from the app bar, read by the snap timer after scrolling stops.
     */
    private int mVerticalOffset;
    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses,
     * so the toolbar height plus the offset is the part still visible. When that visible part
     * equals 80dp the week strip takes over, and when it is larger the month grid returns.
     */
    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            mVerticalOffset = verticalOffset;

            // For example, with a 300px toolbar and an offset of -60, 240px are still visible; if
            // 80dp is 240px the bar counts as collapsed and, unless the state is already 1, the
            // switch to the week view runs.
            if (mExpandState != 1 && mCtlCollapsingToolbarLayout.getHeight() + verticalOffset == StaticUtils.dpToPixel(80)) {
                // On Lollipop and later the divider is hidden and the content gets a 4dp top
                // margin while collapsed; the expanded branch reverts both.
                mExpandState = 1;{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        mVDivider.setVisibility(View.GONE);
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mContentContainer.getLayoutParams();
                        layoutParams.setMargins(0, StaticUtils.dpToPixel(4), 0, 0);
                        mContentContainer.setLayoutParams(layoutParams);
                    }
                }

                mMcvPunchRecordMonth.setVisibility(View.INVISIBLE);
                mMcvPunchRecordWeeks.setVisibility(View.VISIBLE);

                //每周展示 获取mMcvPunchRecordMonth 中选择跟随的月份，为周展示定位
                CalendarDay calendarDay = mMcvPunchRecordMonth.getSelectedDate();
                // Pages the week strip to the day selected in the month grid and selects it, so
                // both calendars agree on the day after the swap.
                mMcvPunchRecordWeeks.setCurrentDate(calendarDay);
                mMcvPunchRecordWeeks.setSelectedDate(calendarDay);

                setTitle(YYYYMM_FORMAT.format(calendarDay.getDate()));

                // The record area is now taller, so the day overlay switches to the collapsed
                // height.
                resetDayProgressHeight(false);
            }else if (mExpandState != 0 && mCtlCollapsingToolbarLayout.getHeight() + verticalOffset > StaticUtils.dpToPixel(80)) {
                // Back to the month grid, which again becomes the calendar that getSelectedDate
                // and getCurrentDate read.
                mExpandState = 0;{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        mVDivider.setVisibility(View.VISIBLE);
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mContentContainer.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        mContentContainer.setLayoutParams(layoutParams);
                    }
                }

                mMcvPunchRecordMonth.setVisibility(View.VISIBLE);
                mMcvPunchRecordWeeks.setVisibility(View.GONE);
                //按月展示  获取mMcvPunchRecordWeeks 中选择跟随的月份，为月展示
                CalendarDay calendarDay = mMcvPunchRecordWeeks.getSelectedDate();
                // Paging uses day 15 of the selected day's month as the target, so the grid shows
                // that month whichever weekday was selected; for example, a selection on day 31
                // pages to day 15 of the same month.
                mMcvPunchRecordMonth.setCurrentDate(new CalendarDay(calendarDay.getYear(), calendarDay.getMonth(), 15));
                mMcvPunchRecordMonth.setSelectedDate(mMcvPunchRecordWeeks.getSelectedDate());

                setTitle(YYYYMM_FORMAT.format(calendarDay.getDate()));

                // After restoring the expanded height, onMonthChanged is fed the month grid's
                // displayed date; it sends a request only if that month differs from
                // mSelectedMonth, so paging in the week strip across a month boundary gets
                // refreshed here.
                resetDayProgressHeight(true);

                //初始默认是展示，按月展示，按月展示需要刷新数据
                onMonthChanged(mMcvPunchRecordMonth, getCurrentDate());
            }

            // While the bar rests between fully expanded and collapsed, each offset event stamps
            // mRefreshMillis and the first one starts a Timer that polls every 100 ms. When more
            // than 300 ms pass without a new event, the main thread snaps the bar: it expands if
            // less than half of the collapsible distance is scrolled. For example, with 200px
            // collapsible, an offset of -60 expands and -150 collapses. Reaching either end
            // cancels and clears the timer, so the next drag can start a new one.
            if(verticalOffset != 0
                    && mCtlCollapsingToolbarLayout.getHeight() + verticalOffset != StaticUtils.dpToPixel(80)){
                mRefreshMillis = System.currentTimeMillis();
                if(mTimer == null) {
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if(System.currentTimeMillis() - mRefreshMillis > 300){// 滚动停止超过300毫秒
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ((mCtlCollapsingToolbarLayout.getHeight() - StaticUtils.dpToPixel(80)) / 2 > Math.abs(mVerticalOffset)) {
                                            mAblAppBarLayout.setExpanded(true);
                                        } else {
                                            mAblAppBarLayout.setExpanded(false);
                                        }

                                        if(mTimer != null){
                                            mTimer.cancel();
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, 100);
                }
            }else{
                if(mTimer != null){
                    mTimer.cancel();
                }
                mTimer = null;
            }

        }
    };

    /**
     * The time of the last partial offset event, compared by the snap timer against the 300 ms
     * stop threshold.
     */
    private long mRefreshMillis;

    /**
     * Both calendars share this activity as their date and month listener, so the week strip and
     * the month grid drive the same update paths.
     */
    private void initListener() {
        mAblAppBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
        mMcvPunchRecordMonth.setOnDateChangedListener(this);
        mMcvPunchRecordMonth.setOnMonthChangedListener(this);
        mMcvPunchRecordWeeks.setOnDateChangedListener(this);
        mMcvPunchRecordWeeks.setOnMonthChangedListener(this);
        // A tap on an application row opens the workflow detail for its flow case as the applier,
        // with request code 10001, which onActivityResult checks.
        mApplicationAdapter.setOnItemClickListener(new ApplicationItemHolder.OnItemClickListener() {
            @Override
            public void onItemClick(ExceptionRequestDTO requestDTO) {
                Long flowCaseId = requestDTO.getFlowCaseId();
                Router.openForResult(new Route.Builder(PunchRecordActivity.this)
                        .path("zl://workflow/detail")
                        .withParam("flowCaseId", flowCaseId)
                        .withParam("flowUserType", Byte.valueOf(FlowCaseSearchType.APPLIER.getCode()))
                        .withParam("moduleId", CaseInfoViewMapping.OA_APPROVAL.getCode())
                        .build(), 10001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the detail screen returns RESULT_OK, the selected day is reloaded so any change to
        // the application shows up.
        if(requestCode == 10001
                && resultCode == RESULT_OK){
            updateDayPunchRecord(getSelectedDate());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        // The decorator lists must exist before the first month request, because its reply and
        // updateDayPunchRecord index into them by day.
        mPunchDefualtRecordDecoratorList = factoryPunchDefualtRecordDecoratorList();
        mPunchRecordDecoratorList = factoryPunchRecordDecoratorList();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mSelectedTimes);
        Date date = calendar.getTime();

        // Both calendars start on the same day from mSelectedTimes, with their top bars hidden and
        // 53dp tiles, so swapping between them keeps the layout aligned.
        mMcvPunchRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordMonth.setSelectedDate(date);
        mMcvPunchRecordMonth.setTopbarVisible(false);
        mMcvPunchRecordMonth.setTileHeight(StaticUtils.dpToPixel(53));

        // The week strip gets the same settings as the month grid and is then switched to week
        // display mode.
        mMcvPunchRecordWeeks.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordWeeks.setSelectedDate(date);
        mMcvPunchRecordWeeks.setTopbarVisible(false);
        mMcvPunchRecordWeeks.setTileHeight(StaticUtils.dpToPixel(53));
        // 修改展示模式按周形式展示
        mMcvPunchRecordWeeks.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();

        //初始默认是展示，按月展示
        onMonthChanged(mMcvPunchRecordMonth, getSelectedDate());

        // The abnormal status request runs on its own; whenever its reply arrives it is pushed
        // into the record adapter and the list is redrawn.
        checkAbnormalStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /** 默认灰体显示model list*/
    private List<PunchDefualtRecordDecorator> factoryPunchDefualtRecordDecoratorList() {
        // Each default decorator is built with year and month 0 and carries only a day number from
        // 1 to 31.
        List<PunchDefualtRecordDecorator> punchDefualtRecordDecoratorList = new ArrayList<>();

        // Splits the display width, less 9dp padding on each side, into seven columns; for
        // example, 1080px at density 3 gives (1080 - 54) / 7 = 146px.
        int width = (getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        for (int day = 0; day < 31; day++) {
            PunchDefualtRecordDecorator punchDefualtRecordDecorator = new PunchDefualtRecordDecorator(this, new CalendarDay(0, 0, day + 1));
            punchDefualtRecordDecorator.setWidth(width); // 设置宽度
            punchDefualtRecordDecoratorList.add(punchDefualtRecordDecorator);
        }

        return punchDefualtRecordDecoratorList;
    }

    /**
     * Starts with the current year and month; parsePunchMonthStatus later resets each entry to the
     * displayed month, and entries for days 29 to 31 exist even in shorter months.
     */
    private List<PunchRecordDecorator> factoryPunchRecordDecoratorList() {
        List<PunchRecordDecorator> punchRecordDecoratorList = new ArrayList<>();

        int width = (getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        for (int day = 0; day < 31; day++) {
            PunchRecordDecorator punchRecordDecorator = new PunchRecordDecorator(this, new CalendarDay(year, month, day + 1));
            punchRecordDecorator.setWidth(width); // 设置宽度
            punchRecordDecoratorList.add(punchRecordDecorator);
        }
        return punchRecordDecoratorList;
    }

    /**
     * Choosing the day that is already selected sends nothing, because mSelectedDate still equals
     * it.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        if (mSelectedDate == null || !mSelectedDate.equals(date)) {
            updateDayPunchRecord(date);
        }
    }

    /**
     * The date last passed to updateDayPunchRecord, used only to skip a repeated selection.
     */
    private CalendarDay mSelectedDate;

    /**
     * Records the date, sets the title and reads the selected day's decorator at index day - 1.
     * The day overlay enters loading, and unless the first month result is still pending it
     * requests the logs by date string and the day status by time. The shift row appears only when
     * the decorator's rule type code equals PAIBAN.
     */
    private void updateDayPunchRecord(@NonNull CalendarDay date) {
        mSelectedDate = date;
        CalendarDay calendarDay = getSelectedDate();
        setTitle(YYYYMM_FORMAT.format(date.getDate()));

        int day = calendarDay.getDay();
        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
        PunchRuleType punchRuleType = punchRecordDecorator.getPunchRuleType();

        //查询某天的日状态
        mDayStatusUIProgress.loading();
        // During the first load the overlay is just closed; the month status handler clears the
        // flag and calls this method again once the decorators hold data.
        if(isFirstRequestMonthStatus){//为了只发一次请求
            updateDayStatusSuccess();
        }else{
            getDayPunchLogs(YYYYMMDD_FORMAT.format(calendarDay.getDate()));
            // Passing false makes getPunchDayStatus send a null query time when the date is today.
            getPunchDayStatus(calendarDay.getDate().getTime(), false);

            //当月 日期排班情况 显示隐藏
            if (punchRuleType != null && punchRuleType.getCode() == PunchRuleType.PAIBAN.getCode()) {//选定日的对应的排班，排班显示 否则，不显示
                mRlPaiban.setVisibility(View.VISIBLE);
                mTvPaibanTitle.setText(day + "日排班:");
                String punchRuleContent = punchRecordDecorator.getPunchRuleName();
                // A null shift name or the string "无" is shown as the fallback text instead.
                mTvPaibanContent.setText(punchRuleContent == null || "无".equalsIgnoreCase(punchRuleContent) ? "未安排班次" : punchRuleContent);
            }else{
                mRlPaiban.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The last month for which a month status request was sent; onMonthChanged compares against
     * it.
     */
    private CalendarDay mSelectedMonth;

    /**
     * Sends a request only when the year or month differs from mSelectedMonth, so repeated
     * notifications from either calendar or from a mode swap within the same month do nothing.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        if (mSelectedMonth == null || date == null || mSelectedMonth.getYear() != date.getYear() || mSelectedMonth.getMonth() != date.getMonth()) {
            mSelectedMonth = date;

            setTitle(YYYYMM_FORMAT.format(date.getDate()));

            //请求当月的打卡状态数据
            listPunchMonthStatus();
        }
    }


    /**
     * Reloads the month without showing the loading overlay, which is used for month changes and
     * the first load.
     */
    private void listPunchMonthStatus() {
        listPunchMonthStatus(false);
    }

    /**
     * The query time comes from the visible calendar's displayed date, not from an argument, so
     * the request always matches the page the user sees.
     */
    private void listPunchMonthStatus(boolean loading) {
        if(loading){
            mMonthStatusUIProgress.loading();
        }

        ListPunchMonthStatusCommand cmd = new ListPunchMonthStatusCommand();
        cmd.setEnterpriseId(mOrganizationId);
        // onRestComplete reads this value back to check whether the reply still belongs to the
        // displayed month.
        cmd.setQueryTime(getCurrentDate().getDate().getTime());

        ListPunchMonthStatusRequest request = new ListPunchMonthStatusRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_LIST_PUNCH_MONTH_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * When isFirstQueryTime is false and the date is today, the query time is sent as null. Both
     * result handlers read a null query time as the current moment.
     */
    private void getPunchDayStatus(Long queryTime, boolean isFirstQueryTime) {
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setEnterpriseId(mOrganizationId);
        if (isFirstQueryTime) {//直接按传入的时间查询
            cmd.setQueryTime(queryTime);
        } else {
            // Year, month and day of the current moment are compared field by field with those of
            // queryTime; for example, any time today sends null, and any time yesterday sends
            // queryTime unchanged.
            Calendar current = Calendar.getInstance();
            int cYear = current.get(Calendar.YEAR);
            int cMonth = current.get(Calendar.MONTH);
            int cDay = current.get(Calendar.DATE);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(queryTime));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);

            if (cYear == year && cMonth == month && cDay == day) {
                cmd.setQueryTime(null);
            } else {
                cmd.setQueryTime(queryTime);
            }
        }

        // Cancelling the earlier request keeps fast date switching from piling up day status
        // requests.
        if(punchDayStatusGsonRequest != null){
            executeCancel(punchDayStatusGsonRequest);
        }

        GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_GET_PUNCH_DAY_STATUS);
        request.setRestCallback(this);
        // Kept so the next call can cancel it.
        punchDayStatusGsonRequest = request.call();
        executeRequest(punchDayStatusGsonRequest);
    }

    /**
     * The date is a yyyy-MM-dd string, and onRestComplete parses it back to match the reply to the
     * selected day.
     */
    private void getDayPunchLogs(String date) {
        GetDayPunchLogsCommand cmd = new GetDayPunchLogsCommand();
        cmd.setEnterpirseId(mOrganizationId);
        cmd.setQueryDate(date);

        GetDayPunchLogsRequest request = new GetDayPunchLogsRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_GET_DAY_PUNCH_LOGS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 查询是否有异常申请 及其状态
     */
    private void checkAbnormalStatus() {
        // Only the organization id is sent; the reply carries the status and approval route that
        // the adapter shows on the records.
        CheckAbnormalStatusCommand cmd = new CheckAbnormalStatusCommand();
        cmd.setOrganizationId(mOrganizationId);

        CheckAbnormalStatusRequest request = new CheckAbnormalStatusRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_CHECK_ABNORMAL_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Detaches this activity from the request, then routes the reply by request id; it returns
     * true for every id.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS: {//当月的状态
                // The query time of the request is compared with the displayed month. For example,
                // if the user pages from one month to the next before the first reply arrives,
                // that stale reply is dropped, although the overlay is still closed and the
                // decorators are still attached.
                Long queryTime = ((ListPunchMonthStatusCommand) request.getCommand()).getQueryTime();
                Date requestDate = new Date(queryTime);
                Date currentDate = getCurrentDate().getDate();
                //防止多个异步请求 造成数据异常 保证最后一次请求命令 解析的时候 与 当前选择的是同一个月份
                if (currentDate.getYear() == requestDate.getYear()
                        && currentDate.getMonth() == requestDate.getMonth()) {// 判断是否是 多次异步请求
                    parsePunchMonthStatus(((PunchListPunchMonthStatusRestResponse) response).getResponse());
                }
                mMonthStatusUIProgress.loadingSuccess();
                //当月的所有item装饰
                initDecorators();
            }
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS: {
                // A null query time stands for the current moment, which mirrors how
                // getPunchDayStatus encodes today.
                Long queryTime = ((GetPunchDayStatusCommand) request.getCommand()).getQueryTime();
                Date requestDate = new Date(queryTime == null ? System.currentTimeMillis() : queryTime);
                Date selectedDate = getSelectedDate().getDate();
                boolean isTheSameDay = selectedDate.getYear() == requestDate.getYear()
                        && selectedDate.getMonth() == requestDate.getMonth()
                        && selectedDate.getDate() == requestDate.getDate();

                // A reply for a day other than the selected one triggers a new request for the
                // selected day, with its time sent as is.
                if (isTheSameDay) {
                    GetPunchDayStatusResponse getPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
                    // The adapter receives the reply's date before the status, so the rows are
                    // built for that day.
                    mPunchRecordAdapter.setDate(requestDate);
                    parsePunchDayStatus(getPunchDayStatusResponse);
                } else {
                    long itemTime = selectedDate.getTime();
                    getPunchDayStatus(itemTime, true);
                }
            }
                break;
            case REQUEST_GET_DAY_PUNCH_LOGS: {
                // The day overlay closes as soon as any log reply arrives, even one that is then
                // ignored as stale.
                updateDayStatusSuccess();
                String queryDate = ((GetDayPunchLogsCommand) request.getCommand()).getQueryDate();
                if (!Utils.isNullString(queryDate)) {
                    try {
                        // A query date that fails to parse is logged and its logs are not shown.
                        Date requestDate = YYYYMMDD_FORMAT.parse(queryDate);
                        Date selectedDate = getSelectedDate().getDate();
                        boolean isTheSameDay = selectedDate.getYear() == requestDate.getYear()
                                && selectedDate.getMonth() == requestDate.getMonth()
                                && selectedDate.getDate() == requestDate.getDate();
                        if (isTheSameDay) {
                            int day = getSelectedDate().getDay();

                            // The adapter gets the day's time rule id and rule type from its
                            // decorator together with the logs, so it can interpret the log
                            // entries for that day.
                            PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
                            PunchRuleType punchRuleType = punchRecordDecorator.getPunchRuleType();
                            Long timeRuleId = punchRecordDecorator.getTimeRuleId();
                            mPunchRecordAdapter.setRuleId(timeRuleId);
                            mPunchRecordAdapter.setPunchRuleType(punchRuleType);
                            mPunchRecordAdapter.setPunchLogsDay(((PunchGetDayPunchLogsRestResponse) response).getResponse());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
                break;
            case REQUEST_CHECK_ABNORMAL_STATUS: {
                // A null reply keeps the previous status and route; otherwise they are stored and
                // the record list is redrawn with them.
                CheckAbnormalStatusResponse checkAbnormalStatusResponse = ((PunchCheckAbnormalStatusRestResponse)response).getResponse();
                if(checkAbnormalStatusResponse != null){
                    mAbnormalStatus = checkAbnormalStatusResponse.getAbnormalStatus();
                    mApprovalRoute = checkAbnormalStatusResponse.getApprovalRoute();
                    if(mPunchRecordAdapter != null) {
                        mPunchRecordAdapter.setAbnormalStatus(mAbnormalStatus);
                        mPunchRecordAdapter.setApprovalRoute(mApprovalRoute);
                        mPunchRecordAdapter.notifyDataSetChanged();
                    }
                }
            }
                break;
        }
        return true;
    }

    /**
     * The latest abnormal status and approval route from the abnormal status request, handed on to
     * the record adapter.
     */
    private Byte mAbnormalStatus;
    private String mApprovalRoute;

    /**
     * Both calendars get the same decorator instances, default ones first and then record ones, so
     * a change to one decorator appears in both after invalidateDecorators. Posting to the month
     * view's queue delays the attach until its current work is done.
     */
    private void initDecorators() {
        if (!isInitDecorators) {
            isInitDecorators = true;

            mMcvPunchRecordMonth.post(new Runnable() {
                @Override
                public void run() {
                    mMcvPunchRecordMonth.addDecorators(mPunchDefualtRecordDecoratorList);
                    mMcvPunchRecordWeeks.addDecorators(mPunchDefualtRecordDecoratorList);

                    mMcvPunchRecordMonth.addDecorators(mPunchRecordDecoratorList);
                    mMcvPunchRecordWeeks.addDecorators(mPunchRecordDecoratorList);
                }
            });
        }
    }

    /**
     * Stores the reply on the selected day's decorator and in the record adapter. The application
     * section appears only for a non-null reply with a non-empty list of requests; a null reply
     * clears the adapter's status and hides the section. Either way the day overlay closes.
     */
    private void parsePunchDayStatus(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        int day = getSelectedDate().getDay();
        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
        punchRecordDecorator.setGetPunchDayStatusResponse(getPunchDayStatusResponse);

        if (getPunchDayStatusResponse != null) {
            mPunchRecordAdapter.setGetPunchDayStatusResponse(getPunchDayStatusResponse);

            List<ExceptionRequestDTO> requestDTOs = getPunchDayStatusResponse.getRequestDTOs();
            if(requestDTOs != null
                    && !requestDTOs.isEmpty()) {
                mApplicationAdapter.setData(requestDTOs);
                //application
                mTvDayOfApplicaiton.setVisibility(View.VISIBLE);
                mRvApplication.setVisibility(View.VISIBLE);
                mApplicaitionDivide.setVisibility(View.VISIBLE);
            }else{
                mTvDayOfApplicaiton.setVisibility(View.GONE);
                mRvApplication.setVisibility(View.GONE);
                mApplicaitionDivide.setVisibility(View.GONE);
            }
        } else {
            mPunchRecordAdapter.setGetPunchDayStatusResponse(null);
            //application
            mTvDayOfApplicaiton.setVisibility(View.GONE);
            mRvApplication.setVisibility(View.GONE);
            mApplicaitionDivide.setVisibility(View.GONE);
        }
        updateDayStatusSuccess();
    }

    /**
     * 接收月度打卡状态数据
     *
     * @param listPunchMonthStatusResponse
     */
    @SuppressLint("StaticFieldLeak")
    private void parsePunchMonthStatus(final ListPunchMonthStatusResponse listPunchMonthStatusResponse) {
        // Inside a WeakAsyncTask, each decorator i (day i + 1) is matched with the first reply
        // entry whose punchDate falls on that day of the month. For example, entries for days 3
        // and 5 give decorators 3 and 5 their entry and clear all the rest. Only the decorator
        // whose day equals today's day of the month loads its day status from PunchCacheUtil; all
        // others have it cleared. Every decorator is then reset to the displayed year and month.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(PunchRecordActivity.this.toString()) {

            @Override
            protected Object doInBackground(Object ref, Object... params) {
                Date date = getCurrentDate().getDate();

                Calendar calendar = Calendar.getInstance();
                final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);//今天是几号

                calendar.setTime(date);
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);

                List<MonthDayStatusDTO> monthDayStatusDTOList = listPunchMonthStatusResponse.getDayStatus();

                int monthDayStatusDTOListSize = 0;
                int punchRecordDecoratorListSize = mPunchRecordDecoratorList.size();
                if (monthDayStatusDTOList != null) {
                    monthDayStatusDTOListSize = monthDayStatusDTOList.size();//月打卡状态list 的实际size
                    for (int i = 0; i < punchRecordDecoratorListSize; i++) {
                        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(i);
                        if (monthDayStatusDTOListSize > 0) {
                            for (int j = 0; j < monthDayStatusDTOListSize; j++) {
                                MonthDayStatusDTO monthDayStatusDTO = monthDayStatusDTOList.get(j);
                                calendar.setTimeInMillis(monthDayStatusDTO.getPunchDate());
                                int day = calendar.get(Calendar.DAY_OF_MONTH);//第几天
                                if (day == i + 1) {//同一个day
                                    punchRecordDecorator.setMonthDayStatusDTO(monthDayStatusDTO);
                                    if(day == currentDay){//查询当天的数据
                                        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                                            @Override
                                            protected Object doInBackground(Object ref, Object... params) {
                                                final GetPunchDayStatusResponse getPunchDayStatusResponse = PunchCacheUtil.getInstance().queryDayStatus(year, month, day);

                                                punchRecordDecorator.setGetPunchDayStatusResponse(getPunchDayStatusResponse);
                                                return null;
                                            }
                                        });
                                    }else{
                                        punchRecordDecorator.setGetPunchDayStatusResponse(null);
                                    }
                                    break;//退出j的循环
                                } else {//day不在那天
                                    punchRecordDecorator.setMonthDayStatusDTO(null);
                                    punchRecordDecorator.setGetPunchDayStatusResponse(null);
                                }
                            }
                        } else {//monthDayStatusDTOListSize为0 所有日期都没有数据
                            punchRecordDecorator.setMonthDayStatusDTO(null);
                            punchRecordDecorator.setGetPunchDayStatusResponse(null);
                        }
                        punchRecordDecorator.setCalendarDay(new CalendarDay(year, month, i + 1));
                    }
                } else {//monthDayStatusDTOList=null 所有日期都没有数据
                    int decoratorListSize = mPunchRecordDecoratorList.size();

                    for (int j = 0; j < decoratorListSize; j++) {
                        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(j);
                        punchRecordDecorator.setMonthDayStatusDTO(null);
                        punchRecordDecorator.setGetPunchDayStatusResponse(null);
                        punchRecordDecorator.setCalendarDay(new CalendarDay(year, month, j + 1));
                    }
                }

                // After 300 ms both calendars redraw their decorators. The first time, the flag is
                // cleared and the selected day is loaded; afterwards the record list only
                // refreshes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMcvPunchRecordMonth.invalidateDecorators();//再次显示
                        mMcvPunchRecordWeeks.invalidateDecorators();

                        if(isFirstRequestMonthStatus){
                            isFirstRequestMonthStatus = false;
                            updateDayPunchRecord(getSelectedDate());
                        }else{
                            mPunchRecordAdapter.notifyDataSetChanged();
                        }
                    }
                }, 300);

                return null;
            }
        });

    }

    /**
     * Month failures show the network blocked state on the month overlay and day status failures
     * show it on the day overlay. Log and abnormal status failures change nothing on screen.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                mMonthStatusUIProgress.networkblocked();
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS:
                mDayStatusUIProgress.networkblocked();
                switch (errorCode) {
                    // For error code 10010, an empty GetPunchDayStatusResponse is cached for the
                    // request's day (today when the query time is null), which
                    // parsePunchMonthStatus may later load for today's decorator.
                    case 10010:
                        Long queryTime = ((GetPunchDayStatusCommand) request.getCommand()).getQueryTime();
                        if (queryTime == null) {
                            queryTime = System.currentTimeMillis();
                        }
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(queryTime);
                        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(PunchRecordActivity.this.toString()) {
                            @Override
                            protected Object doInBackground(Object ref, Object... params) {
                                PunchCacheUtil.getInstance().insertDayStatus(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new GetPunchDayStatusResponse());
                                return null;
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
        }

        return true;
    }

    /**
     * On QUIT, the month, day status and log requests are detached and their overlay shows network
     * blocked; an abnormal status request that quits is ignored.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        mMonthStatusUIProgress.networkblocked();
                        break;
                    default:
                        break;
                }
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS:
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        mDayStatusUIProgress.networkblocked();
                        break;
                    default:
                        break;
                }
                break;
            case REQUEST_GET_DAY_PUNCH_LOGS:
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        mDayStatusUIProgress.networkblocked();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private Progress mMonthStatusUIProgress;
    private Progress mDayStatusUIProgress;

    /**
     * Each resume after the first load asks again for the selected day's status, sending a null
     * query time when that day is today.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isFirstRequestMonthStatus) {
            getPunchDayStatus(getSelectedDate().getDate().getTime(), false);
        }
    }

    private void updateDayStatusSuccess() {
        mDayStatusUIProgress.loadingSuccess();
    }

    /**
     * The month grid counts as active only while VISIBLE; when collapsed it is INVISIBLE, so the
     * week strip's selection is used.
     */
    private CalendarDay getSelectedDate() {
        CalendarDay calendarDay = null;
        if (mMcvPunchRecordMonth.getVisibility() == View.VISIBLE) {
            calendarDay = mMcvPunchRecordMonth.getSelectedDate();
        } else {
            calendarDay = mMcvPunchRecordWeeks.getSelectedDate();
        }
        return calendarDay;
    }

    /**
     * Returns the displayed page date of the active calendar, which the month request and its
     * stale check both rely on.
     */
    private CalendarDay getCurrentDate() {
        CalendarDay calendarDay = null;
        if (mMcvPunchRecordMonth.getVisibility() == View.VISIBLE) {
            calendarDay = mMcvPunchRecordMonth.getCurrentDate();
        } else {
            calendarDay = mMcvPunchRecordWeeks.getCurrentDate();
        }
        return calendarDay;
    }


    /**
     * For example, a 1920px display with the record container starting at y = 900 gives 1020px.
     */
    private int getCurrentPunchViewHeight(){
        return WidgetUtils.displayHeight(PunchRecordActivity.this) -  getViewY();
    }

    /**
     * getLocationOnScreen fills the array as x then y, so index 1 is the container's top edge in
     * screen coordinates.
     */
    private int getViewY(){
        int[] xy = new int[2];
        mFlRecordContainer.getLocationOnScreen(xy);
        return xy[1];
    }
}
