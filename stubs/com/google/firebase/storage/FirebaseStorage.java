// Stand-in for Firebase Cloud Storage: files kept in memory, see README.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    static final Map<String, byte[]> files = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Test isolation: no files. */
    public static void reset() {
        synchronized (files) {
            files.clear();
        }
    }

    public StorageReference getReference() {
        // Root only; the library also has getReference(String).
        return new StorageReference("");
    }
}
