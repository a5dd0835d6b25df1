/*
 * A looping picker sized to five rows around a centre slot, moved by dragging, flinging and a
 * settle animation. The position is totalScrollY in pixels, relative to the row initPosition. The
 * selected item is that row plus the rounded count of rows scrolled, wrapped around the item
 * count. Drags change totalScrollY on the UI thread, while fling and settle tasks change it on one
 * shared background scheduler. Those tasks reach the UI thread only through the main-looper
 * handler, which redraws, settles, or tells the listener the final item.
 */
package com.dalnevik.dancy.weight.view.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.weight.view.wheelview.adapter.WheelAdapter;
import com.dalnevik.dancy.weight.view.wheelview.listener.OnItemSelectedListener;
import com.dalnevik.dancy.weight.view.wheelview.timer.InertiaTimerTask;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 循环滚轮: 拖动、惯性滑动后停在整项上, 中间一项为选中项。
 * totalScrollY 为相对 initPosition 的滚动距离(px), 向上滚为正。
 */
public class WheelView extends View {
    /**
     * The measured height covers this many rows, and drawing adds one row beyond each edge, seven
     * in all.
     */
    private static final int VISIBLE_ITEMS = 5;
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    private static final int MSG_ITEM_SELECTED = 3000;

    /**
     * One daemon thread is shared by every WheelView, so the animation tasks of different wheels
     * take turns and never hold up JVM exit.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * This handler is bound to the main looper, so redraws and listener calls sent from background
     * tasks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case MSG_ITEM_SELECTED:
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                    break;
            }
        }
    };

    /**
     * Holds the single running fling or settle task, guarded by the synchronized methods that
     * replace or cancel it.
     */
    private ScheduledFuture<?> future;
    private GestureDetector gestureDetector;
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private float itemHeight;
    /**
     * Marked volatile because the UI thread and the scheduler thread both read and write it.
     */
    private volatile float totalScrollY;
    private int initPosition;
    private float previousY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DensityUtil.dip2px(context, "40dip");
        centerPaint.setTextSize(DensityUtil.dip2px(context, "18dip"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#333333"));
        outerPaint.set(centerPaint);
        outerPaint.setColor(Color.parseColor("#AAAAAA"));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Returning true makes the detector report this UP event as handled, which
                // onTouchEvent reads as a fling.
                scrollBy(velocityY);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * 选中第 currentItem 项(超出范围时取最近的一项), 不回调监听
     */
    public void setCurrentItem(int currentItem) {
        cancelFuture();
        // The value is clamped before the scroll is reset. For example, 12 on a 10-item adapter
        // gives 9, and with no items the result is max(0, -1) = 0.
        initPosition = Math.max(0, Math.min(getItemsCount() - 1, currentItem));
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row. With 40 px rows and initPosition 3, a totalScrollY of 70
        // gives 3 + round(1.75) = 5.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        // The double modulo keeps negatives in range: -1 with 10 items gives (-1 % 10 + 10) % 10 =
        // 9.
        return (index % count + count) % count;
    }

    public synchronized void cancelFuture() {
        if (future != null) {
            // cancel(false) lets a tick that is already running finish and only stops later ticks.
            future.cancel(false);
            future = null;
        }
    }

    /**
     * 滚动由 InertiaTimerTask 发消息驱动: 1000 刷新, 2000 停到整项
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return true;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * 惯性滑动, 速度降下来后由 InertiaTimerTask 发 2000 停到整项
     */
    private synchronized void scrollBy(float velocityY) {
        cancelFuture();
        // Any earlier task is cancelled first, so only one animation drives totalScrollY. This one
        // repeats every 5 ms from now until it is cancelled.
        future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * 从当前位置平滑滚到最近的整项, 停下后回调选中项
     */
    private synchronized void smoothScroll() {
        cancelFuture();
        // The target is fixed when settling starts. With 40 px rows, 70 px targets round(1.75) *
        // 40 = 80.
        final float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        future = EXECUTOR.scheduleWithFixedDelay(() -> {
            float distance = target - totalScrollY;
            // Within one pixel the scroll snaps exactly to the target, so getCurrentItem rounds
            // cleanly. It then stops the task and sends the selection.
            if (Math.abs(distance) <= 1) {
                totalScrollY = target;
                cancelFuture();
                handler.sendEmptyMessage(MSG_ITEM_SELECTED);
            } else {
                // Each 10 ms tick moves a fifth of the remaining distance, but at least one pixel.
                // So 10 px left moves 2 px, while 4 px left moves 1 px instead of 0.8.
                float step = distance * 0.2f;
                totalScrollY += Math.abs(step) < 1 ? Math.signum(distance) : step;
            }
            handler.sendEmptyMessage(MSG_INVALIDATE);
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen y keeps the delta independent of the view's own position. Moving the
                // finger up increases totalScrollY.
                totalScrollY += previousY - event.getRawY();
                previousY = event.getRawY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling the inertia task is already running, and settling here would
                // replace it. Without a fling, the wheel settles at once.
                if (!fling) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for five rows, but resolveSize lets an EXACTLY spec or a smaller AT_MOST
        // spec win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // floor splits the scroll into whole rows and a remainder in [0, itemHeight), also for
        // negative scroll. For example, -50 px with 40 px rows gives change -2 and offset 30.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // Shifts the baseline by half of the ascent-to-descent span, so the glyphs are vertically
        // centred on y.
        float baseline = -(centerPaint.ascent() + centerPaint.descent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = ((initPosition + change + i) % count + count) % count;
            float y = center + i * itemHeight - offset;
            // Only the row whose centre lies within half a row of the view's centre gets the dark
            // paint.
            Paint paint = Math.abs(y - center) < itemHeight / 2 ? centerPaint : outerPaint;
            canvas.drawText(getContentText(adapter.getItem(index)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }

    private String getContentText(Object item) {
        if (item instanceof Integer) {
            // Integer items are zero-padded to two digits, so 5 shows as 05.
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return item.toString();
    }
}
