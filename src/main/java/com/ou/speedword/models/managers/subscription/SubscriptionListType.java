/*
 * Gson type token for reading a JSON array as a list of SubscriptionInfo.
 */
package com.ou.speedword.models.managers.subscription;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps the generic element type available to Gson at runtime.
 */
public final class SubscriptionListType extends TypeToken<List<? extends SubscriptionInfo>> {
}
