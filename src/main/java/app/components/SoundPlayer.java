/*
 * Plays short sound effects through a SoundPool keyed by SoundEffect, but only if sound effects
 * are switched on in settings. Its fields must be set before use, and each effect must be loaded
 * before play; otherwise unboxing the missing id throws NullPointerException.
 */
package app.components;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import app.db.ComponentProvider;
import common.Checks;
import core.AppGlobals;

import java.util.LinkedHashMap;

public final class SoundPlayer {
    public static final Object instance = Checks.lazy(new ComponentProvider(29));
    public AudioManager audioManager;
    public Context context;
    public LinkedHashMap soundIds;
    public SoundPool soundPool;

    public final void load(SoundEffect type, int res) {
        this.soundIds.put(type, this.soundPool.load(this.context, res, 1));
    }

    public final void play(SoundEffect type) {
        // Plays at the current music stream volume.
        float currentVolume = ((float) this.audioManager.getStreamVolume(3)) / ((float) this.audioManager.getStreamMaxVolume(3));
        this.soundPool.play(((Number) this.soundIds.get(type)).intValue(), currentVolume, currentVolume, 1, 0, 1.0f);
    }

    public final void playIfEnabled(SoundEffect type) {
        Object settings = TranslationSettings.instance;
        if (AppGlobals.settings().seOn) {
            play(type);
        }
    }
}
