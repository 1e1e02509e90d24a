package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for a Firebase Storage object: a file in the bucket's folder.
 */
public class StorageReference {

    private final File object;

    StorageReference(File object) {
        this.object = object;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(object, path));
    }

    /**
     * Copies the object into the file later on the main thread, through a temporary file so that
     * a failure leaves no partial one, and then completes the task.
     */
    public Task<FileDownloadTask.TaskSnapshot> getFile(final File destination) {
        final TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File part = new File(destination.getPath() + ".part");
                try {
                    Files.copy(object.toPath(), part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    Files.move(part.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    source.setResult(new FileDownloadTask.TaskSnapshot());
                } catch (IOException e) {
                    part.delete();
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }
}
