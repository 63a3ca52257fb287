package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow (not served; see config.FlowManager): inserts without the id column and
 * writes the id SQLite assigns back into the model.
 */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    protected long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getModelAdapter().getInsertStatementQuery());
        try {
            getModelAdapter().bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                getModelAdapter().updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
