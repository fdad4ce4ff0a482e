/*
 * Holds background and tint state for a view, style data for a calendar item, or lookup tables
 * over a sorted list of code point range boundaries, depending on which constructor built it,
 * because each group of methods casts the Object-typed fields to different types. The View
 * constructor goes with loadAttributes, the setters and updateBackground, which chooses the tint
 * passed along with the view's existing background. fromStyleAttributes and the six-argument
 * constructor feed applyTo, which builds the item's ripple background. The int-array constructor
 * keeps the list for binarySearchIndex and hasBit and precomputes tables with markRange.
 */
package text.config;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.P_2;
import androidx.appcompat.widget.v_2;
import androidx.appcompat.widget.w0_2;

import app.res.ids.StyleableIds;
import app.util.CopyToBooksBinding;
import common.Checks;
import session.LoginSession;
import shape.FixedCornerSize;
import shape.MaterialShapeDrawable;
import shape.ShapeAppearance;
import styles.ViewStyleables;
import viewcompat.ViewCompatHelper;
import viewcompat.ViewTints;

import java.util.WeakHashMap;

public final class CalendarItemStyle {
    public Object fillColor;
    /**
     * In the View role -1 means no background resource id; the style role stores the stroke width
     * in pixels here and the table role the list length.
     */
    public int strokeWidth = -1;
    public Object strokeColor;
    public final Object tintHelper;
    public final Object view;
    public Object shapeAppearance;

    /**
     * tintHelper comes from v_2.a() and is later locked and queried to turn a background resource
     * id into a colour list.
     */
    public CalendarItemStyle(View view) {
        this.view = view;
        this.tintHelper = v_2.a();
    }

