/*
 * Shows one of the user's books for sharing. The book id comes from the launching intent's
 * "KEY_BOOK_ID" extra, the book is looked up, and its name and description are placed in two text
 * fields. getCustomView inflates the layout, checks every required child view and stores the
 * ProfileBinding that onCreate then reads. If getCustomView has not run before onCreate reaches
 * binding, the uninitialized-property exception is thrown. The button's clicks go to a ClickRouter
 * built with this activity, and onDeleteSuccess closes the screen.
 */
package com.ou.speedword.root.mybook.shared;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import app.book.Book;
import app.ui.click.ClickRouter;
import app.navigation.BaseActivity;
import app.profile.ProfileBinding;
import selection.SelectionHelper;
import app.ui.util.ParcelUtils;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.zigis.materialtextfield.MaterialTextField;

public final class ShareActivity extends BaseActivity {

    public static final int DEFAULT_PAGE = 0;

    /**
     * Set in onCreate from the looked-up id. It stays null when the intent has no extras or when
     * the lookup returns null.
     */
    public Book book;

    public ProfileBinding binding;

    public ShareActivity() {
        CollectionUtils.toMutableList(EmptyList.INSTANCE);
    }

    /**
     * Each lookup first stores its id in id, so when a child is absent the thrown
     * NullPointerException names the first missing view's resource. The two relative layouts, the
     * inner linear layout and the text view only have to exist. The button and the three text
     * fields go into the binding, and the inflated root must be a LinearLayout for the casts to
     * succeed.
     */
    @Override
    public final View getCustomView() {
        View view = getLayoutInflater().inflate(2131493080, null, false);
        int id = 2131296464;
        Button button2 = (Button) ParcelUtils.findChildViewById(view, 2131296464);
        if (button2 != null) {
            id = 2131296482;
            RelativeLayout relativeLayout = (RelativeLayout) ParcelUtils.findChildViewById(view, 2131296482);
            if (relativeLayout != null) {
                id = 2131296538;
                LinearLayout linearLayout = (LinearLayout) ParcelUtils.findChildViewById(view, 2131296538);
                if (linearLayout != null) {
                    id = 2131296710;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ParcelUtils.findChildViewById(view, 2131296710);
                    if (relativeLayout2 != null) {
                        id = 2131296857;
                        View view2 = ParcelUtils.findChildViewById(view, 2131296857);
                        if (view2 != null) {
                            SelectionHelper.bind(view2);
                            id = 2131297166;
                            TextView textView = (TextView) ParcelUtils.findChildViewById(view, 2131297166);
                            if (textView != null) {
                                id = 2131297251;
                                MaterialTextField materialTextField = (MaterialTextField) ParcelUtils.findChildViewById(view, 2131297251);
                                if (materialTextField != null) {
                                    id = 2131297252;
                                    MaterialTextField materialTextField2 = (MaterialTextField) ParcelUtils.findChildViewById(view, 2131297252);
                                    if (materialTextField2 != null) {
                                        id = 2131297253;
                                        MaterialTextField materialTextField3 = (MaterialTextField) ParcelUtils.findChildViewById(view, 2131297253);
                                        if (materialTextField3 != null) {
                                            binding = new ProfileBinding((LinearLayout) view, button2, materialTextField, materialTextField2, materialTextField3, 3);
                                            LinearLayout linearLayout2 = (LinearLayout) view;
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                                            return linearLayout2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same layout resource that getCustomView inflates, so the two must be changed
     * together.
     */
    @Override
    public final int getLayoutResId() {
        return 2131493080;
    }

    @Override
    public final String getTitleText() {
        String string = getString(2131886232);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /** The shared book's upload has finished: the screen closes. */
    public final void onDeleteSuccess() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        BaseBundle bundle2 = intent != null ? intent.getExtras() : null;
        // Bundle.getInt yields 0 when the key is absent, so number is null only when the intent
        // carries no extras at all. An intent with extras but no book id therefore looks up book
        // 0.
        Number number = bundle2 != null ? bundle2.getInt("KEY_BOOK_ID") : null;
        Book sharedBook = number != null ? c_2.B().getBook(number.intValue()) : null;
        book = sharedBook;
        // When no book is found, both text fields keep their layout text, but the click listener
        // below is still attached.
        if (sharedBook != null) {
            ProfileBinding profileBinding = binding;
            if (profileBinding != null) {
                ((MaterialTextField) profileBinding.titleField).setText(sharedBook.bookName);
                profileBinding = binding;
                if (profileBinding != null) {
                    // book was just set to sharedBook, so this reads the same book's bookDesc. A
                    // null description is handed to setText unchanged.
                    Book book2 = book;
                    ((MaterialTextField) profileBinding.summaryField).setText(book2 != null ? book2.bookDesc : null);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ProfileBinding profileBinding = binding;
        if (profileBinding != null) {
            ((Button) profileBinding.button).setOnClickListener(new ClickRouter(8, this));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
