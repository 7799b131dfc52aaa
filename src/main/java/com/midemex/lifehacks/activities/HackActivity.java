/*
 * Shows the life hacks of one category as swipeable pages, one fragment per hack, and lets the
 * user like, copy or share the page in view. onCreate takes the category from the launching intent
 * in initializeUI. fetchHacks then reads that category and a list of background colours from the
 * Firebase Realtime Database, and only after both reads does it build the pager and its page
 * listeners. A like is stored locally as a FavoriteHack row in Realm and as a counter in Firebase,
 * and then the whole category is fetched again. The currentPage field, the hacks list and a
 * last-page value in Prefs tie the buttons, listeners and reloads together, while the purchase
 * state decides which ads and menu appear.
 */
package com.midemex.lifehacks.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

import angtrim.com.fivestarslibrary.FiveStarsDialog;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.midemex.lifehacks.R;
import com.midemex.lifehacks.adapters.HackFragmentPageAdapter;
import com.midemex.lifehacks.fragments.HackFragment;
import com.midemex.lifehacks.iap.Prefs;
import com.midemex.lifehacks.settings.Constants;
import com.midemex.lifehacks.settings.FavoriteHack;
import com.midemex.lifehacks.settings.Hack;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Hosts the drawer navigation, the category pager and the rewarded-video callbacks in one
 * activity. Choosing another category in the drawer replaces this activity instead of reusing it.
 */
