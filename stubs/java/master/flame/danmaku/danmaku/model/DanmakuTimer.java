package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster (not served; a renderer): the view's clock. */
public class DanmakuTimer {
    public long currMillisecond;
}
