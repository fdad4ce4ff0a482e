package indexed;

/**
 * Values reached by index from 0 to size() - 1.
 */
public interface IndexedSource {

    int size();

    Object get(int index);
}
