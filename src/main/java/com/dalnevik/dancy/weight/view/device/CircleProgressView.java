/*
 * Draws a square ring gauge: a full background circle, a progress arc from twelve o'clock sweeping
 * 3.6 degrees per percent, and the whole-number percent centred inside. Values arrive through
 * setPercentage, which stores the value and redraws, or through setData, which scales by max and
 * animates the percentage property into setPercentage. The colour, ratio and gradient setters only
 * store their values, which show at the next redraw.
 */
package com.dalnevik.dancy.weight.view.device;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dalnevik.dancy.R;

public class CircleProgressView extends View {
    private SweepGradient sweepGradient;
    private LinearGradient linearGradient;
    private int[] colors;

    private Paint mPaint;
    private RectF rectF;
    private int bgColor;
    private int progressColor;
    private int startColor;
    private int endColor;
    private boolean isGradient; //是否有渐变色效果
    private int radius = WIDTH_RADIUS_RATIO;
    private float progressPercent;
    private Paint textPaint;
    /**
     * Divisor used only by setData, 200 unless changed.
     */
    private int max = 200;
    //最大进度
    public final static int MAX = 100;
    //画幅与半径比值
    public final static int WIDTH_RADIUS_RATIO = 8;
    //动画时间
    public final static int ANIMATOR_DURATION = 1000;

    public CircleProgressView(Context context) {
        super(context);
        init(null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads the XML attributes only when inflated from a layout. A view built in code keeps
     * colours of 0 (transparent) and the default ratio until the setters are called.
     */
    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // 属性索引: 0 背景色, 1 结束色, 2 是否渐变, 3 进度色, 4 半径比值, 5 起始色
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgress);
            bgColor = ta.getColor(R.styleable.CircleProgress_cp_bgColor, getResources().getColor(R.color.c_3333ff));
            progressColor = ta.getColor(R.styleable.CircleProgress_cp_progressColor, getResources().getColor(R.color.c_3333ff));
            radius = ta.getInt(R.styleable.CircleProgress_cp_radiusRatio, WIDTH_RADIUS_RATIO);
            isGradient = ta.getBoolean(R.styleable.CircleProgress_cp_isGradient, false);
            startColor = ta.getColor(R.styleable.CircleProgress_cp_startColor, getResources().getColor(R.color.c_3333ff));
            endColor = ta.getColor(R.styleable.CircleProgress_cp_endColor, getResources().getColor(R.color.c_3333ff));
            ta.recycle();
        }
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(100);
        textPaint.setColor(startColor);
    }

    /**
     * Makes the view square by reusing the measured width as its height. onDraw relies on this
     * when it takes width / 2 as the centre on both axes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc bounds and the gradient centred on them are rebuilt for the new size.
        rectF = null;
        sweepGradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centre = getWidth() / 2;
        // radius is a width-to-stroke ratio, not pixels, 8 unless set. For example, width 400 gives
        // centre 200 and, with ratio 8, a stroke of 25. A ratio of 0 divides by zero.
        int strokeWidth = centre / radius;
        //设置画笔样式
        mPaint.setShader(null);
        // The shader must be cleared first because the gradient branch of the previous draw left
        // it on this shared paint, where it would tint the background circle.
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(bgColor);
        //绘制底层圆
        canvas.drawCircle(centre, centre, centre - strokeWidth / 2, mPaint);

        //设置内侧padding
        if (rectF == null) {
            // The arc bounds are built on the first draw after each size change.
            rectF = new RectF(strokeWidth / 2, strokeWidth / 2,
                    centre * 2 - strokeWidth / 2, centre * 2 - strokeWidth / 2);
        }
        //绘制进度圆弧
        if (isGradient) {
            // The gradient and colors are built once per size, so later start or end colour changes
            // reach the arc only after a size change.
            if (sweepGradient == null) {
                // Six colours with no positions are spaced evenly at 0, 0.2, 0.4, 0.6, 0.8 and 1.
                // So the ring is endColor for its first fifth, blends to startColor by 0.4, holds
                // it to 0.6 and returns to endColor by 0.8.
                colors = new int[]{endColor, endColor, startColor, startColor, endColor, endColor};
                sweepGradient = new SweepGradient(rectF.centerX(), rectF.centerY(), colors, null);
                Matrix matrix = new Matrix();
                // SweepGradient starts at three o'clock; turning it -90 degrees about the centre
                // moves its start to twelve o'clock, where the arc begins.
                matrix.setRotate(-90, (canvas.getWidth() / 2), (canvas.getHeight() / 2));
                sweepGradient.setLocalMatrix(matrix);
            }
            mPaint.setShader(sweepGradient);
        } else {
            mPaint.setColor(progressColor);
        }
        // Sweeps clockwise 3.6 degrees per percent, so 25 percent draws a quarter arc.
        canvas.drawArc(rectF, -90, progressPercent * 3.6F, false, mPaint);
        drawText(canvas);

    }

    /**
     * Reads rectF, so it relies on onDraw having built the bounds first.
     */
    private void drawText(Canvas canvas) {
        Rect rect = new Rect();
        // The cast truncates, so 24.9 shows as 24%.
        String text = (int) progressPercent + "%";
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // endColor holds over the top 40 percent of the view height, then blends to startColor at
        // the bottom.
        linearGradient = new LinearGradient(
                0, 0, 0, getHeight(),
                new int[]{
                        endColor,
                        endColor,
                        startColor
                },
                new float[]{
                        0,
                        0.4f,
                        1f
                },
                Shader.TileMode.CLAMP);
        textPaint.setShader(linearGradient);
        // The bounds are measured from the drawing origin and baseline. Subtracting rect.left and
        // rect.bottom therefore centres the glyphs' own box, not the origin, on the arc centre.
        canvas.drawText(text, rectF.centerX() - rect.width() / 2 - rect.left,
                rectF.centerY() + rect.height() / 2 - rect.bottom, textPaint);
    }

    /**
     * 设置当前进度百分比
     * @param percentage 进度百分比
     */
    public void setPercentage(float percentage) {
        // This is also the setter ObjectAnimator calls for the property name percentage in
        // setData; invalidate makes each animated value redraw.
        this.progressPercent = percentage;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(@ColorInt int progressColor) {
        this.progressColor = progressColor;
    }

    public void setStartColor(@ColorInt int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(@ColorInt int endColor) {
        this.endColor = endColor;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setData(float weight) {
        // Scales weight against max: weight 50 with max 200 gives 25. A max of 0 gives infinity or
        // NaN under float division.
        float percent = weight * 100 / max;
        // Animates from half a percent below the target up to the target over 300 ms, whatever
        // value was shown before.
        ObjectAnimator animator = ObjectAnimator.ofFloat(CircleProgressView.this,
                "percentage", percent - 0.5f, percent);
        animator.setDuration(300L);
        animator.start();
    }
}
