package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

/**
 * Stand-in for DanmakuFlameMaster (not served; a renderer): the drawing settings. The stand-in
 * draws with the scroll speed, text scale, line count (for scrolling danmakus) and line margin;
 * the text style, duplicate merging and overlap settings are taken and not applied.
 */
public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int maximumLines = Integer.MAX_VALUE;
    public int margin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventByType) {
        return this;
    }

    /** Above 1 is slower. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Lines by danmaku type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesByType) {
        Integer lines = maxLinesByType == null ? null : maxLinesByType.get(DanmakuFactory.TYPE_SCROLL_RL);
        maximumLines = lines == null ? Integer.MAX_VALUE : lines;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }
}
