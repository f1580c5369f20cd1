// Stand-in for Cloud Firestore: in-memory, see README.
package com.google.firebase.firestore;

/** A marker replaced by the write time (a java.util.Date) when the document is written. */
public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    /**
     * Only serverTimestamp; the library also has delete, increment, arrayUnion and arrayRemove.
     */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
