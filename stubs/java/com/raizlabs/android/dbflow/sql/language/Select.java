package com.raizlabs.android.dbflow.sql.language;

/** Stand-in for DBFlow (not served; see config.FlowManager): a SELECT waiting for its table. */
public class Select {
    private final String verb;

    Select(String verb) {
        this.verb = verb;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(verb, table);
    }
}
