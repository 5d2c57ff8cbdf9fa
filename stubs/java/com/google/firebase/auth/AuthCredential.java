// Stand-in for Firebase Authentication's credential: here always a Facebook access token.
package com.google.firebase.auth;

public class AuthCredential {
    final String token;

    AuthCredential(String token) {
        this.token = token;
    }
}
