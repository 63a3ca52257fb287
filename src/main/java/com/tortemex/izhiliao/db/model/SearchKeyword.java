/*
 * DBFlow table row storing a saved search keyword, its type and the agentId it belongs to.
 * SearchKeywordAdapter maps these fields to columns, fills id from the generated key on insert,
 * and treats an id of 0 or less as not yet stored.
 */
package com.tortemex.izhiliao.db.model;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.tortemex.izhiliao.db.AppConstants;

@Table(database = AppConstants.class)
public class SearchKeyword extends BaseModel {
    /**
     * Primary key. It stays 0 until an insert assigns the generated value through the adapter.
     */
    private int id;

    private String keyword;//关键词

    private String type;//分类

    private String agentId;//用户id

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentId() {
        return agentId;
    }
}
