package zhouyou.flexbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the zhouyou flexbox tag layout (not served): the layout search_house holds one,
 * so inflating that layout needs the class. Only inflation is covered here; the search screen's
 * tag members belong with that screen.
 */
public class TagFlowLayout extends LinearLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
