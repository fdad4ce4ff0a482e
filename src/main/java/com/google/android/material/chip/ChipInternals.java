package com.google.android.material.chip;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.CompoundButton;

import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.internal.TextDrawableHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches members of Material's Chip, ChipDrawable, ChipGroup and TextDrawableHelper that the
 * library keeps package-private (called directly from this package) or private (by reflection on
 * the library's own member names), for the chip helpers in ui.chip.
 */
public final class ChipInternals {

    private ChipInternals() {
    }

    public static void setOnCheckedChangeListenerInternal(Chip chip, CompoundButton.OnCheckedChangeListener listener) {
        chip.setOnCheckedChangeListenerInternal(listener);
    }

    /** Whether the chip drawable draws its own text. */
    public static boolean shouldDrawText(ChipDrawable drawable) {
        return drawable.shouldDrawText();
    }

    /** The empty rectangle Chip reports for virtual views it does not show. */
    public static Rect emptyBounds() {
        return (Rect) get(Chip.class, null, "EMPTY_BOUNDS");
    }

    public static RectF closeIconTouchBounds(Chip chip) {
        return (RectF) call(Chip.class, chip, "getCloseIconTouchBounds");
    }

    public static Rect closeIconTouchBoundsInt(Chip chip) {
        return (Rect) call(Chip.class, chip, "getCloseIconTouchBoundsInt");
    }

    public static View.OnClickListener closeIconClickListener(Chip chip) {
        return (View.OnClickListener) get(Chip.class, chip, "onCloseIconClickListener");
    }

    public static ExploreByTouchHelper touchHelper(Chip chip) {
        return (ExploreByTouchHelper) get(Chip.class, chip, "touchHelper");
    }

    public static void setCloseIconFocused(Chip chip, boolean focused) {
        set(Chip.class, chip, "closeIconFocused", focused);
    }

    public static TextDrawableHelper.TextDrawableDelegate textDelegate(TextDrawableHelper helper) {
        WeakReference<?> reference = (WeakReference<?>) get(TextDrawableHelper.class, helper, "delegate");
        return reference == null ? null : (TextDrawableHelper.TextDrawableDelegate) reference.get();
    }

    public static boolean protectFromCheckedChange(ChipGroup group) {
        return (Boolean) get(ChipGroup.class, group, "protectFromCheckedChange");
    }

    public static CompoundButton.OnCheckedChangeListener checkedStateTracker(ChipGroup group) {
        return (CompoundButton.OnCheckedChangeListener) get(ChipGroup.class, group, "checkedStateTracker");
    }

    /** Stores id as the group's checked id without notifying its listener. */
    public static void setCheckedIdField(ChipGroup group, int id) {
        set(ChipGroup.class, group, "checkedId", id);
    }

    /** Sets the checked id and notifies the group's listener. */
    public static void setCheckedId(ChipGroup group, int id) {
        try {
            Method method = ChipGroup.class.getDeclaredMethod("setCheckedId", int.class);
            method.setAccessible(true);
            method.invoke(group, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks or unchecks the chip with id without the group reacting to it. */
    public static void setCheckedStateForView(ChipGroup group, int id, boolean checked) {
        try {
            Method method = ChipGroup.class.getDeclaredMethod("setCheckedStateForView", int.class, boolean.class);
            method.setAccessible(true);
            method.invoke(group, id, checked);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Class<?> owner, Object target, String name) {
        try {
            Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
