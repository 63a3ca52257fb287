package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** Stand-in for DBFlow (not served; see config.FlowManager): a condition of a WHERE clause. */
public interface SQLOperator {

    /** Appends the condition with a {@code ?} per value, and the values in the same order. */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
