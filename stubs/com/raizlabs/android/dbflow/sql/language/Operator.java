// Small replacement of DBFlow's Operator (not the library): one condition with one value.
package com.raizlabs.android.dbflow.sql.language;

public class Operator<T> extends SQLOperator {
    public Operator(String condition, T value) {
        sql.append(condition);
        args.add(String.valueOf(value));
    }
}
