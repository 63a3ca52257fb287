package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow is not served: it was on JitPack only): a
 * small working replacement over Android's SQLite for the members the app calls. No annotation
 * processor runs here, so the registration it would generate is done at run time: a model names
 * its database with {@link Table}, that class carries the {@link Database} name and version, and
 * the model's adapter is the generated class the app ships beside it, named {@code <Model>Adapter}
 * (db.model.SearchKeywordAdapter). Each table is created from its adapter's creation query on
 * first use. Values always go to SQLite as bind arguments.
 */
public final class FlowManager {
    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
        databases.clear();
        adapters.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = adapters.get(modelClass);
        if (adapter == null) {
            if (context == null) {
                throw new IllegalStateException("FlowManager.init(Context) has not been called");
            }
            Class<?> databaseClass = modelClass.getAnnotation(Table.class).database();
            DatabaseDefinition database = databases.get(databaseClass);
            if (database == null) {
                Database definition = databaseClass.getAnnotation(Database.class);
                database = new DatabaseDefinition(context, definition.name(), definition.version());
                databases.put(databaseClass, database);
            }
            try {
                adapter = (ModelAdapter<?>) Class.forName(modelClass.getName() + "Adapter")
                        .getConstructor(DatabaseDefinition.class).newInstance(database);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No adapter for " + modelClass.getName(), e);
            }
            database.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(modelClass, adapter);
        }
        return (ModelAdapter<T>) adapter;
    }
}
