/*
 * Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a path into the one
 * shared tree.
 */
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Keys with '.', '#', '$', '[' or ']' pass here; Firebase throws DatabaseException.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Stores a Map or an object (its properties by name, nulls left out) here; null removes. */
    public void setValue(Object value) {
        database.write(path, FirebaseDatabase.GSON.toJsonTree(value));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(new Listening(path, listener));
    }

    /** The listener hears the node now and again after each change under or above it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(new Listening(path, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    static class Listening {
        final String path;
        final ValueEventListener listener;

        Listening(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
