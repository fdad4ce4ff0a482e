/*
 * Encodes the text once, in the constructor, into a ZXing module matrix, then paints it on every
 * draw. The background fills the bounds, then a light square of the largest side that fits is
 * painted, then the dark modules as squares or ovals, and finally the logo at the square's centre.
 * The square is shifted within the unused space by the options' offset, and a four-cell margin is
 * kept inside it.
 */
package qr;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.qr.QrVectorOptions;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

import qrdata.QrText;

/**
 * A drawable QR code of the given text (encoded with ZXing), drawn square into its bounds with the
 * options' colours, background, module shape, offset and logo.
 */
public final class QrDrawable extends Drawable {
    /** Empty modules around the code, as the QR specification asks for. */
    private static final int QUIET_ZONE = 4;

    public final QrText data;
    public final QrVectorOptions options;
    private final ByteMatrix matrix;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QrDrawable(QrText data, QrVectorOptions options) {
        this.data = data;
        this.options = options;
        this.matrix = encode(data.encode());
    }

    /**
     * Throws IllegalArgumentException when ZXing cannot fit the text at the chosen level; the
     * switch falls between 200 characters (M) and 201 (L).
     */
    private static ByteMatrix encode(String text) {
        // Auto correction: Medium for short texts, Low for long ones (more room for data).
        ErrorCorrectionLevel level = text.length() <= 200 ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.L;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return Encoder.encode(text, level, hints).getMatrix();
        } catch (WriterException e) {
            throw new IllegalArgumentException("Text can't be put in a QR code: " + text, e);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(options.background.color);
        canvas.drawRect(bounds, paint);
        // Cells per side include the margin on both sides: a 21-module code gives 29 cells, so a
        // 290-pixel side makes each cell 10 pixels.
        int modules = matrix.getWidth() + 2 * QUIET_ZONE;
        float side = Math.min(bounds.width(), bounds.height());
        float cell = side / modules;
        // Free space is width minus side, and offset -1 puts the square at the left, 0 centres it
        // and 1 puts it at the right. For example, with bounds 400 wide and side 300, a centred
        // square has left = 50 * (1 + 0) = 50.
        float left = bounds.left + (bounds.width() - side) / 2f * (1f + options.offset.x);
        float top = bounds.top + (bounds.height() - side) / 2f * (1f + options.offset.y);
        paint.setColor(options.colors.light);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setColor(options.colors.dark);
        RectF module = new RectF();
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Only cells equal to 1 are dark; every other cell is left showing the light
                // square beneath.
                if (matrix.get(x, y) != 1) {
                    continue;
                }
                // Each module is shifted by QUIET_ZONE cells so that the margin stays light.
                module.set(left + (x + QUIET_ZONE) * cell, top + (y + QUIET_ZONE) * cell,
                        left + (x + QUIET_ZONE + 1) * cell, top + (y + QUIET_ZONE + 1) * cell);
                if (options.shapes.roundDots) {
                    canvas.drawOval(module, paint);
                } else {
                    canvas.drawRect(module, paint);
                }
            }
        }
        Drawable logo = options.logo.drawable;
        if (logo != null) {
            // The logo's side is a fraction of the square's side, so side 300 and size 0.2 give
            // 60, centred on the square's centre.
            int logoSide = Math.round(side * options.logo.size);
            int cx = Math.round(left + side / 2f);
            int cy = Math.round(top + side / 2f);
            logo.setBounds(cx - logoSide / 2, cy - logoSide / 2, cx + logoSide / 2, cy + logoSide / 2);
            logo.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic size, so the drawable takes whatever bounds it is given.
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes onto this paint only, so it applies to the background, square and modules but
        // not to the logo, which draws with its own state.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
