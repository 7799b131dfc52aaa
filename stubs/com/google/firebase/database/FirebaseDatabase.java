/*
 * Stand-in for the Firebase Realtime Database (the real server and SDK can't be had here): an
 * in-memory JSON tree of nested TreeMaps (children ordered by key) with String leaves. It starts
 * from the JSON file that the system property "firebase.seed" names, stubs/firebase-seed.json
 * unless set.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Map<String, Object> root;

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String seed = System.getProperty("firebase.seed", "stubs/firebase-seed.json");
            try {
                String json = new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
                instance = new FirebaseDatabase(toTree(new JSONObject(json)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read the database seed " + seed, e);
            }
        }
        return instance;
    }

    private static Map<String, Object> toTree(JSONObject json) throws JSONException {
        Map<String, Object> node = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            node.put(key, value instanceof JSONObject ? toTree((JSONObject) value) : String.valueOf(value));
        }
        return node;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }
}
