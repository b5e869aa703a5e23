/*
 * Base for one schema migration step: it fixes the start and end versions it covers, and
 * subclasses apply the change in migrate.
 */
package app;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigration {
    public final int endVersion;
    public final int startVersion;

    public abstract void migrate(SupportSQLiteDatabase supportSQLiteDatabase);

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
