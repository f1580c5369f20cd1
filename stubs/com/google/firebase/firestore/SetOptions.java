// Stand-in for Cloud Firestore: in-memory, see README.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    /**
     * mergeFields is absent here.
     */
    public static SetOptions merge() {
        return MERGE;
    }
}
