package com.raizlabs.android.dbflow.sql;

/** Stand-in for DBFlow (not served; see config.FlowManager): SQL name quoting. */
public class QueryBuilder {

    /** The name in backquotes, unless it already is. */
    public static String quoteIfNeeded(String name) {
        return name == null || name.startsWith("`") ? name : "`" + name + "`";
    }
}
