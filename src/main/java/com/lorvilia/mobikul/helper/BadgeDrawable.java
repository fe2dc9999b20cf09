/*
 * Draws a count badge as two concentric filled circles near the top-right corner of its bounds: an
 * outer border ring, then an inner background disc, with white text centred on top. Callers set
 * the package-visible text and visible fields, then have the drawable redrawn. Nothing is drawn
 * while visible is false. Text longer than two characters is shown as "99+" on a slightly larger
 * circle.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.alharamainperfumes.alharamain.R;

final class BadgeDrawable extends Drawable {

    private final Paint backgroundPaint;
    private final Paint borderPaint;
    private final Rect textBounds = new Rect();
    private final Paint textPaint;
    /**
     * Read on each draw; nothing in this class invalidates the drawable when this field or text
     * changes.
     */
    boolean visible;
    String text = "";

    public BadgeDrawable(Context context) {
        float textSize = context.getResources().getDimension(R.dimen.badge_text_size);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.badge_background_color));
        backgroundPaint.setAntiAlias(true); // the edge of the circle will be smoothed out
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.background_color));
        borderPaint.setAntiAlias(true); // the edge of the circle will be smoothed out
        borderPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true); // the edge of the shape will be smoothed out
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible)
            return;
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = Math.max(width, height) / 2 / 2;
        // With 48x48 bounds: radius = 48/2/2 = 12, centerX = 48-12-1+5 = 40 and centerY = 12-5 =
        // 7, so the drawn circle reaches above the top edge.
        float centerX = width - radius - 1 + 5;
        float centerY = radius - 5;
        // The border circle is drawn first and 2 px wider, so it shows as a ring around the
        // background disc. Casting to int truncates, so radius 12 gives 19 and 17 here, or 20 and
        // 18 for longer text.
        if (text.length() <= 2) {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (int) (radius + 7.5), borderPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), backgroundPaint);
        } else {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (int) (radius + 8.5), borderPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), backgroundPaint);
        }
        // Draw badge count text inside the circle.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // The text is already centred horizontally. Adding half the measured glyph height to the
        // centre lowers the baseline so the glyphs sit roughly vertically centred.
        float textY = centerY + (textHeight / 2f);

        if(text.length() > 2 ){
            canvas.drawText("99+", centerX, textY, textPaint);
        }else {
            canvas.drawText(text, centerX, textY, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
