/*
 * Draws one anti-aliased rounded rectangle with a faint shadow that has no offset. Sizes are
 * computed once in init through WidgeUtil.dip2px and kept in fields, and onDraw only paints the
 * stored rectangle with the stored paint.
 */
package cn.com.daltator.oa.module.meal_card_recharge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.daltator.lib_widget.utils.WidgeUtil;

public class BindingMealCardBg extends View {

    private float dp_15;
    private float dp_4;
    private float dp_6;
    private Shader shader;
    private Paint paint;
    private RectF rect;
    private float dp_34;
    private float dp_86;

    public BindingMealCardBg(Context context) {
        super(context);
        init();
    }

    public BindingMealCardBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BindingMealCardBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dp_4 = WidgeUtil.dip2px(getContext(), 4);
        dp_6 = WidgeUtil.dip2px(getContext(), 6);
        dp_15 = WidgeUtil.dip2px(getContext(), 15);

        dp_34 = WidgeUtil.dip2px(getContext(), 34);
        dp_86 = WidgeUtil.dip2px(getContext(), 86);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#337FF0"));

        // shadow layers are drawn by the software renderer
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        // The bounds are fixed at construction and ignore the view's measured size; the dp_4 inset
        // on the top and left keeps part of the shadow on the canvas, and the rectangle spans
        // dp_86 minus dp_4 across and dp_34 minus dp_4 down.
        rect = new RectF(dp_4, dp_4, dp_86, dp_34);
        // Zero x and y offsets spread the dp_6 blur evenly on every side.
        paint.setShadowLayer(dp_6, 0, 0, Color.parseColor("#1A000000"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, dp_15, dp_15, paint);

    }
}
