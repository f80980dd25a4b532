/*
 * Paints a card background: a rounded rectangle filled with a horizontal two-color gradient over a
 * drop shadow shifted dp_2 down. init builds the rectangle and gradient once, using the screen
 * width from ViewUtil rather than the view's own width. onDraw paints with the same paint twice
 * per frame, switching its shader and shadow between the passes.
 */
package cn.com.daltator.oa.module.meal_card_recharge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.daltator.lib_widget.utils.WidgeUtil;
import cn.com.daltator.oa.utils.ViewUtil;

public class MealCardBg extends View {

    private float dp_2;
    private float dp_4;
    private float dp_158;
    private float dp_10;

    private Shader shader;
    private Paint paint;
    private RectF rect;

    public MealCardBg(Context context) {
        super(context);
        init();
    }

    public MealCardBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MealCardBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dp_2 = WidgeUtil.dip2px(getContext(), 2);
        dp_4 = WidgeUtil.dip2px(getContext(), 4);
        dp_10 = WidgeUtil.dip2px(getContext(), 10);

        dp_158 = WidgeUtil.dip2px(getContext(), 158);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // shadow layers are drawn by the software renderer
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        // The gradient runs along y = dp_10 from the rectangle's left edge to its right edge, so
        // the color changes only horizontally; CLAMP repeats the end colors outside that span.
        shader = new LinearGradient(dp_10, dp_10, ViewUtil.getScreenWidth(getContext()) - dp_10, dp_10, Color.parseColor("#33AFFF"), Color.parseColor("#336DEB"), Shader.TileMode.CLAMP);
        rect = new RectF(dp_10, dp_10, ViewUtil.getScreenWidth(getContext()) - dp_10, dp_158);
        paint.setShadowLayer(dp_4, 0, dp_2, Color.parseColor("#80666666"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // first pass draws the shadow, second pass fills with the gradient
        paint.setShader(null);
        // The shadow has to be set again on every frame because the second pass clears it; without
        // this, only the first draw would cast a shadow.
        paint.setShadowLayer(dp_4, 0, dp_2, Color.parseColor("#80666666"));
        canvas.drawRoundRect(rect, dp_4, dp_4, paint);
        paint.setShader(shader);
        paint.clearShadowLayer();
        canvas.drawRoundRect(rect, dp_4, dp_4, paint);

    }
}
