package store;

/**
 * The in-memory store that hands values (a plan, a plan day) from one screen to the next; its companion stands for
 * the shared instance (com.bumptech.glide.c_2.A()).
 */
public final class TransientStore {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }
}
