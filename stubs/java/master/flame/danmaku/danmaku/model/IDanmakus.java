package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/** Stand-in for DanmakuFlameMaster (not served; a renderer): a set of danmakus. */
public interface IDanmakus {
    void addItem(BaseDanmaku danmaku);

    Collection<BaseDanmaku> getCollection();
}
