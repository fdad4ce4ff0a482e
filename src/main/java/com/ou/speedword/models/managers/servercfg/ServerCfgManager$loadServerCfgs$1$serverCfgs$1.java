/*
 * Captures List<? extends ServerCfg> so Gson can parse a JSON array of server configs.
 */
package com.ou.speedword.models.managers.servercfg;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ServerCfgManager$loadServerCfgs$1$serverCfgs$1 extends TypeToken<List<? extends ServerCfg>> {
}
