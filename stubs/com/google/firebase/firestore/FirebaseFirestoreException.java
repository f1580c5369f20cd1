// Stand-in for Cloud Firestore: in-memory, see README.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Has no error Code, unlike the library's exception.
     */
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
