package com.zaldarel.szpos.services.dbsvc;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Defines the first-run schema creation (onCreate) and the migration of an older schema
 * (onUpgrade), with a Callback that receives progress text and failures.
 */
public interface DatabaseService {

    /**
     * Always returns DatabaseVersion.DATABASE_VERSION, currently 46, unless an implementation
     * overrides it.
     */
    default int getLatestVersion() {
        return DatabaseVersion.DATABASE_VERSION;
    }

    int getDatabaseVersion();

    boolean onCreate(String appVersion, Callback callback) throws IOException;

    boolean onUpgrade(String appVersion, Callback callback) throws SQLException;

    public interface Callback {

        void msg(String message);

        void fail(int code, String message);
    }
}
