/*
 * FrameLayout that paints its own gradient background behind its children. When its height is
 * greater than the configured arc height, it draws one large circle whose lower edge forms a
 * downward arc; otherwise it fills a rectangle. The paint is rebuilt on every draw from the
 * current measured size, and a size change drops it.
 */
package cn.com.daltator.oa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.com.daltator.oa.R;

/**
 * 底部圆弧背景渲染ViewGroup<br></br>
 * 应用于主界面底部圆弧菜单栏
 */
public class BottomArcLayout extends FrameLayout {
    /**
     * Arc height in pixels from bottomArcHeight; 0 makes onDraw fill a plain rectangle.
     */
    private float renderHeight;
    private int startColor;
    private int endColor;
    private Paint paint;

    public BottomArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public BottomArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    protected void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomArcLayout);
        renderHeight = typedArray.getDimensionPixelSize(R.styleable.BottomArcLayout_bottomArcHeight, 0);
        // Both colours default to white.
        startColor = typedArray.getColor(R.styleable.BottomArcLayout_bottomArcPaintStartColor, Color.WHITE);
        endColor = typedArray.getColor(R.styleable.BottomArcLayout_bottomArcPaintEndColor, Color.WHITE);
        typedArray.recycle();
        // Setting any background, even a transparent one, makes the ViewGroup run onDraw, which is
        // where the gradient is painted.
        setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * 初始化画笔和渐变
     */
    private void initPaint() {
        this.paint = new Paint();
        paint.setAntiAlias(true);
        //渐变
        LinearGradient linearGradient = new LinearGradient(
                0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(),
                startColor, endColor, Shader.TileMode.CLAMP
        );
        // The gradient runs left to right along the bottom edge, from startColor to endColor, and
        // is clamped beyond the view width.
        paint.setShader(linearGradient);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绘制渐变背景：高度足够时绘制底部圆弧，否则绘制矩形
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        if (getMeasuredHeight() <= renderHeight || this.renderHeight == 0) {
            //小于检测值直接绘制矩形背景
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
        } else {
            //绘制圆弧
            // 半径和坐标
            //x = 宽, y = 高, v = 高 - 圆弧高度
            float y = getMeasuredHeight();
            float x = getMeasuredWidth();
            float v = y - this.renderHeight;
            //f = v/2 + 宽*宽/(8*v)
            float f = (v) / 2 + (float) Math.pow(x, 2) / (8 * v);
            // yy puts the centre above the top so the circle's lowest point lands exactly on y:
            // the centre is at -117.5 and the bottom at -117.5+217.5=100, and the circle meets
            // both side edges at renderHeight (40).
            float yy = (float) Math.pow(x, 2) / (8 * v) - v * 0.5f - this.renderHeight;
            canvas.drawCircle(x / 2f, -yy, f, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetPaint();
    }

    private void resetPaint() {
        this.paint = null;
    }
}
