/*
 * Passes the given IBinder straight to BinderProxyBase without adding behaviour.
 */
package app.collect2;

import android.os.IBinder;

public class BinderProxy extends BinderProxyBase {
	public BinderProxy(IBinder iBinder) {
		super(iBinder);
	}
}
