/*
 * Maps SearchKeyword objects to the SearchKeyword SQLite table for DBFlow. It supplies the CREATE,
 * INSERT, UPDATE and DELETE SQL, binds model fields to each statement's placeholders in column
 * order, reads rows back from a cursor, and writes generated ids onto models. Inserts use
 * getInsertStatementQuery, which leaves out id so SQLite assigns it, and updateAutoIncrement then
 * stores that key on the model. Existence checks, updates and deletes all match on id, and a model
 * whose id is 0 or less counts as not stored.
 */
package com.tortemex.izhiliao.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SearchKeywordAdapter extends ModelAdapter<SearchKeyword> {

    /**
     * Creates an {@link SearchKeywordAdapter}
     *
     * @param databaseDefinition The database that this will be associated with.
     */
    public SearchKeywordAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SearchKeyword> getModelClass() {
        return SearchKeyword.class;
    }

    @Override
    public final SearchKeyword newInstance() {
        // Hands out a fresh empty model for DBFlow to fill, for example from a cursor row.
        return newModel();
    }

    public final SearchKeyword newModel() {
        return new SearchKeyword();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Case labels are backtick-quoted, so the name is quoted first and both id and `id` match;
        // any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return ID;
            }
            case "`keyword`": {
                return KEYWORD;
            }
            case "`type`": {
                return TYPE;
            }
            case "`agentId`": {
                return AGENT_ID;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(SearchKeyword model, Number id) {
        assignAutoIncrementId(model, id);
    }

    /**
     * Converts the specified {@code id} into int and assigns it to the id field of the specified model.
     */
    public final void assignAutoIncrementId(SearchKeyword model, Number id) {
        // Narrows the generated key to int with intValue, because the model field is an int.
        model.setId(id.intValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Number getAutoIncrementingId(SearchKeyword model) {
        return idOf(model);
    }

    /**
     * @return The {@link Number} that is stored as the id field of this {@code model}.
     */
    public final Number idOf(SearchKeyword model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<SearchKeyword> createSingleModelSaver() {
        // Pairs with getInsertStatementQuery and updateAutoIncrement, so saving a new model
        // inserts it without an id and then records the key SQLite produced.
        return new AutoIncrementModelSaver<SearchKeyword>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Puts the non primary key values into the {@link ContentValues}
     */
    public final void putNonIdValues(ContentValues values, SearchKeyword model) {

        // Keys are backtick-quoted to match the column names in getCreationQuery.
        values.put("`keyword`", model.getKeyword());

        values.put("`type`", model.getType());
        values.put("`agentId`", model.getAgentId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, SearchKeyword model) {
        // Includes id, while bindToInsertValues below leaves it out so an insert lets SQLite
        // choose the key.
        putAllValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, SearchKeyword model) {
        putNonIdValues(values, model);
    }

    /**
     * Puts all fields into the {@link ContentValues}
     */
    public final void putAllValues(ContentValues values, SearchKeyword model) {

        values.put("`id`", model.getId());

        putNonIdValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, SearchKeyword model, int start) {

        // Positions are offset by start. An insert passes 0, filling placeholders 1 to 3 of
        // getInsertStatementQuery; bindWithId passes 1, shifting them to 2 to 4 after the id.
        stmt.bindStringOrNull(1 + start, model.getKeyword());
        stmt.bindStringOrNull(2 + start, model.getType());
        stmt.bindStringOrNull(3 + start, model.getAgentId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SearchKeyword model) {
        bindWithId(statement, model);
    }

    /**
     * Binds the id followed by the non primary key values into the {@link DatabaseStatement}
     */
    public final void bindWithId(DatabaseStatement statement, SearchKeyword model) {

        // Placeholder 1 of getCompiledStatementQuery is id; the three other columns follow at 2 to
        // 4.
        statement.bindLong(1, model.getId());

        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchKeyword model) {
        bindUpdateValues(statement, model);
    }

    /**
     * Binds all values and the primary key of the where clause to the update statement
     */
    public final void bindUpdateValues(DatabaseStatement statement, SearchKeyword model) {

        // The update query has five placeholders: 1 is the SET id, 2 to 4 are the other columns,
        // and 5 is the WHERE id.
        statement.bindLong(1, model.getId());

        statement.bindStringOrNull(2, model.getKeyword());
        statement.bindStringOrNull(3, model.getType());
        statement.bindStringOrNull(4, model.getAgentId());

        // 1 + 4 is placeholder 5, the WHERE id, so a model with id 7 binds 7 at positions 1 and 5
        // and updates its own row.
        statement.bindLong(1 + 4, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchKeyword model) {
        bindDeleteId(statement, model);
    }

    /**
     * Binds the primary key to the delete statement
     */
    public final void bindDeleteId(DatabaseStatement statement, SearchKeyword model) {

        // Fills the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SearchKeyword model) {
        readFromCursor(cursor, model);
    }

    /**
     * Reads values from the {@link FlowCursor} and sets those values to the {@link SearchKeyword}
     */
    public final void readFromCursor(FlowCursor cursor, SearchKeyword model) {

        // Column names here are unquoted, matching the names the cursor returns.
        model.setId(cursor.getIntOrDefault("id"));

        model.setKeyword(cursor.getStringOrDefault("keyword"));

        model.setType(cursor.getStringOrDefault("type"));
        model.setAgentId(cursor.getStringOrDefault("agentId"));
    }

    @Override
    public final boolean exists(SearchKeyword model, DatabaseWrapper wrapper) {
        return existsInDb(model, wrapper);
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite hand out ids that keep growing and are not reused after a row
        // is deleted.
        return "CREATE TABLE IF NOT EXISTS `SearchKeyword`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT, `type` TEXT, `agentId` TEXT)";
    }

    /**
     * Returns whether the model has an id and a row with that id exists in the table.
     */
    public final boolean existsInDb(SearchKeyword model, DatabaseWrapper wrapper) {
        boolean hasId = false;

        // An unsaved model with id 0 gives false here without querying the database.
        hasId = model.getId() > 0;

        // Counts rows matching the id clause; hasData is true when at least one row matches.
        return hasId && SQLite.selectCountOf()
                .from(SearchKeyword.class)
                .where(getPrimaryConditionClause(model)).hasData( wrapper );
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchKeyword model) {
        return primaryKeyClause(model);
    }

    /**
     * Generates the primary conditional clause for this through the specified  {@link SearchKeyword}
     */
    public final OperatorGroup primaryKeyClause(SearchKeyword model) {
        OperatorGroup operatorGroup = OperatorGroup.clause();

        // The primary key is only id, so the clause is a single equality on it.
        operatorGroup.and(ID.eq(model.getId()));

        return operatorGroup;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite generates it; bindToInsertStatement with start 0 fills the three
        // placeholders.
        return "INSERT INTO `SearchKeyword`(`keyword`,`type`,`agentId`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id; bindToStatement fills it through bindWithId.
        return "INSERT INTO `SearchKeyword`(`id`,`keyword`,`type`,`agentId`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET part also writes id back to its current value, which is why bindUpdateValues
        // binds id twice.
        return "UPDATE `SearchKeyword` SET `id`=?,`keyword`=?,`type`=?,`agentId`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SearchKeyword` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`SearchKeyword`";
    }

    public static final Property<Integer> ID = new Property<Integer>(SearchKeyword.class, "id");

    public static final Property<String> KEYWORD = new Property<String>(SearchKeyword.class, "keyword");

    public static final Property<String> TYPE = new Property<String>(SearchKeyword.class, "type");

    public static final Property<String> AGENT_ID = new Property<String>(SearchKeyword.class, "agentId");

    /**
     * Order matches the column order of the table and of getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, KEYWORD, TYPE, AGENT_ID};
}
