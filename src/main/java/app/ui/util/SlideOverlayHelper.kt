/*
 * Holds static helpers for several UI and image tasks, plus two abstract typeface callbacks. The
 * image helpers try a list of Glide ImageHeaderParser objects in order on one stream or buffer and
 * rewind it between parsers. The Material helpers pick a corner treatment, resolve a theme color
 * and push elevation onto a MaterialShapeDrawable. attachSlideOverlay finds or builds a dimmed
 * overlay and a bottom-aligned SlideTouchView inside the activity content, using tags derived from
 * the container's tag. It sets up or replaces an InsetListener, then returns a binding that the
 * click and slide listeners also receive. enqueue hands one WorkRequest to the process-wide
 * WorkManagerImpl.
 */
package app.ui.util

import androidx.work.impl.WorkManagerImpl
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SearchView
import androidx.viewpager2.widget.j_2
import app.ui.click.ClickRouter
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.ou.android.customui.slide.SlideTouchView
import com.ou.speedword.app.ate.TEApplication
import instance.SharedInstance
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import app.navigation.BaseActivity
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import app.review.InsetListener
import app.profile.ProfileBinding as SlideOverlayBinding
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import androidx.work.Logger
import androidx.work.WorkRequest

/**
 * Abstract because subclasses must supply the two typeface callbacks, while the companion helpers
 * need no instance.
 */
abstract class SlideOverlayHelper {

