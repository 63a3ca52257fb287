package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** Stand-in for DanmakuFlameMaster (not served; a renderer): the danmaku view as the app drives it. */
public interface IDanmakuView {
    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext context);

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    void addDanmaku(BaseDanmaku danmaku);

    /** Milliseconds since start(). */
    long getCurrentTime();

    void release();
}
