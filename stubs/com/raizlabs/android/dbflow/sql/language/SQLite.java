// Small replacement of DBFlow's SQLite (not the library): select, count or delete on one table;
// values bound to '?'; rows always read whole.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public final class SQLite<T> {
    private final boolean delete;
    private final Class<T> table;
    private final OperatorGroup where = OperatorGroup.clause();

    private SQLite(boolean delete, Class<T> table) {
        this.delete = delete;
        this.table = table;
    }

    /**
     * The properties are ignored and every column is read with SELECT *, whereas DBFlow's select
     * reads only the given columns.
     */
    public static SQLite<Object> select(IProperty... properties) {
        return new SQLite<>(false, null);
    }

    /**
     * The properties are ignored and no COUNT is built, so queries return whole rows from a plain
     * SELECT *, not the single count DBFlow's selectCountOf gives.
     */
    public static SQLite<Object> selectCountOf(IProperty... properties) {
        return new SQLite<>(false, null);
    }

    public static SQLite<Object> delete() {
        return new SQLite<>(true, null);
    }

    public <R> SQLite<R> from(Class<R> table) {
        return new SQLite<>(delete, table);
    }

    public SQLite<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            where.and(operator);
        }
        return this;
    }

    public List<T> queryList() {
        return query("", FlowManager.getWritableDatabaseForTable(table));
    }

    public T querySingle() {
        List<T> rows = query(" LIMIT 1", FlowManager.getWritableDatabaseForTable(table));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void execute() {
        String sql = sql(delete ? "DELETE" : "SELECT *");
        FlowManager.getWritableDatabaseForTable(table).execSQL(sql, where.args.toArray());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return !query(" LIMIT 1", wrapper).isEmpty();
    }

    private String sql(String head) {
        String from = head + " FROM " + FlowManager.getModelAdapter(table).getTableName();
        return where.sql.length() == 0 ? from : from + " WHERE " + where.sql;
    }

    private List<T> query(String limit, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> rows = new ArrayList<>();
        String[] args = where.args.toArray(new String[0]);
        try (FlowCursor cursor = new FlowCursor(wrapper.rawQuery(sql("SELECT *") + limit, args))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                rows.add(model);
            }
        }
        return rows;
    }
}
