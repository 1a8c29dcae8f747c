/*
 * Turns a drawable into a background bitmap. A drawable already backed by a bitmap is returned as
 * is. Any other drawable is rendered at full screen size, tone-adjusted, shrunk to a tenth of its
 * size and blurred with RenderScript, and that small blurred bitmap is what the method returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class BlurHelper {

    public static Bitmap createBlurredBackground(Context context, Drawable drawable) {
        // Short-circuit: a bitmap drawable's own bitmap comes back unscaled and unblurred, and a
        // bitmap drawable with no bitmap falls through to the render path.
        if(drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if(bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        bitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888); // Create a new bitmap with screen scale
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Red, green and blue each become 0.85 times themselves plus about 19, so 0 maps to about
        // 19 and 255 to about 236, narrowing the contrast; alpha is unchanged.
        colorMatrix.set(new float[]{.85f, 0, 0, 0, 19.124996f,
                0, .85f, 0, 0, 19.124996f,
                0, 0, .85f, 0, 19.124996f,
                0, 0, 0, 1, 0});
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Redraws the bitmap onto its own canvas through the color filter, applying the tone
        // change in place before scaling.
        canvas.drawBitmap(bitmap, new Matrix(), paint);
        // Shrinking to 10% first, for example 1080x1920 to 108x192, cuts the blur work. It also
        // makes the 7.5-pixel radius cover ten times as much of the original image.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.1f), Math.round(bitmap.getHeight() * 0.1f), false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allocationIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation allocationOut = Allocation.createFromBitmap(rs, outputBitmap);
        blurScript.setRadius(7.5f);
        blurScript.setInput(allocationIn);
        blurScript.forEach(allocationOut);
        allocationOut.copyTo(outputBitmap);
        // The allocations, script and context are destroyed on every call so their native
        // resources are freed.
        allocationIn.destroy();
        allocationOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }
}
