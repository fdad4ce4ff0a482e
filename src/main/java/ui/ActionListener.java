/*
 * Extends ActionListenerBase without adding any members of its own.
 */
package ui;

public interface ActionListener extends ActionListenerBase {}
