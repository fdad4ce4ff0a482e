/*
 * Runs one BookListFragment operation for a stored row position: kind 0 activates the plan, 1
 * opens the plan, 2 edits the book, and any other value deletes it; invoke always returns
 * UnitValue.INSTANCE.
 */
package app.ui.list;

import app.core.UnitValue;
import app.util.function.Action;

public final class ActionTask implements Action {
	public final int kind;
	public final BookListFragment owner;
	public final int position;
	
	public ActionTask(BookListFragment bookListFragment, int position, int type) {
		this.kind = type;
		this.owner = bookListFragment;
		this.position = position;
	}
	
	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				owner.activatePlan(position);
				break;
			case 1:
				owner.openPlan(position);
				break;
			case 2:
				owner.editBook(position);
				break;
			default:
				owner.deleteBook(position);
		}
        
        return UnitValue.INSTANCE;
    }
		
}
