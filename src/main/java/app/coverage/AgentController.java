/*
 * Gives each instance one role, picked by the constructor, and stores that role's state in the
 * four untyped fields context, payload, handler and listeners. Each method casts those fields to
 * the types its own constructor put there, so calling a method on an instance built by another
 * constructor fails with a ClassCastException or a null value. For coverage, AgentBootstrap builds
 * the instance from AgentOptions and calls startSession, which keeps the output in handler and any
 * JMX registration in listeners; ShutdownHook reads both back at exit. For navigation,
 * buildDeepLink and validateDestinations use findDestination to search the graph held in handler.
 */
package app.coverage;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.navigation.BaseActivity;

import com.ou.android.customui.button.IconTextButton;

import dialog.ConfirmDialogFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInternals;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.lang.ref.ReferenceQueue;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.db.CursorMapper;

import androidx.collection.SimpleArrayMap;

import picker.PickImagesContract;
import picker.PickerCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.TaskStackBuilder;
import androidx.core.util.Pools;

import options.DialogOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import ref.ActiveResource;
import ref.TrackedReference;

import format.MessageFormatter;

import org.jacoco.core.runtime.AbstractRuntime;
import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.AgentOptions.OutputMode;
import org.jacoco.core.runtime.RuntimeData;

/**
 * Holder whose fields are used according to {@link #type}: coverage agent,
 * navigation deep link builder, active resource cache, dependency graph,
 * view binding, media picker and dialog builder.
 */
public final class AgentController implements CoverageAgent, androidx.viewbinding.ViewBinding {

	/**
	 * Shared coverage controller: AgentBootstrap sets it only while holding the AgentController
	 * class lock and only if it is still null, so later bootstraps reuse the first controller and
	 * its session.
	 */
	public static AgentController instance;

	/**
	 * Set by every constructor: 0 for coverage options, 2 for the photo picker, 4 for the button
	 * form, 6 for the string holder, 7 for deep links, and the caller's value for the int and
	 * layout constructors.
	 */
	public final int type;
	/**
	 * For type 0 this is the AgentOptions, payload is the RuntimeData, handler the AgentOutput,
	 * and listeners the JmxRegistration or null.
	 */
	public Object context;
	public Object payload;
	public Object handler;
	public Object listeners;

	public AgentController(LinearLayout layout, View view, Object value, View secondView, int type) {
		this.type = type;
		this.context = layout;
		this.payload = view;
		this.handler = value;
		this.listeners = secondView;
	}

	/**
	 * The RuntimeData is created here and AgentBootstrap reads it back from payload as
	 * agentRuntime; handler and listeners stay null until startSession fills them.
	 */
	public AgentController(final AgentOptions options) {
		this.type = 0;
		this.context = options;
		this.payload = new RuntimeData();
	}

	@Override
	public View getRoot() {
		// All three branches return context as a LinearLayout, so this works only when context
		// holds a LinearLayout (or is null).
		switch (this.type) {
			case 3:
				return (LinearLayout) this.context;
			case 4:
				return (LinearLayout) this.context;
			default:
				return (LinearLayout) this.context;
		}
	}

	/**
	 * Creates the output selected by the "output" option.
	 */
	public AgentOutput createOutput() {
		// Needs the coverage constructor, because context is read as AgentOptions.
		final OutputMode output = ((AgentOptions) this.context).getOutput();
		switch (output) {
			case file:
				return new FileOutput();
			case tcpserver:
				return new TcpServerOutput();
			case tcpclient:
				return new TcpClientOutput();
			case none:
				return new NoneOutput();
			default:
				// Any mode not listed above ends here and fails with an AssertionError that
				// carries the mode.
				throw new AssertionError(output);
		}
	}

