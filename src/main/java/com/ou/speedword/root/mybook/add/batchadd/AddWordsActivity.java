/*
 * Shows a two-button screen for importing words from a file and checks the file that another
 * activity returns. getCustomView inflates the layout, confirms that every required child exists,
 * and stores the binding. onCreate reads that binding straight after super.onCreate, so it must
 * already be set by then. onCreate hides both text views and wires the two buttons to
 * ImportButtonListener with 0 and 1. onActivityResult handles a successful result for request code
 * 1001: it shows the chosen file's name, then either passes a CSV path to a MultiActionTask or
 * shows a string in the title view.
 */
package com.ou.speedword.root.mybook.add.batchadd;

import databinding.DialogButtonsBinding;

import layouts.IncludeBinding;
import app.navigation.BaseActivity;
import app.tabs.MultiActionTask;
import app.text.detect.CountryRegistry;
import views.ViewLookup;
import garranix.ImportButtonListener;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import java.io.File;

public final class AddWordsActivity extends BaseActivity {
   public static final int DEFAULT_STYLE = 0;
   public DialogButtonsBinding binding;

   @Override
   public final int getLayoutResId() {
      return 2131492900;
   }

   @Override
   public final String getTitleText() {
      String title = this.getString(2131886179);
      return title;
   }

   @Override
   public final View getCustomView() {
      View view = this.getLayoutInflater().inflate(2131492900, null, false);
      // id holds the ID of the lookup about to be tried, so when a lookup fails the exception
      // names the first missing view.
      int id = 2131296424;
      Button positiveButton = (Button) ViewLookup.findChild(view, 2131296424);
      if (positiveButton != null) {
         id = 2131296475;
         Button negativeButton = (Button) ViewLookup.findChild(view, 2131296475);
         if (negativeButton != null) {
            id = 2131296482;
            if ((RelativeLayout) ViewLookup.findChild(view, 2131296482) != null) {
               id = 2131296538;
               if ((LinearLayout) ViewLookup.findChild(view, 2131296538) != null) {
                  id = 2131296857;
                  View included = ViewLookup.findChild(view, 2131296857);
                  if (included != null) {
                     // The binding returned here is discarded; the call is made for the included
                     // view alone.
                     IncludeBinding.bind(included);
                     id = 2131297160;
                     TextView titleView = (TextView) ViewLookup.findChild(view, 2131297160);
                     if (titleView != null) {
                        id = 2131297163;
                        TextView messageView = (TextView) ViewLookup.findChild(view, 2131297163);
                        if (messageView != null) {
                           id = 2131297164;
                           if ((TextView) ViewLookup.findChild(view, 2131297164) != null) {
                              // The root is cast to LinearLayout, so the layout's top element must
                              // be one.
                              LinearLayout root = (LinearLayout) view;
                              this.binding = new DialogButtonsBinding(root, positiveButton, negativeButton, titleView, messageView, 0);
                              return root;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returns null; the resource name of the failed ID makes the
      // error traceable.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both text views start hidden, and only onActivityResult shows them again.
      this.binding.messageView.setVisibility(View.GONE);
      this.binding.titleView.setVisibility(View.GONE);
      Button button = this.binding.positiveButton;
      button.setOnClickListener(new ImportButtonListener(this, 0));
      button = this.binding.negativeButton;
      button.setOnClickListener(new ImportButtonListener(this, 1));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // resultCode -1 is Activity.RESULT_OK; other request codes, cancelled results and null data
      // are ignored.
      if (requestCode == 1001 && resultCode == -1 && intent != null) {
         Uri uri = intent.getData();
         if (uri != null) {
            this.binding.titleView.setVisibility(View.GONE);
            String fileName = "";
            Cursor cursor = null;
            boolean resolved = false;
            try {
               // Queries only the display-name column; an exception or a missing column leaves
               // resolved false, so the last-path-segment fallback below applies.
               cursor = this.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
               if (cursor != null && cursor.moveToFirst()) {
                  int columnIndex = cursor.getColumnIndex("_display_name");
                  if (columnIndex >= 0) {
                     String displayName = cursor.getString(columnIndex);
                     if (displayName != null) {
                        fileName = displayName;
                     }
                     // resolved becomes true even when the stored name is null, so that case keeps
                     // an empty name and hides the message view instead of falling back to the
                     // path segment.
                     resolved = true;
                  }
               }
            } catch (Exception e) {
               // the last path segment is used instead
            } finally {
               if (cursor != null) {
                  cursor.close();
               }
            }

            // Falls back to the URI's last path segment when no display name column was found
            if (!resolved) {
               String lastPathSegment = uri.getLastPathSegment();
               if (lastPathSegment != null) {
                  fileName = lastPathSegment;
               }
            }

            // For example, a display name of words.csv is shown in the message view, while an
            // empty name hides it.
            if (fileName.length() > 0) {
               this.binding.messageView.setText(fileName);
               this.binding.messageView.setVisibility(View.VISIBLE);
            } else {
               this.binding.messageView.setVisibility(View.GONE);
            }

            this.binding.titleView.setVisibility(View.GONE);
            String path = d_2.A(this, uri);
            // The path must be non-empty, name an existing file, and have an extension from
            // CountryRegistry.extensionOf exactly equal to lowercase csv.
            if (path != null && path.length() != 0 && new File(path).exists() && "csv".equals(CountryRegistry.extensionOf(path))) {
               // d_2.X receives this activity and a string resource, and then a MultiActionTask
               // built from the path, the value 2 and this activity is passed to c_2.u.
               d_2.X(this, this.getString(2131886178));
               c_2.u(new MultiActionTask(path, 2, this), null);
            } else {
               // When any check fails, the title view, which was hidden above, is reused to show a
               // string resource.
               this.binding.titleView.setText((CharSequence)this.getString(2131886175));
               this.binding.titleView.setVisibility(View.VISIBLE);
            }
         }
      }

   }
}
