// Stand-in for Firebase's DatabaseError (the in-process database never reports one).
package com.google.firebase.database;

public class DatabaseError {
}