	/**
	 * The session id is set on the runtime data before output.startup, so the output starts with
	 * it already in place.
	 */
	public void startSession() {
		final RuntimeData runtimedata = (RuntimeData) this.payload;
		final AgentOptions agentOptions = (AgentOptions) this.context;
		try {
			/*
			 * set session id, falling back to host name and a random suffix
			 */
			final String suppliedSessionId = agentOptions.getSessionId();
			String sessionId = suppliedSessionId == null ? null
					: suppliedSessionId;
			// With no supplied id the session becomes the host name, a hyphen and a random id, for
			// example a host named build1 gives "build1-" plus the value from
			// AbstractRuntime.createRandomId().
			if (sessionId == null) {
				String host;
				try {
					host = InetAddress.getLocalHost().getHostName();
				} catch (final Exception e) {
					// Any failure of the host lookup falls back to this fixed name instead of
					// stopping the session.
					host = "unknownhost";
				}
				sessionId = host + "-" + AbstractRuntime.createRandomId();
			}
			runtimedata.setSessionId(sessionId);

			final AgentOutput output = createOutput();
			// The output is stored before startup, so ShutdownHook still finds it and calls
			// shutdown even if startup throws.
			this.handler = output;
			output.startup(agentOptions, runtimedata);

			final boolean jmx = agentOptions.getJmx();
			// listeners stays null when JMX is off; ShutdownHook checks for null before
			// unregistering.
			if (jmx) {
				this.listeners = new JmxRegistration(this);
			}
		} catch (final Exception e) {
			// Every failure, including JMX registration, is printed and swallowed, so
			// AgentBootstrap still sets agentRuntime.
			e.printStackTrace();
		}
	}

