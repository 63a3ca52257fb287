package com.raizlabs.android.dbflow.sql.language.property;

/** Stand-in for DBFlow (not served; see config.FlowManager): a column of a model's table. */
public interface IProperty {

    /** The column's quoted name. */
    String getQuery();
}
