/*
 * A singleton one-argument function whose invoke returns Boolean.TRUE for any recognizer, so a
 * check that consults it always passes. INSTANCE is created once at class load with arity 1.
 */
package app.selvevio;

import kotlin.jvm.functions.Function1;

public final class ShouldReceiveTouchDelegate extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final ShouldReceiveTouchDelegate INSTANCE;
   public static transient boolean[] probes;

   @Override
   public final Object invoke(Object recognizer) {
      boolean[] data = $jacocoInit();
      boolean[] invokeData = $jacocoInit();
      invokeData[1] = true;
      Boolean result = Boolean.TRUE;
      data[0] = true;
      return result;
   }

   /**
    * The arity is the parameter count of invoke; the single instance uses 1.
    */
   public ShouldReceiveTouchDelegate(int arity) {
      super(arity);
   }

   public static boolean[] $jacocoInit() {
      boolean[] data = probes;
      if (data == null) {
         data = app.coverage.AgentBootstrap.getProbes("it/sephiroth/android/library/uigestures/SelveVioRecognizerDelegate$shouldReceiveTouch$1", 4,
                 5517705179625616173L);
         probes = data;
      }

      return data;
   }

   static {
      boolean[] data = $jacocoInit();
      boolean[] initData = $jacocoInit();
      ShouldReceiveTouchDelegate delegate = new ShouldReceiveTouchDelegate(1);
      initData[2] = true;
      INSTANCE = delegate;
      data[3] = true;
   }
}
