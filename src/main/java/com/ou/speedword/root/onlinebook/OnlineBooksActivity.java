/*
 * Searches books through OnlineBookApi using the text in a SearchView and a language pair, and
 * shows the results a page at a time in a ListView inside a refresh layout. The books list is
 * shared with a MultiTypeAdapter, so the rows change by clearing or filling it. The language comes
 * from the translation settings when the activity is built, and again in onStart if the settings
 * have changed; every request uses this language field. search(), which is reached through
 * submitQuery and f(), empties the list and asks for page 0 with a callback built with 1. e() asks
 * for the page in page with a callback built with 0, using whatever text the search view holds at
 * that moment. onCreate wires the language button, the action button, the search listener, the
 * adapter and the refresh layout, and onDestroy unhooks the layout.
 */
package com.ou.speedword.root.onlinebook;

import O0.e_2;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import app.ui.action.ActivityAction;
import app.adapter.MultiTypeAdapter;
import app.adapter.SettingsItemClickListener;
import app.ui.click.ClickRouter;
import app.text.detect.Analytics;
import app.download.LocalePair;
import holder.ActivityHolder;
import metadata.MetadataBuilder;
import app.navigation.BaseActivity;
import app.onlinebook.ui.OnlineBookListCallback;
import query.QueryTextListener;
import session.LoginSession;
import app.util.support.AppUtils;
import app.ui.util.ParcelUtils;
import app.ui.util.SlideOverlayHelper;
import app.ui.util.ViewUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ou.speedword.models.managers.bookonline.OnlineBookApi;
import com.ou.speedword.root.main.language.button.LanguageButton;

import java.util.ArrayList;

public final class OnlineBooksActivity extends BaseActivity implements e_2 {
    public static final int DEFAULT_PAGE = 0;
    public static final int REQUEST_CODE = DEFAULT_PAGE;

    public final ActivityHolder adapterLoadMoreListener;
    public MetadataBuilder binding;
    public final SettingsItemClickListener itemClickListener;
    public final QueryTextListener queryListener;
    public final ArrayList books;
    public boolean loadingMore;
    public int page;
    /**
     * Starts as the settings' current language and is replaced only in onStart, when the settings
     * differ from the button. Both search and e() send this value, not the button's.
     */
    public LocalePair language;
    public MultiTypeAdapter adapter;

