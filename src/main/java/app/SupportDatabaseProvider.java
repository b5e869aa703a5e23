/*
 * Declares one accessor for a database's SupportSQLiteOpenHelper.
 */
package app;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

interface SupportDatabaseProvider {
    SupportSQLiteOpenHelper getOpenHelper();
}
