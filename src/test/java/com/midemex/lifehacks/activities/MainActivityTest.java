/*
 * Robolectric tests of MainActivity's category menu. The three arrays list the nine buttons,
 * labels and drawer items in one order, and index i in each must start category code 1221 + i. The
 * tests check the styled title and labels, that each button and drawer item opens its category,
 * Back with the drawer open, and the favorites action.
 */
package com.midemex.lifehacks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.midemex.lifehacks.R;
import com.midemex.lifehacks.settings.FavoriteHack;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters: BUTTONS[i] must start code 1221 + i, so technology is 1221 and party is 1229.
     */
    static final int[] BUTTONS = {R.id.technologyButton, R.id.foodDrinksButton, R.id.healthFitnessButton,
            R.id.solutionsButton, R.id.brainyButton, R.id.moneySaverButton, R.id.lifeTipsButton,
            R.id.survivalButton, R.id.partyButton};
    static final int[] LABELS = {R.id.technology, R.id.food_drinks, R.id.health_fitness, R.id.solutions,
            R.id.brainy, R.id.money_saver, R.id.life_tips, R.id.survival, R.id.party};
    /**
     * In the same order as BUTTONS, and its nine entries match the drawer menu size checked below.
     */
    static final int[] NAV_ITEMS = {R.id.nav_technology, R.id.nav_food_drinks, R.id.nav_health_fitness,
            R.id.nav_solutions, R.id.nav_brainy, R.id.nav_money_saver, R.id.nav_life_tips,
            R.id.nav_survival, R.id.nav_party};

    private MainActivity activity;

    @Before
    public void setUp() {
        // Clears stored favorites so the favorites test starts with none.
        Realm.getDefaultInstance().deleteAll();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the activity posted during setup before any test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTitleCategoriesAndDrawer() {
        TextView title = (TextView) activity.getSupportActionBar().getCustomView();
        assertEquals("Life Hacks", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        // The title uses Kreon-Bold in white, and each label must share that very Typeface object,
        // not just an equal one.
        assertEquals("Kreon-Bold.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        for (int i = 0; i < LABELS.length; i++) {
            TextView label = activity.findViewById(LABELS[i]);
            assertSame(title.getTypeface(), label.getTypeface());
        }
        assertEquals("Food & Drinks", ((TextView) activity.findViewById(R.id.food_drinks)).getText().toString());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(9, nav.getMenu().size());
    }

    @Test
    public void eachButtonOpensItsCategory() {
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity takes the intent it returns, so each pass checks only the
            // start made by its own click.
            shadowOf(Looper.getMainLooper()).idle();
            Screen.assertStartedCategory(activity, 1221 + i);
        }
    }

    @Test
    public void eachDrawerItemOpensItsCategoryAndClosesTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < NAV_ITEMS.length; i++) {
            // Opens the drawer without animation; settle then draws frames so the drawer's closing
            // animation finishes before isDrawerOpen is checked.
            drawer.openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(NAV_ITEMS[i], 0);
            Screen.settle(activity);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Screen.assertStartedCategory(activity, 1221 + i);
        }
    }

    @Test
    public void backClosesTheDrawerFirst() {
        Screen.assertBackClosesTheDrawerFirst(activity);
    }

    @Test
    public void favoriteActionNeedsAStoredFavorite() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertEquals("You don't have any favorite now", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any stored FavoriteHack, even one with no fields set, is enough for the action to open
        // FavoriteActivity.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.createObject(FavoriteHack.class));
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(FavoriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
