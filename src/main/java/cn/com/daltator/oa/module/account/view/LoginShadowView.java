/*
 * Draws one rounded rectangle with a drop shadow as a decorative background. init sets up the
 * paint once, with a shadow layer and a software layer type. onDraw rebuilds the rounded path from
 * the current size on every draw. All sizes are given in dp and converted to pixels for the screen
 * through dp2px.
 */
package cn.com.daltator.oa.module.account.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.daltator.lib_widget.utils.WidgeUtil;

/**
 * @Description: 自定义有阴影效果的view
 */
public class LoginShadowView extends View {

    Paint paint;
    protected int paintColor = 0x66FF0000;
    protected int shadowColor = 0x8F0085FF;
    /**
     * These initializers call dp2px, which needs getContext(); Java runs them after the super
     * constructor has stored the context, so the context is already available.
     */
    protected int radius = dp2px(2);
    protected int cx = dp2px(9);
    protected int cy = dp2px(6);
    protected int blur = dp2px(2);
    protected int dx = 0;
    protected int dy = dp2px(6);
    private float[] radiusArray = {0, 0, 0, 0, 0, 0, 0, 0};

    public LoginShadowView(Context context) {
        super(context);
        init(null);
    }

    public LoginShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(paintColor);
        //必须，画阴影
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        paint.setShadowLayer(blur, dx, dy, shadowColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The eight entries are x and y radii for the four corners, so every corner gets the same
        // 20dp rounding; they are set again on every draw.
        radiusArray[0] = dp2px(20);
        radiusArray[1] = dp2px(20);
        radiusArray[2] = dp2px(20);
        radiusArray[3] = dp2px(20);
        radiusArray[4] = dp2px(20);
        radiusArray[5] = dp2px(20);
        radiusArray[6] = dp2px(20);
        radiusArray[7] = dp2px(20);
        Path path = new Path();
        // The rectangle is inset 6dp from the left, right and bottom edges, which leaves room
        // inside the view for the shadow pushed 6dp down by dy; if 6dp converts to 12px, a 300px
        // wide view gets left 12 and right 288.
        path.addRoundRect(new RectF(dp2px(6),0,getWidth()-dp2px(6),getHeight()-dp2px(6)), radiusArray, Path.Direction.CW);

        canvas.drawPath(path, paint);
    }

    private int dp2px(float p) {
        return WidgeUtil.dip2px(getContext(), p);
    }

}
