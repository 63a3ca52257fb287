/*
 * Fixed identifiers for five channels; every value is distinct and begins with the same "M_"
 * prefix.
 */
package com.tortemex.izhiliao.config;

public class MessageChannels {
    public static final String CHAT_CHANNEL = "M_CHAT";
    public static final String CUSTOMER_CHANNEL = "M_CUSTOMER";
    public static final String HOUSE_CHANNEL = "M_HOUSE";
    public static final String DISCOVER_CHANNEL = "M_DISCOVER";
    public static final String MY_CHANNEL = "M_MY";

}
