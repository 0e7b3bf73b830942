package com.renrelix.pazaak.card.game.online;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

/**
 * Includes the app's default preferences file in the system's key/value backup.
 */
public class MyPrefsBackupAgent extends BackupAgentHelper {
    // A key to uniquely identify the set of backup data
    static final String PREFS_BACKUP_KEY = "prefs";

    // Allocate a helper and add it to the backup agent
    @Override
    public void onCreate() {
        // The name is the package name plus "_preferences", the same file the mode screen writes
        // to.
        SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, "com.renrelix.pazaak.card.game.online_preferences");
        addHelper(PREFS_BACKUP_KEY, helper);
    }
}
