package com.ou.speedword.root.mybook.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.R;
import com.ou.speedword.models.managers.dictonline.TranslateManager;
import com.ou.speedword.models.managers.dictonline.TranslateWord;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.book.Book;
import app.book.Word;
import app.components.TranslationSettings;
import app.core.UnitValue;
import app.coverage.AgentController;
import app.download.LocalePair;
import app.navigation.BaseActivity;
import app.util.support.AppUtils;
import app.wordedit.BookItemCallbacks;
import app.wordedit.ButtonClickListener;
import app.wordedit.MultiFunction;
import app.wordedit.TranslateResultHandler;
import app.wordedit.WordAdapter;
import app.wordedit.WordViewHolder;
import functions.Function3;
import holder.ActivityHolder;
import metadata.MetadataBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The word editor: creates a new word book (Style.New) or edits the book named by KEY_BOOK_ID
 * (Style.Edit). The header (AddBookView) holds the book's name and description, the list below it one
 * editable row per word (WordAdapter), the footer the auto-translate, hide-keyboard and save buttons.
 * Rows are addressed by their index in words; in the list they sit one position lower, below the header.
 */
public final class CreateBookActivity extends BaseActivity {
    /** Request code of the batch-add screen (AddWordsActivity), whose words are appended here. */
    public static final int REQUEST_CODE = 1002;

    public enum Style {
        New,
        Edit
    }

    /** The field that has the input focus: the header's name or description, or a row's title or translation. */
    public enum FocusField {
        Name,
        Desc,
        Title,
        Translation
    }

    /** The field of a row whose editing was confirmed with the enter key or the keyboard's action. */
    public enum EditField {
        Title,
        Translation
    }

    /** The header's values as read by validateInput: text is the book name, desc the description. */
    public static final class Input {
        public String text;
        public String desc;
    }

    public Style style = Style.New;
    public Book book;
    public AddBookView header;
    public SwipeRecyclerView listView;
    /** context: root layout, payload: the list, handler: the footer's MetadataBuilder, listeners: the header. */
    public AgentController binding;
    public AgentController mediaPicker;
    public WordAdapter adapter;
    public final BookItemCallbacks swipeCallbacks = new BookItemCallbacks(this);

    public final ArrayList words = new ArrayList();
    /** Stored words whose rows were removed; they are deleted when the book is saved. */
    public final ArrayList removedWords = new ArrayList();
    /** Stored words that were edited; they are written again when the book is saved. */
    public final ArrayList changedWords = new ArrayList();
    /** Row index to the row's title as it was when the title field got the focus. */
    public final LinkedHashMap titleOverrides = new LinkedHashMap();
    /** Row index to the title whose translation was last asked for. */
    public final LinkedHashMap translationOverrides = new LinkedHashMap();
    public final Input inputWord = new Input();

