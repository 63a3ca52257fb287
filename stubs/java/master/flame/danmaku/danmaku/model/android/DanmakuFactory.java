package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Stand-in for DanmakuFlameMaster (not served; a renderer): makes danmakus. */
public class DanmakuFactory {
    /** Scrolling from right to left, the one kind this stand-in draws. */
    public static final int TYPE_SCROLL_RL = 1;

    /** A new danmaku of the type, or null for a type this stand-in can't draw. */
    public BaseDanmaku createDanmaku(int type) {
        return type == TYPE_SCROLL_RL ? new BaseDanmaku() : null;
    }
}
