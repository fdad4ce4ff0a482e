package image;

/**
 * The image cache component that ComponentProvider 17 builds; no code of the app uses a member
 * of it.
 */
public final class ImageCache {
}
