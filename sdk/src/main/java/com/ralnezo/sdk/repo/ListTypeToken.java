/*
 * Captures the generic type ArrayList<String> so Gson can deserialize JSON into it.
 */
package com.ralnezo.sdk.repo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ListTypeToken extends TypeToken<ArrayList<String>> {
}
