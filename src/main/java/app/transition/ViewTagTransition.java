package app.transition;

/**
 * A view transition that marks the views it ran on: sets the tag setTagId (to the time) and clears the tag
 * clearTagId on each of them; -1 means no such tag.
 */
public final class ViewTagTransition {

    public int setTagId = -1;
    public int clearTagId = -1;
}
