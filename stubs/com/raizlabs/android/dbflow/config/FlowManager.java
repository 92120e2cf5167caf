// Small replacement of DBFlow's FlowManager (not the library): creates <package>.model.AppDatabase
// by reflection; gives its tables.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {
    private static DatabaseDefinition database;

    /**
     * Each call closes the previous database and creates one new definition by reflection, so only
     * one database is served; the library serves every database listed in its generated holder.
     */
    public static synchronized void init(FlowConfig config) {
        if (database != null) {
            database.close();
        }
        try {
            String name = config.getContext().getPackageName() + ".model.AppDatabase";
            database = (DatabaseDefinition) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        database.init(config.getContext());
        if (config.openDatabasesOnInit) {
            database.getWritableDatabase();
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<?> adapter = database == null ? null : database.adapters.get(table);
        if (adapter == null) {
            throw new IllegalStateException("No table for " + table + "; FlowManager.init not called?");
        }
        return (ModelAdapter<T>) adapter;
    }

    public static synchronized DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        getModelAdapter(table);
        return database.getWritableDatabase();
    }
}
