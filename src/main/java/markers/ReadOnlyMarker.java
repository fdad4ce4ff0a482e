package markers;

/**
 * Marks a collection or iterator class that Kotlin code treats as read-only (as
 * kotlin.jvm.internal.markers.KMappedMarker).
 */
public interface ReadOnlyMarker {
}
