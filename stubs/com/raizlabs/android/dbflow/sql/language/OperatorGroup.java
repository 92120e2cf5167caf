// Small replacement of DBFlow's OperatorGroup (not the library): conditions joined with AND.
package com.raizlabs.android.dbflow.sql.language;

public class OperatorGroup extends SQLOperator {
    private OperatorGroup() {
    }

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        sql.append(sql.length() > 0 ? " AND (" : "(").append(operator.sql).append(')');
        args.addAll(operator.args);
        return this;
    }
}
