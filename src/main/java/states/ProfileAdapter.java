package states;

/** The styleable attributes of ConstraintLayout's state descriptions (StateSet, State, Variant). */
public final class ProfileAdapter {
    public static final int[] stateSet = androidx.constraintlayout.widget.R.styleable.StateSet;
    public static final int[] state = androidx.constraintlayout.widget.R.styleable.State;
    public static final int[] variant = androidx.constraintlayout.widget.R.styleable.Variant;

    private ProfileAdapter() {
    }
}
