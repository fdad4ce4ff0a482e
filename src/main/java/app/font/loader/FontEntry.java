package app.font.loader;

/**
 * The profile data of one dex file read from the app's baseline profile: the dex key and checksum,
 * its class and method counts and the indexes of the classes in the profile.
 */
public final class FontEntry {
    public final String key;
    public final long checksum;
    public final int classCount;
    public final int methodCount;
    public int[] classIds;

    public FontEntry(String key, long checksum, int classCount, int methodCount) {
        this.key = key;
        this.checksum = checksum;
        this.classCount = classCount;
        this.methodCount = methodCount;
    }
}
