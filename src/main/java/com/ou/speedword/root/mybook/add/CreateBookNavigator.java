/*
 * Launches CreateBookActivity, passing the style and an optional book id as extras. requireLogin
 * is called for every style, but only the New style is blocked when it returns false.
 */
package com.ou.speedword.root.mybook.add;

import android.app.Activity;
import android.content.Intent;

import app.util.support.AppUtils;

public abstract class CreateBookNavigator {
   public static final void start(Activity activity, Integer bookId, CreateBookActivity.Style style) {
      if (AppUtils.requireLogin(activity) || style != CreateBookActivity.Style.New) {
         Intent i = new Intent(activity, CreateBookActivity.class);
         if (bookId != null) {
            i.putExtra("KEY_BOOK_ID", bookId.intValue());
         }

         i.putExtra("KEY_CREATE_STYLE", style);
         activity.startActivity(i);
      }
   }
}
