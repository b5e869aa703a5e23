/*
 * Hosts a power-mode screen whose layout, toolbar title, menu items and content depend on the
 * integer "activity_state" intent extra: 1 is a preview list with a filter drawer, 2 is a two-page
 * simulate pager with a filter drawer and a simulate action, 3 is an app-info list, and 5 is a
 * captured-items pager. onCreate reads the extras and creates the search view, then init registers
 * six icon holders with ImageRegistry and builds the root layout, toolbar and status bar. The
 * content fragments are added only later, from onCreateOptionsMenu, after the search, filter and
 * simulate menu items exist. Most views, menu items and icon holders live in public fields that
 * main-thread runnables and listeners read, each guarded by a null check. Each choice (promotions,
 * goals, element or screen) finishes the activity and posts a Bundle carrying "state" to EventBus,
 * and a plain back press posts a "gone" event.
 */
package abbi.io.abbisdk.powermode.ui.testcampaigns;

import abbi.io.abbisdk.R;
import abbi.io.abbisdk.ImageHolder;
import abbi.io.abbisdk.ImageRegistry;
import abbi.io.abbisdk.PromotionsPagerAdapter;
import abbi.io.abbisdk.EventBus;
import abbi.io.abbisdk.ThemeColors;
import abbi.io.abbisdk.PromotionsFragment;
import abbi.io.abbisdk.ElementSelection;
import abbi.io.abbisdk.GoalsFragment;
import abbi.io.abbisdk.Logger;
import abbi.io.abbisdk.DrawableUtils;
import abbi.io.abbisdk.BusKeys;
import abbi.io.abbisdk.AppInfoPagerAdapter;
import abbi.io.abbisdk.ScreenSelection;
import abbi.io.abbisdk.Analytics;
import abbi.io.abbisdk.CapturedFragment;
import abbi.io.abbisdk.PromotionsListFragment;
import abbi.io.abbisdk.FilterFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import o.FragmentManager;
import o.Toolbar;
import o.ViewPager;
import o.AppCompatActivity;
import o.PagerAdapter;
import o.DrawerLayout;
import o.FragmentTransaction;
import o.BackStackRecord;
import o.ToolbarUtils;

public class WMPromotionsActivity extends AppCompatActivity implements FilterFragment.Listener {

    /**
     * Id of the search menu item; the filter and simulate items use resource ids instead, which
     * onOptionsItemSelected compares against.
     */
    private static final int SEARCHVIEW_ID = 123;
    /**
     * Values of activityState; 4 has no case. Any other value, including the default 0, gets the
     * plain root layout, an untitled toolbar and a search item, but no fragment.
     */
    private static final int STATE_AB = 1;
    private static final int STATE_TAB = 2;
    private static final int STATE_APP_INFO = 3;
    private static final int STATE_CAPTURED = 5;
    /**
     * Milliseconds to wait after finish() before the element or screen choice is posted to
     * EventBus.
     */
    private static final long DELAY = 200L;
    private static final String AB_TOOLBAR_TITLE = "Preview";
    private static final String TAB_TOOLBAR_TITLE = "Simulate";
    private static final String APP_INFO_TOOLBAR_TITLE = "App Info";
    private static final String CAPTURED_ITEMS_TOOLBAR_TITLE = "Captured Items";

    /**
     * Holders are created and registered in init and may have no bitmap yet. The simulate, search
     * and filter holders override onBitmapLoaded to push a late bitmap onto their menu item.
     */
    public ImageHolder simulateIcon;
    public ImageHolder defaultIcon;
    public ImageHolder searchIcon;
    public ImageHolder navigationIcon;
    public ImageHolder filterIcon;
    public ImageHolder drawerIcon;

    /**
     * Created in onCreateOptionsMenu, so they stay null until the menu exists; every listener and
     * icon callback checks them first.
     */
    public MenuItem simulateMenuItem;
    public MenuItem searchMenuItem;
    public MenuItem filterMenuItem;

