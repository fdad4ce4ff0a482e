package app.lambda;

import com.ou.speedword.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.NavOptionsBuilder;

/**
 * A configuration block run on a builder, chosen by kind. Kind 4: the navigation options of the
 * app's fragment pages (navOptions { anim { ... } }): pages slide in from the right and, going
 * back, out to the right, like the app's screens.
 */
public final class ConfigBlock implements Function1<Object, Unit> {
    public final int kind;

    public ConfigBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object receiver) {
        if (kind == 4) {
            NavOptionsBuilder builder = (NavOptionsBuilder) receiver;
            builder.builder.enterAnim = R.anim.slide_in_right;
            builder.builder.exitAnim = R.anim.slide_out_left;
            builder.builder.popEnterAnim = R.anim.slide_in_left;
            builder.builder.popExitAnim = R.anim.slide_out_right;
        }
        return Unit.INSTANCE;
    }
}
