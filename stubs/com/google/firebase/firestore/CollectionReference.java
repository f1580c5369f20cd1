// Stand-in for Cloud Firestore: in-memory, see README.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
    }

    /**
     * No auto-id document() or add() here.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }
}
