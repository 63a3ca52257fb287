package zhouyou.flexbox.adapter;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.BaseTagView;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * Stand-in for the flexbox tag library's adapter (zhouyou flexbox is not served): one tag view per
 * item; a tap on a tag picks its item.
 */
public abstract class TagAdapter<V extends BaseTagView<T>, T> {
    protected final Context context;
    private final List<T> source;
    private OnFlexboxSubscribeListener<T> listener;

    public TagAdapter(Context context, List<T> source) {
        this.context = context;
        this.source = source;
    }

    /** Makes the view of one tag. */
    protected abstract V addTag(T item);

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> listener) {
        this.listener = listener;
    }

    /** Fills the layout with the items' tags. */
    public void bind(TagFlowLayout layout) {
        layout.removeAllViews();
        for (T item : source) {
            V view = addTag(item);
            view.setItem(item);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSubscribe(Collections.singletonList(item));
                }
            });
            layout.addView(view);
        }
    }
}