    public Integer focusedPosition;
    public FocusField focusedField;
    public Integer editTarget;
    public EditField editField;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_create_book;
    }

    @Override
    public final String getTitleText() {
        return getString(this.style == Style.Edit ? R.string.feat_edit_book_title : R.string.feat_new_book_title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Integer bookId = null;
        if (intent != null) {
            Object style = intent.getSerializableExtra("KEY_CREATE_STYLE");
            if (style instanceof Style) {
                this.style = (Style) style;
            }
            if (intent.hasExtra("KEY_BOOK_ID")) {
                bookId = intent.getIntExtra("KEY_BOOK_ID", 0);
            }
        }
        super.onCreate(savedInstanceState);

        if (bookId != null) {
            this.book = com.bumptech.glide.c_2.B().findBook(bookId.intValue());
        }
        if (this.book == null) {
            this.book = new Book();
            LocalePair pair = AppUtils.getTranslationSettings().getLanguagePair();
            if (pair != null) {
                this.book.bookType = pair.toCode();
            }
        } else {
            // Rows are copies, so leaving without saving keeps the stored words as they were.
            for (Object word : this.book.getWords()) {
                this.words.add(((Word) word).copy());
            }
        }
        if (this.words.isEmpty()) {
            this.words.add(newWord());
        }

        LinearLayout root = (LinearLayout) this.rootView;
        LinearLayout footer = (LinearLayout) findViewById(R.id.footerBar);
        Button translateButton = (Button) findViewById(R.id.btnFanyi);
        Button keyboardButton = (Button) findViewById(R.id.panelDown);
        Button saveButton = (Button) findViewById(R.id.btnSave);
        this.listView = (SwipeRecyclerView) findViewById(R.id.recyclerView);

        this.header = new AddBookView(this, null);
        this.header.setBook(this.book);
        this.header.setListener(new ActivityHolder(6, this));
        MetadataBuilder footerBinding = new MetadataBuilder(footer, translateButton, keyboardButton, saveButton, this.listView, this.header, 6);
        this.binding = new AgentController(root, this.listView, footerBinding, this.header, 6);

        this.mediaPicker = new AgentController((BaseActivity) this);
        this.mediaPicker.listeners = new MultiFunction(0, this);

        this.adapter = new WordAdapter(R.layout.item_create_word, this, this.words);
        this.adapter.callback = new CreateBookListener(this);
        this.listView.setLayoutManager(new LinearLayoutManager(this));
        this.listView.addHeaderView(this.header);
        this.listView.setSwipeMenuCreator(this.swipeCallbacks);
        this.listView.setOnItemMenuClickListener(this.swipeCallbacks);
        this.listView.setAdapter(this.adapter);

        translateButton.setOnClickListener(new ButtonClickListener(this, 3));
        keyboardButton.setOnClickListener(new ButtonClickListener(this, 1));
        saveButton.setOnClickListener(new ButtonClickListener(this, 2));
        translateButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(getResources().getColor(
                AppUtils.getTranslationSettings().autoTranslation ? 2131034199 : 2131034201, null)));
    }

    /** Words of batch add (AddWordsActivity) are appended as new rows. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> titles = data.getStringArrayListExtra("RESULT_WORD_TITLES");
        ArrayList<String> translations = data.getStringArrayListExtra("RESULT_WORD_TRANSLATIONS");
        if (titles == null) {
            return;
        }
        // A trailing row left empty is filled first rather than kept before the new words.
        while (!this.words.isEmpty() && isBlank((Word) this.words.get(this.words.size() - 1))) {
            this.words.remove(this.words.size() - 1);
        }
        for (int i = 0; i < titles.size(); i++) {
            Word word = newWord();
            word.title = titles.get(i);
            word.translation = translations != null && i < translations.size() ? translations.get(i) : null;
            this.words.add(word);
        }
        if (this.words.isEmpty()) {
            this.words.add(newWord());
        }
        this.adapter.setItems(this.words);
        this.adapter.notifyDataSetChanged();
    }

    public static final void saveBook(CreateBookActivity activity) {
        activity.validateInput();
        Book book = activity.book;
        String name = activity.inputWord.text;
        book.bookName = name != null ? name.trim() : null;
        book.bookDesc = activity.inputWord.desc;
        for (Object removed : activity.removedWords) {
            ((Word) removed).delete();
        }
        activity.removedWords.clear();
        ArrayList toSave = new ArrayList();
        for (Object o : activity.words) {
            Word word = (Word) o;
            if (isBlank(word)) {
                continue;
            }
            if (word.bookId == null || word.wordId == null || activity.changedWords.contains(word)) {
                toSave.add(word);
            }
        }
        com.bumptech.glide.c_2.B().saveWords(book, toSave, true);
        activity.changedWords.clear();
    }

    /** Reads the header into inputWord and ends the editing of the focused field. */
    public final void validateInput() {
        AddBookView header = this.header;
        if (header == null) {
            return;
        }
        this.inputWord.text = header.getTxtName().getText().toString();
        String desc = header.getTxtDesc().getText().toString().trim();
        this.inputWord.desc = desc.length() == 0 ? null : desc;
        if (this.focusedPosition != null) {
            WordViewHolder holder = findViewHolder(this.focusedPosition.intValue());
            Word word = (Word) app.util.collect.CollectionUtils.getOrNull(this.focusedPosition.intValue(), this.words);
            if (holder != null && word != null && holder.word == word) {
                word.title = holder.titleView.getText().toString();
                word.translation = holder.translationView.getText().toString();
            }
        }
    }

    /** The bound holder of row position, or null when that row is not on screen. */
    public final WordViewHolder findViewHolder(int position) {
        SwipeRecyclerView list = this.listView;
        if (list == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + list.getHeaderCount());
        return holder instanceof WordViewHolder ? (WordViewHolder) holder : null;
    }

    /** Scrolls to the list position (row index + 1, below the header) and gives the focused field of that row the focus. */
    public final void setFocusedPosition(Integer listPosition) {
        if (listPosition == null || this.listView == null) {
            return;
        }
        int position = listPosition.intValue();
        this.listView.scrollToPosition(position);
        this.listView.post(() -> {
            WordViewHolder holder = findViewHolder(position - this.listView.getHeaderCount());
            if (holder != null) {
                if (this.focusedField == FocusField.Translation) {
                    holder.translationView.requestFocus();
                } else {
                    holder.titleView.requestFocus();
                }
            }
        });
    }

    /** Translates the row at position when its title is set: auto-translation was switched on with this row focused. */
    public final void refreshHeader(int position) {
        Word word = (Word) app.util.collect.CollectionUtils.getOrNull(position, this.words);
        if (word != null && word.title != null && word.title.trim().length() != 0) {
            this.translationOverrides.remove(position);
            processRow(position);
        }
    }

    /** Appends empty rows until there are count rows. */
    public final void ensureRowCount(int count) {
        int before = this.words.size();
        while (this.words.size() < count) {
            this.words.add(newWord());
        }
        if (this.words.size() != before && this.adapter != null) {
            this.adapter.setItems(this.words);
            this.adapter.notifyItemRangeInserted(before, this.words.size() - before);
        }
    }

    /**
     * A row is translated when it has a title, its translation is empty (or still the waiting text),
     * and this title was not sent already.
     */
    public final boolean canProcessRow(int row, WordViewHolder holder) {
        Word word = (Word) app.util.collect.CollectionUtils.getOrNull(row, this.words);
        if (word == null) {
            return false;
        }
        String title = holder != null && holder.word == word ? holder.titleView.getText().toString() : word.title;
        if (title == null || title.trim().length() == 0) {
            return false;
        }
        String translation = word.translation != null ? word.translation.trim() : "";
        if (translation.length() != 0 && !translation.equals(getString(R.string.translating_placeholder))) {
            return false;
        }
        return !title.trim().equals(this.translationOverrides.get(row));
    }

    /** Asks for the translation of the row's title; TranslateResultHandler puts the result into the row. */
    public final void processRow(int row) {
        Word word = (Word) app.util.collect.CollectionUtils.getOrNull(row, this.words);
        if (word == null || word.title == null) {
            return;
        }
        String text = word.title.trim();
        if (text.length() == 0) {
            return;
        }
        TranslationSettings settings = AppUtils.getTranslationSettings();
        if (settings.targetLanguage == null || settings.fromLanguage == null) {
            return;
        }
        this.translationOverrides.put(row, text);
        WordViewHolder holder = findViewHolder(row);
        if (holder != null && holder.word == word && holder.translationView.getText().toString().trim().length() == 0) {
            holder.translationView.setHint(R.string.translating_placeholder);
        }
        TranslateManager.translate(text, settings.targetLanguage.getValue(), settings.fromLanguage.getValue(),
                new TranslateCallback(this, row, word, text));
    }

    /** Moves the focus on after a confirmed field: from a title to its translation, from a translation to the next row's title. */
    public final void openEditor() {
        Integer target = this.editTarget;
        if (target == null) {
            return;
        }
        int row = target.intValue();
        if (this.editField == EditField.Title) {
            this.focusedPosition = row;
            this.focusedField = FocusField.Translation;
        } else {
            ensureRowCount(row + 2);
            this.focusedPosition = row + 1;
            this.focusedField = FocusField.Title;
        }
        setFocusedPosition(this.focusedPosition.intValue() + 1);
    }

    /** Makes sure the row shown by holder at index is a row of words and returns its index. */
    public static final int addWord(CreateBookActivity activity, WordViewHolder holder, int index) {
        int row = resolveRowIndex(activity, holder, index);
        activity.ensureRowCount(row + 1);
        return row;
    }

    /** The index in words of the word that holder shows, else index. */
    public static final int resolveRowIndex(CreateBookActivity activity, WordViewHolder holder, int index) {
        // Found by identity: unsaved words have no ids and are all equal to each other.
        if (holder != null && holder.word != null) {
            ArrayList words = activity.words;
            for (int i = 0; i < words.size(); i++) {
                if (words.get(i) == holder.word) {
                    return i;
                }
            }
        }
        return index;
    }

    public static final Integer editTargetOf(CreateBookActivity activity, WordViewHolder holder, int position) {
        return resolveRowIndex(activity, holder, position);
    }

    /** An empty row; it has no bookId until the book is saved, so it counts as a new word. */
    private static Word newWord() {
        return new Word();
    }

    private static boolean isBlank(Word word) {
        return word.title == null || word.title.trim().length() == 0;
    }

    /** Receives a translation (success, message, TranslateWord) and hands it to TranslateResultHandler. */
    static final class TranslateCallback implements Function3 {
        final CreateBookActivity activity;
        final int row;
        final Word word;
        final String text;

        TranslateCallback(CreateBookActivity activity, int row, Word word, String text) {
            this.activity = activity;
            this.row = row;
            this.word = word;
            this.text = text;
        }

        @Override
        public Object invoke(Object success, Object message, Object result) {
            if (Boolean.TRUE.equals(success) && result instanceof TranslateWord && ((TranslateWord) result).getDst() != null
                    && !this.activity.isFinishing()) {
                new TranslateResultHandler(this.activity, this.row, this.word, (TranslateWord) result, this.text).invoke();
            } else {
                // No translation: the row may be asked again.
                this.activity.translationOverrides.remove(this.row);
            }
            return UnitValue.INSTANCE;
        }
    }
}
