/*
 * Calls run but do nothing, so no message passed here reaches any log.
 */
package com.tortemex.izhiliao.core;

/**
 * 日志工具类，各方法均为空实现，不输出任何日志。
 */
public class LogHelper {

	public static void info(String infos){
	}



	public static void infoTagged(String className, String message){
	}

	public static void debug(String infos){
	}


	public static void error(String message){
	}
}
