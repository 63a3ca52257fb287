package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** Stand-in for DBFlow (not served; see config.FlowManager): "column = value". */
public class Operator<T> implements SQLOperator {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column);
        if (value == null) {
            sql.append(" IS NULL");
        } else {
            // The value is bound as an argument; DBFlow writes values into the SQL text.
            sql.append("=?");
            args.add(value);
        }
    }
}