    public CustomSearchView searchView;
    public Toolbar toolbar;
    /**
     * Set only in the preview state by showFragmentForState; in the simulate state the filter
     * fragment is fetched from pagerAdapter page 0 instead.
     */
    public FilterFragment filterFragment;
    /**
     * Assigned only by setupPagerAdapter, so it is non-null only in the simulate state;
     * simulateSelection and the drawer listener depend on it.
     */
    public PagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * One of the STATE_ values, read from the intent in onCreate; it selects the layout, title,
     * menu items and content.
     */
    public int activityState;
    public LinearLayout rootLayout;

    /**
     * From the "is_allow_to_edit" extra (default true); used only to build AppInfoPagerAdapter for
     * the captured state.
     */
    public boolean allowEdit;
    public DrawerLayout drawerLayout;

    /**
     * setupRootLayout must run before setupToolbar, because the toolbar is added as a child of
     * rootLayout when that exists.
     */
    public final void setupUi() {
        setupRootLayout();
        setupToolbar();
        setupStatusBar();
    }

    public final void setupRootLayout() {
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setId(R.id.abbi_walk_power_mode_main_activity_layout);

        // For preview and simulate, rootLayout becomes the content of the filter drawer and
        // setupDrawer sets the content view; the other states set rootLayout directly as the
        // full-screen content.
        if (activityState == STATE_AB || activityState == STATE_TAB) {
            setupDrawer(rootLayout);
        } else {
            rootLayout.setLayoutParams(rootParams);
            setContentView(rootLayout);
        }
    }

    public final void setupToolbar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        toolbar = new Toolbar(this);
        toolbar.setId(R.id.abbi_walk_power_mode_searchtoolbar);
        toolbar.setBackgroundColor(Color.parseColor(ThemeColors.TOOLBAR_BACKGROUND));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setLayoutParams(layoutParams);

