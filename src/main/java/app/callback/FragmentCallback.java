package app.callback;

/**
 * Type of an object that refers back to the fragment that made it (ViewModelRef); it declares no
 * calls of its own.
 */
public interface FragmentCallback {
}
