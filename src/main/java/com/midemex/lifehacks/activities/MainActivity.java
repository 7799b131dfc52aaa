/*
 * This is the home screen: nine category tiles plus a navigation drawer, and every choice starts
 * HackActivity with a category constant stored under Constants.CATEGORY_SELECTED. onCreate first
 * inflates the layout and binds the annotated fields and click methods. It then sets up Firebase,
 * installs the toolbar as the action bar, wires the drawer toggle and the drawer listener, and
 * finally calls initializeUI. initializeUI needs both the bound views and the action bar to exist.
 * The favorite item in the options menu counts the stored FavoriteHack rows in Realm and opens
 * FavoriteActivity only when there is at least one.
 */
package com.midemex.lifehacks.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midemex.lifehacks.R;
import com.midemex.lifehacks.settings.Constants;
import com.midemex.lifehacks.settings.FavoriteHack;
import com.google.firebase.FirebaseApp;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Implements the drawer's item listener so that drawer taps reach onNavigationItemSelected;
 * onCreate registers this activity as that listener.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Labels of the nine tiles, filled by ButterKnife.bind in onCreate and used only to receive
     * the bundled font; unbinding sets them back to null.
     */
    @BindView(R.id.technology) TextView technologyView;
    @BindView(R.id.food_drinks) TextView foodDrinksView;
    @BindView(R.id.health_fitness) TextView healthFitnessView;
    @BindView(R.id.solutions) TextView solutionsView;
    @BindView(R.id.brainy) TextView brainyView;
    @BindView(R.id.money_saver) TextView moneySaver;
    @BindView(R.id.life_tips) TextView lifeTips;
    @BindView(R.id.survival) TextView survivalView;
    @BindView(R.id.party) TextView partyView;

    /**
     * Filled from the app_name string resource during binding and shown as the custom action bar
     * title.
     */
    @BindString(R.string.app_name) String app_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before initializeUI, which dereferences the bound fields.
        ButterKnife.bind(this);

        FirebaseApp.initializeApp(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // This must run before initializeUI, because getSupportActionBar returns the toolbar only
        // after it has been set here.
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer when it is
        // tapped; the two strings describe the open and closed states for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Aligns the icon with the drawer's current open or closed state, for example after the
        // activity is recreated with the drawer already open.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        initializeUI();
    }

    /**
     * Replaces the default action bar title with a white TextView in the Kreon font, then applies
     * the same font to every tile label.
     */
    private void initializeUI(){
        // The font is read from assets on each call; if that file is missing from assets,
        // createFromAsset throws and the screen fails to build.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Kreon-Bold.ttf");

        ActionBar actionBar = getSupportActionBar();
        TextView titleView = new TextView(this);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(layoutParams);
        titleView.setText(app_name);
        titleView.setTextColor(Color.WHITE);
        // A size without a unit is taken as scaled pixels, so 24 follows the user's font size
        // setting.
        titleView.setTextSize(24);
        titleView.setTypeface(tf);
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the standard title
        // is hidden and only the custom view below is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(titleView);

        technologyView.setTypeface(tf);
        foodDrinksView.setTypeface(tf);
        healthFitnessView.setTypeface(tf);
        solutionsView.setTypeface(tf);
        brainyView.setTypeface(tf);
        moneySaver.setTypeface(tf);
        lifeTips.setTypeface(tf);
        survivalView.setTypeface(tf);
        partyView.setTypeface(tf);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does it leave
        // the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // Only the favorite action is handled here; every other item goes to the default handling.
        if (item.getItemId() == R.id.action_favorite){
            favorite();
            result = true;
        }else
            result = super.onOptionsItemSelected(item);

        return result;
    }

    /**
     * Opens the favorites screen only when stored favorites exist, so FavoriteActivity is never
     * started for an empty list.
     */
    private void favorite(){
        // Each getDefaultInstance must be paired with the close below; executeTransaction runs
        // synchronously, so the count, startActivity and the toast all happen before close.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FavoriteHack> hacks = realm.where(FavoriteHack.class).findAll();
                // With 0 stored favorites the user sees the toast and stays here; with 3 they go
                // to FavoriteActivity.
                if (hacks.size() > 0){
                    startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
                }else {
                    Toast.makeText(MainActivity.this, "You don't have any favorite now",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        realm.close();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every branch differs only in the category constant it sends. Any id not matched above,
        // including an unknown one, falls to the final else and opens the party category.
        if (id == R.id.nav_technology) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_TECHNOLOGY);
            startActivity(intent);

        } else if (id == R.id.nav_food_drinks) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_FOOD_DRINKS);
            startActivity(intent);

        } else if (id == R.id.nav_health_fitness) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_HEALTH_FITNESS);
            startActivity(intent);

        } else if (id == R.id.nav_solutions) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_SOLUTIONS);
            startActivity(intent);

        } else if (id == R.id.nav_brainy) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_BRAINY);
            startActivity(intent);

        } else if (id == R.id.nav_money_saver) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_MONEY_SAVER);
            startActivity(intent);

        } else if (id == R.id.nav_life_tips) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_LIFE_TIPS);
            startActivity(intent);

        } else if (id == R.id.nav_survival) {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_SURVIVAL);
            startActivity(intent);

        } else {
            Intent intent = new Intent(MainActivity.this, HackActivity.class);
            intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_PARTY);
            startActivity(intent);
        }

        // The drawer closes after the new activity is started; returning true marks the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The tile handlers send the same category extras as the drawer items; the binding class
     * attaches them to the views with these ids.
     */
    @OnClick(R.id.technologyButton)
    void technologyBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_TECHNOLOGY);
        startActivity(intent);
    }

    @OnClick(R.id.foodDrinksButton)
    void foodDrinksBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_FOOD_DRINKS);
        startActivity(intent);
    }

    @OnClick(R.id.healthFitnessButton)
    void healthFitnessBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_HEALTH_FITNESS);
        startActivity(intent);
    }

    @OnClick(R.id.solutionsButton)
    void solutionsBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_SOLUTIONS);
        startActivity(intent);
    }

    @OnClick(R.id.brainyButton)
    void brainyBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_BRAINY);
        startActivity(intent);
    }

    @OnClick(R.id.moneySaverButton)
    void moneySaverBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_MONEY_SAVER);
        startActivity(intent);
    }

    @OnClick(R.id.lifeTipsButton)
    void lifeTipsBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_LIFE_TIPS);
        startActivity(intent);
    }

    @OnClick(R.id.survivalButton)
    void survivalBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_SURVIVAL);
        startActivity(intent);
    }

    @OnClick(R.id.partyButton)
    void partyBtnPressed(){
        Intent intent = new Intent(MainActivity.this, HackActivity.class);
        intent.putExtra(Constants.CATEGORY_SELECTED, Constants.CATEGORY_PARTY);
        startActivity(intent);
    }
}
