package com.tortemex.izhiliao.base;

/**
 * Model空实现
 */
public class EmptyModel implements BaseModel {
}
