// Stand-in for Firebase Storage: objects are files under the app's files folder.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The bucket is dropped: "gs://bucket/a" names files/storage/a. */
    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(url.replaceFirst("^[a-z]+://[^/]*", ""));
    }
}
