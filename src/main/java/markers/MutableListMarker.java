package markers;

/**
 * Marks a Java list class that Kotlin code may treat as a MutableList (as kotlin.jvm.internal.markers.KMutableList).
 */
public interface MutableListMarker {
}
