package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's view (not served; a renderer): a plain view that runs each
 * danmaku's text from the right edge to the left, starting at its time, on the context's lines.
 * There is no drawing cache; a danmaku is dropped once it has left the screen.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long SCROLL_MILLIS = 4000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private IDanmakus danmakus;
    private long startedAt = -1;
    private int nextLine;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        danmakus = parser.getDanmakus();
        post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public void start() {
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmakus != null) {
            danmakus.addItem(danmaku);
            invalidate();
        }
    }

    @Override
    public long getCurrentTime() {
        return startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt;
    }

    @Override
    public void release() {
        startedAt = -1;
        danmakus = null;
        callback = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startedAt < 0 || danmakus == null) {
            return;
        }
        timer.currMillisecond = getCurrentTime();
        if (callback != null) {
            callback.updateTimer(timer);
        }
        long duration = (long) (SCROLL_MILLIS * config.scrollSpeedFactor);
        for (Iterator<BaseDanmaku> it = danmakus.getCollection().iterator(); it.hasNext(); ) {
            BaseDanmaku danmaku = it.next();
            long elapsed = timer.currMillisecond - danmaku.getTime();
            if (elapsed < 0 || danmaku.text == null) {
                continue;
            }
            if (elapsed >= duration) {
                it.remove();
                continue;
            }
            paint.setTextSize(danmaku.textSize * config.scaleTextSize);
            paint.setColor(danmaku.textColor);
            String text = danmaku.text.toString();
            float width = paint.measureText(text) + 2 * danmaku.padding;
            if (danmaku.line < 0) {
                danmaku.line = nextLine++ % Math.max(1, config.maximumLines);
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            float x = getWidth() - (getWidth() + width) * elapsed / duration + danmaku.padding;
            float y = (danmaku.line + 1) * (paint.getTextSize() + config.margin);
            canvas.drawText(text, x, y, paint);
        }
        if (!danmakus.getCollection().isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
