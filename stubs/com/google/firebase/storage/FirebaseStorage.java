package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for the Firebase Storage client, which is not served and whose server can't be had here.
 * Bucket gs://NAME is the folder NAME under the folder named by the system property
 * firebase.storage.dir (default: the sample in stubs/data/storage).
 */
public class FirebaseStorage {

    public static final String DIR_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith("gs://"))
            throw new IllegalArgumentException("Not a gs:// address: " + url);
        File root = new File(System.getProperty(DIR_PROPERTY, "stubs/data/storage"));
        return new StorageReference(new File(root, url.substring("gs://".length())));
    }
}
