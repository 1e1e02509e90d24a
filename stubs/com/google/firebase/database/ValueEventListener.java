package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database client's listener of a location's value.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
