package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Stand-in for DanmakuFlameMaster (not served; a renderer): only the drawing callback is used.
 * The stand-in's DanmakuView drives its own frames.
 */
public class DrawHandler {

    public interface Callback {
        /** The view has taken its parser's danmakus and can start. */
        void prepared();

        /** Each frame, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku comes on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Not reached: a stream of danmakus has no end here. */
        void drawingFinished();
    }
}
