package com.midemex.lifehacks.settings;

/**
 * One hack of a category as read from the database: its key, text, author and the liked and
 * viewed counts.
 */
public class Hack {
    private String id;
    private String hackContent;
    private String hackAuthor;
    private long liked;
    private long viewed;

    public Hack(String id, String hackContent, String hackAuthor, long liked, long viewed) {
        this.id = id;
        this.hackContent = hackContent;
        this.hackAuthor = hackAuthor;
        this.liked = liked;
        this.viewed = viewed;
    }

    public String getId() {
        return id;
    }

    public String getHackContent() {
        return hackContent;
    }

    public String getHackAuthor() {
        return hackAuthor;
    }

    public long getLiked() {
        return liked;
    }

    public long getViewed() {
        return viewed;
    }
}
