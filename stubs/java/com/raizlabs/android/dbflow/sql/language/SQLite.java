package com.raizlabs.android.dbflow.sql.language;

/** Stand-in for DBFlow (not served; see config.FlowManager): where the queries start. */
public class SQLite {

    /** All columns of the rows found. */
    public static Select select() {
        return new Select("SELECT *");
    }

    /** The number of rows found. */
    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
