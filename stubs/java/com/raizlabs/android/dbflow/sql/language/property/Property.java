package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/** Stand-in for DBFlow (not served; see config.FlowManager): a typed column that builds conditions. */
public class Property<T> implements IProperty {
    private final String column;

    public Property(Class<?> table, String columnName) {
        this.column = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> eq(T value) {
        return new Operator<>(column, value);
    }

    @Override
    public String getQuery() {
        return column;
    }
}
