/*
 * Robolectric tests of HackActivity over a technology category of five hacks written by Screen,
 * with stored favorites cleared before each test. They cover loading and resuming a page, each
 * page's colour, counts and like tint, the delayed view count, liking, copy and share text, drawer
 * navigation, Back, and the favorites list. Hack i has liked i and viewed 10 * i, so each expected
 * count follows from the page number.
 */
package com.midemex.lifehacks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.midemex.lifehacks.R;
import com.midemex.lifehacks.settings.FavoriteHack;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HackActivityTest {

    /**
     * Every copied or shared text is the hack's content followed by this footer.
     */
    private static final String FOOTER = " \n\nRead More Hacks : http://short.example/hacks";
    /**
     * The like button is tinted this colour for a hack already in favorites, and white otherwise.
     */
    private static final int PINK = Color.parseColor("#FF4081");

    @Before
    public void setUp() {
        // Clears stored favorites so each test starts with no hack liked.
        Realm.getDefaultInstance().deleteAll();
        Screen.writeCategory("technology", 5);
    }

    /**
     * Reads content and author from each page view the pager holds now; the pager keeps only some
     * pages as children, so callers use contains rather than a position.
     */
    private static List<String> shownPages(ViewPager pager) {
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            pages.add(((TextView) page.findViewById(R.id.hack_content)).getText() + " / "
                    + ((TextView) page.findViewById(R.id.hack_author)).getText());
        }
        return pages;
    }

    private static int tint(HackActivity activity) {
        // The like button's tint shows whether the current hack is a favorite.
        return ((FloatingActionButton) activity.findViewById(R.id.fab_like)).getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void openingACategoryShowsItsHacksAndResumesItsPage() {
        ActivityController<HackActivity> controller = Screen.open(1221);
        HackActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Code 1221 opens technology: its title, all five pages, page 0's counts 0 and 0, and a
        // white tint.
        assertEquals("Technology", ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(shownPages(pager).contains("Hack 0 / Author 0"));
        assertEquals("0", activity.likeView.getText().toString());
        assertEquals("0", activity.viewedView.getText().toString());
        assertEquals(Color.WHITE, tint(activity));

        pager.setCurrentItem(2, false);
        // Leaving from page 2 saves that page, so reopening the same code resumes at page 2 with
        // counts 2 and 20.
        controller.pause().stop().destroy();

        HackActivity again = Screen.open(1221).get();
        ViewPager againPager = again.findViewById(R.id.viewPager);
        assertEquals(2, againPager.getCurrentItem());
        assertTrue(shownPages(againPager).contains("Hack 2 / Author 2"));
        assertEquals("2", again.likeView.getText().toString());
        assertEquals("20", again.viewedView.getText().toString());

        Screen.writeCategory("brainy", 3);
        HackActivity other = Screen.open(1225).get();
        // Saved pages are kept per category: brainy has never been left at any page, so it opens
        // at page 0.
        assertEquals(0, ((ViewPager) other.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void swipingChangesColourCountsAndTint() {
        // A favorite with only its index set to h04 is enough to turn the tint pink on page 4.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.createObject(FavoriteHack.class).setIndex("h04"));
        HackActivity activity = Screen.open(1221).get();
        ViewPager pager = activity.findViewById(R.id.viewPager);

        pager.setCurrentItem(4, false);
        // Page 4 expects the second colour, #222222, and page 3 the first, #111111.
        assertEquals(Color.parseColor("#222222"),
                ((ColorDrawable) activity.findViewById(R.id.backgroundLayout).getBackground()).getColor());
        assertEquals("4", activity.likeView.getText().toString());
        assertEquals("40", activity.viewedView.getText().toString());
        assertEquals(PINK, tint(activity));

        pager.setCurrentItem(3, false);
        assertEquals(Color.parseColor("#111111"),
                ((ColorDrawable) activity.findViewById(R.id.backgroundLayout).getBackground()).getColor());
        assertEquals("3", activity.likeView.getText().toString());
        assertEquals(Color.WHITE, tint(activity));
    }

    @Test
    public void aPageShownFor2500MsCountsOneView() {
        Screen.open(1221);
        // Holding page 0 for 2500 ms raises h00's viewed count from 0 to 1, while h01 keeps 10;
        // the counts read back as strings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("1", Screen.read("technology", "h00", "viewed"));
        assertEquals("10", Screen.read("technology", "h01", "viewed"));
    }

    @Test
    public void likeStoresTheFavoriteOnceAndRaisesTheCount() {
        HackActivity activity = Screen.open(1221).get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);

        activity.findViewById(R.id.fab_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first like raises h01 from 1 to 2 in the database and on screen, stays on page 1,
        // and tints the button pink.
        assertEquals("2", Screen.read("technology", "h01", "liked"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", activity.likeView.getText().toString());
        assertEquals(PINK, tint(activity));

        activity.findViewById(R.id.fab_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second like still adds to the count, making 3, but stores no second favorite row for
        // h01.
        assertEquals("3", Screen.read("technology", "h01", "liked"));
        assertEquals(1, Realm.getDefaultInstance().where(FavoriteHack.class).findAll().size());
        assertEquals(1, Realm.getDefaultInstance().where(FavoriteHack.class).equalTo("index", "h01").findAll().size());
    }

    @Test
    public void copyPutsTheHackOnTheClipboard() {
        HackActivity activity = Screen.open(1221).get();
        activity.findViewById(R.id.fab_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy takes the current page, page 0, and confirms with a toast.
        assertEquals("Hack 0" + FOOTER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheChooserWithTheHack() {
        HackActivity activity = Screen.open(1221).get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        activity.findViewById(R.id.fab_share).performClick();
        // Share starts a chooser wrapping a plain-text ACTION_SEND that carries the page 3 hack
        // and the footer.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hack 3" + FOOTER, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerItemOpensTheCategoryAndFinishesThisOne() {
        HackActivity activity = Screen.open(1221).get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Choosing brainy in the drawer starts HackActivity with code 1225 and finishes this
        // screen instead of leaving it below the new one.
        nav.getMenu().performIdentifierAction(R.id.nav_brainy, 0);
        Screen.assertStartedCategory(activity, 1225);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheDrawerFirstThenTheScreen() {
        Screen.assertBackClosesTheDrawerFirst(Screen.open(1221).get());
    }

    @Test
    public void favoritesListsEveryLikedHack() {
        HackActivity activity = Screen.open(1221).get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        // With no favorite stored, the action only shows a toast and starts nothing.
        assertEquals("You don't have any favorite now", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.fab_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        activity.findViewById(R.id.fab_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After pages 0 and 2 are liked, the action opens FavoriteActivity, built here from the
        // started intent; its list shows both hacks in the order they were stored.
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), started.getComponent().getClassName());
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, started).setup().get();
        ListView list = favorites.findViewById(R.id.favorite_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hack 0\n\nAuthor 0", list.getAdapter().getItem(0));
        assertEquals("Hack 2\n\nAuthor 2", list.getAdapter().getItem(1));
    }
}
