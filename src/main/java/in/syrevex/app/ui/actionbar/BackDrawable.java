/*
 * Draws a back arrow or a cross with round-capped 2dp strokes centred in its bounds, each arm
 * reaching 8dp from the centre, on a 24dp intrinsic square. setColor changes the paint and
 * requests a redraw.
 */
package in.syrevex.app.ui.actionbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import in.syrevex.app.utils.AndroidUtilities;

/**
 * A back arrow, or a cross when made with close set.
 */
public class BackDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean close;

    public BackDrawable(boolean close) {
        this.close = close;
        paint.setStrokeWidth(AndroidUtilities.dp(2));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xff000000);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Arm length. With 24dp bounds the centre is at 12dp, so the cross runs from 4dp to 20dp
        // on both axes.
        float half = AndroidUtilities.dp(8);
        if (close) {
            canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
            canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
        } else {
            // The arrow is a horizontal shaft with two head strokes running from its left tip up
            // and down by the same length, which makes 45 degree heads.
            canvas.drawLine(cx - half, cy, cx + half, cy, paint);
            canvas.drawLine(cx - half, cy, cx, cy - half, paint);
            canvas.drawLine(cx - half, cy, cx, cy + half, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public int getIntrinsicHeight() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
