// Small replacement of DBFlow's SQLOperator (not the library): a condition's SQL, '?' per value,
// and its values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public abstract class SQLOperator {
    final StringBuilder sql = new StringBuilder();
    final List<String> args = new ArrayList<>();
}
