// Stand-in for Firebase Cloud Storage: files kept in memory, see README.
package com.google.firebase.storage;

/** Only the result type of putBytes here; the upload itself is the returned Task. */
public class UploadTask {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
