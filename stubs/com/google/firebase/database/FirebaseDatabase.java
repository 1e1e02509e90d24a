package com.google.firebase.database;

import java.io.File;

/**
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server can't be
 * had here. The database is a JSON file on this machine, named by the system property
 * firebase.database.file (default: the sample in stubs/data).
 */
public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(new File(System.getProperty(FILE_PROPERTY, "stubs/data/database.json")), path);
    }
}
