// Stand-in for net.sqlcipher.database.SupportFactory (net.zetetic:android-database-sqlcipher 4.x):
// SQLCipher's native library can't load on this host, so the database is opened by the framework
// SQLite through androidx.sqlite's FrameworkSQLiteOpenHelperFactory, unencrypted (the passphrase is
// not applied).
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // A file that SQLCipher encrypted can't be opened by the framework SQLite used here.
        return delegate.create(configuration);
    }
}
