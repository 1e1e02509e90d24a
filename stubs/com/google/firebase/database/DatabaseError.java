package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database client's error: a location could not be read.
 */
public class DatabaseError {

    DatabaseError() {
    }
}
