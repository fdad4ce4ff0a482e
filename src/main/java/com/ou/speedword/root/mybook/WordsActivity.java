/*
 * Shows the words of one book in a swipeable list, with a bottom button bar and an options dialog.
 * getCustomView inflates the screen and stores its binding. onCreate reads the book id from the
 * intent, builds the adapter over the shared wordList, and wires the list, the bar buttons and the
 * panel button. onStart reloads the words through loadWords each time the screen becomes visible,
 * and onResume shows a swipe tip once the list holds more than two words. The options menu opens a
 * confirm dialog whose actions are WordsMenuAction instances told apart by number.
 */
package com.ou.speedword.root.mybook;

import bars.ButtonRowBinding;

import app.navigation.BaseActivity;

import binding.ViewGroupBinding;

import app.book.Book;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyItems;

import databinding.ButtonPanelBinding;

import dialog.ActionItem;
import dialog.ConfirmDialogFragment;

import selection.SelectionHelper;

import options.DialogOptions;

import app.ui.list.RecyclerAdapter;

import strings.Strings;

import views.ViewFinder;

import words.WordsAdapter;
import app.wordbook.WordsAdapterCallbacks;
import words.WordsClickListener;
import words.WordsMenuAction;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;
import com.ou.android.customui.button.IconTextButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

public final class WordsActivity extends BaseActivity {
    /**
     * Created in onCreate; loadWords checks it for null before using it.
     */
    public WordsAdapter adapter;
    /**
     * Set only in getCustomView: first is the button panel, second the bottom button row and third
     * the swipe list.
     */
    public ViewGroupBinding binding;
    /**
     * Read once in onCreate and used by every loadWords call.
     */
    public Integer bookId;
    /**
     * Replaced on each loadWords and null when no book is found, which makes the screen title and
     * the dialog title empty.
     */
    public Book currentBook;
    /**
     * One list for the activity's lifetime: the adapter is built over it, and loadWords clears and
     * refills it in place.
     */
    public final ArrayList wordList = CollectionUtils.toArrayList(EmptyItems.INSTANCE);
    /**
     * Three separate callback objects built the same way; onCreate installs them as the swipe menu
     * creator, the menu item listener and the item listener.
     */
    public final WordsAdapterCallbacks swipeMenuCreator = new WordsAdapterCallbacks(this);
    public final WordsAdapterCallbacks menuItemClickListener = new WordsAdapterCallbacks(this);
    public final WordsAdapterCallbacks itemClickListener = new WordsAdapterCallbacks(this);

    @Override
    public final int getStatusBarColor() {
        return com.bumptech.glide.c_2.z().getResources().getColor(2131034202, null);
    }

    @Override
    public final String getTitleText() {
        // Until loadWords finds a book this returns the empty string.
        Book book = this.currentBook;
        if (book != null) {
            String title = book.bookName;
            if (title != null) {
                return title;
            }
        }

        return "";
    }

