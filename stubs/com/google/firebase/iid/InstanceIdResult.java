// Stand-in for Firebase Instance ID: one random id per process, see README.
package com.google.firebase.iid;

/**
 * Lacks the library's getId.
 */
public interface InstanceIdResult {
    String getToken();
}