        // The navigation icon is set in a runnable posted 10 ms later on the main thread, and it
        // reads whatever bitmap navigationIcon holds at that moment.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable navIconRunnable = new Runnable() {
            @Override
            public void run() {
                if (toolbar != null && navigationIcon != null) {
                    toolbar.setNavigationIcon(new BitmapDrawable(
                            getResources(),
                            navigationIcon.getBitmap()));
                }
            }
        };
        handler.postDelayed(navIconRunnable, 10L);


        // States without a case keep the toolbar untitled.
        switch (activityState) {
            case STATE_AB: {
                toolbar.setTitle(AB_TOOLBAR_TITLE);
                break;
            }
            case STATE_TAB: {
                toolbar.setTitle(TAB_TOOLBAR_TITLE);
                break;
            }
            case STATE_APP_INFO: {
                toolbar.setTitle(APP_INFO_TOOLBAR_TITLE);
                break;
            }
            case STATE_CAPTURED: {
                toolbar.setTitle(CAPTURED_ITEMS_TOOLBAR_TITLE);
            }
        }

        // Forces the toolbar fully opaque before it becomes the action bar.
        ToolbarUtils.setToolbarAlpha(toolbar, 1.00f);

        // Making it the support action bar places onCreateOptionsMenu's items on it. The
        // navigation click goes through onBackPressed, so the arrow also closes an open drawer or
        // posts the "gone" event.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The toolbar is the first child of the vertical rootLayout, so the tab pager or fragments
        // added later stack below it.
        if (rootLayout != null) {
            rootLayout.addView(toolbar);
        }
    }

    public final void setupStatusBar() {
        Window window = getWindow();
        // Only on API 21 and later; older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(ThemeColors.STATUS_BAR));
        }
    }

    /**
     * Built in onCreate so it exists before onCreateOptionsMenu sets it as the search item's
     * action view and before fragments are attached as its query listeners.
     */
    public final void setupSearchView() {
        searchView = new CustomSearchView(this);
        searchView.setQueryHint("Search Campaigns");
        searchView.setSubmitButtonEnabled(false);
    }

    public final void setupSearchViewListeners() {
        if (searchView != null) {
            // Collapsing restores the blue toolbar, the simulate icon and the plain filter bitmap.
            // Expanding switches to a white toolbar with the default icon and a filter icon from
            // buildIconDrawable(false), which is tinted when ToolbarUtils.shouldTint(searchView)
            // says so.
            searchView.setOnSearchViewCollapsedEventListener(new CustomSearchView.OnCollapsedListener() {
                @Override
                public void onCollapsed() {
                    // When simulateIcon is null nothing changes, not even the filter icon.
                    if (simulateIcon != null) {
                        setToolbarColorAndIcon(
                                Color.parseColor("#FF0084FF"),
                                new BitmapDrawable(getResources(), simulateIcon.getBitmap()));
                        if (filterIcon != null) {
                            setFilterIcon(
                                    new BitmapDrawable(getResources(), filterIcon.getBitmap()));
                        }
                    }
                }
            });

            searchView.setOnSearchViewExpandedEventListener(new CustomSearchView.OnExpandedListener() {
                @Override
                public void onExpanded() {
                    if (defaultIcon != null) {
                        setToolbarColorAndIcon(
                                Color.WHITE,
                                new BitmapDrawable(getResources(), defaultIcon.getBitmap()));
                        if (filterIcon != null) {
                            Drawable drawable = buildIconDrawable(false);
                            if (drawable != null) {
                                setFilterIcon(drawable);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a vertical container holding the ViewPager, with a themed TabLayout placed inside the
     * pager using top-gravity layout params. A failure while building the tabs is logged, and the
     * pager is still added without them.
     */
    public final void setupTabLayout() {
        LinearLayout pagerLayout = new LinearLayout(this);
        ViewGroup.LayoutParams linLayoutParam = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        pagerLayout.setOrientation(LinearLayout.VERTICAL);
        pagerLayout.setLayoutParams(linLayoutParam);

        viewPager = new ViewPager(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setId(R.id.abbi_walk_power_mode_view_pager);

        try {
            TabLayout tabLayout = new TabLayout(this);
            LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tabLayout.setBackgroundColor(Color.parseColor(ThemeColors.TOOLBAR_BACKGROUND));
            tabLayout.setLayoutParams(tabLayoutParams);
            // The separate catch keeps a failing text-colour call from skipping the indicator
            // colour and the adding of the tabs.
            try {
                tabLayout.setTabTextColors(Color.parseColor(ThemeColors.TAB_TEXT), Color.parseColor(ThemeColors.TAB_TEXT));
            } catch (Throwable e) {
                Logger.error(e.getMessage());
            }
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.TAB_INDICATOR));

            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.height = ViewPager.LayoutParams.WRAP_CONTENT;
            params.width = ViewPager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;

            viewPager.addView(tabLayout, params);

        } catch (Throwable t) {
            Logger.error(t.getMessage());
        }

        pagerLayout.addView(viewPager);
        if (rootLayout != null) {
            rootLayout.addView(pagerLayout);
        }
    }

    /**
     * Captured-items pager: on each page selection the search view's query listener is pointed at
     * that page's fragment, PromotionsFragment for position 0 and CapturedFragment for any other
     * position. The fragment is obtained through adapter.instantiateItem.
     */
    public final void setupViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        final AppInfoPagerAdapter adapter = new AppInfoPagerAdapter(fm, allowEdit);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (searchView != null) {
                    searchView.setOnQueryTextListener(
                            position == 0 ? (PromotionsFragment) adapter.instantiateItem(viewPager, position) :
                                    (CapturedFragment) adapter.instantiateItem(viewPager, position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
            // Calls the listener once for the starting page after the pager has been posted, so
            // search works before any swipe. For example, current item 0 makes PromotionsFragment
            // the query listener.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        listener.onPageSelected(viewPager.getCurrentItem());
                    }
                }
            });
        }
    }

    /**
     * Simulate pager: page 0 is a FilterFragment and shows the filter menu item; any other page is
     * a GoalsFragment and hides it. The early returns only skip the visibility change, because the
     * query listener is already set by then.
     */
    public final void setupPagerAdapter() {
        pagerAdapter = new PromotionsPagerAdapter(getSupportFragmentManager());
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.notifyDataSetChanged();
        final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (searchView != null && pagerAdapter != null) {
                        searchView.setOnQueryTextListener((FilterFragment) pagerAdapter.
                                instantiateItem(viewPager, position));
                    }
                    if (filterMenuItem == null) {
                        return;
                    }
                    filterMenuItem.setVisible(true);
                } else {
                    if (searchView != null && pagerAdapter != null) {
                        searchView.setOnQueryTextListener((GoalsFragment) pagerAdapter.
                                instantiateItem(viewPager, position));
                    }
                    if (filterMenuItem == null) {
                        return;
                    }
                    filterMenuItem.setVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
            // Same initial call as in setupViewPager, so the starting page gets its query listener
            // and filter visibility without a swipe.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        listener.onPageSelected(viewPager.getCurrentItem());
                    }
                }
            });
        }
    }

    /**
     * FilterDrawerBuilder wraps content in a DrawerLayout that becomes the content view, with
     * right gravity. If build() throws, the error is logged and drawerLayout stays null, so the
     * back and filter handlers skip the drawer.
     */
    public final void setupDrawer(LinearLayout content) {
        try {

            FilterDrawerBuilder filterDrawerBuilder = new FilterDrawerBuilder(this, content);
            drawerLayout = filterDrawerBuilder.build();
            DrawerLayout.LayoutParams drawerParams = new DrawerLayout.LayoutParams();
            drawerParams.gravity = Gravity.RIGHT;
            setContentView(drawerLayout, drawerParams);

            filterDrawerBuilder.setOnFilterChangedListener(new FilterDrawerBuilder.OnFilterChangedListener() {
                @Override
                public void onFilterChanged(ArrayList<String> filters) {
                    if (filterMenuItem != null) {
                        if (filters.isEmpty()) {
                            if (filterIcon != null) {
                                Drawable drawable = buildIconDrawable(false);
                                if (drawable != null) {
                                    setFilterIcon(drawable);
                                }
                            }
                        } else {
                            if (drawerIcon != null) {
                                Drawable drawable = buildIconDrawable(true);
                                if (drawable != null) {
                                    setFilterIcon(drawable);
                                }
                            }
                        }
                    }
                    if (filterFragment != null) {
                        filterFragment.setFilters(filters);
                    } else {
                        if (pagerAdapter != null && viewPager != null) {
                            FilterFragment filterFragment = (FilterFragment) pagerAdapter.instantiateItem(viewPager, 0);
                            filterFragment.setFilters(filters);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.error("Failed to create filter view" + e.getMessage());
        }
    }

    /**
     * Called from onCreateOptionsMenu with activityState. The switch reads the field, and the
     * parameter only becomes the "state" argument of the preview FilterFragment.
     */
    public final void showFragmentForState(int state) {
        switch (activityState) {
            case STATE_AB: {
                filterFragment = new FilterFragment();

                Bundle b = new Bundle();
                b.putInt("state", state);
                filterFragment.setArguments(b);

                // In preview there is no pager, so the single FilterFragment receives search
                // queries directly.
                if (searchView != null) {
                    searchView.setOnQueryTextListener(filterFragment);
                }

                FragmentManager fm = getSupportFragmentManager();
                // The fragment goes into rootLayout, found by the id set in setupRootLayout; in
                // preview that layout sits inside the drawer content.
                FragmentTransaction ft = new BackStackRecord(fm);

                ft.doAddOp(R.id.abbi_walk_power_mode_main_activity_layout, filterFragment, null, 1);
                ft.ABBI();
                break;
            }
            case STATE_TAB: {
                // setupTabLayout must run first, because it creates the viewPager that the adapter
                // setup attaches to.
                setupTabLayout();
                setupPagerAdapter();
                break;
            }
            case STATE_APP_INFO: {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = new BackStackRecord(fm);
                PromotionsListFragment promotionsFragment = new PromotionsListFragment();
                ft.doAddOp(R.id.abbi_walk_power_mode_main_activity_layout, promotionsFragment, "", 1);
                ft.ABBI();
                break;
            }
            case STATE_CAPTURED: {
                setupTabLayout();
                setupViewPager();
            }
        }
    }

    /**
     * Runs on the UI thread so callers may be on any thread. The colour is always applied, but the
     * icon goes only to the simulate item in the simulate state.
     */
    public void setToolbarColorAndIcon(final int color, final Drawable icon) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(color);
                }
                if ((activityState == STATE_TAB)) {
                    if (simulateMenuItem != null) {
                        simulateMenuItem.setIcon(icon);
                    }
                }
            }
        });
    }

    /**
     * Only the preview and simulate states have a filter item; a null icon is ignored.
     */
    public void setFilterIcon(final Drawable icon) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activityState == STATE_AB || activityState == STATE_TAB) {
                    if (filterMenuItem != null && icon != null) {
                        filterMenuItem.setIcon(icon);
                    }
                }
            }
        });
    }

    /**
     * true selects drawerIcon, used while filters are active, and false selects filterIcon. It
     * returns null only when that holder is null; a holder without a bitmap still yields a
     * drawable.
     */
    public final Drawable buildIconDrawable(boolean colored) {
        boolean tintRequired = ToolbarUtils.shouldTint(searchView);
        ImageHolder imageHolder = null;
        if (colored) {
            imageHolder = drawerIcon;
        } else {
            imageHolder = filterIcon;
        }
        if (imageHolder != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), imageHolder.getBitmap());
            if (tintRequired) {
                DrawableUtils.tint(bitmapDrawable);
            }
            return bitmapDrawable;
        }
        return null;
    }

    /**
     * Reads page 0 as FilterFragment and page 1 as GoalsFragment. It finishes only when at least
     * one goal or one promotion is selected: for example, 0 goals and 2 promotions finishes with
     * an empty goals array, while 0 and 0 does nothing.
     */
    public final void simulateSelection() {
        if (pagerAdapter != null) {
            FilterFragment filterFragment = (FilterFragment) pagerAdapter.
                    instantiateItem(viewPager, 0);
            GoalsFragment goalsFragment = (GoalsFragment) pagerAdapter.
                    instantiateItem(viewPager, 1);
            if (goalsFragment.getSelectedGoalNames().length > 0 || filterFragment.getSelectedPromotions().length > 0) {
                finishWithPromotionsAndGoals(filterFragment.getSelectedPromotions(), goalsFragment.getSelectedGoalNames());
                Analytics.getInstance().track(Analytics.CATEGORY, Analytics.ACTION,
                        "POWER_MODE_SIMULATE_GOALS_NAMES",
                        goalsFragment.getGoalIds());
            }
        }
    }

    /**
     * Finishes first, then posts the element id and state to the main looper after DELAY, rather
     * than immediately as onPromotionsSelected does.
     */
    @Override
    public void onElementSelected(ElementSelection elementSelection) {
        try {
            finish();
            Bundle extras = new Bundle();
            extras.putString("element", elementSelection.getElementId());
            extras.putInt("state", activityState);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().post("walkme.sdk.BUS_KEY_SHOW_ELEMENT_CHOSEN", extras);
                }
            }, DELAY);
            Logger.info("Start Find Element for: " + elementSelection);
        } catch (Exception e) {
            Logger.error("Problem selecting promotions: " + e.getLocalizedMessage());
        }
    }

    /**
     * Same pattern as onElementSelected, carrying the screen id under "screen", and without the
     * info log.
     */
    @Override
    public void onScreenSelected(ScreenSelection screenSelection) {
        try {
            finish();
            Bundle extras = new Bundle();
            extras.putString("screen", screenSelection.getScreenId());
            extras.putInt("state", activityState);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().post("walkme.sdk.BUS_KEY_RECAPTURE_SCREEN_CHOSEN", extras);
                }
            }, DELAY);

        } catch (Exception e) {
            Logger.error("Problem selecting promotions: " + e.getLocalizedMessage());
        }
    }

    /**
     * Catches Error, not Exception, so a RuntimeException from setTitle still propagates.
     */
    public void setToolbarTitle(String title) {
        try {
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
        } catch (Error e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Posts immediately, carrying the promotions and state but no "goals" key.
     */
    @Override
    public void onPromotionsSelected(String[] promotions) {
        try {
            finish();
            Bundle extras = new Bundle();
            extras.putStringArray("promotions", promotions);
            extras.putInt("state", activityState);
            EventBus.getInstance().post("walkme.sdk.BUS_KEY_PROMOTION_CHOSEN", extras);
        } catch (Exception e) {
            Logger.error("Problem selecting promotions: " + e.getLocalizedMessage());
        }
    }

    /**
     * Uses the same event key as onPromotionsSelected; the only difference in the bundle is the
     * "goals" long array.
     */
    public void finishWithPromotionsAndGoals(String[] promotions, long[] goalIds) {
        try {
            finish();
            Bundle extras = new Bundle();
            extras.putStringArray("promotions", promotions);
            extras.putInt("state", activityState);
            extras.putLongArray("goals", goalIds);
            EventBus.getInstance().post("walkme.sdk.BUS_KEY_PROMOTION_CHOSEN", extras);
        } catch (Exception e) {
            Logger.error("Problem selecting promotions: " + e.getLocalizedMessage());
        }
    }

    /**
     * These four overrides only delegate to the superclass.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * The holders must be registered under their BusKeys before setupUi, because the delayed
     * navigation-icon runnable and later menu creation read them.
     */
    public final void init() {
        try {
            defaultIcon = new ImageHolder();
            simulateIcon = new ImageHolder() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    super.onBitmapLoaded(bitmap);
                    if (simulateMenuItem != null) {
                        simulateMenuItem.setIcon(new BitmapDrawable(WMPromotionsActivity.this.getResources(),bitmap));
                    }
                }
            };
            searchIcon = new ImageHolder() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    super.onBitmapLoaded(bitmap);
                    if (searchMenuItem != null) {
                        searchMenuItem.setIcon(new BitmapDrawable(WMPromotionsActivity.this.getResources(),bitmap));
                    }
                }
            };
            navigationIcon = new ImageHolder();

            filterIcon = new ImageHolder() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    super.onBitmapLoaded(bitmap);
                    if (filterMenuItem != null) {
                        filterMenuItem.setIcon(new BitmapDrawable(WMPromotionsActivity.this.getResources(),bitmap));
                    }
                }
            };

            drawerIcon = new ImageHolder();

            ImageRegistry.getInstance().register(BusKeys.DEFAULT_ICON, defaultIcon);
            ImageRegistry.getInstance().register(BusKeys.SIMULATE_ICON, simulateIcon);
            ImageRegistry.getInstance().register(BusKeys.SEARCH_ICON, searchIcon);
            ImageRegistry.getInstance().register(BusKeys.NAVIGATION_ICON, navigationIcon);
            ImageRegistry.getInstance().register(BusKeys.FILTER_ICON, filterIcon);
            ImageRegistry.getInstance().register(BusKeys.DRAWER_ICON, drawerIcon);

            // setup UI now after icons
            setupUi();
        } catch (Exception e) {
        }

    }

    /**
     * If DrawerLayout.restart reports true for the right drawer, that drawer is closed with
     * animation and the press is consumed. Otherwise the "gone" event is posted with the state
     * before the normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null) {
            View drawerView = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
            boolean drawerVisible = drawerView != null ? DrawerLayout.restart(drawerView) : false;
            if (drawerVisible) {

                View drawerView1 = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
                if (drawerView1 != null) {
                    drawerLayout.closeDrawer(drawerView1, true);
                } else {
                    // Reached only if the right drawer vanishes between the two lookups; the
                    // exception is not caught here.
                    throw new IllegalArgumentException("No drawer view found with gravity " +
                            DrawerLayout.gravityToString(Gravity.RIGHT));
                }

                return;
            }
        }

        Bundle extras = new Bundle();
        extras.putInt("state", activityState);
        EventBus.getInstance().post("walkme.sdk.BUS_KEY_PROMOTION_ACTIVITY_GONE", extras);
        super.onBackPressed();
    }

    /**
     * Simulate runs simulateSelection; filter opens the right drawer with animation, or does
     * nothing when drawerLayout is null. Both fall through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.abbi_walk_power_mode_simulate_toolbar_icon) {
            simulateSelection();
        } else if (itemId == R.id.abbi_walk_power_mode_filter_toolbar_icon) {
            if (drawerLayout != null) {
                View drawerView = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView, true);
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity " +
                            DrawerLayout.gravityToString(Gravity.RIGHT));
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content is rebuilt from activityState on every create, so earlier fragments are
        // not restored on top of it.
        super.onCreate(null);
        Intent intent = getIntent();
        // A missing extra gives 0, which matches no state (see the note at STATE_AB).
        activityState = intent.getIntExtra("activity_state", 0);
        allowEdit = intent.getBooleanExtra("is_allow_to_edit", true);
        // setupSearchView must come before init, because buildIconDrawable and the menu both use
        // searchView.
        setupSearchView();
        init();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Every state except app info gets the search item; preview and simulate also get filter,
        // and only simulate gets the simulate action.
        if (activityState != STATE_APP_INFO) {
            searchMenuItem = menu.add(Menu.NONE, SEARCHVIEW_ID, Menu.NONE, "Search");
            if (searchMenuItem != null) {
                if (searchIcon != null && searchIcon.getBitmap() != null) {
                    searchMenuItem.setIcon(new BitmapDrawable(getResources(),
                            searchIcon.getBitmap()));
                }
                // Always shown, and it expands into searchView as a collapsible action view.
                searchMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                searchMenuItem.setActionView(searchView);
            }
            // Attached here because the icon swaps it performs touch menu items that exist only
            // from this point on.
            setupSearchViewListeners();
            if (activityState == STATE_TAB || activityState == STATE_AB) {
                filterMenuItem = menu.add(Menu.NONE, R.id.abbi_walk_power_mode_filter_toolbar_icon, Menu.NONE, "Filter");
                if (filterMenuItem != null) {
                    if (filterIcon != null && filterIcon.getBitmap() != null) {
                        filterMenuItem.setIcon(new BitmapDrawable(getResources(),
                                filterIcon.getBitmap()));
                    }
                    filterMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            }
            if (activityState == STATE_TAB) {
                simulateMenuItem = menu.add(Menu.NONE, R.id.abbi_walk_power_mode_simulate_toolbar_icon, Menu.NONE, "Simulate");

                if (simulateMenuItem != null) {
                    if (simulateIcon != null && simulateIcon.getBitmap() != null) {
                        simulateMenuItem.setIcon(new BitmapDrawable(getResources(),
                                simulateIcon.getBitmap()));
                    }
                    simulateMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            }

        }
        // Content is added only after the menu items exist, so the pager listeners can toggle
        // filterMenuItem. States outside the four listed get a menu but no content.
        if (activityState == STATE_AB || activityState == STATE_TAB
                || activityState == STATE_APP_INFO || activityState == STATE_CAPTURED) {
            showFragmentForState(activityState);
        }
        return true;
    }

    /**
     * Lifecycle overrides that only delegate to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
