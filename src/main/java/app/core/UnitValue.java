package app.core;

import kotlin.Unit;

/**
 * The "no value" result of callbacks: Kotlin's Unit.
 */
public final class UnitValue {

    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