    companion object {

        /**
         * Crea il trattamento degli angoli per la famiglia indicata (1: CutCornerTreatment,
         * altrimenti RoundedCornerTreatment).
         */
        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): com.google.android.material.shape.CornerTreatment {
            // Family 1 selects CutCornerTreatment. Every other value, including 0 and unknown ones,
            // selects RoundedCornerTreatment.
            return when (cornerFamily) {
                1 -> com.google.android.material.shape.CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        /**
         * Interroga i parser in ordine e restituisce il primo valore diverso da -1.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: ArrayList<*>?, stream: InputStream?, pool: ArrayPool?): Int {
            // A null stream returns -1 before parsers or pool are touched, but pool must be
            // non-null once wrapping or any parser runs.
            var input = stream ?: return -1
            if (!input.markSupported()) {
                // Wrapping gives the stream mark/reset support, so every parser can start reading
                // from the same first byte.
                input = RecyclableBufferedInputStream(input, pool!!)
            }
            // The stream is marked once, before any parser runs, and the limit given here bounds
            // how far a parser may read and still be rewound to that mark.
            input.mark(5242880)
            // parsers must be non-null, but an empty list is fine and falls through to -1.
            val size = parsers!!.size
            for (i in 0 until size) {
                val parser = parsers[i] as com.bumptech.glide.load.ImageHeaderParser
                // The reset sits in finally, so the stream is rewound even when a parser throws,
                // and the IOException still propagates. For example, if the first parser gives -1
                // and the second gives 6, the result is 6 and any later parsers are not asked.
                val orientation = try {
                    parser.getOrientation(input, pool!!)
                } finally {
                    input.reset()
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }

        /**
         * Restituisce l'istanza condivisa creata in modo pigro.
         */
        @JvmStatic
        fun getSharedInstance(): SharedInstance {
            // Reading value creates the shared object on first access and returns the same one
            // afterwards, and the casts fail if the holder isn't a Lazy or holds another type.
            return (SharedInstance.lazyHolder as Lazy<*>).value as SharedInstance
        }

        /**
         * Determina il tipo di immagine leggendo lo stream con ciascun parser.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(parsers: ArrayList<*>?, stream: InputStream?, pool: ArrayPool?): ImageType {
            // Follows the same mark, try each parser, reset order as getOrientation, but returns
            // the first type that isn't UNKNOWN, and UNKNOWN if no parser recognizes the data.
            var input = stream ?: return ImageType.UNKNOWN
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, pool!!)
            }
            input.mark(5242880)
            val size = parsers!!.size
            for (i in 0 until size) {
                val parser = parsers[i] as com.bumptech.glide.load.ImageHeaderParser
                val type = try {
                    parser.getType(input)
                } finally {
                    input.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Determina il tipo di immagine dal buffer, riportandone la posizione a 0 dopo ogni parser.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<*>?, buffer: ByteBuffer?): ImageType {
            // A null buffer returns UNKNOWN without reading parsers, so parsers may be null only
            // in this case.
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers!!.size
            for (i in 0 until size) {
                val parser = parsers[i] as com.bumptech.glide.load.ImageHeaderParser
                // The finally block sets the position back to 0, not to the position on entry, so
                // a buffer handed in at a non-zero position is read from its start by every parser
                // after the first.
                val type = try {
                    parser.getType(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Rende trasparente lo sfondo del campo di ricerca tramite riflessione.
         */
        @JvmStatic
        fun clearSearchPlateBackground(view: SearchView) {
            // getDeclaredField searches only the fields of the runtime class itself, so on a
            // subclass of SearchView the field is not found and NoSuchFieldException propagates to
            // the caller.
            val declaredField = view.javaClass.getDeclaredField("mSearchPlate")
            declaredField.isAccessible = true
            // The safe cast means that a null or non-View field value leaves the search view
            // unchanged.
            val plate = declaredField.get(view) as? View
            // Color int 0 is fully transparent.
            plate?.setBackgroundColor(0)
        }

        /**
         * Risolve un colore dal tema del dialog; se è 0 usa il fallback (ignorato quando il bit 4 di mask è attivo).
         */
        @JvmStatic
        fun resolveColor(dialog: com.afollestad.materialdialogs.MaterialDialog, attr: Int?, fallback: (() -> Int)?, mask: Int): Int {
            var fallbackColor = fallback
            // When the 4 bit of mask is set, the fallback is dropped, so a theme color of 0 is
            // returned as is.
            if ((mask and 4) != 0) {
                fallbackColor = null
            }
            val context = dialog.windowContext
            // attr must be non-null, and because the array is built from that single attribute,
            // index 0 reads it.
            val array = context.theme.obtainStyledAttributes(intArrayOf(attr!!))
            try {
                val color = array.getColor(0, 0)
                // For example, a theme color of 0 with a fallback returning 0xFF000000 yields
                // 0xFF000000, and any non-zero theme color is returned without calling the
                // fallback.
                if (color != 0 || fallbackColor == null) {
                    return color
                }
                return (fallbackColor.invoke() as Number).toInt()
            } finally {
                // The array is recycled after the return value is computed, and also when the
                // fallback throws.
                array.recycle()
            }
        }

        /**
         * Imposta l'elevazione sullo sfondo del gruppo, se è un MaterialShapeDrawable.
         */
        @JvmStatic
        fun setBackgroundElevation(group: ViewGroup, elevation: Float) {
            val background = group.background
            // Backgrounds of any other type are left untouched.
            if (background is MaterialShapeDrawable) {
                background.elevation = elevation
            }
        }

        /**
         * Somma l'elevazione dei parent della view e la applica al drawable se cambiata.
         */
        @JvmStatic
        fun updateParentElevation(view: View, drawable: MaterialShapeDrawable) {
            val provider = drawable
            // When the elevation overlay is disabled, the method does nothing at all.
            if (provider.isElevationOverlayEnabled) {
                var parent = view.parent
                var elevation = 0.0f
                // Climbs the ancestors while they are Views, which stops at the first parent that
                // isn't a View, such as the view root. For example, ancestors with elevations 4
                // and 2 give 6.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable
                // The drawable is invalidated only when the sum changes, so unchanged calls
                // trigger no redraw.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.invalidateSelf()
                }
            }
        }

        /**
         * Aggiorna l'elevazione dei parent per lo sfondo del gruppo, se è un MaterialShapeDrawable.
         */
        @JvmStatic
        fun updateBackgroundParentElevation(group: ViewGroup) {
            val background = group.background
            if (background is MaterialShapeDrawable) {
                updateParentElevation(group, background)
            }
        }

        /**
         * Inizializza l'overlay slide su un container.
         *
         * @param container Il FrameLayout da inserire come contenuto dello slide.
         * @param activity L'Activity corrente, da cui si ricava la finestra.
         * @return SlideOverlayBinding contenente tutti gli slide
         * (overlay RelativeLayout e slideView SlideTouchView).
         */
        @JvmStatic
        fun attachSlideOverlay(container: FrameLayout, activity: BaseActivity): SlideOverlayBinding {
            // The binding collects the decor content, overlay, slide view and inset listener as
            // each is found or created, and it is the object passed to the overlay's click router
            // and the slide listener.
            val binding = SlideOverlayBinding(10, false)

            // 1. Estrae l'offset dal tag del container
            val offset = (container.tag as? Int) ?: 0

            // 2. Cerca o crea l'overlay RelativeLayout nella vista decorativa
            val decorContent = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            binding.decorContent = decorContent
            // The container's tag, or 0 if the tag isn't an Int, offsets both lookup tags. With
            // tag 3 the overlay tag is 1000002 and the slide tag is 888891, so containers with
            // different tags get separate overlays, and repeat calls with the same tag reuse them.
            val tagOverlay = 999999 + offset  // Tag unico per l'overlay
            // findViewWithTag compares tags with equals, so the boxed Int set below is matched on
            // later calls.
            val foundOverlay: RelativeLayout? = decorContent.findViewWithTag(tagOverlay)
            binding.overlay = foundOverlay
            if (foundOverlay == null) {
                // Lettura del contesto statico dell'applicazione (valore non usato)
                TEApplication.appContext
                val context = com.bumptech.glide.c_2.z()
                val overlay = RelativeLayout(context)
                binding.overlay = overlay
                overlay.tag = tagOverlay  // Tag unico per identificare l'overlay
                overlay.setBackgroundColor(0x55555555)  // Sfondo semi-trasparente
                // The click router gets the binding, so it can reach the overlay and slide view
                // built here.
                overlay.setOnClickListener(ClickRouter(15, binding))
                // The overlay fills the whole content area and sits above the views already in it.
                decorContent.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            // 3. Cerca lo "Slide" sotto l'overlay appena creato (o trovato)
            val slideTag = offset + 888888
            // The slide view is searched for only inside the overlay, not in the rest of the
            // content.
            val foundSlide: SlideTouchView? = (binding.overlay as RelativeLayout?)?.findViewWithTag(slideTag)
            binding.slideView = foundSlide
            if (foundSlide == null) {
                // Lettura del contesto statico dell'applicazione (valore non usato)
                TEApplication.appContext
                val context = com.bumptech.glide.c_2.z()
                val slideView = SlideTouchView(context)
                slideView.touchHandler = Handler(Looper.getMainLooper())
                slideView.startX = 0
                slideView.startY = 0
                slideView.initScroller()
                binding.slideView = slideView
                slideView.tag = slideTag

                // Aggancia il pannello slide in basso all'overlay attuale
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // WRAP_CONTENT plus ALIGN_PARENT_BOTTOM keeps the panel at its content size and
                // pinned to the bottom of the full-screen overlay.
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)  // Allinea il pannello slide al bordo inferiore
                (binding.overlay as RelativeLayout?)?.addView(binding.slideView as SlideTouchView?, params)
            }

            // Gestione Edge-to-Edge per il pannello slide
            val slideView = binding.slideView as SlideTouchView?
            if (slideView != null) {
                // The InsetListener is cached on the slide view, so repeat calls either reuse it
                // or replace it.
                var insetListener = slideView.edgeToEdgeSafeAreaOverlayBinding
                if (insetListener == null) {
                    val window = activity.window
                    insetListener = InsetListener(slideView, window)
                    slideView.edgeToEdgeSafeAreaOverlayBinding = insetListener
                } else {
                    val window = activity.window
                    val currentWindow = insetListener.window
                    // The listener is replaced when it has no window, belongs to another window,
                    // or its stored view no longer matches.
                    if (currentWindow == null || currentWindow !== window || !insetListener.matches(insetListener.view)) {
                        // Reset precedente
                        val targetView = insetListener.view
                        // Restores the old target: the saved status bar appearance, then padding,
                        // background and margins. It clears view and window so the same listener
                        // cannot restore twice.
                        if (targetView != null) {
                            val lp = targetView.layoutParams
                            val cachedLightStatusBars = insetListener.lightStatusBars
                            if (cachedLightStatusBars != null) {
                                val listenerView = insetListener.view
                                val listenerWindow = insetListener.window
                                if (listenerView != null && listenerWindow != null) {
                                    val keyboard = listenerView
                                    val sdk = Build.VERSION.SDK_INT
                                    val controller = if (sdk >= 35) {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    } else if (sdk >= 30) {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    } else if (sdk >= 26) {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    } else {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    }
                                    // Puts back the status bar appearance saved earlier, then
                                    // clears the saved value so it is applied only once.
                                    controller.isAppearanceLightStatusBars = cachedLightStatusBars
                                }
                                insetListener.lightStatusBars = null
                            }
                            // Detaches the insets listener, then puts back the padding and
                            // background saved in the listener.
                            ViewCompat.setOnApplyWindowInsetsListener(targetView, null)
                            targetView.setPadding(insetListener.paddingLeft, insetListener.paddingTop, insetListener.paddingRight, insetListener.paddingBottom)
                            targetView.background = insetListener.background
                            // Margins are restored only for MarginLayoutParams, and reassigning
                            // layoutParams requests a new layout.
                            if (lp is ViewGroup.MarginLayoutParams) {
                                lp.setMargins(insetListener.marginLeft, insetListener.marginTop, insetListener.marginRight, insetListener.marginBottom)
                                targetView.layoutParams = lp
                            }
                            insetListener.view = null
                            insetListener.window = null
                        }

                        val newWindow = activity.window
                        // The new listener is bound to the slide view and the current activity
                        // window.
                        insetListener = InsetListener(slideView, newWindow)
                        slideView.edgeToEdgeSafeAreaOverlayBinding = insetListener
                    } else {
                        // Riutilizzo con la stessa finestra: sfondo bianco e nuova richiesta degli insets
                        val targetView = insetListener.view
                        // The reuse branch touches the view only when the listener still matches
                        // it.
                        if (targetView != null && insetListener.matches(targetView)) {
                            targetView.setBackgroundColor(Color.WHITE)

                            // Aggiorna l'aspetto delle barre in base al bianco
                            if (insetListener.lightStatusBars != null) {
                                val listenerWindow = insetListener.window
                                if (listenerWindow != null) {
                                    val keyboard = targetView
                                    val sdk = Build.VERSION.SDK_INT
                                    val controller = if (sdk >= 35) {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    } else if (sdk >= 30) {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    } else if (sdk >= 26) {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    } else {
                                        WindowInsetsControllerCompat(listenerWindow, keyboard)
                                    }
                                    // The luminance of white is 1.0, which is above 0.5, so light
                                    // status bars are turned on to suit the white background.
                                    controller.isAppearanceLightStatusBars = androidx.core.graphics.ColorUtils.calculateLuminance(Color.WHITE) > 0.5
                                }
                            }
                            // Asks for insets again, so the listener is dispatched fresh values
                            // for the reused view.
                            ViewCompat.requestApplyInsets(targetView)
                        }
                    }
                }
                // Stored on the binding whether the listener was created, replaced or reused.
                binding.insetListener = insetListener
            }

            // Listener dello slide
            (binding.slideView as SlideTouchView?)?.listener = j_2(27, binding)

            // Inserisce il container come contenuto dello SlideTouchView
            (binding.slideView as SlideTouchView?)?.contentView = container

            (binding.overlay as RelativeLayout?)?.let { ViewUtil.setOverlayVisible(it, true) }

            // Ritorna l'oggetto contenitore che funge da ViewHolder per questo slide
            return binding
        }
    }

