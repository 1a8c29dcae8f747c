/*
 * Draws a bitmap clipped to an oval that fills the drawable's bounds. The paint carries a
 * BitmapShader, and draw fills the stored bounds with an oval using that paint. The intrinsic size
 * is the bitmap's pixel size. onBoundsChange copies each new bounds into the float rect that draw
 * uses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {
    private final Bitmap bitmap;
    private final RectF bounds;
    private final int height;
    private final Paint paint;
    private final int width;

    public CircleDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bounds = new RectF();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        // The shader has no local matrix, so the bitmap is drawn at its own pixel size. Where the
        // oval reaches past the bitmap, CLAMP repeats its edge pixels.
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Uses the bounds cached in onBoundsChange; before any bounds are set, the rect is empty
        // and nothing shows.
        canvas.drawOval(this.bounds, this.paint);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getOpacity() {
        // Translucent because the corners outside the oval are transparent, whatever the bitmap
        // holds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Invalidates only when the alpha actually changes, which avoids redraws for repeated
        // identical calls.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public final void setDither(boolean dither) {
        this.paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        this.paint.setFilterBitmap(filter);
        invalidateSelf();
    }
}
