/*
 * A singleton two-argument function whose invoke ignores both recognizers and always returns
 * Boolean.TRUE, so every pair of recognizers it is asked about is accepted. INSTANCE is created
 * once at class load with arity 2, matching its two parameters.
 */
package app.selvevio;

import kotlin.jvm.functions.Function2;

public final class ShouldRecognizeSimultaneouslyDelegate extends kotlin.jvm.internal.Lambda implements Function2 {
   public static final ShouldRecognizeSimultaneouslyDelegate INSTANCE;
   public static transient boolean[] probes;

   @Override
   public final Object invoke(Object first, Object second) {
      boolean[] data = $jacocoInit();
      boolean[] invokeData = $jacocoInit();
      invokeData[1] = true;
      Boolean result = Boolean.TRUE;
      data[0] = true;
      return result;
   }

   /**
    * The arity must be 2 here, because invoke takes two arguments.
    */
   public ShouldRecognizeSimultaneouslyDelegate(int arity) {
      super(arity);
   }

   public static boolean[] $jacocoInit() {
      boolean[] data = probes;
      if (data == null) {
         data = app.coverage.AgentBootstrap.getProbes("it/sephiroth/android/library/uigestures/SelveVioRecognizerDelegate$shouldRecognizeSimultaneouslyWithGestureRecognizer$1",
                 4, -860549492378542411L);
         probes = data;
      }

      return data;
   }

   static {
      boolean[] data = $jacocoInit();
      boolean[] initData = $jacocoInit();
      ShouldRecognizeSimultaneouslyDelegate delegate = new ShouldRecognizeSimultaneouslyDelegate(2);
      initData[2] = true;
      INSTANCE = delegate;
      data[3] = true;
   }
}
