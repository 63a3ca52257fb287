/*
 * One class builds and runs the whole statement here, while DBFlow splits it into From and Where;
 * where() returns this same From, with each call's conditions joined to the earlier ones by AND.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for DBFlow (not served; see config.FlowManager): a SELECT or DELETE on a model's table,
 * with its conditions (joined by AND) and order. Values go to SQLite as bind arguments.
 */
public class From<T> {
    private final String verb;
    private final Class<T> table;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final StringBuilder order = new StringBuilder();

    From(String verb, Class<T> table) {
        this.verb = verb;
        this.table = table;
    }

    public From<T> where(SQLOperator... operators) {
        conditions.addAll(Arrays.asList(operators));
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        order.append(order.length() == 0 ? " ORDER BY " : ", ").append(property.getQuery()).append(ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        String sql = sql(adapter, args);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = adapter.getDatabaseDefinition().getWritableDatabase().rawQuery(sql, strings(args))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** For a count query: whether it counts any row. */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = sql(FlowManager.getModelAdapter(table), args);
        try (FlowCursor cursor = wrapper.rawQuery(sql, strings(args))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    public void execute() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        String sql = sql(adapter, args);
        adapter.getDatabaseDefinition().getWritableDatabase().execSQL(sql, args.toArray());
    }

    private String sql(ModelAdapter<T> adapter, List<Object> args) {
        StringBuilder sql = new StringBuilder(verb).append(" FROM ").append(adapter.getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        return sql.append(order).toString();
    }

    private static String[] strings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }
}
