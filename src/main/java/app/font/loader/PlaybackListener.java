package app.font.loader;

import app.book.Word;
import app.sound.SoundSource;
import app.ui.util.QuizHelper;

import java.util.ArrayList;

/** Sound source of the choice test's player: position i is question i of the quiz pool. */
public final class PlaybackListener implements SoundSource {

    @Override
    public final Word wordAt(int index) {
        ArrayList pool = QuizHelper.getQuizManager().pool;
        return index >= 0 && index < pool.size() ? (Word) pool.get(index) : null;
    }
}
