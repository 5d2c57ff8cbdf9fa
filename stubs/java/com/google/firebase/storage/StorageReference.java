// Stand-in for Firebase Storage's reference: a path under the app's files folder ("storage/...").
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String path) {
        return new StorageReference(this.path + "/" + path);
    }

    public UploadTask putBytes(byte[] bytes) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            // Writes the file before returning, unlike Firebase Storage, which uploads in the
            // background.
            return new UploadTask(new File(app.getFilesDir(), "storage/" + path), bytes);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
