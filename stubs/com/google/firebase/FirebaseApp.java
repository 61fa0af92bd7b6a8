// Stand-in for the Firebase core SDK (not served): only the members the app calls.
package com.google.firebase;

public class FirebaseApp {
    /** Whether data collection is on when nothing else was set; on by default. */
    public boolean dataCollectionDefaultEnabled = true;

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
