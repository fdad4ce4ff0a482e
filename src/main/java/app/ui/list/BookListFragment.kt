/*
 * Shows the user's books in a swipeable, drag-sortable list and handles the options menu for
 * adding, searching, browsing deleted books and opening online books. The `books` list is filled
 * in onResume, handed to the adapter and read by index from BookMenuHandler, which calls back into
 * editBook, openPlan, deleteBook and activatePlan. Remote flags decide whether the online-books
 * menu entry is shown, and onFlagsChanged forces that decision to be re-run. The binding must
 * exist before onViewCreated and onResume read it.
 */
package app.ui.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.Book
import app.components.QuotaManager
import app.config.ConfigFlag
import databinding.SwipeButtonBinding
import app.db.SqlHelper
import app.review.InsetMode
import app.text.detect.ToastHelper
import app.ui.base.BaseBindingFragment
import app.ui.click.ClickRouter
import app.ui.drag.ItemStateListener
import selection.SelectionHelper
import app.db.ComponentProvider
import views.ViewLookup
import app.ui.util.ViewUtil
import app.util.support.AppUtils
import com.android.billingclient.api.G_2
import com.bumptech.glide.c_2
import com.ou.speedword.R
import com.ou.speedword.app.ate.TEActivity
import com.ou.speedword.root.mybook.add.CreateBookActivity
import com.ou.speedword.root.mybook.add.CreateBookNavigator
import com.ou.speedword.root.mybook.deleted.DeletedBooksActivity
import com.ou.speedword.root.mybook.search.SearchWordsActivity
import com.ou.speedword.root.onlinebook.OnlineBooksActivity
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class BookListFragment : BaseBindingFragment<SwipeButtonBinding>() {
	var adapter: ItemAdapter? = null
	/**
	 * This one mutable list is shared by reference with the adapter and the menu handlers, so it
	 * is cleared and refilled in place rather than replaced.
	 */
	val books: MutableList<Book> = emptyList<Book>().toMutableList()
	/**
	 * Three separate handler instances are created, and each holds only this fragment, so they
	 * behave alike whichever one the list calls.
	 */
	val swipeMenuCreator = BookMenuHandler(this)
	val menuItemClickListener = BookMenuHandler(this)
	val itemClickListener = BookMenuHandler(this)
	val itemMoveListener = BookMoveListener(this)
	val itemStateListener = ItemStateListener(2)
	/**
	 * Handed to the adapter as its popupMenu in onViewCreated.
	 */
	val refreshTask = SelectionHelper(10, this)

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.add_items, menu)
	}

	/**
	 * The online-books entry is visible only when both flags equal 1, and a missing flag falls
	 * back to its ConfigFlag default; for example, download 1 with sub 0 hides it.
	 */
	override fun onPrepareOptionsMenu(menu: Menu) {
		val menuItem: MenuItem? = menu.findItem(R.id.action_onlinebook_book)
		if (menuItem != null) {
			val flags = android.support.v4.media.session.a_2.z().flags
			val isDownloadOn: Int = (flags["BookOnline_Download_is_ON"] as Int?)
				?: ConfigFlag.BookOnline_Download_is_ON.defaultValue
			var config = false
			if (isDownloadOn == 1) {
				val subOn: Int = (flags["Android_BookOnline_Download_Sub_Cns_is_ON"] as Int?)
					?: ConfigFlag.Android_BookOnline_Download_Sub_Cns_is_ON.defaultValue
				if (subOn == 1) {
					config = true
				}
			}
			menuItem.isVisible = config
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_add_book -> {
				// Returns true even when the quota check fails, so the tap is consumed without
				// opening the create screen.
				if (QuotaManager.checkCanAddBook(c_2.C(), activity as androidx.appcompat.app.AppCompatActivity?, 1)) {
					CreateBookNavigator.start(requireActivity(), null, CreateBookActivity.Style.New)
				}
				return true
			}
			R.id.action_onlinebook_book -> {
				val activity = requireActivity()
				// The online-books screen opens only if requireLogin returns true for this
				// activity.
				if (AppUtils.requireLogin(activity)) {
					val intent = Intent(activity, OnlineBooksActivity::class.java)
					activity.startActivity(intent)
				}
				return true
			}
			R.id.action_search_book -> {
				val activity = requireActivity()
				val `in` = Intent(activity, SearchWordsActivity::class.java)
				activity.startActivity(`in`)
				return true
			}
			R.id.action_search_book_deleted -> {
				val activity = requireActivity()
				val intent2 = Intent(activity, DeletedBooksActivity::class.java)
				activity.startActivity(intent2)
				return true
			}
		}
		// Returning false for any other id leaves the item to the default handling.
		return false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
		// fragment.
		setHasOptionsMenu(true)
	}

	override fun onStart() {
		super.onStart()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// createBinding throws if a required view is missing, so the binding is non-null by this
		// point.
		val b: SwipeButtonBinding = (this.binding)!!
		b.button.setOnClickListener(ClickRouter(5, this))
		val swipeMenuRecyclerView: SwipeRecyclerView = b.swipeList
		swipeMenuRecyclerView.setSwipeMenuCreator(this.swipeMenuCreator)
		swipeMenuRecyclerView.setOnItemMenuClickListener(this.menuItemClickListener)
		swipeMenuRecyclerView.setOnItemClickListener(this.itemClickListener)
		swipeMenuRecyclerView.setOnItemMoveListener(this.itemMoveListener)
		swipeMenuRecyclerView.setOnItemStateChangedListener(this.itemStateListener)
		// Long-press reordering is on, while swipe-to-dismiss is off; the swipe buttons come from
		// swipeMenuCreator instead.
		swipeMenuRecyclerView.setLongPressDragEnabled(true)
		swipeMenuRecyclerView.setItemViewSwipeEnabled(false)
		swipeMenuRecyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
		val applicationContext = requireActivity().applicationContext
		// The adapter receives the same `books` list that onResume refills and deleteBook shrinks.
		val adapter = ItemAdapter(R.layout.row_book_bold, applicationContext, this.books)
		this.adapter = adapter
		adapter.popupMenu = refreshTask
		swipeMenuRecyclerView.setAdapter(adapter)
	}

	override fun getInsetMode(): InsetMode {
		return InsetMode.OVERLAY_FIXED_CONTENT
	}

	/**
	 * The views are checked in a fixed order, and `id` always holds the one being checked, so the
	 * exception names the first missing view; for example, if the button is found but top_layout
	 * is not, the message names top_layout.
	 */
	override fun createBinding(): SwipeButtonBinding {
		val view = layoutInflater.inflate(R.layout.fragment_book_list, null, false)
		var id = R.id.button
		val button = ViewLookup.findChildViewById(view, R.id.button) as Button?
		if (button != null) {
			id = R.id.top_layout
			if (ViewLookup.findChildViewById(view, R.id.top_layout) as RelativeLayout? != null) {
				id = R.id.list_layout
				if (ViewLookup.findChildViewById(view, R.id.list_layout) as RelativeLayout? != null) {
					id = R.id.swipe_list
					val swipeList = ViewLookup.findChildViewById(view, R.id.swipe_list) as SwipeRecyclerView?
					if (swipeList != null) {
						return SwipeButtonBinding(view as LinearLayout, button, swipeList)
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * Skipped when no view exists; otherwise the menu is invalidated so onPrepareOptionsMenu reads
	 * the flags again.
	 */
	public override fun onFlagsChanged() {
		if (this.view == null) {
			return
		}
		requireActivity().invalidateOptionsMenu()
	}

	override fun onResume() {
		super.onResume()
		if (this.view != null) {
			requireActivity().invalidateOptionsMenu()
			// The list is reloaded on every resume, so edits made in other screens show up when
			// the user returns.
			this.books.clear()
			val fetchedBooks = c_2.B().loadBooks(false)
			this.books.addAll(fetchedBooks)
			this.adapter?.setItems(this.books)
			this.adapter?.notifyDataSetChanged()
			if (fetchedBooks.size != 1) {
				fetchedBooks.size
			}
			// The button is shown only when at least one book was loaded.
			val visible: Boolean = !fetchedBooks.isEmpty()
			val b: Button = this.binding!!.button
			ViewUtil.setVisible(b, visible)
			val book: Book? = c_2.B().loadBooks(false).firstOrNull()
			// The tip is shown only when the first book has one or more words and
			// G_2.J().activePlan is null.
			if ((if (book != null) book.getWords().size else 0) > 0) {
				if (G_2.J().activePlan == null) {
					android.support.v4.media.session.a_2.f0(TAG_MAKE_SWIPE_LEFT_TIP, this.binding!!.swipeList, 0, 12)
				}
			}
		}
	}

	fun editBook(position: Int) {
		// Positions past the end are ignored, and a book without an id is not opened for editing.
		if (position < this.books.size) {
			val bookId: Int = this.books[position].bookId ?: return
			CreateBookNavigator.start(activity as TEActivity, bookId, CreateBookActivity.Style.Edit)
		}
	}

	fun openPlan(position: Int) {
		val book: Book = this.books[position]
		// This method does no bounds check, and a book with zero words shows a toast instead of
		// continuing.
		if (book.countWords(false) <= 0) {
			ToastHelper.showMessageRes(R.string.book_no_words)
			return
		}
		val bookId: Int = book.bookId ?: return
		G_2.S(requireActivity(), bookId)
	}

	fun deleteBook(position: Int) {
		val book: Book = this.books[position]
		val bookId: Int? = book.bookId
		// The database is only touched when the book has an id, and then both the book flag and
		// all of its Word rows are set to deleted.
		if (bookId != null) {
			book.deleted = true
			for (word in book.getWords()) {
				(word as app.book.Word).deleted = true
			}
			ComponentProvider.getBookWordDao().setBookDeleted(bookId, true)
			val database = ComponentProvider.getBookWordDao()
			SqlHelper.updateSingleTbl(database, "UPDATE Word  SET deleted = ? WHERE bookId = ? ", arrayOf<Any>(1, bookId))
		}
		// The row is removed from the list even when bookId is null, in which case only the
		// on-screen list changes.
		this.books.removeAt(position)
		this.adapter?.setItems(this.books)
		this.adapter?.notifyItemRemoved(position)
	}

	fun activatePlan(position: Int) {
		val bookId: Int? = this.books[position].bookId
		if (bookId != null) {
			G_2.J().activate(G_2.G(bookId))
		}
		// Every row is redrawn, since activating a plan can change how other rows look.
		this.adapter?.notifyDataSetChanged()
	}

	companion object {
		/**
		 * Key for the swipe-left tip shown in onResume.
		 */
		private const val TAG_MAKE_SWIPE_LEFT_TIP: String = "MakeSwipeLeftTip"
	}
}
