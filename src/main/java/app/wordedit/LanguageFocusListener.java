/*
 * Reacts when a word row's title field (mode 0) or translation field (other modes) gains or loses
 * focus. On gaining focus it labels and shows that field's language button from the current
 * language pair, and hides the other button. It then records the focused row and field in the
 * CreateBookActivity behind the adapter callback, refreshes the underline colors and attaches the
 * matching FieldTextWatcher. On losing focus it hides the button and detaches the watcher, so
 * typing is saved only while the field has focus.
 */
package app.wordedit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.components.TranslationSettings;
import app.download.LocalePair;
import app.download.SupportedLocale;
import app.ui.util.ViewUtil;
import app.util.support.AppUtils;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.add.CreateBookListener;

public final class LanguageFocusListener implements View.OnFocusChangeListener {
   public final int mode;
   public final WordViewHolder holder;
   public final WordAdapter adapter;
   public final TextView textView;

   public LanguageFocusListener(WordViewHolder holder, WordAdapter adapter, TextView textView, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.adapter = adapter;
      this.textView = textView;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      String localizedName = null;
      WordViewHolder holder = this.holder;
      WordAdapter adapter = this.adapter;
      Integer position;
      CreateBookActivity activity;
      switch(this.mode) {
      case 0:
         TextView targetButton = holder.btnTargetLanguage;
         if (hasFocus) {
            Object settings = TranslationSettings.instance;
            // A missing pair or language leaves localizedName null, and setText(null) then shows
            // the button with empty text.
            LocalePair localePair = AppUtils.getTranslationSettings().getLanguagePair();
            if (localePair != null) {
               SupportedLocale language = localePair.language;
               if (language != null) {
                  localizedName = language.getLocalizedName();
               }
            }

            targetButton.setText(localizedName);
            ViewUtil.setHidden(targetButton, false);
            Button fromButton = holder.btnFromLanguage;
            ViewUtil.setHidden(fromButton, true);
            // With a known row, the activity stores the focus, keeps the current title text under
            // that row in titleOverrides, and grows its rows. For example, row 4 asks
            // ensureRowCount for at least 5 rows.
            position = adapter.resolvePosition(holder);
            if (position != null) {
               int index = position;
               WordActionHandler callback = adapter.callback;
               if (callback != null) {
                  // The callback must be a CreateBookListener; its activity receives the focus
                  // bookkeeping.
                  activity = ((CreateBookListener)callback).activity;
                  int row = CreateBookActivity.resolveRowIndex(activity, holder, index);
                  activity.focusedPosition = row;
                  activity.focusedField = CreateBookActivity.FocusField.Title;
                  activity.titleOverrides.put(row, holder.titleView.getText().toString());
                  activity.ensureRowCount(row + 1);
               }
            }

            WordAdapter.applyUnderlineColors(holder);
            // The watcher is attached only now. WordAdapter removes the old watcher before setText
            // at bind, so bound text is not written back as an edit.
            this.textView.addTextChangedListener(holder.titleWatcher);
         } else {
            ViewUtil.setHidden(targetButton, true);
            this.textView.removeTextChangedListener(holder.titleWatcher);
         }
         break;
      default:
         TextView fromLanguageButton = holder.btnFromLanguage;
         if (hasFocus) {
            Button targetLanguageButton = holder.btnTargetLanguage;
            ViewUtil.setHidden(targetLanguageButton, true);
            ViewUtil.setHidden(fromLanguageButton, false);
            Object settings = TranslationSettings.instance;
            LocalePair localePair = AppUtils.getTranslationSettings().getLanguagePair();
            if (localePair != null) {
               // The translation field's button is labelled from the pair's country, unlike the
               // title field's, which uses the language.
               SupportedLocale country = localePair.country;
               if (country != null) {
                  localizedName = country.getLocalizedName();
               }
            }

            fromLanguageButton.setText(localizedName);
            position = adapter.resolvePosition(holder);
            if (position != null) {
               int index = position;
               WordActionHandler callback = adapter.callback;
               if (callback != null) {
                  activity = ((CreateBookListener)callback).activity;
                  int row = CreateBookActivity.resolveRowIndex(activity, holder, index);
                  activity.focusedPosition = row;
                  activity.focusedField = CreateBookActivity.FocusField.Translation;
                  activity.ensureRowCount(row + 1);
                  // Automatic processing of the row runs only when autoTranslation is on and the
                  // activity accepts this row and holder.
                  if (AppUtils.getTranslationSettings().autoTranslation && activity.canProcessRow(row, holder)) {
                     activity.processRow(row);
                  }
               }
            }

            WordAdapter.applyUnderlineColors(holder);
            this.textView.addTextChangedListener(holder.translationWatcher);
         } else {
            // Hiding the button and detaching the watcher on focus loss stops later changes to
            // this field from reaching the Word.
            ViewUtil.setHidden(fromLanguageButton, true);
            this.textView.removeTextChangedListener(holder.translationWatcher);
         }
      }

   }
}
