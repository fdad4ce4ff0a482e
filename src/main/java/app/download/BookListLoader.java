/*
 * Wraps a three-argument callback: the third argument, a JSON string, is parsed by Gson into a
 * list whose element type mode selects, and the delegate receives the first two arguments
 * unchanged along with that list.
 */
package app.download;

import app.core.UnitValue;

import com.google.gson.Gson;
import com.ou.speedword.models.managers.bookonline.OnlineBookManager$loadBooks$2$datas$1;
import com.ou.speedword.models.managers.bookonline.OnlineBookManager$loadBooks$3$datas$1;
import com.ou.speedword.models.managers.bookonline.OnlineBookManager$loadWords$1$datas$1;

import functions.TriFunction;

import java.util.List;

public final class BookListLoader implements TriFunction {

	public final TriFunction delegate;

	public final int mode;

	public BookListLoader(TriFunction function3, int mode) {
		this.mode = mode;
		this.delegate = function3;
	}

	// Parses the JSON result into a list and passes it on to the delegate.
	@Override
	public final Object apply(Object first, Object second, Object third) {
		int mode = this.mode;
		Boolean req = (Boolean) first;
		String url = (String) second;
		String json = (String) third;
		// Modes 0 and 1 pick their own type tokens; every other mode, negative ones included,
		// takes the default token. Each branch returns the unit instance once the delegate
		// returns.
		switch (mode) {
			case 0:
				List list = (List) new Gson().fromJson(json, new OnlineBookManager$loadWords$1$datas$1().getType());
				this.delegate.apply(req, url, list);
				return UnitValue.INSTANCE;
			case 1:
				List books = (List) new Gson().fromJson(json, new OnlineBookManager$loadBooks$3$datas$1().getType());
				this.delegate.apply(req, url, books);
				return UnitValue.INSTANCE;
			default:
				List moreBooks = (List) new Gson().fromJson(json, new OnlineBookManager$loadBooks$2$datas$1().getType());
				this.delegate.apply(req, url, moreBooks);
				return UnitValue.INSTANCE;
		}
	}
}
