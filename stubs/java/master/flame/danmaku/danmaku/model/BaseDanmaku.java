package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster (not served; a renderer): one danmaku, a text shown from its time on. */
public class BaseDanmaku {
    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    private long time;
    /** The line it runs on, once shown. */
    public int line = -1;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
