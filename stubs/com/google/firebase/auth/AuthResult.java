// Stand-in for Firebase Authentication: in-memory accounts, see README.
package com.google.firebase.auth;

/**
 * Lacks the library's getUser.
 */
public interface AuthResult {
}
