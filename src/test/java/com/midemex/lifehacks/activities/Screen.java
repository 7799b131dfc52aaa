/*
 * Helpers shared by the activity tests. writeCategory and read go through FirebaseDatabase,
 * writing a category's hacks plus the shared background_color map and reading one field back. open
 * starts HackActivity for a category code, the assert helpers check started intents and Back with
 * the drawer, and settle advances time while drawing. open and read idle the main looper before
 * they return, so posted work and listeners have run.
 */
package com.midemex.lifehacks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.midemex.lifehacks.R;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** What the tests share: opening a category, the database's data, and letting the screen settle. */
final class Screen {

    /** Writes hacks h00, h01, ... with content "Hack i", liked i and viewed 10 * i, and three colours. */
    static void writeCategory(String category, int count) {
        Map<String, Object> hacks = new HashMap<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> hack = new HashMap<>();
            hack.put("hackContent", "Hack " + i);
            hack.put("hackAuthor", "Author " + i);
            // Counts are written as strings, so hack 3 reads back liked "3" and viewed "30".
            hack.put("liked", String.valueOf(i));
            hack.put("viewed", String.valueOf(10 * i));
            // Two-digit keys sort as text in index order from h00 to h99; a hundredth hack, h100,
            // would sort before h11.
            hacks.put(String.format("h%02d", i), hack);
        }
        Map<String, Object> colors = new HashMap<>();
        colors.put("a", "#111111");
        colors.put("b", "#222222");
        colors.put("c", "#333333");
        FirebaseDatabase.getInstance().getReference().child(category).setValue(hacks);
        // The colour map is shared by every category and is written again on each call.
        FirebaseDatabase.getInstance().getReference().child("background_color").setValue(colors);
    }

    static Object read(String category, String id, String field) {
        // A one-element array lets the anonymous listener store the result; it stays null if the
        // field is absent or the read is cancelled.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(category).child(id).child(field)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The result is only filled if the listener has run once the main looper is idle.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    static ActivityController<HackActivity> open(int category) {
        // category_selected carries the category code; setup takes the activity through create,
        // start and resume.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("category_selected", category);
        ActivityController<HackActivity> controller = Robolectric.buildActivity(HackActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void assertStartedCategory(Activity activity, int category) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HackActivity.class.getName(), started.getComponent().getClassName());
        // An intent without the extra reads as 0 and fails against any real code.
        assertEquals(category, started.getIntExtra("category_selected", 0));
    }

    /** Back with the drawer open closes it and keeps the screen; the next Back finishes the screen. */
    static void assertBackClosesTheDrawerFirst(Activity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Runs the main looper and draws the window frame by frame, so that animations settle. */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already have a non-zero size, since the bitmap is created from its
        // width and height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 100 frames of 16 ms advance 1.6 seconds of animation time, drawing after each step.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }
}
