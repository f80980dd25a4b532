/*
 * Draws a dimmed mask around a square frame centred across and set a little above the middle of
 * the view. While no result bitmap is set, it draws blue corner brackets and a scan line, and each
 * draw schedules the next redraw of the frame area, so the line keeps sweeping. drawResultBitmap
 * stops that loop because onDraw returns before scheduling again. drawViewfinder clears the
 * bitmap, and its invalidate starts the loop again.
 */
package com.daltator.lib_qrcode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewfinder over the camera preview: a square frame in the middle with a sweeping line, the rest
 * dimmed; once a code is read, the picture it was read from shows in the frame.
 */
public class ViewfinderView extends View {
    /**
     * ARGB with alpha 0x60 over black, so the preview stays visible but darkened outside the
     * frame.
     */
    private static final int MASK = 0x60000000;
    private static final int FRAME_COLOR = 0xFF1E88E5;
    /**
     * Milliseconds between sweep redraws, which gives about 25 redraws a second.
     */
    private static final long SWEEP_DELAY = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private Bitmap resultBitmap;
    /**
     * Offset of the scan line below the inner edge of the top brackets; it is kept between draws
     * so the line moves.
     */
    private int sweep;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the empty frame with its sweeping line. */
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    /** Shows the picture a code was read from in the frame. */
    public void drawResultBitmap(Bitmap bitmap) {
        resultBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080x1920 view gives side 648, left (1080-648)/2 = 216 and top 1272*2/5 =
        // 508.
        int side = Math.min(width, height) * 3 / 5;
        // Before layout the size is 0. Returning here schedules no redraw, so the sweep starts on
        // the next draw that has a size.
        if (side <= 0) {
            return;
        }
        int left = (width - side) / 2;
        int top = (height - side) * 2 / 5;
        frame.set(left, top, left + side, top + side);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK);
        // The four strips are the full-width band above, the bands left and right of the frame,
        // and the full-width band below, so the frame itself stays clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        if (resultBitmap != null) {
            // The bitmap is scaled into the frame. The return skips postInvalidateDelayed, so the
            // sweep pauses until drawViewfinder.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        paint.setColor(FRAME_COLOR);
        // For side 648: corner 81 and thick max(4, 10) = 10.
        int corner = side / 8;
        int thick = Math.max(4, side / 60);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        paint.setColor(Color.argb(0xC0, 0x1E, 0x88, 0xE5));
        int y = frame.top + thick + sweep;
        canvas.drawRect(frame.left + thick, y, frame.right - thick, y + 2, paint);
        // The step is side/50+1 (13 for 648), and it wraps at side-2*thick-2 (626) so the 2-pixel
        // line stays inside the brackets. max(1, ...) keeps the modulus positive on a tiny frame.
        sweep = (sweep + side / 50 + 1) % Math.max(1, side - 2 * thick - 2);
        // Only the frame area is redrawn, since the mask and the brackets around the line do not
        // change between sweeps.
        postInvalidateDelayed(SWEEP_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
