/*
 * Registers the izhiliao DBFlow database at schema version 1; tables point to it through this
 * class.
 */
package com.tortemex.izhiliao.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppConstants.APP_NAME, version = AppConstants.VERSION)
public class AppConstants {

    public static final String APP_NAME = "izhiliao";
    public static final int VERSION = 1;
}
