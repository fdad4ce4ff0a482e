/*
 * Captures List<? extends UserData> so Gson can parse a JSON array into UserData.
 */
package com.ou.speedword.models.managers.userdata;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserDataManager$loadUserData$1$userDatas$1 extends TypeToken<List<? extends UserData>> {
}