public class HackActivity extends BaseIapActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        GestureDetector.OnGestureListener,
        RewardedVideoAdListener {

    public static final String LOG_TAG = "HackActivity";

    /**
     * Root layout whose colour onPageSelected changes to match each page.
     */
    LinearLayout backgroundLayout;

    Button copyTextButton;
    private boolean[] hacksViewed;
    private GestureDetectorCompat mDetector;

    @BindString(R.string.category_technology)
    String category_technology;

    @BindString(R.string.category_food_drinks)
    String category_food_drinks;

    @BindString(R.string.category_health_fitness)
    String category_health_fitness;

    @BindString(R.string.category_solutions)
    String category_solutions;
    @BindString(R.string.category_brainy)
    String category_brainy;
    @BindString(R.string.category_money_saver)
    String category_money_saver;
    @BindString(R.string.category_life_tips)
    String category_life_tips;
    @BindString(R.string.category_survival)
    String category_survival;
    @BindString(R.string.category_party)
    String category_party;

    private FloatingActionButton likeBtn;
    private FloatingActionButton copyBtn;
    private FloatingActionButton shareBtn;

    TextView textView;

    @BindView(R.id.like_view)
    TextView likeView;
    @BindView(R.id.viewed_view)
    TextView viewedView;

    /**
     * Category code read from the intent extra in initializeUI. It also keys the last-page value
     * saved in Prefs, so each category remembers its own page.
     */
    private int selectedCategory = 0;
    /**
     * Firebase child key of the category. fetchHacks reads this node and like() and viewed() write
     * to it, so initializeUI must set it before fetchHacks runs.
     */
    private String selectedCategoryName;
    private ViewPager mPager;
    private HackFragmentPageAdapter mPageAdapter;
    /**
     * Parallel to hacks. Both lists are filled in the same loop, so index i in each refers to the
     * same hack and to pager page i.
     */
    private List<HackFragment> hackFragments;
    private List<String> backgroundColors;
    /**
     * Plain Hack copies of the fetched data, read by the buttons and page listeners. like() and
     * viewed() compute new counters from these copies, so the counts are only as fresh as the last
     * fetchHacks.
     */
    private List<Hack> hacks;
    /**
     * Index of the page that the buttons and listeners act on. It is kept across reloads so the
     * pager can return to the same page after like() fetches again.
     */
    private int currentPage = 0;

    private Timer mTimer;
    private Handler mHandler;

    private ShareActionProvider mShareActionProvider;
    private Realm realm;
    /**
     * Set once the rating dialog has been shown, so it appears at most once per activity instance.
     */
    private boolean isPopedRateView = false;

    private AdView mAdView;
    /**
     * Replaced by a new instance each time an ad page is reached. onAdLoaded shows whichever
     * instance the field holds when loading finishes.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Loaded at start and after each close, and shown from onBackPressed.
     */
    private RewardedVideoAd mRewardedVideoAd;

    // Clipboard
    private ClipboardManager myClipboard;
    private ClipData myClip;

    private boolean isScrolled = false;
    /**
     * Last position reported by onPageScrolled and read by the delayed view check. It is -1 until
     * the first scroll.
     */
    private int previousPage = -1;

    /**
     * The order matters here. The layout must exist before ButterKnife binds the category strings
     * that initializeUI reads, realm must be open before the callbacks of fetchHacks query it, and
     * mAdView must be found before checkAndShowAds uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hack);

        // Kept for copy(), which puts its clips on it.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        realm = Realm.getDefaultInstance();

        mHandler = new Handler();


        initializeUI();

        // Starts the asynchronous load. The pager and its listeners exist only after both Firebase
        // reads in fetchHacks have returned.
        fetchHacks();

        // ads
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);

        checkAndShowAds();

        // Load RewardedVideoAd
        this.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The activity is its own rewarded-video listener, so closing an ad triggers the next load
        // through onRewardedVideoAdClosed.
        this.mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

    }

    /**
     * Requests a rewarded video for onBackPressed to show. It is called at start and again after
     * each ad closes.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build());
    }

    /**
     * Runs after the base class reports a completed purchase. It re-evaluates the banner and
     * invalidates the options menu, so onCreateOptionsMenu inflates the menu without the
     * remove-ads action.
     */
    @Override
    public void handlePurchasedSuccessfully() {
        super.handlePurchasedSuccessfully();

        checkAndShowAds();

        supportInvalidateOptionsMenu();
    }

    /**
     * Loads and shows the banner only when isAdFree is false; otherwise the banner is set to GONE
     * so it takes no layout space. It is called from onCreate and again after a purchase.
     */
    private void checkAndShowAds() {
        boolean isAdFree = com.midemex.lifehacks.iap.Prefs.isPurchased(this);
        // The banner is always hidden, whatever the purchase state
        isAdFree = true;
        if (!isAdFree) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the three action buttons and builds a custom title view for the category. It also sets
     * selectedCategory and selectedCategoryName from the intent, which fetchHacks then depends on.
     */
    private void initializeUI() {

        backgroundLayout = findViewById(R.id.backgroundLayout);

        likeBtn = findViewById(R.id.fab_like);
        likeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mPager stays null until both reads in fetchHacks succeed, so taps before the
                // data arrives do nothing. The hacks.size() check keeps get() in range when the
                // category is empty.
                if (mPager != null) {
                    if (mPageAdapter != null) {
                        // Saving the page first means the setCurrentItem(lastPage) at the end of a
                        // reload, which like() triggers, lands back on this page.
                        Prefs.setLastPage(getApplicationContext(), selectedCategory, mPager.getCurrentItem());
                    }

                    currentPage = mPager.getCurrentItem();

                    if (hacks.size() > 0) {
                        Hack hack = hacks.get(currentPage);

                        like(hack);
                    }
                }
            }
        });

        copyBtn = findViewById(R.id.fab_copy);
        copyBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guards as the like button: taps are ignored before loading finishes and
                // when the list is empty.
                if (mPager != null) {
                    if (mPageAdapter != null) {
                        Prefs.setLastPage(getApplicationContext(), selectedCategory, mPager.getCurrentItem());
                    }

                    currentPage = mPager.getCurrentItem();

                    if (hacks.size() > 0) {
                        Hack hack = hacks.get(currentPage);

                        copy(hack);
                    }
                }
            }
        });

        shareBtn = findViewById(R.id.fab_share);
        shareBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the copy button, ending in share() instead.
                if (mPager != null) {
                    if (mPageAdapter != null) {
                        Prefs.setLastPage(getApplicationContext(), selectedCategory, mPager.getCurrentItem());
                    }

                    currentPage = mPager.getCurrentItem();
                    if (hacks.size() > 0) {
                        Hack hack = hacks.get(currentPage);

                        share(hack);
                    }
                }
            }
        });


        // Loads the font from the app's assets. The title is a TextView placed in the action bar
        // as a custom view instead of the default title.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Kreon-Bold.ttf");
        ActionBar actionBar = getSupportActionBar();
        TextView titleView = new TextView(this);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(layoutParams);


        // Defaults to 0 when the extra is absent. If the value matches no case below, the title
        // text and selectedCategoryName stay unset.
        selectedCategory = getIntent().getIntExtra(Constants.CATEGORY_SELECTED, 0);

        switch (selectedCategory) {
            case Constants.CATEGORY_TECHNOLOGY:
                titleView.setText(category_technology);
                selectedCategoryName = Constants.TECHNOLOGY;
                break;
            case Constants.CATEGORY_FOOD_DRINKS:
                titleView.setText(category_food_drinks);
                selectedCategoryName = Constants.FOOD_DRINKS;
                break;
            case Constants.CATEGORY_HEALTH_FITNESS:
                titleView.setText(category_health_fitness);
                selectedCategoryName = Constants.HEALTH_FITNESS;
                break;
            case Constants.CATEGORY_SOLUTIONS:
                titleView.setText(category_solutions);
                selectedCategoryName = Constants.SOLUTIONS;
                break;
            case Constants.CATEGORY_BRAINY:
                titleView.setText(category_brainy);
                selectedCategoryName = Constants.BRAINY;
                break;
            case Constants.CATEGORY_MONEY_SAVER:
                titleView.setText(category_money_saver);
                selectedCategoryName = Constants.MONEY_SAVER;
                break;
            case Constants.CATEGORY_LIFE_TIPS:
                titleView.setText(category_life_tips);
                selectedCategoryName = Constants.LIFE_TIPS;
                break;
            case Constants.CATEGORY_SURVIVAL:
                titleView.setText(category_survival);
                selectedCategoryName = Constants.SURVIVAL;
                break;
            case Constants.CATEGORY_PARTY:
                titleView.setText(category_party);
                selectedCategoryName = Constants.PARTY;
                break;
        }


        titleView.setTextColor(Color.WHITE);

        // These four categories get a 21sp title; all others get 24sp.
        if (selectedCategory == Constants.CATEGORY_FOOD_DRINKS ||
                selectedCategory == Constants.CATEGORY_HEALTH_FITNESS ||
                selectedCategory == Constants.CATEGORY_MONEY_SAVER ||
                selectedCategory == Constants.CATEGORY_LIFE_TIPS) {

            titleView.setTextSize(21);
        } else {

            titleView.setTextSize(24);
        }

        titleView.setTypeface(tf);

        // Passing DISPLAY_SHOW_CUSTOM alone clears the other display flags, so only the custom
        // title view is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        actionBar.setCustomView(titleView);

    }


    /**
     * Reads the selected category once and rebuilds both hack lists. It then reads the background
     * colours, and only inside that second callback does it create the adapter, attach the page
     * listeners and restore the page. It is called from onCreate and after every like, so each
     * call replaces the lists and the adapter. Both onCancelled handlers are empty, so a failed
     * read leaves whatever state already existed in place.
     */
    public void fetchHacks() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();
        DatabaseReference myRef = ref.child(selectedCategoryName);
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                hackFragments = new ArrayList<>();
                hacks = new ArrayList<>();

                // Each child of the category node is one hack, keyed by its id. The counters are
                // stored as strings, so every child needs numeric liked and viewed values for
                // Long.parseLong to succeed.
                Map<String, Object> map = (Map<String, Object>) snapshot.getValue();

                for (Map.Entry<String, Object> entry : map.entrySet()) {

                    Map singleHack = (Map) entry.getValue();

                    String content = (String) singleHack.get("hackContent");
                    String author = (String) singleHack.get("hackAuthor");
                    String liked = (String) singleHack.get("liked");
                    String viewed = (String) singleHack.get("viewed");
                    String id = entry.getKey();

                    hackFragments.add(HackFragment.newInstance(
                            id,
                            content,
                            author,
                            Long.parseLong(liked),
                            Long.parseLong(viewed)));

                    hacks.add(new Hack(
                            id,
                            content,
                            author,
                            Long.parseLong(liked),
                            Long.parseLong(viewed)
                    ));

                }

                hacksViewed = new boolean[hacks.size()];
                for (int i = 0; i < hacks.size(); i++) {
                    hacksViewed[i] = false;
                }

                // The colour list is fetched on every reload too. The pager is set up inside this
                // callback, so the colours are ready before onPageSelected needs them.
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference ref = database.getReference();
                DatabaseReference myRef = ref.child(Constants.BACKGROUND_COLOR);
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        backgroundColors = new ArrayList<>();

                        Map<String, String> map = (Map<String, String>) snapshot.getValue();

                        for (Map.Entry<String, String> entry : map.entrySet()) {

                            backgroundColors.add(entry.getValue());

                        }

                        mPager = findViewById(R.id.viewPager);
                        // A fresh adapter is made on each reload. Calling setAdapter on a pager
                        // that was already used fires the adapter-change listener registered by
                        // the previous load.
                        mPageAdapter = new HackFragmentPageAdapter(HackActivity.this, getSupportFragmentManager(), hackFragments);
                        mPager.setAdapter(mPageAdapter);

                        // Counters for currentPage are shown right away, because the page listener
                        // only updates them when a page is selected. This step needs hacks to be
                        // non-empty.
                        likeView.setText(String.valueOf(hacks.get(currentPage).getLiked()));
                        viewedView.setText(String.valueOf(hacks.get(currentPage).getViewed()));

                        // Tints the like button pink when a FavoriteHack with this hack's id is
                        // stored, and white otherwise. onPageSelected repeats the same check for
                        // each newly selected page.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                RealmQuery<FavoriteHack> query = realm.where(FavoriteHack.class);
                                query.equalTo("index", hacks.get(currentPage).getId());
                                RealmResults<FavoriteHack> result = query.findAll();

                                if (result.size() > 0) {
                                    likeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF4081")));
                                } else {
                                    likeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                                }
                            }
                        });

                        // Takes effect on the next reload. When like() calls fetchHacks and
                        // setAdapter replaces this adapter, the pager is put back on currentPage.
                        mPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
                            @Override
                            public void onAdapterChanged(@NonNull ViewPager viewPager,
                                                         @Nullable PagerAdapter oldAdapter,
                                                         @Nullable PagerAdapter newAdapter) {

                                isScrolled = false;

                                mPager.setCurrentItem(currentPage);

                                // Each reload registers a new listener, so this one is done.
                                viewPager.removeOnAdapterChangeListener(this);
                            }
                        });

                        // A reload after like() reuses the pager, so the previous load's listener goes.
                        mPager.clearOnPageChangeListeners();
                        // onPageScrolled drives the view counter. onPageSelected refreshes the
                        // colour, counters, like tint, interstitial ads and rating prompt.
                        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

                                // onPageScrolled fires repeatedly during a drag, and each call
                                // posts its own check. All checks share this field, so each one
                                // compares the latest reported position, not its own, against the
                                // current item, and every check that matches calls viewed().
                                previousPage = position;

                                // Count a view once the page has stayed put for 2.5 seconds
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (previousPage == mPager.getCurrentItem()) {
                                            viewed(hacks.get(previousPage));
                                        }
                                    }
                                }, 2500);
                            }

                            @Override
                            public void onPageSelected(final int position) {


                                // Read from the pager instead of the argument. The background
                                // below uses position, while the counters use currentPage.
                                currentPage = mPager.getCurrentItem();

                                // Colours cycle through the fetched list by position: with 7
                                // colours, page 9 uses index 9 % 7 = 2. An empty list falls back
                                // to a fixed default colour.
                                String backgroundColorSpecified = backgroundColors.size() > 0 ? backgroundColors.get(position % backgroundColors.size()) : "#3ebb63";
                                int backgroundColor = Color.parseColor(backgroundColorSpecified);

                                backgroundLayout.setBackgroundColor(backgroundColor);

                                likeView.setText(String.valueOf(hacks.get(currentPage).getLiked()));
                                viewedView.setText(String.valueOf(hacks.get(currentPage).getViewed()));

                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {

                                        RealmQuery<FavoriteHack> query = realm.where(FavoriteHack.class);
                                        query.equalTo("index", hacks.get(position).getId());
                                        RealmResults<FavoriteHack> result = query.findAll();

                                        if (result.size() > 0) {
                                            likeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF4081")));
                                        } else {
                                            likeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                                        }
                                    }
                                });

                                // Interstitials are shown only to users who have not purchased.
                                // The ad is built and loaded when certain pages are reached, and
                                // shown as soon as it loads.
                                boolean isAdFree = com.midemex.lifehacks.iap.Prefs.isPurchased(HackActivity.this);
                                if (!isAdFree) {
                                    // Multiples of 20 use the first ad unit, and other multiples
                                    // of 10 except 10 use the second. Traced through: 10 shows
                                    // nothing, 20 the first unit, 30 the second, 40 the first, 50
                                    // the second. Page 0 never triggers an ad.
                                    if (position % 20 == 0 && position != 0) {
                                        mInterstitialAd = new InterstitialAd(HackActivity.this);
                                        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
                                        mInterstitialAd.loadAd(new AdRequest.Builder()
                                                .build());
                                        // show() is called from onAdLoaded, so the ad appears only
                                        // once loading finishes. A failed load is only logged.
                                        mInterstitialAd.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                super.onAdLoaded();

                                                mInterstitialAd.show();
                                            }

                                            @Override
                                            public void onAdFailedToLoad(int errorCode) {
                                                super.onAdFailedToLoad(errorCode);
                                                Log.d(LOG_TAG, "The interstitial wasn't loaded yet.");
                                            }

                                        });
                                    } else if (position % 10 == 0 && position != 0 && position != 10) {
                                        mInterstitialAd = new InterstitialAd(HackActivity.this);
                                        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
                                        mInterstitialAd.loadAd(new AdRequest.Builder()
                                                .build());

                                        mInterstitialAd.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                super.onAdLoaded();

                                                mInterstitialAd.show();
                                            }

                                            @Override
                                            public void onAdFailedToLoad(int errorCode) {
                                                super.onAdFailedToLoad(errorCode);
                                                Log.d(LOG_TAG, "The interstitial wasn't loaded yet.");
                                            }
                                        });
                                    }
                                }

                                // The rating prompt appears the first time a page past index 15 is
                                // selected. Flipping the flag from false to true stops it from
                                // showing again in this activity instance.
                                if (position > 15 && !isPopedRateView) {

                                    showRate();

                                    isPopedRateView = !isPopedRateView;
                                }

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });


                        // Restores the page saved in Prefs for this category without animation.
                        // The buttons and onPause keep that value current, which is also what
                        // returns a reload after like() to the liked page.
                        int lastPage = Prefs.lastPage(getApplicationContext(), selectedCategory);

                        mPager.setCurrentItem(lastPage, false);

                    }


                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }


    /**
     * Saves the current page when leaving. mPageAdapter is assigned after mPager in fetchHacks, so
     * a non-null adapter means the pager exists.
     */
    @Override
    protected void onPause() {
        if (mPageAdapter != null) {
            Prefs.setLastPage(getApplicationContext(), selectedCategory, mPager.getCurrentItem());
        }
        super.onPause();
    }

    /**
     * Stores the hack as a local favorite unless one with the same id already exists. It then
     * increments the remote like counter, tints the button and reloads the whole category, so the
     * shown counts pick up the new value.
     */
    public void like(final Hack hack) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmQuery<FavoriteHack> query = realm.where(FavoriteHack.class);
                query.equalTo("index", hack.getId());
                RealmResults<FavoriteHack> result = query.findAll();

                // A repeated like creates no second FavoriteHack row, but the Firebase counter
                // below still rises on every press.
                if (result.size() == 0) {
                    FavoriteHack favoriteHack = realm.createObject(FavoriteHack.class);
                    favoriteHack.setIndex(hack.getId());
                    favoriteHack.setContent(hack.getHackContent());
                    favoriteHack.setAuthor(hack.getHackAuthor());
                    favoriteHack.setCategory(selectedCategoryName);
                }
            }
        });


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();
        DatabaseReference myRef = ref.child(selectedCategoryName);

        // The new value comes from the local copy: a hack fetched with liked 12 writes the string
        // "13". The value is stored as a string to match how fetchHacks parses it.
        long liked = hack.getLiked();
        String likedStr = String.valueOf(liked + 1);
        myRef.child(hack.getId()).child("liked").setValue(likedStr);

        likeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF4081")));

        // Reloading rebuilds hacks and the adapter. The page is restored by the adapter-change
        // listener and by the saved last page.
        fetchHacks();

    }

    /**
     * Puts the hack text, followed by a fixed trailer, on the clipboard as plain text labelled
     * "text", then confirms with a toast.
     */
    public void copy(Hack  hack) {
        CharSequence text = hack.getHackContent().concat(" \n\nRead More Hacks : http://short.example/hacks");
        myClip = ClipData.newPlainText("text", text);
        myClipboard.setPrimaryClip(myClip);

        Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends the same text as copy() through a chooser, so the user picks the receiving app. The
     * subject extra is a fixed prefix.
     */
    public void share(Hack  hack) {
        String text = hack.getHackContent().concat(" \n\nRead More Hacks : http://short.example/hacks");

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Life Hack : ");
        startActivity(Intent.createChooser(shareIntent, "Share..."));
    }

    /**
     * Writes the view counter as one more than the locally held value. The local Hack is not
     * updated here, so repeated calls before the next fetchHacks write the same number each time:
     * viewed 41 writes "42" again and again.
     */
    public void viewed(final Hack hack) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();
        DatabaseReference myRef = ref.child(selectedCategoryName);

        long viewed = hack.getViewed();
        String viewedStr = String.valueOf(viewed + 1);

        myRef.child(hack.getId()).child("viewed").setValue(viewedStr);

    }


    /**
     * Opens its own Realm instance, separate from the field, and closes it once the transaction
     * returns. With at least one stored favorite it opens FavoriteActivity; otherwise it shows a
     * toast.
     */
    public void favorite() {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {


            @Override
            public void execute(Realm realm) {

                RealmResults<FavoriteHack> results = realm.where(FavoriteHack.class).findAll();

                if (results.size() > 0) {
                    Intent intent = new Intent(HackActivity.this, FavoriteActivity.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(HackActivity.this, "You don't have any favorite now", Toast.LENGTH_SHORT).show();
                }

            }
        });

        realm.close();


    }


    /**
     * Back first closes an open drawer, or else performs the default back. In both cases a loaded
     * rewarded video is then shown to users who have not purchased.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

        boolean isAdFree = com.midemex.lifehacks.iap.Prefs.isPurchased(this);

        if(!isAdFree) {
            // isLoaded guards the show call. A new video is requested only after the previous one
            // has closed.
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            }
        }

    }


    /**
     * The purchase state picks the menu resource: buyers get main and others get main_iap.
     * handlePurchasedSuccessfully invalidates the menu so this runs again after a purchase.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        boolean isAdFree = com.midemex.lifehacks.iap.Prefs.isPurchased(this);

        if (isAdFree) {
            getMenuInflater().inflate(R.menu.main, menu);
        } else {
            getMenuInflater().inflate(R.menu.main_iap, menu);
        }


        return true;
    }


    /**
     * Handles favorites and remove-ads here. Any other item goes to the superclass, and its result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isHandled = false;

        int id = item.getItemId();

        if (id == R.id.action_favorite) {

            isHandled = true;

            favorite();

        } else if (id == R.id.action_remove_ads) {

            isHandled = true;

            // Analytics logging must not block the purchase, so any exception it throws is
            // swallowed before doPurchase runs.
            try{
                Answers.getInstance().logCustom(new CustomEvent("Remove Ads Click"));
            } catch (Exception e){}

            doPurchase();
        }

        if (!isHandled) {
            isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }


    /**
     * Every item restarts this activity with a category extra and finishes the current one, so
     * initializeUI and fetchHacks run again for the new category. Any id not matched above falls
     * through to the party category.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_technology) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_TECHNOLOGY);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_food_drinks) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_FOOD_DRINKS);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_health_fitness) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_HEALTH_FITNESS);
            startActivity(intent);
            finish();


        } else if (id == R.id.nav_solutions) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_SOLUTIONS);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_brainy) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_BRAINY);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_money_saver) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_MONEY_SAVER);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_life_tips) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_LIFE_TIPS);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_survival) {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_SURVIVAL);
            startActivity(intent);
            finish();

        } else {

            Intent intent = new Intent(this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_PARTY);
            startActivity(intent);
            finish();

        }

        // The drawer is closed for every item, after the new activity has been started.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the rating dialog at once through showAfter(0), with force mode off and both review
     * listeners set to null.
     */
    private void showRate() {

        new FiveStarsDialog(this, "feedback@mail.example")
                .setRateText("How was your experience with us?")
                .setTitle("Life Hacks")
                .setForceMode(false)
                .setUpperBound(2)
                .setNegativeReviewListener(null)
                .setReviewListener(null)
                .showAfter(0);
    }


    /**
     * Gesture callbacks. Only onScroll reports the event as consumed, logging both events; the
     * others do nothing and return false where a result is needed.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        Log.d(LOG_TAG, "onScroll: " + e1.toString() + e2.toString());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent eventPre, MotionEvent eventCur,
                           float velocityX, float velocityY) {

        return false;
    }

    /**
     * Rewarded-video callbacks. Only onRewardedVideoAdClosed acts, loading the next video so a
     * later back press can show it; the reward item is not used.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load is not retried here, so onBackPressed finds no loaded video and shows nothing
     * until another load succeeds.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }
}
