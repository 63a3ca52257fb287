package com.tortemex.izhiliao.db.model;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the `SearchKeyword` table under their field names, as the queries use them. They
 * are SearchKeywordAdapter's properties.
 */
public final class SearchKeyword_Table {

    public static final Property<Integer> id = SearchKeywordAdapter.ID;

    public static final Property<String> keyword = SearchKeywordAdapter.KEYWORD;

    public static final Property<String> type = SearchKeywordAdapter.TYPE;

    public static final Property<String> agentId = SearchKeywordAdapter.AGENT_ID;
}
