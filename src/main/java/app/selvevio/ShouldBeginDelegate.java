/*
 * A singleton one-argument function that ignores the recognizer passed in and always returns
 * Boolean.TRUE, so it answers yes for every recognizer. INSTANCE is created once in the static
 * initializer with arity 1.
 */
package app.selvevio;

import kotlin.jvm.functions.Function1;

public final class ShouldBeginDelegate extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final ShouldBeginDelegate INSTANCE;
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
    * The arity passed to Lambda is the parameter count; the static initializer uses 1 to match
    * invoke.
    */
   public ShouldBeginDelegate(int arity) {
      super(arity);
   }

   public static boolean[] $jacocoInit() {
      boolean[] data = probes;
      if (data == null) {
         data = app.coverage.AgentBootstrap.getProbes("it/sephiroth/android/library/uigestures/SelveVioRecognizerDelegate$shouldBegin$1", 4,
                 -2441166131648684687L);
         probes = data;
      }

      return data;
   }

   static {
      boolean[] data = $jacocoInit();
      boolean[] initData = $jacocoInit();
      ShouldBeginDelegate delegate = new ShouldBeginDelegate(1);
      initData[2] = true;
      INSTANCE = delegate;
      data[3] = true;
   }
}
