// Small replacement of DBFlow's IProperty (not the library): a column property.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
