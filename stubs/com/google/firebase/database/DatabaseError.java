// Stand-in for Firebase Realtime Database: in-memory, see README.
package com.google.firebase.database;

/** The in-memory database never cancels a listener, so none is ever made. */
public class DatabaseError {
    public String getMessage() {
        // Always null, where the library gives the error text.
        return null;
    }
}
