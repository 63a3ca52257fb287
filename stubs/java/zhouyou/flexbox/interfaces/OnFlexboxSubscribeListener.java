package zhouyou.flexbox.interfaces;

import java.util.List;

/**
 * Stand-in for the flexbox tag library's selection listener (zhouyou flexbox is not served): the
 * items picked.
 */
public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItems);
}
