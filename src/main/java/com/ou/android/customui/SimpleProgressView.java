/*
 * Draws a horizontal progress bar: a background rectangle and a progress rectangle whose right
 * edge is progress / max of the bar width, painted either in two solid colors or with crops of two
 * bitmaps. With showText, the bar takes the top half of the view, max is written to its right and
 * progress below the end of the filled part. max and progress are plain fields with no setters,
 * and nothing here calls invalidate when they change.
 */
package com.ou.android.customui;

import app.text.detect.CountryRegistry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class SimpleProgressView extends View {
   public int bgColor;
   public final int backgroundBitmapResId;
   /**
    * True selects the solid colors, false the bitmap drawing.
    */
   public boolean colorType;
   public final int progressBitmapResId;
   public int progressColor;
   public boolean showText;
   /**
    * Denominator of the fill ratio; the width of its digits also sets how much room is kept on the
    * right.
    */
   public int max;
   public int progress;

   public SimpleProgressView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.colorType = true;
      this.backgroundBitmapResId = 2131165389;
      this.progressBitmapResId = 2131165390;
      this.bgColor = -7829368;
      this.progressColor = -16776961;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float density = this.getResources().getDisplayMetrics().density;
      float width = (float)this.getWidth();
      float height = (float)this.getHeight();
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      TextPaint textPaint = new TextPaint(paint);
      textPaint.setTextSize(20.0F);
      textPaint.setTextAlign(Paint.Align.LEFT);
      textPaint.setColor(CountryRegistry.resolveColor(this.getContext(), 2131034313));
      // Room on the right equals the width of max's digits at 20 px plus 5 px, reserved even when
      // showText is off.
      width = width - textPaint.measureText(String.valueOf(this.max)) - 5.0F;
      float barHeight;
      if (this.showText) {
         barHeight = height / 2.0F;
      } else {
         barHeight = height;
      }

      RectF backgroundRect = new RectF(0.0F, 0.0F, width, barHeight);
      float left = backgroundRect.left;
      float top = backgroundRect.top;
      float barWidth = backgroundRect.width();
      // Example: bar width 300, max 50 and progress 20 give a progress rectangle ending at 120.
      float progressRight = (float)this.progress / (float)this.max * barWidth;
      float bottom = backgroundRect.bottom;
      RectF progressRect = new RectF(left, top, progressRight, bottom);
      PointF maxTextPoint;
      PointF progressTextPoint;
      if (this.showText) {
         float right = backgroundRect.right;
         // Example: view height 40 with text gives a 20-pixel bar, so the max label's baseline
         // sits at 15 + 5 = 20 and the progress label's at 40.
         float maxTextY = 15.0F + backgroundRect.bottom / 4.0F;
         maxTextPoint = new PointF(right + 2.0F, maxTextY);
         progressTextPoint = new PointF(progressRect.right, 20.0F + progressRect.bottom);
         // The max label is left out once progress equals max.
         if (this.max != this.progress) {
            canvas.drawText(String.valueOf(this.max), maxTextPoint.x, maxTextPoint.y, textPaint);
         }

         canvas.drawText(String.valueOf(this.progress), progressTextPoint.x, progressTextPoint.y, textPaint);
      }

      if (this.colorType) {
         Paint rectPaint = new Paint();
         rectPaint.setStyle(Paint.Style.FILL);
         rectPaint.setAntiAlias(true);
         rectPaint.setColor(this.bgColor);
         canvas.drawRect(backgroundRect, rectPaint);
         rectPaint.setColor(this.progressColor);
         canvas.drawRect(progressRect, rectPaint);
      } else {
         Bitmap backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), 2131165389);
         Bitmap progressBitmap = BitmapFactory.decodeResource(this.getResources(), 2131165390);
         float scaleX = (float)backgroundBitmap.getWidth() / backgroundRect.width();
         float scaleY = (float)backgroundBitmap.getHeight() / backgroundRect.height();
         // srcWidth and srcHeight work out to the whole background bitmap, which is stretched over
         // the bar.
         int srcWidth = (int)(backgroundRect.width() * scaleX);
         int srcHeight = (int)(backgroundRect.height() * scaleY);
         Rect backgroundSrc = new Rect(0, 0, srcWidth, srcHeight);
         // The progress crop reuses the background bitmap's scale. Example: a 600-pixel-wide
         // background over a 300-pixel bar gives scale 2, so a 120-pixel progress rectangle takes
         // the left 240 pixels of the progress bitmap.
         srcWidth = (int)(scaleX * progressRect.width());
         srcHeight = (int)(scaleY * progressRect.height());
         Rect progressSrc = new Rect(0, 0, srcWidth, srcHeight);
         Paint bitmapPaint = new Paint();
         bitmapPaint.setStyle(Paint.Style.FILL);
         bitmapPaint.setAntiAlias(true);
         canvas.drawBitmap(backgroundBitmap, backgroundSrc, backgroundRect, bitmapPaint);
         canvas.drawBitmap(progressBitmap, progressSrc, progressRect, bitmapPaint);
         // Both bitmaps are decoded on every draw and recycled right after use.
         backgroundBitmap.recycle();
         progressBitmap.recycle();
      }

   }

   public void setIsColorType(boolean colorType) {
      this.colorType = colorType;
   }

   public void setShowText(boolean showText) {
      this.showText = showText;
   }
}
