/*
 * Sends a message, given as text or as a string resource id, to G_2.U as a MessageEvent with code
 * 10, and drops null text.
 */
package app.text.detect;

import com.android.billingclient.api.G_2;
import com.ou.speedword.app.ate.TEApplication;
import events.MessageEvent;

public abstract class ToastHelper {

   public static void showMessageRes(int resid) {
      showMessage(TEApplication.appContext.getString(resid));
   }

   public static void showMessage(String info) {
      if (info == null) {
         return;
      }
      G_2.U(new MessageEvent(10, info));
   }

}
