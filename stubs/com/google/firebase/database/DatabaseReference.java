package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for a Realtime Database location: a node of the JSON file that FirebaseDatabase names,
 * found by its slash-separated path.
 */
public class DatabaseReference {

    private final File file;
    private final String path;

    DatabaseReference(File file, String path) {
        this.file = file;
        this.path = path;
    }

    /**
     * Reads the node now and reports it on the main thread, as the real client does: onDataChange
     * with its value, or onCancelled when the file can't be read or holds no such node.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node;
        try (Reader reader = new FileReader(file)) {
            node = JsonParser.parseReader(reader);
            for (String key : path.split("/")) {
                if (!key.isEmpty())
                    node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                if (node == null)
                    break;
            }
        } catch (IOException | JsonParseException e) {
            node = null;
        }
        final JsonElement value = node == null || node.isJsonNull() ? null : node;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (value == null)
                    listener.onCancelled(new DatabaseError());
                else
                    listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
