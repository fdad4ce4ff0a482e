/*
 * Draws a pie or ring chart of the slices held in parts, each a Tally whose count sets its angle
 * and whose extra field holds its color. Callers set allCount first, then add slices with addPart,
 * which refuses any slice that would push the running total past allCount. onDraw picks one of
 * three drawings from the ordinal of circleViewStyle: filled wedges, a stroked ring, or a ring
 * with a thinner band along its inner edge. Every drawing starts at the top of the circle and runs
 * clockwise, each slice beginning where the previous one ended, over an optional full background
 * circle in bgColor.
 */
package com.ou.android.customui;

import com.ou.speedword.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import ui.CircleViewStyle;
import ui.Tally;

@SuppressLint({"DrawAllocation", "DrawAllocation", "DrawAllocation"})
public class CircleGraphView extends View {
    // Total that slice counts are measured against: a slice spans count / allCount of 360 degrees.
    // While it is 0, addPart accepts only zero-count slices and the background is always drawn.
    public int allCount;
    // Resolved from bgColorResId in init; setBgColor replaces it afterwards.
    public int bgColor;
    public int bgColorResId = R.color.circle_graph_bg;
    // Even when false, the background is still drawn while allCount is 0.
    public boolean bgColorShow;
    public CircleViewStyle circleViewStyle;
    // Raw list of Tally slices in insertion order, which is also the drawing order.
    public ArrayList parts;
    // Stroke width of the band drawn only by the third style; the band's centre radius works out
    // to the main ring's inner edge plus half this width.
    public float ring3DWidth;
    public int ring3DColorResId = R.color.circle_graph_ring;
    // Stroke width of both ring styles; the ring radius is reduced by half of it so the stroke
    // stays inside the view.
    public float ringWidth = 40.0f;

    // Each constructor sets the same defaults; field initializers such as ringWidth and the two
    // resource ids have already run by the time init reads bgColorResId.
    public CircleGraphView(Context context) {
        super(context);
        this.ring3DWidth = 8.0f;
        this.bgColorShow = true;
        this.circleViewStyle = CircleViewStyle.CircleViewStylePan;
        init();
    }

