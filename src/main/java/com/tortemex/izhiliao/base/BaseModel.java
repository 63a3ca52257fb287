package com.tortemex.izhiliao.base;

/**
 * Model接口
 */
public interface BaseModel {
}
