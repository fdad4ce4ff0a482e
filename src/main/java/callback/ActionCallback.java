package callback;

/**
 * Listener of the main screen's tab bar: told the index of the tab the user tapped.
 */
public interface ActionCallback {
    void onItemSelected(int index);
}
