// Stand-in for Firebase Storage's upload task: writes the file at once, tells listeners on the main looper.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Each listener is called once, posted after it is added, whether added before or after the write. */
public class UploadTask {
    public class TaskSnapshot {
        public Uri getDownloadUrl() {
            return Uri.fromFile(file);
        }
    }

    private final File file;
    private IOException error;

    UploadTask(File file, byte[] bytes) {
        this.file = file;
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            error = e;
        }
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (error == null) post(() -> listener.onSuccess(new TaskSnapshot()));
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (error != null) post(() -> listener.onFailure(error));
        return this;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
