package settings;

/** The parts a ConfigBundle is made from, gathered before it is made. */
public final class ConfigParts {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object firstPart;
    public Object secondPart;
    public Object binding;
}
