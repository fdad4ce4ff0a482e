/*
 * Builds the swipe buttons for each book row and turns taps on those buttons, or on the row
 * itself, into actions on BookListFragment. createMenu adds an extra leading button only when the
 * book is unlocked and G_2.G(bookId) is non-null, and onSwiped tests the same condition to map a
 * button index to an action. The two methods must therefore keep the same order and the same
 * condition.
 */
package app.ui.list

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import app.book.Book
import app.ui.swipemenu.ItemClickHandler
import app.ui.swipemenu.ItemSwipeHandler
import app.ui.swipemenu.MenuCreator
import app.ui.menu.SwipeMenu
import app.ui.swipemenu.SwipeMenuClick
import app.ui.swipemenu.SwipeMenuItem
import com.android.billingclient.api.G_2
import com.bumptech.glide.c_2
import com.ou.speedword.R
import com.ou.speedword.app.ate.TEActivity
import com.ou.speedword.models.managers.plan.Plan
import com.ou.speedword.root.mybook.WordsActivity

class BookMenuHandler(val fragment: BookListFragment) : MenuCreator, ItemSwipeHandler, ItemClickHandler {

	/**
	 * Opens the words screen for the tapped book, passing its id under KEY_BOOK_ID; a book without
	 * an id is ignored.
	 */
	override fun onItemClick(view: View, position: Int) {
		val book: Book = fragment.books[position]
		val bookId: Int = book.bookId ?: return
		val activity = fragment.activity as TEActivity
		val intent = Intent(activity, WordsActivity::class.java)
		intent.putExtra("KEY_BOOK_ID", bookId)
		activity.startActivity(intent)
	}

	override fun createMenu(swipeMenu: SwipeMenu, position: Int) {
		// Each button is 70 dp wide, so at a density of 3.0 it is 210 px.
		val widthPx: Int = (70 * c_2.z().resources.displayMetrics.density).toInt()
		val book: Book = fragment.books[position]
		// A book without an id gets no buttons at all.
		val bookId: Int = book.bookId ?: return
		val plan: Plan? = G_2.G(bookId)
		if (plan != null && !book.isLocked) {
			var menuItem: SwipeMenuItem = SwipeMenuItem(fragment.activity)
			menuItem.width = widthPx
			menuItem.height = -1
			// -0x1 is the ARGB value 0xFFFFFFFF, which is opaque white.
			menuItem.titleColor = ColorStateList.valueOf(-0x1)
			menuItem.setTitle(R.string.file_delete)
			menuItem.setBackgroundColor(R.color.cs_red_p2)
			swipeMenu.addMenuItem(menuItem)
		}
		var menuItem: SwipeMenuItem = SwipeMenuItem(fragment.activity)
		menuItem.width = widthPx
		menuItem.height = -1
		menuItem.titleColor = ColorStateList.valueOf(-0x1)
		menuItem.setTitle(if (plan != null) R.string.bm_buy_book_edit_n_buy
			else R.string.bm_buy_book_edit)
		menuItem.setBackgroundColor(R.color.color_warning_yellow)
		swipeMenu.addMenuItem(menuItem)
		menuItem = SwipeMenuItem(fragment.activity)
		menuItem.width = widthPx
		menuItem.height = -1
		menuItem.titleColor = ColorStateList.valueOf(-0x1)
		menuItem.setTitle(R.string.bt_edit)
		menuItem.setBackgroundColor(R.color.float_menu_bg_color)
		swipeMenu.addMenuItem(menuItem)
		menuItem = SwipeMenuItem(fragment.activity)
		menuItem.width = widthPx
		menuItem.height = -1
		menuItem.titleColor = ColorStateList.valueOf(-0x1)
		menuItem.setTitle(R.string.delete)
		menuItem.setIcon()
		swipeMenu.addMenuItem(menuItem)
	}

	/**
	 * Only clicks with direction -1 are handled, and the menu is closed first in every case.
	 */
	override fun onSwiped(menuClick: SwipeMenuClick, position: Int) {
		menuClick.closeMenu()
		if (menuClick.direction == -1) {
			val book: Book = fragment.books[position]
			val bookId: Int = book.bookId ?: return
			val `in`: Boolean = book.isLocked
			val index = menuClick.position
			// An unlocked book with a plan has an extra first button
			if (!`in` && G_2.G(bookId) != null) {
				when (index) {
					0 -> fragment.activatePlan(position)
					1 -> fragment.openPlan(position)
					2 -> fragment.editBook(position)
					3 -> fragment.deleteBook(position)
				}
				return
			}
			// A locked book, or one for which G_2.G(bookId) is null, has three buttons; for
			// example, index 0 then opens the plan rather than activating it.
			when (index) {
				0 -> fragment.openPlan(position)
				1 -> fragment.editBook(position)
				2 -> fragment.deleteBook(position)
			}
		}
	}
}
