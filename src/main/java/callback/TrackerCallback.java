package callback;

import app.book.Word;
import app.sound.SoundSource;
import app.ui.util.QuizHelper;

import java.util.ArrayList;

/** Sound source of a test screen's player, by kind (6: the spelling test): position i is question i of the quiz pool. */
public final class TrackerCallback implements SoundSource {
    public final int kind;

    public TrackerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Word wordAt(int index) {
        ArrayList pool = QuizHelper.getQuizManager().pool;
        return index >= 0 && index < pool.size() ? (Word) pool.get(index) : null;
    }
}
