package com.midemex.lifehacks.settings;

import io.realm.RealmObject;

/**
 * A hack the user liked, kept in Realm. The index field holds the hack's database key, and
 * queries find a favorite by that field name.
 */
public class FavoriteHack extends RealmObject {
    private String index;
    private String content;
    private String author;
    private String category;

    public void setIndex(String index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