    @Override
    public final View getCustomView() {
        View rootView = this.getLayoutInflater().inflate(2131493122, null, false);
        // Inflates the same layout as getLayoutResId and builds the binding by hand. Three id
        // trackers are kept so each failure names the exact view: missingId for root lookups,
        // panelMissingId inside the button panel and barMissingId inside the bottom bar. break
        // lookup leaves the nested checks for the root-level throw; for example, a missing bottom
        // bar reaches it with missingId at 2131296658.
        int missingId = 2131296637;
        View panelView = ViewFinder.findChildViewById(rootView, 2131296637);
        lookup: {
            if (panelView != null) {
                int panelMissingId = 2131296400;
                Button button = (Button) ViewFinder.findChildViewById(panelView, 2131296400);
                if (button != null) {
                    LinearLayout panelLayout = (LinearLayout) panelView;
                    panelMissingId = 2131297006;
                    if ((ImageView) ViewFinder.findChildViewById(panelView, 2131297006) != null) {
                        panelMissingId = 2131297133;
                        if ((RelativeLayout) ViewFinder.findChildViewById(panelView, 2131297133) != null) {
                            // The panel's image and relative layout are only checked for presence;
                            // the binding keeps the panel layout and its button.
                            ButtonPanelBinding buttonPanel = new ButtonPanelBinding(panelLayout, button, 2);
                            missingId = 2131296658;
                            View barView = ViewFinder.findChildViewById(rootView, 2131296658);
                            if (barView != null) {
                                int barMissingId = 2131296477;
                                IconTextButton firstButton = (IconTextButton) ViewFinder.findChildViewById(barView,
                                        2131296477);
                                if (firstButton != null) {
                                    barMissingId = 2131296478;
                                    IconTextButton secondButton = (IconTextButton) ViewFinder
                                            .findChildViewById(barView, 2131296478);
                                    if (secondButton != null) {
                                        barMissingId = 2131296479;
                                        IconTextButton thirdButton = (IconTextButton) ViewFinder
                                                .findChildViewById(barView, 2131296479);
                                        if (thirdButton != null) {
                                            barMissingId = 2131296480;
                                            IconTextButton fourthButton = (IconTextButton) ViewFinder
                                                    .findChildViewById(barView, 2131296480);
                                            if (fourthButton != null) {
                                                RelativeLayout barLayout = (RelativeLayout) barView;
                                                barMissingId = 2131296659;
                                                // These containers and the four cards are required
                                                // but not stored in the binding.
                                                if ((LinearLayout) ViewFinder.findChildViewById(barView, 2131296659) != null) {
                                                    barMissingId = 2131296951;
                                                    if ((SCardView) ViewFinder.findChildViewById(barView, 2131296951) != null) {
                                                        barMissingId = 2131297029;
                                                        if ((SCardView) ViewFinder.findChildViewById(barView, 2131297029) != null) {
                                                            barMissingId = 2131297052;
                                                            if ((SCardView) ViewFinder.findChildViewById(barView, 2131297052) != null) {
                                                                barMissingId = 2131297086;
                                                                if ((SCardView) ViewFinder.findChildViewById(barView, 2131297086) != null) {
                                                                    ButtonRowBinding bottomBar = new ButtonRowBinding(barLayout,
                                                                            firstButton, secondButton, thirdButton, fourthButton, 4);
                                                                    missingId = 2131296761;
                                                                    if ((LinearLayout) ViewFinder.findChildViewById(rootView,
                                                                            2131296761) != null) {
                                                                        missingId = 2131296857;
                                                                        View includeView = ViewFinder.findChildViewById(rootView,
                                                                                2131296857);
                                                                        if (includeView != null) {
                                                                            SelectionHelper.bind(includeView);
                                                                            missingId = 2131296946;
                                                                            SwipeRecyclerView recyclerView = (SwipeRecyclerView) ViewFinder
                                                                                    .findChildViewById(rootView, 2131296946);
                                                                            if (recyclerView != null) {
                                                                                LinearLayout root = (LinearLayout) rootView;
                                                                                // Storing the binding is a side effect that onCreate
                                                                                // depends on, since it reads this field right after
                                                                                // super.onCreate.
                                                                                this.binding = new ViewGroupBinding(root,
                                                                                        buttonPanel, bottomBar, recyclerView, 5);
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                    // A missing list container, include or list view
                                                                    // ends up here and is reported with missingId at the
                                                                    // root-level throw.
                                                                    break lookup;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when any bottom-bar child is missing; the message names
                                // barMissingId.
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(barView.getResources().getResourceName(barMissingId)));
                            }
                            break lookup;
                        }
                    }
                }
                // Likewise for a missing child of the button panel.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(panelView.getResources().getResourceName(panelMissingId)));
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getLayoutResId() {
        return 2131493122;
    }

    public final void loadWords() {
        ArrayList result = this.wordList;
        // Cleared first, so a failed lookup leaves an empty list rather than the previous book's
        // words.
        result.clear();
        Integer val = this.bookId;
        Book alternate;
        if (val != null) {
            int intValue = val.intValue();
            // Looks the book up by its id; a null bookId skips the lookup and leaves currentBook
            // null.
            alternate = com.bumptech.glide.c_2.B().getBook(intValue);
        } else {
            alternate = null;
        }

        this.currentBook = alternate;
        if (alternate != null) {
            result.addAll(alternate.getWordList());
            // The title refresh runs only when a book was found.
            this.applyTitleToGlide();
            result.size();
        }

        RecyclerAdapter adapter = this.adapter;
        if (adapter != null) {
            // The adapter gets the same list instance and is then told to redraw everything.
            adapter.setItems(result);
        }

        RecyclerView.Adapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras;
        Integer integer;
        Intent intent = this.getIntent();
        if (intent != null && (extras = intent.getExtras()) != null) {
            // getInt returns 0 when the key is missing, so bookId is 0 rather than null in that
            // case.
            integer = extras.getInt("KEY_BOOK_ID");
        } else {
            integer = null;
        }

        this.bookId = integer;
        ArrayList listItems = this.wordList;
        // The adapter starts with an empty list; onStart fills it through loadWords.
        this.adapter = new WordsAdapter(2131493125, this, listItems);
        // This requires getCustomView to have run already, because binding is assigned nowhere
        // else; otherwise the next dereference fails.
        ViewGroupBinding binding = this.binding;

        SwipeRecyclerView recyclerView = (SwipeRecyclerView) binding.third;
        // The swipe menu creator and the listeners are set before setAdapter, as SwipeRecyclerView
        // requires.
        recyclerView.setSwipeMenuCreator(this.swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(this.menuItemClickListener);
        recyclerView.setOnItemClickListener(this.itemClickListener);
        // The default LinearLayoutManager gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        binding = this.binding;

        // Codes 0 to 3 go to the third, fourth, second and first bar buttons in that order, and
        // code 4 goes to the panel button, so a code does not follow its button's position.
        ButtonRowBinding binding2 = (ButtonRowBinding) binding.second;
        ((IconTextButton) binding2.thirdButton).setOnClickListener(new WordsClickListener(this, 0));
        ((IconTextButton) binding2.fourthButton).setOnClickListener(new WordsClickListener(this, 1));
        ((IconTextButton) binding2.secondButton).setOnClickListener(new WordsClickListener(this, 2));
        ((IconTextButton) binding2.firstButton).setOnClickListener(new WordsClickListener(this, 3));
        binding = this.binding;

        ((ButtonPanelBinding) binding.first).button.setOnClickListener(new WordsClickListener(this, 4));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(2131558411, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this menu item is handled; any other goes to the base implementation.
        if (item.getItemId() == 2131296717) {
            String s1 = this.getString(2131886250);
            Book book = this.currentBook;
            // Five fixed actions with codes 2 to 6; the third one's label is formatted with the
            // book's word count, which is 0 when no book is loaded.
            ArrayList actionItems = kotlin.collections.CollectionsKt.arrayListOf(new ActionItem[] {
                    new ActionItem(s1, new WordsMenuAction(this, 2), 14),
                    new ActionItem(this.getString(2131886249), new WordsMenuAction(this, 3), 14),
                    new ActionItem(this.getString(2131886251, Integer.valueOf(book != null ? book.getWords().size() : 0)),
                            new WordsMenuAction(this, 4), 14),
                    new ActionItem(this.getString(2131886252), new WordsMenuAction(this, 5), 14),
                    new ActionItem(this.getString(2131886253), new WordsMenuAction(this, 6), 14)
            });
            ActionItem optionalItem = new ActionItem(this.getString(2131886256), new WordsMenuAction(this, 0), 14);
            String crownText = Strings.concat("\ud83d\udc51", this.getString(2131886254));
            ActionItem crownItem = new ActionItem(crownText, new WordsMenuAction(this, 1), 14);
            // The code 0 action is added only when this isEnabled check passes, and the code 1
            // action is always appended last, so the dialog lists either seven actions or six.
            if (android.support.v4.media.session.a_2.z().isEnabled()) {
                actionItems.add(optionalItem);
            }

            actionItems.add(crownItem);
            DialogOptions options = new DialogOptions();
            options.items = EmptyItems.INSTANCE;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            Book currentBook = this.currentBook;
            String title;
            if (currentBook == null || (title = currentBook.bookName) == null) {
                title = "";
            }
            // The message counts the loaded wordList, not the book's words used in the third
            // action's label.
            String message = this.getString(2131886246, Integer.valueOf(this.wordList.size()));
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            options.title = title;
            options.message = message;
            options.items = actionItems;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            // The dialog class name serves as the fragment tag.
            new ConfirmDialogFragment(options).show(fragmentManager, ConfirmDialogFragment.class.getName());
            // Returning true marks the menu event as handled.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        this.onResumeInternal();
        // wordList holds what onStart loaded, since onStart runs before onResume; for example,
        // three words show the tip and two do not.
        if (this.wordList.size() > 2) {
            SwipeRecyclerView view = (SwipeRecyclerView) this.binding.third;
            android.support.v4.media.session.a_2.f0("WordsSwipeLeftTip", view, 0, 12);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading on every start picks up changes made to the book while this screen was hidden.
        this.loadWords();
    }
}
