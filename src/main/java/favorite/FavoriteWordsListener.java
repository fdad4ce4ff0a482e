/*
 * Every callback below first looks up the row's word through wordAt and acts only on rows that
 * hold one. A removal calls G_2.s on the word and then updateWords, so the list is rebuilt after
 * each change.
 */
package favorite;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.book.Word;
import app.mistakes.MistakeWordsAdapter;

import com.android.billingclient.api.G_2;
import com.ou.speedword.R;
import com.ou.speedword.root.setting.favorite.FavoriteWordsActivity;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * The favorite words list's swipe menu and taps. A word row gets a "remove" menu that takes the
 * word out of the favorites and reloads the list; tapping a word row opens that menu. Group header
 * rows get no menu.
 */
public final class FavoriteWordsListener implements SwipeMenuCreator, OnItemMenuClickListener, OnItemClickListener {
    public final FavoriteWordsActivity activity;

    public FavoriteWordsListener(FavoriteWordsActivity activity) {
        this.activity = activity;
    }

    /**
     * Null when the screen's adapter is not yet set or gives no word for the position; each
     * callback below then does nothing.
     */
    private Word wordAt(int position) {
        MistakeWordsAdapter adapter = activity.adapter;
        return adapter != null ? adapter.wordAt(position) : null;
    }

    @Override
    public final void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        if (wordAt(position) == null) {
            return;
        }
        SwipeMenuItem remove = new SwipeMenuItem(activity)
                .setText(activity.getString(R.string.favorite_remove))
                .setTextColor(Color.WHITE)
                .setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35))
                .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.favorite_menu_width))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(remove);
    }

    @Override
    public final void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // The menu closes first, even when the row no longer holds a word, so a swiped row is
        // never left open.
        menuBridge.closeMenu();
        Word word = wordAt(position);
        if (word != null) {
            G_2.s(word);
            activity.updateWords();
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The same null check as onCreateMenu, so a tap only tries to open a menu on a row that
        // was given one.
        if (wordAt(position) != null) {
            activity.binding.swipeList.smoothOpenRightMenu(position);
        }
    }
}
