package app.support.compat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/** How a TypedDelegate of type 0 makes the view model of one class. */
public final class ModelInitializer {
    /** Makes a view model from the creation extras. */
    public interface Creator {
        ViewModel create(CreationExtras extras);
    }

    public final Class<?> modelClass;
    private final Creator creator;

    public ModelInitializer(Class<?> modelClass, Creator creator) {
        this.modelClass = modelClass;
        this.creator = creator;
    }

    public ViewModel create(CreationExtras extras) {
        return creator.create(extras);
    }
}
