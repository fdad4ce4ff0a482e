/*
 * RecyclerView adapter for editable word rows. onBindViewHolder fills a WordViewHolder from the
 * Word at that position, hides both language buttons, shows the word's picture or a default
 * background, and wires new click, key, editor-action, focus and text-watcher objects. Each of
 * those objects carries an integer mode that picks the view it serves. They call back through
 * callback and use resolvePosition to find their row, while applyUnderlineColors picks the field
 * underline color from the auto-translation setting.
 */
package app.wordedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Word;
import app.components.TranslationSettings;
import app.ui.list.RecyclerAdapter;
import app.ui.util.ViewUtil;
import app.util.support.AppUtils;
import com.ou.speedword.app.ate.TEApplication;
import com.zigis.materialtextfield.MaterialTextField;

import java.util.List;

public final class WordAdapter extends RecyclerAdapter {
   /**
    * Receiver of row actions; the listeners cast it to CreateBookListener and do nothing when it
    * is null.
    */
   public WordActionHandler callback;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new WordViewHolder(this.inflateItemView());
   }

   /**
    * Returns the holder's adapter position when it lies in [0, getItemCount()). Otherwise it returns the
    * position stored at the last bind, or null if that is negative. E.g. with 5 items, 7 falls
    * back to the stored position, and a stored -1 gives null.
    */
   public final Integer resolvePosition(WordViewHolder holder) {
      int adapterPosition = holder.getBindingAdapterPosition();
      if (adapterPosition != -1 && adapterPosition >= 0 && adapterPosition < getItemCount()) {
         return adapterPosition;
      } else {
         Integer position = holder.position;
         return position >= 0 ? position : null;
      }
   }

   /**
    * Sets the active underline of both fields to one of two color resources, chosen by
    * autoTranslation. A null holder, or a field that is not a MaterialTextField, is skipped.
    */
   public static void applyUnderlineColors(WordViewHolder holder) {
      TextView textView = holder != null ? holder.titleView : null;

      if (textView instanceof MaterialTextField) {
         MaterialTextField titleField = (MaterialTextField) textView;
         int color;
         Object settings = TranslationSettings.instance;
         if (AppUtils.getTranslationSettings().autoTranslation) {
            Context appContext = TEApplication.appContext;
            color = com.bumptech.glide.c_2.z().getResources().getColor(2131034164, null);
         } else {
            Context appContext = TEApplication.appContext;
            color = com.bumptech.glide.c_2.z().getResources().getColor(2131034180, null);
         }
         titleField.setActiveUnderlineColor(color);
      }

      textView = holder != null ? holder.translationView : null;

      if (textView instanceof MaterialTextField) {
         MaterialTextField translationField = (MaterialTextField) textView;
         int color;
         Object settings = TranslationSettings.instance;
         if (AppUtils.getTranslationSettings().autoTranslation) {
            Context appContext = TEApplication.appContext;
            color = com.bumptech.glide.c_2.z().getResources().getColor(2131034164, null);
         } else {
            Context appContext = TEApplication.appContext;
            color = com.bumptech.glide.c_2.z().getResources().getColor(2131034180, null);
         }
         translationField.setActiveUnderlineColor(color);
      }

   }

   public WordAdapter(int layoutId, Context context, List membersSource) {
      super(layoutId, context, membersSource);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int holderIndex) {
      WordViewHolder holder = (WordViewHolder) viewHolder;
      bindCommon(holder, holderIndex);

      // items must hold Word objects; any other element type fails this cast.
      Word word = (Word) this.items.get(holderIndex);

      // The stored index is the fallback resolvePosition uses when the adapter position is
      // unusable.
      holder.position = holderIndex;
      holder.word = word;
      FieldTextWatcher titleWatcher = holder.titleWatcher;
      TextView titleView = holder.titleView;
      // The previous watchers are removed before setText, so filling in the bound text cannot fire
      // a save. The new watchers created below are attached later, by LanguageFocusListener on
      // focus.
      if (titleWatcher != null) {
         titleView.removeTextChangedListener(titleWatcher);
      }

      FieldTextWatcher translationWatcher = holder.translationWatcher;
      TextView translationView = holder.translationView;
      if (translationWatcher != null) {
         translationView.removeTextChangedListener(translationWatcher);
      }

      titleView.setText(word.title);
      translationView.setText(word.translation);
      Button targetButton = holder.btnTargetLanguage;
      targetButton.setText(null);
      Button fromButton = holder.btnFromLanguage;
      fromButton.setText(null);
      ViewUtil.setHidden(targetButton, true);
      ViewUtil.setHidden(fromButton, true);

      // Uses the word's bitmap as the picture button background when there is one, otherwise a
      // default drawable resource.
      Bitmap bitmap = word.loadImage();
      View pictureButton = holder.pictureButton;
      if (bitmap != null) {
         Context context = pictureButton.getContext();
         Bitmap image = word.loadImage();
         BitmapDrawable drawable = new BitmapDrawable(context.getResources(), image);
         pictureButton.setBackground(drawable);
      } else {
         pictureButton.setBackgroundResource(2131165280);
      }

      // Listeners are recreated on every bind so that each one captures this holder and adapter.
      // The mode argument lets one listener class serve several views.
      pictureButton.setOnClickListener(new RowClickListener(0, holder, this));
      targetButton.setOnClickListener(new RowClickListener(1, holder, this));
      fromButton.setOnClickListener(new RowClickListener(2, holder, this));
      titleView.setOnKeyListener(new EnterKeyListener(0, holder, this));
      titleView.setOnEditorActionListener(new EditorActionListener(0, holder, this));
      // The watcher is only stored here; the focus listener created next attaches it.
      holder.titleWatcher = new FieldTextWatcher(0, holder, this);
      titleView.setOnFocusChangeListener(new LanguageFocusListener(holder, this, titleView, 0));
      translationView.setOnKeyListener(new EnterKeyListener(1, holder, this));
      translationView.setOnEditorActionListener(new EditorActionListener(1, holder, this));
      holder.translationWatcher = new FieldTextWatcher(1, holder, this);
      translationView.setOnFocusChangeListener(new LanguageFocusListener(holder, this, translationView, 1));
   }
}
