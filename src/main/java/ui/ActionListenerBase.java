package ui;

/**
 * Type of the listener a SlideUpView is given (SlideUpView.setListener); it declares no calls of
 * its own, implementers get their events through their other interfaces.
 */
public interface ActionListenerBase {
}
