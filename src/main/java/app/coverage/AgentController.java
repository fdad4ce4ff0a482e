package app.coverage;

import S6.g_2;
import S6.i_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.J;

import app.navigation.BaseActivity;

import com.ou.android.customui.button.IconTextButton;

import dialog.OptionsDialog;

import e0.t_2;
import e0.u_2;
import e0.v_2;
import e0.x_2;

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

import o.j_2;

import picker.PickerCallback;

import prompt.DialogOptions;

import t1.l_2;
import t1.q_2;
import t1.r_2;
import t1.y_2;

import text.MessageFormatter;

/**
 * Holder whose fields are used according to {@link #type}: coverage agent,
 * navigation deep link builder, active resource cache, dependency graph,
 * view binding, media picker and dialog builder.
 */
public final class AgentController implements E7.a_2, v0.a_2 {

	/**
	 * Set once by AgentBootstrap while holding the AgentController.class lock.
	 */
	public static AgentController instance;

	/**
	 * Picks how the four Object fields are read. Each method assumes the layout that the matching
	 * constructor stored.
	 */
	public final int type;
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

	public AgentController(final I7.c_2 options) {
		this.type = 0;
		this.context = options;
		this.payload = new I7.e_2();
	}

	@Override
	public View b() {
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
	public J7.a_2 createOutput() {
		final String value = (String) ((I7.c_2) this.context).a.get("output");
		// A missing "output" selects file. An unknown name makes valueOf throw
		// IllegalArgumentException, which startSession catches.
		final I7.b_2 output = value == null ? I7.b_2.file
				: I7.b_2.valueOf(value);
		switch (output) {
			case file:
				return new com.bumptech.glide.manager.r_2(5);
			case tcpserver:
				return new J7.d_2(0);
			case tcpclient:
				return new J7.b_2(0, false);
			case none:
				return new o3.e_2(8);
			default:
				throw new AssertionError(output);
		}
	}

	public void startSession() {
		final I7.e_2 runtimedata = (I7.e_2) this.payload;
		final I7.c_2 agentOptions = (I7.c_2) this.context;
		final HashMap options = agentOptions.a;
		try {
			/*
			 * set session id, falling back to host name and a random suffix
			 */
			final String suppliedSessionId = (String) options.get("sessionid");
			String sessionId = suppliedSessionId == null ? null
					: suppliedSessionId;
			// The fallback id is the host name plus the random int in hex. For example, 255 gives
			// "host-ff", and a negative int gives eight hex digits.
			if (sessionId == null) {
				String host;
				try {
					host = InetAddress.getLocalHost().getHostName();
				} catch (final Exception e) {
					host = "unknownhost";
				}
				sessionId = host + "-" + Integer.toHexString(I7.a_2.a.nextInt());
			}
			runtimedata.c = sessionId;

			final J7.a_2 output = createOutput();
			// Stored before c() runs, so the shutdown hook can still reach the output if c()
			// throws.
			this.handler = output;
			output.c(agentOptions, runtimedata);

			final String jmx = (String) options.get("jmx");
			// The MBean is registered only for "true". A registration failure is caught below and
			// leaves listeners null.
			if (jmx == null ? false : Boolean.parseBoolean(jmx)) {
				this.listeners = new JmxRegistration(this);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public AgentController(x_2 navController) {
		this.type = 7;
		f7.i_2.f(navController, "navController");
		Context context = navController.a;
		this.context = context;
		// An Activity context relaunches its own class. Otherwise the package launch intent is
		// used, and an empty Intent is used when there is none.
		Intent intent = context instanceof Activity ? new Intent(
				context, context.getClass()) : context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		if (intent == null) intent = new Intent();
		intent.addFlags(268468224);
		this.payload = intent;
		this.listeners = new ArrayList();
		this.handler = navController.h();
	}

	public D.r_2 buildDeepLink() {
		v_2 graph = (v_2) this.handler;
		if (graph == null) {
			throw new IllegalStateException("You must call setGraph() before constructing the deep link");
		}
		ArrayList destinations = (ArrayList) this.listeners;
		if (destinations.isEmpty()) {
			throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
		}
		ArrayList deepLinkIds = new ArrayList();
		ArrayList deepLinkArgs = new ArrayList();
		t_2 previousDestination = null;
		Context context = (Context) this.context;
		Iterator iterator = destinations.iterator();
		while (iterator.hasNext()) {
			e0.r_2 destination = (e0.r_2) iterator.next();
			int id = destination.a;
			t_2 navDestination = findDestination(id);
			if (navDestination == null) {
				int staticId = t_2.j;
				String displayName = android.support.v4.media.session.a_2.t(context, id);
				throw new IllegalArgumentException("Navigation destination " + displayName + " cannot be found in the navigation graph " + graph);
			}
			// Each returned id gets the same argument b, so deepLinkIds and deepLinkArgs stay
			// equal in length and pair up by index.
			int[] ids = navDestination.d(previousDestination);
			for (int i = 0; i < ids.length; i += 1) {
				deepLinkIds.add(Integer.valueOf(ids[i]));
				deepLinkArgs.add(destination.b);
			}
			previousDestination = navDestination;
		}
		int[] idArray = i_2.M0(deepLinkIds);
		Intent intent = (Intent) this.payload;
		intent.putExtra("android-support-nav:controller:deepLinkIds", idArray);
		intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs);
		D.r_2 taskStack = new D.r_2(context);
		Intent intent2 = new Intent(intent);
		ComponentName componentName = intent2.getComponent();
		// taskStack.a is called only when a component is known, either from the intent or by
		// resolving it.
		if (componentName == null) {
			componentName = intent2.resolveActivity(taskStack.b.getPackageManager());
		}
		if (componentName != null) {
			taskStack.a(componentName);
		}
		ArrayList intents = taskStack.a;
		intents.add(intent2);
		int size = intents.size();
		// Every intent in the stack, including the copy just added, carries the original intent as
		// an extra. Null entries are skipped.
		for (int i = 0; i < size; i += 1) {
			Intent stackIntent = (Intent) intents.get(i);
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
		if (result.contains(node)) {
			return;
		}
		if (visiting.contains(node)) {
			throw new RuntimeException("This graph contains cyclic dependencies");
		}
		visiting.add(node);
		ArrayList edges = (ArrayList) ((j_2) this.payload).get(node);
		// A node with no entry in payload has no dependencies.
		if (edges != null) {
			int size = edges.size();
			for (int i = 0; i < size; i++) {
				sortDependencies(edges.get(i), result, visiting);
			}
		}
		visiting.remove(node);
		result.add(node);
	}

	public void launchPhotoPicker() {
		if (Build.VERSION.SDK_INT >= 33) {
			androidx.activity.result.b_2 launcher = (androidx.activity.result.b_2) this.handler;
			if (launcher != null) {
				c.b_2 imageOnly = c.b_2.a;
				androidx.activity.result.f_2 request = new androidx.activity.result.f_2();
				request.a = imageOnly;
				launcher.c0(request, null);
			}
		} else {
			androidx.activity.result.b_2 launcher = (androidx.activity.result.b_2) this.payload;
			if (launcher != null) {
				launcher.c0("image/*", null);
			} else {
				f7.i_2.l("pickMediaLauncher");
				throw null;
			}
		}
	}

	public void setPayload(List receiver) {
		f7.i_2.g(receiver, "<set-?>");
		this.payload = receiver;
	}

	public void showDialog(J manager) {
		String title = (String) this.handler;
		// Needs the type 9 layout. Each call overwrites title, message and items on the shared
		// options.
		DialogOptions textOption = (DialogOptions) this.context;
		textOption.title = title;
		textOption.message = (String) this.listeners;
		List item = (List) this.payload;
		f7.i_2.g(item, "<set-?>");
		textOption.items = item;
		textOption.cancelable = true;
		textOption.canceledOnTouchOutside = true;
		new OptionsDialog(textOption).c0(manager, OptionsDialog.class.getName());
	}

	public void validateDestinations() {
		// Every destination must exist in the graph, otherwise an IllegalArgumentException names
		// the first one that is missing.
		for (e0.r_2 data : (ArrayList<e0.r_2>) this.listeners) {
			int id = data.a;
			if (findDestination(id) == null) {
				int staticId = t_2.j;
				String displayName = android.support.v4.media.session.a_2.t((Context) this.context, id);
				throw new IllegalArgumentException(MessageFormatter.concat("Navigation destination ", displayName,
						" cannot be found in the navigation graph ").append((v_2) this.handler).toString());
			}
		}
	}

	/**
	 * Breadth-first search of the graph for the destination with the given id.
	 */
	public t_2 findDestination(int i) {
		// The graph must be non-null. Search is breadth-first, so the shallowest match wins when
		// ids repeat. Returns null when nothing matches.
		g_2 queue = new g_2();
		v_2 graph = (v_2) this.handler;
		f7.i_2.c(graph);
		queue.addLast(graph);
		while (!queue.isEmpty()) {
			t_2 destination = (t_2) queue.removeFirst();
			if (destination.h == i) {
				return destination;
			}
			if (destination instanceof v_2) {
				u_2 children = new u_2((v_2) destination);
				while (children.hasNext()) {
					queue.addLast((t_2) children.next());
				}
			}
		}
		return null;
	}

	public synchronized void registerReference(q_2 key, r_2 resource) {
		t1.a_2 reference = new t1.a_2(key, resource, (ReferenceQueue) this.handler);
		// Replacing an existing reference clears its c, so onReferenceCleared later stops at the
		// null check and nothing is delivered for it.
		t1.a_2 previous = (t1.a_2) ((HashMap) this.payload).put(key, reference);
		if (previous != null) {
			previous.c = null;
			previous.clear();
		}
	}

	public void onReferenceCleared(t1.a_2 receiver) {
		y_2 resource;
		// The map update and the field reads happen under the lock. Building the resource and
		// calling f happen outside it.
		synchronized (this) {
			((HashMap) this.payload).remove(receiver.a);
			// When b is false, nothing is passed on to listeners.
			if (!receiver.b) {
				return;
			}
			resource = receiver.c;
			if (resource == null) {
				return;
			}
		}
		r_2 engineResource = new r_2(resource, true, false, receiver.a, (l_2) this.listeners);
		((l_2) this.listeners).f(receiver.a, engineResource);
	}

	public AgentController(BaseActivity baseActivity) {
		this.type = 2;
		this.context = baseActivity;
		androidx.fragment.app.F_2 resultContract = new androidx.fragment.app.F_2(1);
		this.payload = baseActivity.registerForResult(new PickerCallback(this, 0), resultContract);
		if (Build.VERSION.SDK_INT >= 33) {
			// Registered only on API 33 and above, which matches the branch in launchPhotoPicker.
			androidx.fragment.app.F_2 mediaContract = new androidx.fragment.app.F_2(2);
			this.handler = baseActivity.registerForResult(new PickerCallback(this, 1), mediaContract);
		}
		CursorMapper cursorMapper = new CursorMapper(1);
		this.listeners = cursorMapper;
	}

	public AgentController(int type) {
		this.type = type;
		switch (type) {
			case 8:
				return;
			case 9: {
				DialogOptions dialogOptions = new DialogOptions();
				// The options and payload share the same empty items object.
				S6.r_2 emptyItems = S6.r_2.a;
				dialogOptions.items = emptyItems;
				dialogOptions.cancelable = true;
				dialogOptions.canceledOnTouchOutside = true;
				this.context = dialogOptions;
				this.payload = emptyItems;
				return;
			}
			case 10: {
				Executor executor = Executors.newSingleThreadExecutor(new L.l_2(1));
				this.payload = new HashMap<>();
				this.handler = new ReferenceQueue<>();
				this.context = executor;
				// Started last, so the task receives this with payload and handler already set.
				executor.execute(new r4.j_2(1, this));
				return;
			}
			default:
				this.context = new N.c_2(10);
				this.payload = new j_2(0);
				this.handler = new ArrayList<>();
				this.listeners = new HashSet<>();
				return;
		}
	}

	public AgentController(LinearLayout layout, Button button, IconTextButton iconTextButton, NumberPicker numberPicker, TextView textView) {
		this.type = 4;
		this.context = layout;
		this.payload = iconTextButton;
		this.handler = numberPicker;
		this.listeners = textView;
	}

	public AgentController(String value) {
		this.type = 6;
		this.payload = null;
		this.handler = null;
		this.listeners = null;
		this.context = value;
	}
}