    /**
     * Accoda la richiesta di lavoro; se è già stata accodata registra solo un avviso.
     */
    fun enqueue(request: WorkRequest) {
        // The list always holds exactly this one request.
        val requests = Collections.singletonList(request)
        // The process-wide WorkManagerImpl instance is used; it must already be initialized.
        val workManager = WorkManagerImpl.getInstance()!!
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = androidx.work.impl.WorkContinuationImpl(workManager, requests)
        // An already enqueued continuation is not submitted again, and only a warning listing its
        // ids is logged.
        if (!continuation.isEnqueued) {
            val runnable = androidx.work.impl.utils.EnqueueRunnable(continuation)
            // Enqueueing runs on WorkManager's task executor thread, so this method returns before
            // the work is recorded.
            workManager.workTaskExecutor.executeOnTaskThread(runnable)
        } else {
            val logger = Logger.get()
            // For ids a and b, the message reads "Already enqueued work ids (a, b)".
            val message = "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")"
            logger.warning("WorkContinuationImpl", message)
        }
    }

    /**
     * Subclasses decide how a failed typeface request is handled, given its reason code.
     */
    abstract fun onTypefaceFailed(reason: Int)

    /**
     * Subclasses receive the loaded typeface together with the retrieved flag.
     */
    abstract fun onTypefaceRetrieved(typeface: Typeface, retrieved: Boolean)
}
