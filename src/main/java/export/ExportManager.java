package export;

/**
 * The export component that ComponentProvider 19 builds; no code of the app uses a member of it.
 */
public final class ExportManager {
}
