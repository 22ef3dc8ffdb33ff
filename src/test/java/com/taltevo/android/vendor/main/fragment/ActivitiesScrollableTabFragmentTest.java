/*
 * Opens ActivitiesScrollableTabFragment in a FragmentLaunch screen, as the app does through
 * actionActivity with a JSON param, and waits for the signed-in StubServer to serve its activity
 * categories. Tabs are read from the TabLayout inside ZLTabLayout, and pages from the ViewPager
 * adapter. The tests also check ActivityCategoryCache, a reload after a context change, the tab
 * look per style code, and leaving while a load is pending. Holding the lock on mServer.data()
 * holds back server answers until it is released.
 */
package com.taltevo.android.vendor.main.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.TestSupport;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCategoryCache;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.activity.ListActivityCategoryRequest;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesScrollableTabFragmentTest {
    /**
     * The subcategory names served under category 102, in the order the tabs must show them.
     */
    private static final List<String> SPORTS = Arrays.asList("篮球", "羽毛球", "跑步");

    private Application mApp;
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        mServer = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        TestSupport.endScreens();
        mServer.stop();
    }

    /** Opens the screen as the app does and returns it once it shows. */
    private FragmentLaunch open(String json) {
        // actionActivity starts the screen from the application, so the intent is taken from the
        // application's shadow and then started for real.
        ActivitiesScrollableTabFragment.actionActivity(mApp, "活动", json);
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        return TestSupport.start(FragmentLaunch.class, intent).get();
    }

    private static TabLayout tabs(Activity activity) {
        // The actual TabLayout is the first child of the ZLTabLayout view.
        return (TabLayout) ((ZLTabLayout) activity.findViewById(R.id.custom_tab_layout)).getChildAt(0);
    }

    private static List<String> tabNames(FragmentLaunch activity) {
        List<String> names = new ArrayList<>();
        TabLayout tabLayout = tabs(activity);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            names.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return names;
    }

    private static List<String> names(List<ActivityCategoryDTO> categories) {
        List<String> names = new ArrayList<>();
        for (ActivityCategoryDTO category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    /**
     * Rebuilds the cache key that the fragment's request for this category would use, so the cache
     * can be read without the screen. A different category id or namespace gives a key under which
     * nothing was cached.
     */
    private String apiKey(Long categoryId) {
        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setCategoryId(categoryId);
        cmd.setNamespaceId(999973);
        return new ListActivityCategoryRequest(mApp, cmd).getApiKey();
    }

    @Test
    public void servedCategoriesBecomeTabsWithPagesAndAreCached() {
        final FragmentLaunch activity = open("{\"categoryId\":102}");
        TestSupport.idleUntil(() -> tabs(activity).getTabCount() == SPORTS.size());

        assertEquals(SPORTS, tabNames(activity));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(SPORTS.size(), adapter.getCount());
        for (int i = 0; i < SPORTS.size(); i++) {
            assertEquals(SPORTS.get(i), adapter.getPageTitle(i));
        }
        // Selecting the third tab must move the pager to item 2 once idle.
        tabs(activity).getTabAt(2).select();
        TestSupport.idle();
        assertEquals(2, pager.getCurrentItem());
        // Asks the adapter for the page fragment at index 2, whose view is a TextView showing that
        // category's name.
        Fragment page = (Fragment) adapter.instantiateItem(pager, 2);
        assertEquals(SPORTS.get(2), ((TextView) page.getView()).getText().toString());
        assertEquals(SPORTS, names(ActivityCategoryCache.get(mApp, apiKey(102L))));

        // Without a category the top level of the namespace is listed.
        final FragmentLaunch top = open(null);
        TestSupport.idleUntil(() -> tabs(top).getTabCount() > 0);
        assertEquals(Arrays.asList("亲子", "运动", "读书会", "公益"), tabNames(top));
    }

    @Test
    public void leavingWhileTheCategoriesLoadHearsNoAnswer() {
        synchronized (mServer.data()) {
            // The server answers only once the lock is let go, after the screen is gone.
            open("{\"categoryId\":102}");
            TestSupport.endScreens();
        }
        // Lets the held answer arrive after the screen is gone. The test passes as long as nothing
        // throws while it is handled.
        TestSupport.settle(1000);
    }

    @Test
    public void anIndexTabInAScreenWithNoActionBarShowsItsTabs() {
        FragmentActivity screen = TestSupport.start(FragmentActivity.class, null).get();
        // The screen here is a plain FragmentActivity with no action bar. newInstance's second
        // argument is true, and commitNow adds the fragment at once so its tabs can load.
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ActivitiesScrollableTabFragment.newInstance("{\"categoryId\":102}", true)).commitNow();
        TestSupport.idleUntil(() -> tabs(screen).getTabCount() == SPORTS.size());
    }

    @Test
    public void unreachableServerShowsCachedTabs() {
        final FragmentLaunch first = open("{\"categoryId\":102}");
        TestSupport.idleUntil(() -> tabs(first).getTabCount() == SPORTS.size());
        // Cut off only after the first screen has loaded category 102, so the cache holds its
        // three names.
        TestSupport.serverUnreachable();

        FragmentLaunch second = open("{\"categoryId\":102}");
        // After a fixed settle with no server, the second screen must show the cached tabs and a
        // page for each.
        TestSupport.settle(500);
        assertEquals(SPORTS, tabNames(second));
        assertEquals(SPORTS.size(), ((ViewPager) second.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void indexTabListsAgainOnContextChange() {
        // Builds the launch intent by hand from newInstance's arguments with the second argument
        // true, plus the fragment class name that FragmentLaunch reads.
        Intent intent = new Intent(mApp, FragmentLaunch.class).putExtras(
                ActivitiesScrollableTabFragment.newInstance("{\"categoryId\":102}", true).getArguments())
                .putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, ActivitiesScrollableTabFragment.class.getName());
        final FragmentLaunch activity = TestSupport.start(FragmentLaunch.class, intent).get();
        TestSupport.idleUntil(() -> tabs(activity).getTabCount() == SPORTS.size());

        JsonObject swimming = new JsonObject();
        swimming.addProperty("id", 205);
        swimming.addProperty("name", "游泳");
        swimming.addProperty("parentId", 102);
        swimming.addProperty("namespaceId", 999973);
        // The new category 205 with parent 102 is added under the data lock so the server does not
        // read the array while it changes.
        synchronized (mServer.data()) {
            mServer.data().getAsJsonArray("activityCategories").add(swimming);
        }
        // Changing the context makes this index tab list its categories again. The added 游泳
        // becomes a fourth tab, at index 3, after the three sports.
        EntityHelper.setContext(240112L, 0, "滨江产业园");
        TestSupport.idleUntil(() -> tabs(activity).getTabCount() == SPORTS.size() + 1);
        assertEquals("游泳", tabs(activity).getTabAt(3).getText());
    }

    /** What a tab's look says: plain text, a board, an icon or an image behind white text. */
    private static String look(TabLayout.Tab tab) {
        TextView view = (TextView) tab.getCustomView();
        ViewGroup tabView = (ViewGroup) view.getParent();
        int shown = 0;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            shown += tabView.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // Each tab view must show exactly one visible child, the custom label.
        assertEquals("one label a tab", 1, shown);
        // Index 1 of getCompoundDrawables is the top drawable, so an icon above the text marks the
        // icon style.
        if (view.getCompoundDrawables()[1] != null) {
            return "icon";
        }
        if (view.getBackground() == null) {
            return "plain";
        }
        // With a background, white text means the image style and any other color means the board
        // style.
        return view.getCurrentTextColor() == Color.WHITE ? "image" : "board";
    }

    @Test
    public void styleCodePicksTabStyle() {
        // No style key and style 0 both give plain tabs; 1, 2 and 3 give board, icon and image; an
        // unknown code such as 9 falls back to plain.
        String[][] cases = {{"", "plain"}, {",\"style\":0", "plain"}, {",\"style\":1", "board"},
                {",\"style\":2", "icon"}, {",\"style\":3", "image"}, {",\"style\":9", "plain"}};
        for (String[] c : cases) {
            // Each case's fragment goes into the JSON, as in {"categoryId":102,"style":2}.
            final FragmentLaunch activity = open("{\"categoryId\":102" + c[0] + "}");
            TestSupport.idleUntil(() -> tabs(activity).getTabCount() == SPORTS.size());
            for (int i = 0; i < SPORTS.size(); i++) {
                // The case's JSON fragment is the failure message, so a failing assertion names
                // the style code that broke.
                assertEquals(c[0], c[1], look(tabs(activity).getTabAt(i)));
            }
        }
    }
}
