/*
 * Captures List<? extends User> so Gson can parse a JSON array of users.
 */
package com.ou.speedword.models.managers.user;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserManager$doLogin$1$users$1 extends TypeToken<List<? extends User>> {
}
