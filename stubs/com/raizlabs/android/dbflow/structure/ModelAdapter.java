// Small replacement of DBFlow's ModelAdapter (not the library): a table's SQL and bindings; save()
// updates or inserts.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition database;

    public ModelAdapter(DatabaseDefinition database) {
        this.database = database;
    }

    public abstract String getTableName();

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract void bindToInsertValues(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getUpdateStatementQuery();

    /**
     * Runs exactly one statement, update or insert; DBFlow's save also inserts when the update
     * fails and sends change notifications, and this stub does neither.
     */
    public boolean save(T model) {
        DatabaseWrapper wrapper = database.getWritableDatabase();
        boolean update = exists(model, wrapper);
        try (DatabaseStatement statement = wrapper.compileStatement(
                update ? getUpdateStatementQuery() : getInsertStatementQuery())) {
            if (update) {
                bindToUpdateStatement(statement, model);
            } else {
                bindToInsertValues(statement, model, 0);
            }
            return statement.executeUpdateDelete() > 0;
        }
    }
}
