/*
 * Dispatches the controls on a study card, picked by action: opening the tapped card, toggling its
 * favorite, launching the photo picker, clearing the word image, opening the edit overlay and
 * toggling the word's deleted state. Every action returns early when the card has no word, and all
 * but the favorite toggle also need a StudyCardListener, through whose activity they reach the
 * screen. Action values other than 0 to 5 do nothing.
 */
package app.study.listeners;

import android.view.View;

import com.android.billingclient.api.G_2;
import com.ou.speedword.root.study.CardView;
import com.ou.speedword.root.study.StudyCardActivity;
import com.ou.speedword.root.study.cardedit.CardEditView;
import com.zigis.materialtextfield.MaterialTextField;

import app.book.Word;

import app.favorite.Favorite;
import app.favorite.FavoriteRepository;

import app.components.QuotaManager;

import app.profile.ProfileBinding;

import app.edit.EditBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Pair;

import app.coverage.AgentController;

import app.text.detect.ToastHelper;

import session.LoginSession;

import study.StudyCardListener;

import app.database.FavoriteDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class StudyCardClickListener implements View.OnClickListener {
    public final int action;
    public final CardView card;

    public StudyCardClickListener(CardView card, int action) {
        this.action = action;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        CardView card = this.card;
        switch (this.action) {
        case 0: {
            if (card.word == null) {
                break;
            }

            StudyCardListener listener = card.listener;
            if (listener == null) {
                break;
            }

            StudyCardListener callbacks = listener;
            Integer position = null;
            Object tag = card.getTag();
            // The card's position comes from its view tag; a missing or non-Integer tag skips
            // onCardClick, but c_2.i() below still runs.
            if (tag instanceof Integer) {
                position = (Integer) tag;
            }
            if (position != null) {
                callbacks.activity.onCardClick(position.intValue());
            }
            com.bumptech.glide.c_2.i();
            break;
        }
        case 1: {
            View favoriteView = card.binding.favoriteView;
            Word word = card.word;
            boolean selected = false;
            if (word != null) {
                // When G_2.N holds for the word, G_2.s is called and the view ends unselected;
                // otherwise the word is added as a favorite and the view ends selected.
                if (G_2.N(word)) {
                    G_2.s(word);
                } else {
                    Favorite favorite = G_2.c(word);
                    FavoriteRepository repository = (FavoriteRepository) ((Lazy) FavoriteRepository.favoriteCache).getValue();
                    Set favorites = repository.favorites;
                    // The cached set is updated only when the repository already holds one; a null
                    // set is skipped.
                    if (favorites != null) {
                        favorites.add(favorite);
                    }

                    FavoriteDao dao = (FavoriteDao) ((Lazy) FavoriteDao.lazyInstance).getValue();
                    Integer bookId = favorite.bookId;
                    Integer wordId = favorite.wordId;
                    Pair statement = null;
                    // The database row is written only when both ids are present; without them the
                    // favorite still goes into the cache and the view is still marked selected.
                    if (bookId != null && wordId != null) {
                        ArrayList args = new ArrayList<>();
                        args.add(bookId);
                        args.add(wordId);
                        statement = new Pair("INSERT INTO Favorite (bookId, wordId ) VALUES(?, ?)", args);
                    }

                    if (statement != null) {
                        LoginSession.execute(dao, (String) statement.getFirst(), ((Collection) statement.getSecond()).toArray(new Object[0]));
                    }
                    selected = true;
                }
            }

            // A null word also leaves the view unselected.
            favoriteView.setSelected(selected);
            break;
        }
        case 2: {
            if (card.word == null) {
                break;
            }

            StudyCardListener listener = card.listener;
            if (listener == null) {
                break;
            }

            StudyCardListener callbacks = listener;
            // c_2.C() runs before the membership check, so it runs for non-members too; they get a
            // toast and the picker is not launched.
            com.bumptech.glide.c_2.C();
            if (!QuotaManager.isMember()) {
                ToastHelper.showMessageRes(2131886509);
                return;
            }

            AgentController picker = callbacks.activity.agentController;
            // An unset agentController throws the uninitialized-property exception, reported under
            // the name mediaPicker.
            if (picker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPicker");
                throw null;
            }

            picker.launchPhotoPicker();
            break;
        }
        case 3: {
            if (card.word == null) {
                break;
            }

            StudyCardListener listener = card.listener;
            if (listener == null) {
                break;
            }

            // The image is cleared on the view and on the word at activity.currentIndex, which is
            // then saved; that index must be in range of activity.words, and that word, not
            // card.word, is the object changed.
            card.setWordImage(null);
            StudyCardActivity activity = listener.activity;
            Word current = (Word) activity.words.get(activity.currentIndex);
            current.image = null;
            current.save();
            break;
        }
        case 4: {
            Word word = card.word;
            if (word == null) {
                break;
            }

            StudyCardListener listener = card.listener;
            if (listener == null) {
                break;
            }

            StudyCardActivity activity = listener.activity;
            CardEditView editView = activity.cardEditView;
            if (editView != null) {
                // The edit view is loaded with this card's word, title and translation, so it
                // edits whichever card was tapped.
                editView.word = word;
                EditBinding binding = editView.binding;
                binding.textField.setText(word.title);
                String translation = word.translation;
                binding.translationField.setText(translation);
            }

            CardEditView listenerView = activity.cardEditView;
            if (listenerView != null) {
                // A new listener tied to this card and activity is set on every open.
                listenerView.setListener(new androidx.slidingpanelayout.widget.d_2(card, 15, activity));
            }

            ProfileBinding dialog = activity.editOverlay;
            if (dialog != null) {
                dialog.show();
            }
            break;
        }
        case 5: {
            Word word = card.word;
            if (word != null && card.listener != null) {
                // areEqual treats a null deleted flag as not TRUE, so null and false both go to
                // delete(), while TRUE goes to markDeleted().
                if (Intrinsics.areEqual(word.deleted, Boolean.TRUE)) {
                    word.markDeleted();
                } else {
                    word.delete();
                }

                card.setWord(word);
            }
            break;
        }
        default:
        }
    }
}
