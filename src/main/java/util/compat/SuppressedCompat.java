/*
 * Looks up Throwable's public addSuppressed(Throwable) by reflection once, when the class loads,
 * and keeps it in addSuppressedMethod.
 */
package util.compat;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedCompat {
    /**
     * Null when the runtime's Throwable has no public method of that name taking a single
     * Throwable.
     */
    public static final Method addSuppressedMethod;

    static {
        Method addSuppressed;
        Method method;
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                addSuppressed = null;
                break;
            }
            Method candidate = methods[i];
            // The first method whose name matches and whose only parameter type is exactly
            // Throwable is kept; the loop ends early once it is found.
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    addSuppressed = candidate;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = addSuppressed;
        // Looks up getSuppressed as well; the result is not kept.
        int count = methods.length;
        for (int j = 0; j < count; j++) {
            method = methods[j];
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