	/**
	 * From an Activity the intent targets that activity's own class; otherwise the package launch
	 * intent is used, or an empty Intent when the package has none.
	 */
	public AgentController(NavController navController) {
		this.type = 7;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "navController");
		Context context = NavInternals.contextOf(navController);
		this.context = context;
		Intent intent = context instanceof Activity ? new Intent(
				context, context.getClass()) : context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		if (intent == null) intent = new Intent();
		intent.addFlags(268468224);
		this.payload = intent;
		// Holds DeepLinkDestination entries; buildDeepLink refuses to run while this list is
		// empty.
		this.listeners = new ArrayList();
		this.handler = navController.getGraph();
	}

	/**
	 * Requires a graph and at least one destination; each destination must be found by
	 * findDestination or an IllegalArgumentException names it.
	 */
	public TaskStackBuilder buildDeepLink() {
		NavGraph graph = (NavGraph) this.handler;
		if (graph == null) {
			throw new IllegalStateException("You must call setGraph() before constructing the deep link");
		}
		ArrayList destinations = (ArrayList) this.listeners;
		if (destinations.isEmpty()) {
			throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
		}
		ArrayList deepLinkIds = new ArrayList();
		ArrayList deepLinkArgs = new ArrayList();
		NavDestination previousDestination = null;
		Context context = (Context) this.context;
		Iterator iterator = destinations.iterator();
		while (iterator.hasNext()) {
			DeepLinkDestination destination = (DeepLinkDestination) iterator.next();
			int id = destination.destinationId;
			NavDestination navDestination = findDestination(id);
			if (navDestination == null) {
				String displayName = android.support.v4.media.session.a_2.t(context, id);
				throw new IllegalArgumentException("Navigation destination " + displayName + " cannot be found in the navigation graph " + graph);
			}
			// Each id returned for this destination is paired with this destination's arguments,
			// so deepLinkIds and deepLinkArgs keep equal length and matching indexes; if three ids
			// come back, the arguments are added three times.
			int[] ids = NavInternals.buildDeepLinkIds(navDestination, previousDestination);
			for (int i = 0; i < ids.length; i += 1) {
				deepLinkIds.add(Integer.valueOf(ids[i]));
				deepLinkArgs.add(destination.arguments);
			}
			// The next destination's ids are built relative to this one.
			previousDestination = navDestination;
		}
		int[] idArray = CollectionsKt.toIntArray(deepLinkIds);
		Intent intent = (Intent) this.payload;
		intent.putExtra("android-support-nav:controller:deepLinkIds", idArray);
		intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs);
		TaskStackBuilder taskStack = TaskStackBuilder.create(context);
		// The stack gets a copy, and its parent stack is added only when a component is set or can
		// be resolved; without one the stack holds just this intent.
		Intent intent2 = new Intent(intent);
		ComponentName componentName = intent2.getComponent();
		if (componentName == null) {
			componentName = intent2.resolveActivity(context.getPackageManager());
		}
		if (componentName != null) {
			taskStack.addParentStack(componentName);
		}
		taskStack.addNextIntent(intent2);
		int size = taskStack.getIntentCount();
		// Every intent in the stack, parents included, carries the original intent as an extra.
		for (int i = 0; i < size; i += 1) {
			Intent stackIntent = taskStack.editIntentAt(i);
			if (stackIntent != null) {
				stackIntent.putExtra("android-support-nav:controller:deepLinkIntent", intent);
			}
		}
		return taskStack;
	}

	/**
	 * Depth-first visit that appends nodes after their dependencies.
	 */
	public void sortDependencies(Object node, ArrayList result, HashSet visiting) {
		// Finished nodes return at once, so a shared dependency appears only once; a node still on
		// the current path means a cycle, for example A to B to A throws when A is reached again.
		if (result.contains(node)) {
			return;
		}
		if (visiting.contains(node)) {
			throw new RuntimeException("This graph contains cyclic dependencies");
		}
		visiting.add(node);
		// payload maps each node to its list of dependencies; a node with no entry is a leaf, so
		// for A needing B and B needing C the result is C, B, A.
		ArrayList edges = (ArrayList) ((SimpleArrayMap) this.payload).get(node);
		if (edges != null) {
			int size = edges.size();
			for (int i = 0; i < size; i++) {
				sortDependencies(edges.get(i), result, visiting);
			}
		}
		visiting.remove(node);
		result.add(node);
	}

	/**
	 * On SDK 33 and above the media picker launcher in handler is used and a null launcher does
	 * nothing; below 33 the GetContent launcher in payload is used and a null one throws.
	 */
	public void launchPhotoPicker() {
		if (Build.VERSION.SDK_INT >= 33) {
			ActivityResultLauncher launcher = (ActivityResultLauncher) this.handler;
			if (launcher != null) {
				// The media picker shows images only.
				launcher.launch("image/*", null);
			}
		} else {
			ActivityResultLauncher launcher = (ActivityResultLauncher) this.payload;
			if (launcher != null) {
				launcher.launch("image/*", null);
			} else {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pickMediaLauncher");
				throw null;
			}
		}
	}

	/**
	 * Rejects null through the Kotlin parameter check; showDialog reads this list as the dialog
	 * items.
	 */
	public void setPayload(List receiver) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "<set-?>");
		this.payload = receiver;
	}

	/**
	 * Expects the type 9 instance with a String title in handler and a String message in
	 * listeners; it fills the shared DialogOptions in context, so each call overwrites the
	 * previous title, message and items.
	 */
	public void showDialog(FragmentManager manager) {
		String title = (String) this.handler;
		DialogOptions textOption = (DialogOptions) this.context;
		textOption.title = title;
		textOption.message = (String) this.listeners;
		List item = (List) this.payload;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "<set-?>");
		textOption.items = item;
		textOption.cancelable = true;
		textOption.canceledOnTouchOutside = true;
		new ConfirmDialogFragment(textOption).show(manager, ConfirmDialogFragment.class.getName());
	}

	/**
	 * Runs the same lookup as buildDeepLink without building anything and throws on the first
	 * destination not found in the graph.
	 */
	public void validateDestinations() {
		for (DeepLinkDestination data : (ArrayList<DeepLinkDestination>) this.listeners) {
			int id = data.destinationId;
			if (findDestination(id) == null) {
				String displayName = android.support.v4.media.session.a_2.t((Context) this.context, id);
				throw new IllegalArgumentException(MessageFormatter.startWith("Navigation destination ", displayName,
						" cannot be found in the navigation graph ").append((NavGraph) this.handler).toString());
			}
		}
	}

	/**
	 * Breadth-first search of the graph for the destination with the given id.
	 */
	public NavDestination findDestination(int i) {
		// Breadth-first from the root graph, which can itself match; children of nested graphs
		// join the back of the queue, so the shallowest match wins and null means no match. A null
		// graph fails the Kotlin check.
		ArrayDeque queue = new ArrayDeque();
		NavGraph graph = (NavGraph) this.handler;
		kotlin.jvm.internal.Intrinsics.checkNotNull(graph);
		queue.addLast(graph);
		while (!queue.isEmpty()) {
			NavDestination destination = (NavDestination) queue.removeFirst();
			if (destination.getId() == i) {
				return destination;
			}
			if (destination instanceof NavGraph) {
				Iterator children = ((NavGraph) destination).iterator();
				while (children.hasNext()) {
					queue.addLast((NavDestination) children.next());
				}
			}
		}
		return null;
	}

	/**
	 * Replacing an entry for the same key drops the old reference's resource and clears it; this
	 * lock is the same one onReferenceCleared takes.
	 */
	public synchronized void registerReference(Key key, ActiveResource resource) {
		TrackedReference reference = new TrackedReference(key, resource, (ReferenceQueue) this.handler);
		TrackedReference previous = (TrackedReference) ((HashMap) this.payload).put(key, reference);
		if (previous != null) {
			previous.resource = null;
			previous.clear();
		}
	}

	/**
	 * Map removal and resource read happen under the lock; it returns early when the reference is
	 * not cacheable or its resource was already dropped by registerReference.
	 */
	public void onReferenceCleared(TrackedReference receiver) {
		Resource resource;
		synchronized (this) {
			((HashMap) this.payload).remove(receiver.key);
			if (!receiver.isCacheable) {
				return;
			}
			resource = receiver.resource;
			if (resource == null) {
				return;
			}
		}
		// The listener is called after the lock is released, so the callback runs without this
		// object's monitor held.
		ActiveResource engineResource = new ActiveResource(resource, true, false, receiver.key, (ActiveResource.ResourceListener) this.listeners);
		((ActiveResource.ResourceListener) this.listeners).onResourceReleased(receiver.key, engineResource);
	}

	/**
	 * The GetContent launcher always goes into payload; handler gets the media picker launcher
	 * only on SDK 33 and above and stays null below. Both registrations happen in the constructor,
	 * before the activity starts.
	 */
	public AgentController(BaseActivity baseActivity) {
		this.type = 2;
		this.context = baseActivity;
		ActivityResultContracts.GetContent resultContract = new ActivityResultContracts.GetContent();
		this.payload = baseActivity.registerForActivityResult(resultContract, new PickerCallback(this, 0));
		if (Build.VERSION.SDK_INT >= 33) {
			PickImagesContract mediaContract = new PickImagesContract();
			this.handler = baseActivity.registerForActivityResult(mediaContract, new PickerCallback(this, 1));
		}
		CursorMapper cursorMapper = new CursorMapper(1);
		this.listeners = cursorMapper;
	}

	/**
	 * 8 leaves every field null; 9 builds dialog options; 10 builds the resource cache with a
	 * single named thread; any other value builds the pool, map, list and set used by
	 * sortDependencies.
	 */
	public AgentController(int type) {
		this.type = type;
		switch (type) {
			case 8:
				return;
			case 9: {
				DialogOptions dialogOptions = new DialogOptions();
				List emptyItems = CollectionsKt.emptyList();
				dialogOptions.items = emptyItems;
				dialogOptions.cancelable = true;
				dialogOptions.canceledOnTouchOutside = true;
				this.context = dialogOptions;
				// payload shares the dialog's empty item list until setPayload replaces it.
				this.payload = emptyItems;
				return;
			}
			case 10: {
				Executor executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "glide-active-resources"));
				this.payload = new HashMap<>();
				this.handler = new ReferenceQueue<>();
				this.context = executor;
				// The task starts on the cache thread as soon as the object is built and receives
				// this instance.
				executor.execute(new ui.DelayedTask(1, this));
				return;
			}
			default:
				// The pool keeps at most 10 instances.
				this.context = new Pools.SimplePool(10);
				this.payload = new SimpleArrayMap();
				this.handler = new ArrayList<>();
				this.listeners = new HashSet<>();
				return;
		}
	}

	/**
	 * context holds the layout that getRoot returns.
	 */
	public AgentController(LinearLayout layout, Button button, IconTextButton iconTextButton, NumberPicker numberPicker, TextView textView) {
		this.type = 4;
		this.context = layout;
		this.payload = iconTextButton;
		this.handler = numberPicker;
		this.listeners = textView;
	}

	/**
	 * Only context is set, to the given string; the other fields are null.
	 */
	public AgentController(String value) {
		this.type = 6;
		this.payload = null;
		this.handler = null;
		this.listeners = null;
		this.context = value;
	}
}
