/*
 * Lists six listing states, each with a display label, a string code and an index equal to its
 * declaration position.
 */
package com.tortemex.izhiliao.config;

public enum ListingStatus {
    dk("端口", "1", 0),
    zd("置顶", "2", 1),
    mf("免费", "0", 2),
    xj("下架", "6", 3),
    wg("违规", "4", 4),
    gq("过期", "3", 5);

    /**
     * These are aliases, not new constants: PORT is the same instance as dk, and the other three
     * follow the same pattern.
     */
    public static final ListingStatus PORT = dk, FREE = mf, OFF_SHELF = xj, EXPIRED = gq;

    private String label;
    private String code;
    private int index;

    ListingStatus(String label, String code, int index) {
        this.label = label;
        this.code = code;
        this.index = index;
    }

    public static ListingStatus fromIndex(int index) {
        // Indexes outside 0 to 5 throw ArrayIndexOutOfBoundsException.
        return values()[index];
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }
}
