package com.tortemex.izhiliao.base;

/**
 * View空实现
 */
public interface EmptyView extends BaseView {
}
