/*
 * Reads every FavoriteHack from the default Realm into a plain string, content and author
 * separated by a blank line, and shows them one per row in a simple list.
 */
package com.midemex.lifehacks.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midemex.lifehacks.R;
import com.midemex.lifehacks.settings.FavoriteHack;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored favorites, each with its content and author.
 */
public class FavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        List<String> favorites = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (FavoriteHack hack : realm.where(FavoriteHack.class).findAll()) {
            favorites.add(hack.getContent() + "\n\n" + hack.getAuthor());
        }
        // The text is copied into favorites before this close, so the list never touches Realm
        // objects after the Realm is closed.
        realm.close();

        ListView listView = findViewById(R.id.favorite_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, favorites));
    }
}
