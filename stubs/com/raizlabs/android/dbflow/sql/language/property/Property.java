// Small replacement of DBFlow's Property (not the library): a column used in conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String column;

    public Property(Class<?> table, String column) {
        this.column = "`" + column + "`";
    }

    public Operator<T> eq(T value) {
        return new Operator<>(column + "=?", value);
    }
}
