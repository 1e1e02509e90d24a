package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's download task; StorageReference.getFile gives a real Task of
 * its TaskSnapshot.
 */
public class FileDownloadTask {

    public static class TaskSnapshot {
    }
}
