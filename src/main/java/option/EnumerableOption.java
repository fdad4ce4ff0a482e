package option;

import java.util.List;

/** An option whose possible values can be listed, e.g. to offer them for choosing. */
public interface EnumerableOption {
    List getAll();
}
