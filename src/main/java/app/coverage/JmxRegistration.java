/*
 * Exposes the coverage controller to JMX: the constructor registers it on the platform MBean
 * server, and unregister or call remove that registration again. ShutdownHook calls unregister at
 * exit when startSession created one.
 */
package app.coverage;

import java.lang.management.ManagementFactory;
import java.util.concurrent.Callable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

public final class JmxRegistration implements Callable {

	public final MBeanServer platformServer;
	public final ObjectName objectName;

	/**
	 * Registers the given agent as MBean.
	 */
	public JmxRegistration(final AgentController agent)
			throws InstanceAlreadyExistsException,
			MBeanRegistrationException, MalformedObjectNameException,
			NotCompliantMBeanException {
		this.platformServer = ManagementFactory.getPlatformMBeanServer();
		// The name is fixed, so a second registration in the same server fails with
		// InstanceAlreadyExistsException.
		this.objectName = new ObjectName(
				"org.jacoco:type=Runtime");
		// Only the CoverageAgent interface of the agent is exposed as the management interface.
		platformServer.registerMBean(new StandardMBean(agent,
				CoverageAgent.class), objectName);
	}

	/**
	 * Unregisters the MBean.
	 */
	public void unregister()
			throws InstanceNotFoundException, MBeanRegistrationException {
		platformServer.unregisterMBean(objectName);
	}

	/**
	 * Lets callers unregister through the Callable interface; it always returns null.
	 */
	@Override
	public Object call() throws InstanceNotFoundException,
			MBeanRegistrationException {
		unregister();
		return null;
	}

}
