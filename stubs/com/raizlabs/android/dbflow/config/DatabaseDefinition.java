// Small replacement of DBFlow's DatabaseDefinition (not the library): one SQLite database; on
// creation runs the tables' creation queries, then assets migrations/<name>/<version>.sql for
// versions 1..current.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public abstract class DatabaseDefinition {
    final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();
    private SQLiteOpenHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    void init(final Context context) {
        final String migrations = "migrations/" + getDatabaseName() + "/";
        final int version = getDatabaseVersion();
        helper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                onUpgrade(db, 0, version);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (ModelAdapter<?> adapter : adapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
                // Only asset SQL files are run here, whereas DBFlow also runs migration classes
                // registered for each version.
                for (int v = oldVersion + 1; v <= newVersion; v++) {
                    try (Scanner sql = new Scanner(context.getAssets().open(migrations + v + ".sql"), "UTF-8")) {
                        sql.useDelimiter(";");
                        while (sql.hasNext()) {
                            String statement = sql.next().trim();
                            if (!statement.isEmpty()) {
                                db.execSQL(statement);
                            }
                        }
                    } catch (IOException e) {
                        // no migration file for this version
                    }
                }
            }
        };
    }

    void close() {
        helper.close();
    }

    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }
}