    /**
     * Reads the current language while the object is being built. Intrinsics.checkNotNull throws a
     * NullPointerException if the settings return none, so the activity cannot be constructed
     * without a language. The list and the three listeners are also created here, before onCreate
     * hands them to the views.
     */
    public OnlineBooksActivity() {
        this.books = CollectionUtils.toMutableList(EmptyList.INSTANCE);
        LocalePair currentLanguage = AppUtils.getTranslationSettings().getCurrentLanguage();
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentLanguage);
        this.language = currentLanguage;
        this.adapterLoadMoreListener = new ActivityHolder(21, this);
        this.itemClickListener = new SettingsItemClickListener(4, this);
        this.queryListener = new QueryTextListener(this, 1);
    }

    /**
     * A static helper used by f(). It reads the search view's current text and passes it to
     * search, so a query of "cat" becomes search("cat") for page 0. It throws the
     * uninitialized-property exception if binding is not set.
     */
    public static void submitQuery(OnlineBooksActivity activity) {
        MetadataBuilder views = activity.binding;
        if (views != null) {
            SearchView searchView = (SearchView) views.searchView;
            activity.search(searchView.getQuery().toString());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Ten child views must exist, and each lookup stores its id first so the NullPointerException
     * names the first missing one. The root, the language button, the second button, the list
     * view, the refresh layout and the search view go into the binding. The first button, the
     * inner linear layout, the toolbar, the relative layout and the text view are only checked for
     * presence.
     */
    @Override
    public final View getCustomView() {
        View view = getLayoutInflater().inflate(2131493056, null, false);
        int id = 2131296409;
        Button button = (Button) ParcelUtils.findChildViewById(view, 2131296409);
        if (button != null) {
            id = 2131296426;
            LanguageButton languageButton = (LanguageButton) ParcelUtils.findChildViewById(view, 2131296426);
            if (languageButton != null) {
                id = 2131296438;
                Button button2 = (Button) ParcelUtils.findChildViewById(view, 2131296438);
                if (button2 != null) {
                    id = 2131296755;
                    ListView listView = (ListView) ParcelUtils.findChildViewById(view, 2131296755);
                    if (listView != null) {
                        id = 2131296950;
                        BGARefreshLayout refreshLayout = (BGARefreshLayout) ParcelUtils.findChildViewById(view, 2131296950);
                        if (refreshLayout != null) {
                            id = 2131296983;
                            LinearLayout linearLayout = (LinearLayout) ParcelUtils.findChildViewById(view, 2131296983);
                            if (linearLayout != null) {
                                id = 2131296984;
                                SearchView searchView = (SearchView) ParcelUtils.findChildViewById(view, 2131296984);
                                if (searchView != null) {
                                    id = 2131297126;
                                    Toolbar toolbar = (Toolbar) ParcelUtils.findChildViewById(view, 2131297126);
                                    if (toolbar != null) {
                                        id = 2131297127;
                                        RelativeLayout relativeLayout = (RelativeLayout) ParcelUtils.findChildViewById(view, 2131297127);
                                        if (relativeLayout != null) {
                                            id = 2131297239;
                                            TextView textView = (TextView) ParcelUtils.findChildViewById(view, 2131297239);
                                            if (textView != null) {
                                                this.binding = new MetadataBuilder((LinearLayout) view, languageButton, button2, listView, refreshLayout, searchView, 5);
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
        return 2131493056;
    }

    @Override
    public final String getTitleText() {
        String string = getString(2131886610);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * When offline, it ends the refresh and returns before clearing, so the current rows stay.
     * Otherwise it empties books and requests page 0 for this.language, not for the language shown
     * on the button. The page field is not touched.
     */
    public final void search(String query) {
        if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
            ((BGARefreshLayout) this.binding.refreshLayout).d();
            return;
        }
        // The old rows are removed and the adapter is notified before searchBooks is called, so
        // results for the new query start from an empty list.
        this.books.clear();
        this.adapter.notifyDataSetChanged();
        OnlineBookApi api = android.support.v4.media.session.a_2.y();
        LocalePair currentLanguage = this.language;
        // This callback is built with 1, the value used for searches from page 0. e() builds the
        // callback with 0 when it fetches the page held in page.
        OnlineBookListCallback listCallback = new OnlineBookListCallback(this, 1);
        api.getClass();
        OnlineBookApi.searchBooks(currentLanguage, query, 0, listCallback);
    }

    /**
     * Reads the query from the search view on every call, so if the text was edited since the last
     * search, the next page is fetched for the new text. It returns false with no request when
     * offline or while loadingMore is true. Otherwise it sends the request and returns true; for
     * example, with text "tree" and page 3 it calls searchBooks(language, "tree", 3, callback).
     */
    @Override
    public final boolean e() {
        MetadataBuilder views = this.binding;
        if (views != null) {
            SearchView searchView = (SearchView) views.searchView;
            String query = searchView.getQuery().toString();
            if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
                return false;
            }
            if (this.loadingMore) {
                return false;
            }
            OnlineBookApi api = android.support.v4.media.session.a_2.y();
            LocalePair currentLanguage = this.language;
            int currentPage = this.page;
            OnlineBookListCallback listCallback = new OnlineBookListCallback(this, 0);
            api.getClass();
            OnlineBookApi.searchBooks(currentLanguage, query, currentPage, listCallback);
            return true;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Delegates to submitQuery, so f() repeats the search for whatever text is currently typed,
     * starting from page 0.
     */
    @Override
    public final void f() {
        submitQuery(this);
    }

    /**
     * The language button starts on the settings' current language and gets an ActivityAction
     * handler. The adapter is built over books and given the load-more listener before it is
     * attached to the list view. The refresh layout receives this activity as its delegate and the
     * configured view holder before b() is called. The "showOnlineBooks" event is logged only
     * after every step has succeeded. Each step re-reads binding and throws the
     * uninitialized-property exception if getCustomView has not set it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MetadataBuilder views = this.binding;
        if (views != null) {
            LanguageButton languageButton = (LanguageButton) views.languageButton;
            LocalePair currentLanguage = AppUtils.getTranslationSettings().getCurrentLanguage();
            languageButton.setLanguage(currentLanguage);
            ActivityAction action = new ActivityAction(7, this);
            languageButton.setOnClickedHandler(action);
            views = this.binding;
            if (views != null) {
                Button actionButton = (Button) views.actionButton;
                // hidden is false only when a_2.z().isEnabled() returns true and a user id is
                // present. For example, enabled with no user id gives true, and not enabled gives
                // true whatever the user.
                boolean hidden;
                if (android.support.v4.media.session.a_2.z().isEnabled()) {
                    if (LoginSession.getManager().getUserId() != null) {
                        hidden = false;
                    } else {
                        hidden = true;
                    }
                } else {
                    hidden = true;
                }
                ViewUtil.setGone(actionButton, hidden);
                views = this.binding;
                if (views != null) {
                    ClickRouter clickRouter = new ClickRouter(9, this);
                    ((Button) views.actionButton).setOnClickListener(clickRouter);
                    views = this.binding;
                    if (views != null) {
                        SearchView searchView = (SearchView) views.searchView;
                        SlideOverlayHelper.clearSearchPlateBackground(searchView);
                        searchView.setOnQueryTextListener(this.queryListener);
                        ArrayList list = this.books;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "datas");
                        this.adapter = new MultiTypeAdapter(this, 2131493057, list, 1);
                        this.adapter.listener = this.adapterLoadMoreListener;
                        views = this.binding;
                        if (views != null) {
                            ((ListView) views.listView).setAdapter(this.adapter);
                            views = this.binding;
                            if (views != null) {
                                ((ListView) views.listView).setOnItemClickListener(this.itemClickListener);
                                views = this.binding;
                                if (views != null) {
                                    ((BGARefreshLayout) views.refreshLayout).setDelegate(this);
                                    views = this.binding;
                                    if (views != null) {
                                        ((BGARefreshLayout) views.refreshLayout).setIsShowLoadingMoreView(true);
                                        // The view holder gets the same four string resources in
                                        // n, o, p and f as in the shared books list, and is then
                                        // installed on the refresh layout.
                                        O0.a_2 refreshViewHolder = new O0.a_2(this);
                                        refreshViewHolder.n = this.getString(2131886306);
                                        refreshViewHolder.o = this.getString(2131886307);
                                        refreshViewHolder.p = this.getString(2131886305);
                                        refreshViewHolder.f = this.getString(2131886303);
                                        views = this.binding;
                                        if (views != null) {
                                            ((BGARefreshLayout) views.refreshLayout).setRefreshViewHolder(refreshViewHolder);
                                            views = this.binding;
                                            if (views != null) {
                                                ((BGARefreshLayout) views.refreshLayout).b();
                                                Analytics.logEvent("showOnlineBooks");
                                                return;
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The refresh layout gets d() and has its delegate cleared before super.onDestroy, so the
     * layout keeps no reference to this activity.
     */
    @Override
    public final void onDestroy() {
        MetadataBuilder views = this.binding;
        if (views != null) {
            ((BGARefreshLayout) views.refreshLayout).d();
            views = this.binding;
            if (views != null) {
                ((BGARefreshLayout) views.refreshLayout).setDelegate(null);
                super.onDestroy();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The keyboard is hidden after onResumeInternal every time the screen resumes, not only when
     * it is first shown.
     */
    @Override
    public final void onResume() {
        this.onResumeInternal();
        this.hideKeyboard();
    }

    /**
     * Compares the button's language with the settings using Intrinsics.areEqual, which also
     * accepts nulls. When they differ, for example the button shows pair A while the settings now
     * hold B, the button is set to B, language becomes B and b() is called on the refresh layout.
     * checkNotNull throws if the settings return null at that point. When the two match, nothing
     * else happens.
     */
    @Override
    public final void onStart() {
        super.onStart();
        MetadataBuilder views = this.binding;
        if (views != null) {
            LocalePair shownLanguage = ((LanguageButton) views.languageButton).getLanguage();
            if (!kotlin.jvm.internal.Intrinsics.areEqual(shownLanguage, AppUtils.getTranslationSettings().getCurrentLanguage())) {
                views = this.binding;
                if (views != null) {
                    LocalePair currentLanguage = AppUtils.getTranslationSettings().getCurrentLanguage();
                    ((LanguageButton) views.languageButton).setLanguage(currentLanguage);
                    LocalePair newLanguage = AppUtils.getTranslationSettings().getCurrentLanguage();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(newLanguage);
                    this.language = newLanguage;
                    views = this.binding;
                    if (views != null) {
                        ((BGARefreshLayout) views.refreshLayout).b();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
