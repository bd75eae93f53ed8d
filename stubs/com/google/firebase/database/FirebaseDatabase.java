/*
 * Stand-in for the Firebase Realtime Database SDK, which no registry here serves: one in-memory
 * JSON tree shared by every reference, with only the members the app calls. When the system
 * property firebase.database.file names a JSON file, the tree is loaded from it at first use and
 * written back after each change, so the data outlives one run as the real database does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {

    static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static FirebaseDatabase instance;

    private final File file;
    private JsonObject root = new JsonObject();
    private final List<DatabaseReference.Listening> listeners = new ArrayList<>();

    private FirebaseDatabase(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                JsonElement stored = GSON.fromJson(reader, JsonElement.class);
                if (stored != null && stored.isJsonObject())
                    root = stored.getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /**
     * Needs no initialized FirebaseApp here, unlike Firebase, which throws IllegalStateException
     * without one.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String path = System.getProperty("firebase.database.file");
            instance = new FirebaseDatabase(path == null || path.isEmpty() ? null : new File(path));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The node at path, or null where there is none. */
    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String key : keys(path)) {
            if (!node.isJsonObject())
                return null;
            node = node.getAsJsonObject().get(key);
            if (node == null)
                return null;
        }
        return node;
    }

    /** Replaces the node at path (null removes it), saves the tree and tells the listeners. */
    synchronized void write(String path, JsonElement value) {
        String[] keys = keys(path);
        if (keys.length == 0) {
            // A non-object value empties the root here; Firebase would store it.
            root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        } else {
            JsonObject parent = root;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = parent.get(keys[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(keys[i], next);
                }
                parent = next.getAsJsonObject();
            }
            if (value == null || value.isJsonNull())
                parent.remove(keys[keys.length - 1]);
            else
                parent.add(keys[keys.length - 1], value);
        }
        save();
        for (DatabaseReference.Listening listening : listeners)
            if (under(path, listening.path) || under(listening.path, path))
                deliver(listening);
    }

    synchronized void listen(DatabaseReference.Listening listening) {
        listeners.add(listening);
        deliver(listening);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.removeIf(listening -> listening.path.equals(path) && listening.listener == listener);
    }

    /** Calls the listener on the main thread, as the real SDK does, with the node as it is then. */
    void deliver(DatabaseReference.Listening listening) {
        new Handler(Looper.getMainLooper()).post(
                () -> listening.listener.onDataChange(new DataSnapshot(read(listening.path))));
    }

    private void save() {
        if (file == null)
            return;
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** Whether path is at or below ancestor. */
    private static boolean under(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
