package login;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.models.managers.user.User;
import com.ou.speedword.models.managers.user.UserManager$doLogin$1$users$1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The login reply handler (ResponseCallback kind 0 hands it (success, message, data as JSON)).
 * Kind 2: a successful reply carries the signed-in user record(s); the first one becomes the
 * current login of manager, which is saved, and callback gets (success, message).
 */
public final class LoginCallback implements Function3<Object, Object, Object, Object> {
    public final LoginManager manager;
    public final int kind;
    public final Function2 callback;

    public LoginCallback(LoginManager manager, int kind, Function2 callback) {
        this.manager = manager;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object successObj, Object messageObj, Object dataObj) {
        boolean success = ((Boolean) successObj).booleanValue();
        String message = (String) messageObj;
        if (success) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            List<User> users = gson.fromJson((String) dataObj, new UserManager$doLogin$1$users$1().getType());
            User user = users == null || users.isEmpty() ? null : users.get(0);
            if (user == null) {
                success = false;
                message = "No user in the login reply";
            } else {
                manager.setUserId(user.getUserId());
                manager.setUserName(user.getUserName());
                manager.setLoginIdentifier(user.getLoginIdentifier() != null ? user.getLoginIdentifier() : user.getEmail());
                manager.setLoginType(user.getLoginType());
                manager.saveUserInfo();
            }
        }
        callback.invoke(Boolean.valueOf(success), message);
        return Unit.INSTANCE;
    }
}
