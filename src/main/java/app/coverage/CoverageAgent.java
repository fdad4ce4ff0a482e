package app.coverage;

/**
 * Stand-in for the management interface of the JaCoCo coverage agent runtime
 * (org.jacoco.agent.rt.IAgent): the interface under which JmxRegistration exposes the
 * AgentController as an MBean. The agent here exposes no operations through it.
 */
public interface CoverageAgent {
}