    public CircleGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ring3DWidth = 8.0f;
        this.bgColorShow = true;
        this.circleViewStyle = CircleViewStyle.CircleViewStylePan;
        init();
    }

    public CircleGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ring3DWidth = 8.0f;
        this.bgColorShow = true;
        this.circleViewStyle = CircleViewStyle.CircleViewStylePan;
        init();
    }

    // Resolves the background color and creates the slice list only when it is absent, so calling
    // it again keeps existing slices.
    public final void init() {
        this.bgColor = getContext().getColor(this.bgColorResId);
        if (this.parts == null) {
            this.parts = new ArrayList();
        }
    }

    // Adds a slice; it is rejected when the parts together would exceed allCount.
    public final void addPart(int count, int color, String name) {
        int sum = 0;
        for (Tally part : (ArrayList<Tally>) this.parts) {
            sum += part.count;
        }
        // Example: allCount 100 with slices of 30 and 50; adding 25 gives 105 and is logged and
        // dropped, while adding 20 gives exactly 100 and is kept.
        if (sum + count > this.allCount) {
            Log.e("TECircleGraphView", "addPart>>>sum of parts count must less than allCount !!!");
            return;
        }
        Tally part = new Tally(name, count);
        // The color travels in the Tally's extra field, which onDraw reads as the paint color.
        part.extra = color;
        this.parts.add(part);
    }

    public void setCircleViewStyle(CircleViewStyle circleViewStyle) {
        this.circleViewStyle = circleViewStyle;
    }

    // Changing the total does not recheck slices already added, and it changes every slice's drawn
    // angle.
    public void setAllCount(int all) {
        this.allCount = all;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ordinal 1 draws the plain ring and ordinal 2 the ring with the inner band; every other
        // ordinal falls to the default pie drawing.
        switch (this.circleViewStyle.ordinal()) {
            default:
                // pie
                int width = getWidth();
                int height = getHeight();
                // The wedges use the whole view rectangle while the background circle uses the
                // smaller half-dimension, so the two coincide only on a square view.
                RectF rect = new RectF(0.0f, 0.0f, width, height);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setAntiAlias(true);
                if (this.allCount == 0 || this.bgColorShow) {
                    float cx = width / 2.0f;
                    float cy = height / 2.0f;
                    float radius = Math.min(cx, cy);
                    paint.setColor(this.bgColor);
                    canvas.drawCircle(cx, cy, radius, paint);
                }
                // -90 degrees is the top of the circle, since Canvas angles are measured clockwise
                // from the positive x axis.
                float startAngle = -90.0f;
                Iterator it = this.parts.iterator();
                while (it.hasNext()) {
                    Tally part = (Tally) it.next();
                    float old_startAngle = startAngle;
                    // Example: allCount 200 and a count of 50 give 90 degrees, so the first slice
                    // spans from -90 to 0, the 12 o'clock to 3 o'clock quarter.
                    float sweepAngle = ((float) part.count / this.allCount) * 360.0f;
                    startAngle += sweepAngle;
                    paint.setColor(part.extra);
                    // useCenter true closes each arc through the centre, giving filled wedges.
                    canvas.drawArc(rect, old_startAngle, startAngle - old_startAngle, true, paint);
                }
                return;
            case 1:
                // ring
                int width2 = getWidth();
                int height2 = getHeight();
                Paint paint2 = new Paint();
                paint2.setStrokeWidth(this.ringWidth);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setAntiAlias(true);
                float cx2 = width2 / 2.0f;
                float cy2 = height2 / 2.0f;
                // Example: a 200 x 300 view with ringWidth 40 gives centre (100, 150) and radius
                // 80, so the arc box is 20,70 to 180,230 and the 40-pixel stroke reaches exactly
                // to the left and right edges.
                float radius2 = Math.min(cx2, cy2) - (this.ringWidth / 2.0f);
                float left = cx2 - radius2;
                float top = cy2 - radius2;
                float right = (2.0f * radius2) + left;
                float bottom = (2.0f * radius2) + top;
                RectF rect2 = new RectF(left, top, right, bottom);
                if (this.allCount == 0 || this.bgColorShow) {
                    paint2.setColor(this.bgColor);
                    canvas.drawArc(rect2, 0.0f, 360.0f, false, paint2);
                }
                float startAngle2 = -90.0f;
                Iterator it2 = this.parts.iterator();
                while (it2.hasNext()) {
                    Tally part2 = (Tally) it2.next();
                    // Zero-count slices are skipped so they add no 0.7-degree sliver.
                    if (part2.count != 0) {
                        float old_startAngle2 = startAngle2;
                        startAngle2 += ((float) part2.count / this.allCount) * 360.0f;
                        paint2.setColor(part2.extra);
                        // Each arc is drawn 0.7 degrees longer than its share so it overlaps the
                        // next slice and closes gaps at the joins, while startAngle2 still
                        // advances by the exact share so the overlap never accumulates.
                        canvas.drawArc(rect2, old_startAngle2, (startAngle2 - old_startAngle2) + 0.7f, false, paint2);
                    }
                }
                return;
            case 2:
                // ring with an inner 3D band
                int width3 = getWidth();
                int height3 = getHeight();
                Paint paint3 = new Paint();
                paint3.setStrokeWidth(this.ringWidth);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setAntiAlias(true);
                float cx3 = width3 / 2.0f;
                float cy3 = height3 / 2.0f;
                float radius3 = Math.min(cx3, cy3) - (this.ringWidth / 2.0f);
                float left2 = cx3 - radius3;
                float top2 = cy3 - radius3;
                float right2 = (2.0f * radius3) + left2;
                float bottom2 = (2.0f * radius3) + top2;
                RectF rect3 = new RectF(left2, top2, right2, bottom2);
                if (this.allCount == 0 || this.bgColorShow) {
                    paint3.setColor(this.bgColor);
                    canvas.drawArc(rect3, 0.0f, 360.0f, false, paint3);
                }
                float startAngle3 = -90.0f;
                Iterator it3 = this.parts.iterator();
                while (it3.hasNext()) {
                    Tally part3 = (Tally) it3.next();
                    if (part3.count != 0) {
                        float old_startAngle3 = startAngle3;
                        float sweepAngle2 = ((float) part3.count / this.allCount) * 360.0f;
                        startAngle3 += sweepAngle2;
                        paint3.setColor(part3.extra);
                        canvas.drawArc(rect3, old_startAngle3, (startAngle3 - old_startAngle3) + 0.7f, false, paint3);
                    }
                }
                paint3.setStrokeWidth(this.ring3DWidth);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setAntiAlias(true);
                // Example: half-dimension 100, ringWidth 40 and ring3DWidth 8 give 100 - 4 - 32 =
                // 64, so the band covers radii 60 to 68 while the ring covers 60 to 100, putting
                // the band over the ring's inner edge.
                float radius4 = (Math.min(cx3, cy3) - (this.ring3DWidth / 2.0f)) - (this.ringWidth - this.ring3DWidth);
                float left3 = cx3 - radius4;
                float top3 = cy3 - radius4;
                float right3 = (2.0f * radius4) + left3;
                float bottom3 = (2.0f * radius4) + top3;
                RectF rect4 = new RectF(left3, top3, right3, bottom3);
                // The band color is read from ring3DColorResId on every draw, and the band covers
                // all 360 degrees regardless of the slices.
                paint3.setColor(getContext().getColor(this.ring3DColorResId));
                canvas.drawArc(rect4, 0.0f, 360.0f, false, paint3);
                return;
        }
    }

    // This and the other setters only store values; none calls invalidate, so a change shows on
    // the next redraw triggered elsewhere.
    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setRingWidth(float f) {
        this.ringWidth = f;
    }

    public void setRing3DWidth(float f) {
        this.ring3DWidth = f;
    }

    public int getAllCount() {
        return this.allCount;
    }

    public int getBgColor() {
        return this.bgColor;
    }

    public void setBgColorShow(boolean bgColorShow) {
        this.bgColorShow = bgColorShow;
    }

    public CircleViewStyle getCircleViewStyle() {
        return this.circleViewStyle;
    }

    public float getRing3DWidth() {
        return this.ring3DWidth;
    }

    public float getRingWidth() {
        return this.ringWidth;
    }
}
