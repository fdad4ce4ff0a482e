package cardinfo;

/** Receives the changes made in the study-card settings popup (CardInfoView). */
public interface CardInfoListener {
    void onAutoAudioChanged(boolean on);

    void onAutoPlayChanged(boolean on);

    void onRandomChanged(boolean on);

    void onLoopChanged(boolean on);

    /** The interval between auto-played cards, in seconds (1 or more). */
    void onIntervalChanged(int seconds);
}
