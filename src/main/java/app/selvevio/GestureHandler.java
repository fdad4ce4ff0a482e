/*
 * Dispatches Handler messages in one of two modes fixed at construction. A handler built for a
 * GestureRecognizer runs on the given Looper and passes every message to that recognizer's
 * handleGestureMessage. The no-argument form runs on the calling thread's Looper and treats
 * messages as dialog events: it calls a click listener for button codes and dismisses a dialog for
 * code 1.
 */
package app.selvevio;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class GestureHandler extends Handler {

   public static transient boolean[] probes;
   /**
    * 0 forwards messages to a recognizer and any other value handles dialog messages; being final,
    * a handler never changes mode.
    */
   public final int mode;
   /**
    * Holds the GestureRecognizer in mode 0. In dialog mode it must hold a WeakReference to the
    * DialogInterface before a button message arrives, because the no-argument constructor leaves
    * it null.
    */
   public Object target;

   public GestureHandler() {
      super();
      this.mode = 1;
   }

   public GestureHandler(GestureRecognizer recognizer, Looper looper) {
      super(looper);
      this.mode = 0;
      boolean[] data = GestureHandler.probes;
      if (data == null) {
         data = app.coverage.AgentBootstrap.getProbes("it/sephiroth/android/library/uigestures/SelveVioRecognizer$GestureHandler", 4,
                 1876208886302436813L);
         GestureHandler.probes = data;
      }
      data[2] = true;
      this.target = recognizer;
      data[3] = true;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(mode){
         case 0:
            boolean[] data = GestureHandler.probes;
            if (data == null) {
               data = app.coverage.AgentBootstrap.getProbes("it/sephiroth/android/library/uigestures/SelveVioRecognizer$GestureHandler", 4,
                       1876208886302436813L);
               GestureHandler.probes = data;
            }
            data[0] = true;
            ((GestureRecognizer)target).handleGestureMessage(msg);
            data[1] = true;
            break;
         default:
            int what = msg.what;
            if(what == DialogInterface.BUTTON_POSITIVE || what == DialogInterface.BUTTON_NEGATIVE || what == DialogInterface.BUTTON_NEUTRAL){
               DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
               listener.onClick((DialogInterface) ((WeakReference<?>) target).get(),msg.what);
            }else if(what == 1){
               DialogInterface dialog = (DialogInterface) msg.obj;
               dialog.dismiss();
            }
            break;
      }

   }
}
