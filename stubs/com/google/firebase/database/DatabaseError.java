// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served by
// Maven Central). The in-memory database never cancels a listener, so nothing creates one; the
// type is only named by onCancelled.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
