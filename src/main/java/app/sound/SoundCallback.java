package app.sound;

/** Receives a downloaded sound: its bytes (null when the download failed) and its name. */
public interface SoundCallback {
    void invoke(byte[] data, String name);
}
