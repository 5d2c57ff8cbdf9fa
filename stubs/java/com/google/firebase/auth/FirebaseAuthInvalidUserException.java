// Stand-in for Firebase Authentication's unknown-or-disabled-account error.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends Exception {
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