    /**
     * Reads insets from indices 0 to 3, where the Rect takes index 2 as top and index 1 as right.
     * It reads colour lists from 4, 9 and 7, the stroke width from 8, and the shape from resource
     * ids 5 and 6 with a zero corner size as default. A zero style id is rejected before anything
     * is read.
     */
    public static CalendarItemStyle fromStyleAttributes(Context context, int styleResId) {
        if (styleResId == 0)
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleableIds.styleableUpperBravo);
        int color = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int color2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int color3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int color4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(color, color2, color3, color4);
        ColorStateList colorStateList = LoginSession.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList colorStateList2 = LoginSession.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList colorStateList3 = LoginSession.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeAppearance shapeModel = ShapeAppearance.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new FixedCornerSize(0)).build();
        // Recycled before the constructor runs, since every needed value has already been read
        // out.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(colorStateList, colorStateList2, colorStateList3, dimensionPixelSize, shapeModel, rect);
    }

    /**
     * Stores the style data: view holds the inset Rect, tintHelper the text colour list, fillColor
     * and strokeColor the fill and stroke lists, and strokeWidth the width in pixels.
     */
    public CalendarItemStyle(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, ShapeAppearance shapeModel, Rect rect) {
        Checks.check(rect.left);
        Checks.check(rect.top);
        Checks.check(rect.right);
        Checks.check(rect.bottom);
        this.view = rect;
        this.tintHelper = colorStateList2;
        this.fillColor = colorStateList;
        this.strokeColor = colorStateList3;
        this.strokeWidth = i;
        this.shapeAppearance = shapeModel;
    }

    // Marks [startPos, endPosExclusive) in a table indexed by the low six bits, one bit per block of 64.
    public static void markRange(int startPos, int endPosExclusive, int[] wordBits) {
        // startPos >> 6 picks the bit and the low six bits pick the entry. For example,
        // markRange(10, 140, t) sets bit 0 in t[10..63], bit 1 in all 64 entries and bit 2 in
        // t[0..11].
        final int startWordIndex = startPos >> 6;
        final int startBitOffset = startPos & 63;
        final int lowerLongMask = 1 << startWordIndex;

        // A single position touches only one entry.
        if (startPos + 1 == endPosExclusive) {
            wordBits[startBitOffset] |= lowerLongMask;
            return;
        }

        final int lastWordIndex = endPosExclusive >> 6;
        final int endBitOffset = endPosExclusive & 63;
        int wordIndex = startWordIndex;
        // Start and end fall in the same block, so only the offsets between them are set.
        if (wordIndex == lastWordIndex) {
            int bitOffset = startBitOffset;
            while (bitOffset < endBitOffset) {
                wordBits[bitOffset] |= lowerLongMask;
                bitOffset++;
            }
            return;
        }
        int bitOffset = startBitOffset;
        // A start inside a block first fills the rest of that block and then moves to the next
        // one. A start at offset 0 leaves the whole block to the middle step.
        if (bitOffset > 0) {
            while (true) {
                int nextOffset = bitOffset + 1;
                wordBits[bitOffset] |= lowerLongMask;
                if (nextOffset >= 64) {
                    wordIndex++;
                    break;
                }
                bitOffset = nextOffset;
            }
        }
        if (wordIndex < lastWordIndex) {
            // The whole blocks wordIndex to lastWordIndex-1 become one mask applied to all 64
            // entries; for example, wordIndex 1 and lastWordIndex 3 give 0b110.
            int middleMask = ~((1 << wordIndex) - 1);
            // An exclusive end of 2048 gives lastWordIndex 32. The narrowing is skipped there
            // because 1 << 32 is 1 in Java, and the last loop then runs zero times because
            // endBitOffset is 0.
            if (lastWordIndex < 32) {
                middleMask &= (1 << lastWordIndex) - 1;
            }
            for (int k = 0; k < 64; k++) {
                wordBits[k] |= middleMask;
            }
        }
        // Sets entries 0 to endBitOffset-1 of the partial last block; nothing is set when the end
        // is block-aligned.
        int lastMask = 1 << lastWordIndex;
        for (int k = 0; k < endBitOffset; k++) {
            wordBits[k] |= lastMask;
        }
    }

    /**
     * Does nothing without a background. When fillColor holds an internal tint, the view's own
     * tint list and mode are first copied into the reusable holder kept in shapeAppearance, and
     * that holder is used if either was set. Otherwise the holder in strokeColor is used, and the
     * internal tint only when there is no strokeColor holder.
     */
    public void updateBackground() {
        View view = (View) this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (((w0_2) this.fillColor) != null) {
                if (this.shapeAppearance == null) {
                    this.shapeAppearance = new w0_2();
                }
                w0_2 tmpInfo = (w0_2) this.shapeAppearance;
                // Cleared on each call so that a tint removed from the view since the last call is
                // not applied again.
                tmpInfo.c = null;
                tmpInfo.b = false;
                tmpInfo.d = null;
                tmpInfo.a = false;
                WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                ColorStateList tintList = ViewTints.getTintList(view);
                if (tintList != null) {
                    tmpInfo.b = true;
                    tmpInfo.c = tintList;
                }
                PorterDuff.Mode tintMode = ViewTints.getTintMode(view);
                if (tintMode != null) {
                    tmpInfo.a = true;
                    tmpInfo.d = tintMode;
                }
                if (tmpInfo.b || tmpInfo.a) {
                    v_2.e(background, tmpInfo, view.getDrawableState());
                    return;
                }
            }
            w0_2 tint = (w0_2) this.strokeColor;
            if (tint != null) {
                v_2.e(background, tint, view.getDrawableState());
                return;
            }
            w0_2 internalTint = (w0_2) this.fillColor;
            if (internalTint != null) {
                v_2.e(background, internalTint, view.getDrawableState());
            }
        }
    }

    /**
     * An odd index means value lies inside a range, since the list holds range starts at even
     * positions and range ends at odd ones.
     */
    public boolean hasBit(int value, int lo, int hi) {
        int index = binarySearchIndex(value, lo, hi);
        return (index & 1) != 0;
    }

    /**
     * Returns the first index in lo..hi whose list entry exceeds value, or hi. With list {0x41,
     * 0x5B, 0x61, 0x7B}, lo 0 and hi 3, value 0x50 gives 1 (odd, so inside [0x41, 0x5B)) and 0x5C
     * gives 2 (even, so outside).
     */
    public int binarySearchIndex(int value, int lo, int hi) {
        if (value < ((int[]) this.shapeAppearance)[lo]) {
            return lo;
        }
        if (lo >= hi || value >= ((int[]) this.shapeAppearance)[hi - 1]) {
            return hi;
        }
        // Keeps list[lo] <= value < list[hi] and stops once hi is lo + 1.
        while (true) {
            int mid = (lo + hi) >>> 1;
            if (mid == lo) {
                return hi;
            }
            if (value < ((int[]) this.shapeAppearance)[mid]) {
                hi = mid;
            } else {
                lo = mid;
            }
        }
    }

    /**
     * Both getters read the holder created by setStrokeColor or setStrokeMode, and return null
     * until one of those setters has run.
     */
    public ColorStateList getStrokeColor() {
        w0_2 tint = (w0_2) this.strokeColor;
        if (tint != null) {
            return (ColorStateList) tint.c;
        } else {
            return null;
        }
    }

    public PorterDuff.Mode getStrokeMode() {
        w0_2 tint = (w0_2) this.strokeColor;
        if (tint != null) {
            return (PorterDuff.Mode) tint.d;
        } else {
            return null;
        }
    }

    /**
     * Index 0 is a resource id that is stored in strokeWidth and becomes the internal tint when
     * the manager resolves it to a colour list. Indices 1 and 2 set the view's own tint list and
     * mode. The binding is recycled in finally, even when a read throws.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = (View) this.view;
        Context context = view.getContext();
        int[] iArr = ViewStyleables.viewBackground;
        CopyToBooksBinding binding = CopyToBooksBinding.obtain(context, attrs, iArr, defStyleAttr);
        TypedArray typedArray = (TypedArray) binding.attributes;
        View view2 = (View) this.view;
        Context context2 = view2.getContext();
        TypedArray typedArray2 = (TypedArray) binding.attributes;
        ViewCompatHelper.saveAttributeData(view2, context2, iArr, attrs, typedArray2, defStyleAttr);
        try {
            if (typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, -1);
                this.strokeWidth = resourceId;
                v_2 drawableManager = (v_2) this.tintHelper;
                Context context3 = view.getContext();
                int i = this.strokeWidth;
                ColorStateList colorStateList;
                // The manager is locked for the lookup, as in setStyleResource.
                synchronized (drawableManager) {
                    colorStateList = drawableManager.a.i(context3, i);
                }
                if (colorStateList != null) {
                    setFillColor(colorStateList);
                }
            }
            if (typedArray.hasValue(1)) {
                ViewTints.setTintList(view, binding.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                ViewTints.setTintMode(view, P_2.c(typedArray.getInt(2, -1), null));
            }

        } finally {
            binding.recycle();
        }
    }

    /**
     * Drops the resource id and the internal tint, while the view's own tint and the strokeColor
     * holder stay in place.
     */
    public void reset() {
        this.strokeWidth = -1;
        setFillColor((ColorStateList) null);
        updateBackground();
    }

    /**
     * Unlike loadAttributes, a null lookup result still clears the internal tint through
     * setFillColor(null).
     */
    public void setStyleResource(int styleResId) {
        ColorStateList colorStateList;
        this.strokeWidth = styleResId;
        v_2 drawableManager = (v_2) this.tintHelper;

        if (drawableManager != null) {
            Context context = ((View) this.view).getContext();
            synchronized (drawableManager) {
                colorStateList = drawableManager.a.i(context, styleResId);
            }
        }
        else {
            colorStateList = null;
        }

        setFillColor(colorStateList);
        updateBackground();
    }

    /**
     * A null list removes the holder entirely, so updateBackground then falls back to the
     * strokeColor holder. A non-null list reuses any existing holder.
     */
    public void setFillColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (((w0_2) this.fillColor) == null) {
                this.fillColor = new w0_2();
            }
            w0_2 tint = (w0_2) this.fillColor;
            tint.c = colorStateList;
            tint.b = true;
        } else {
            this.fillColor = null;
        }
        updateBackground();
    }

    /**
     * Creates the holder lazily and keeps any mode already set by setStrokeMode; that setter
     * likewise keeps the list.
     */
    public void setStrokeColor(ColorStateList colorStateList) {
        if (((w0_2) this.strokeColor) == null) {
            this.strokeColor = new w0_2();
        }
        w0_2 tint = (w0_2) this.strokeColor;
        tint.c = colorStateList;
        tint.b = true;
        updateBackground();
    }

    public void setStrokeMode(PorterDuff.Mode mode) {
        if (((w0_2) this.strokeColor) == null) {
            this.strokeColor = new w0_2();
        }
        w0_2 tint = (w0_2) this.strokeColor;
        tint.d = mode;
        tint.a = true;
        updateBackground();
    }

    /**
     * Needs the six-argument constructor's state and a non-null text colour list, which is used
     * for the text and, at alpha 30 of 255, as the ripple colour. The first drawable gets the fill
     * list, stroke width and stroke list. The second carries only the shape and serves as the
     * RippleDrawable's mask, and the result is inset by the stored Rect.
     */
    public void applyTo(TextView view) {
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable();
        ShapeAppearance shapeAppearanceModel = (ShapeAppearance) this.shapeAppearance;
        fillDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        strokeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        fillDrawable.l((ColorStateList) this.fillColor);
        float width = this.strokeWidth;
        fillDrawable.a.j = width;
        fillDrawable.invalidateSelf();
        fillDrawable.q((ColorStateList) this.strokeColor);
        ColorStateList colorStateList = (ColorStateList) this.tintHelper;
        view.setTextColor(colorStateList);
        Drawable rippleDrawable = new RippleDrawable(colorStateList.withAlpha(30), fillDrawable, strokeDrawable);
        Rect rect = (Rect) this.view;
        InsetDrawable inset = new InsetDrawable(rippleDrawable, rect.left, rect.top, rect.right, rect.bottom);
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        view.setBackground(inset);
    }

    // Builds lookup tables from a sorted list of range boundaries.
    public CalendarItemStyle(int[] list, int listLength) {
        // In this role shapeAppearance is the boundary list and strokeWidth its length. view flags
        // code points below 256, tintHelper holds markRange bits for those below 2048, fillColor
        // holds bits per 64-code-point block up to 0xFFFF, and strokeColor holds list indexes at
        // 4096 boundaries.
        this.shapeAppearance = list;
        this.strokeWidth = listLength;
        this.view = new boolean[256];
        this.tintHelper = new int[64];
        this.fillColor = new int[64];
        int[] listInfo = new int[18];
        this.strokeColor = listInfo;
        int minStart = 2048;
        int listIndex = 0;
        // Entry 0 is the list index for 0x800 and entries 1 to 16 are for 0x1000 through 0x10000,
        // each search starting from the previous result. Entry 17 is the last valid index.
        listInfo[0] = binarySearchIndex(2048, 0, listLength - 1);
        for (int block = 1; block <= 16; block++) {
            int[] indexes = (int[]) this.strokeColor;
            indexes[block] = binarySearchIndex(block << 12, indexes[block - 1], this.strokeWidth - 1);
        }
        ((int[]) this.strokeColor)[17] = this.strokeWidth - 1;

        int[] ranges;
        int start;
        int length;
        int limit;
        // Walks the list two entries at a time as [start, limit). An unpaired final start runs to
        // 0x110000, one past the last code point.
        while (true) {
            int next = listIndex + 1;
            ranges = (int[]) this.shapeAppearance;
            start = ranges[listIndex];
            length = this.strokeWidth;
            if (next < length) {
                listIndex += 2;
                limit = ranges[next];
            } else {
                listIndex = next;
                limit = 1114112;
            }
            if (start >= 256) {
                break;
            }
            int following;
            while (true) {
                following = start + 1;
                ((boolean[]) this.view)[start] = true;
                if (following >= limit || following >= 256) {
                    break;
                }
                start = following;
            }
            // A range crossing 256 resumes at 256 in the next table instead of reading a new pair.
            if (limit > 256) {
                start = following;
                break;
            }
        }

        // Code points 256 to 2047 go to the bit table, with each range clipped at 2048; a range
        // that crosses 2048 resumes there.
        while (start < 2048) {
            markRange(start, limit <= 2048 ? limit : 2048, (int[]) this.tintHelper);
            if (limit > 2048) {
                start = 2048;
                break;
            }
            int next = listIndex + 1;
            start = ranges[listIndex];
            if (next < length) {
                listIndex += 2;
                limit = ranges[next];
                continue;
            }
            listIndex = next;
            limit = 1114112;
        }

        // The remaining BMP ranges are marked per 64-code-point block: the entry is the block
        // within its 4096 chunk and the bit is the chunk, 0 to 15. A partly covered block gets
        // bits chunk and chunk+16, since 65537 is 0x10001. minStart then moves later starts past
        // that block.
        while (start < 65536) {
            if (limit > 65536) {
                limit = 65536;
            }
            if (start < minStart) {
                start = minStart;
            }
            if (start < limit) {
                int[] blockBits = (int[]) this.fillColor;
                if ((start & 0x3f) != 0) {
                    int block = start >> 6;
                    int slot = block & 0x3f;
                    // For start 0x1234 the block is 0x48, the slot 8 and the chunk 1, so bits 1
                    // and 17 are set in entry 8 and start moves to 0x1240.
                    blockBits[slot] = 65537 << (start >> 12) | blockBits[slot];
                    minStart = block + 1 << 6;
                    start = minStart;
                }
                if (start < limit) {
                    if (start < (limit & ~0x3f)) {
                        // Fully covered blocks are marked by calling markRange on block numbers
                        // instead of code points.
                        markRange(start >> 6, limit >> 6, blockBits);
                    }
                    if ((limit & 0x3f) != 0) {
                        int block = limit >> 6;
                        int slot = block & 0x3f;
                        blockBits[slot] = 65537 << (limit >> 12) | blockBits[slot];
                        limit = block + 1 << 6;
                        minStart = limit;
                    }
                }
            }
            // Stops once a range reaches 0x10000, so nothing above the BMP is put in these tables.
            if (limit == 65536) {
                break;
            }
            int next = listIndex + 1;
            start = ranges[listIndex];
            if (next < length) {
                listIndex += 2;
                limit = ranges[next];
                continue;
            }
            listIndex = next;
            limit = 1114112;
        }
    }
}
