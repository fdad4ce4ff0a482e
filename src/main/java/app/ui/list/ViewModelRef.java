/*
 * Holds a reference to a BookListFragment behind the FragmentCallback interface.
 */
package app.ui.list;

import app.callback.FragmentCallback;

public final class ViewModelRef implements FragmentCallback {
	public final BookListFragment owner;


	public ViewModelRef(BookListFragment bookListViewModel) {
		this.owner = bookListViewModel;
	}
}
