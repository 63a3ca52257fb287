package zhouyou.flexbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the flexbox tag library's tag view (zhouyou flexbox is not served): one item shown
 * in a text view.
 */
public class BaseTagView<T> extends FrameLayout {
    protected final TextView textView;

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(24, 12, 24, 12);
        addView(textView);
    }

    /** Shows the item; subclasses put it in textView. */
    public void setItem(T item) {
    }
}
