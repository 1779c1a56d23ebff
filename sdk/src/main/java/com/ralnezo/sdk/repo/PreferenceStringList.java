/*
 * Keeps a list observable as LiveData and mirrored as JSON in SharedPreferences under one key. The
 * constructor parses the stored JSON, falling back to an empty list. Every change goes through
 * setValue, which notifies observers and writes the list back. add, addAll and remove change the
 * current list in place and skip items already present or absent.
 */
package com.ralnezo.sdk.repo;

import android.content.SharedPreferences;

import androidx.lifecycle.MediatorLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

public final class PreferenceStringList<T> extends MediatorLiveData<ArrayList<T>> {

    public final SharedPreferences preferences;
    public final String key;

    public PreferenceStringList(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;

        Gson gson = new Gson();
        // A missing key makes getString return null, and Gson returns null for null input, which
        // the next check replaces with an empty list.
        ArrayList<T> value = gson.fromJson(this.preferences.getString(key, null), new ListTypeToken().getType());
        if (value == null) {
            value = new ArrayList<>();
        }
        setValue(value);
    }

    public final void add(T key) {
        final ArrayList<T> list = Objects.requireNonNull(getValue());
        if (list.contains(key)) return;
        list.add(key);
        // The same list instance is passed back, so this call is what triggers observers and
        // persistence after the in-place change.
        setValue(list);
    }

    public final void addAll(T[] keys) {
        final ArrayList<T> list = getValue();
        for (T key : keys) {
            if (Objects.requireNonNull(list).contains(key)) continue;
            list.add(key);
        }
        setValue(list);
    }

    public final void remove(T key) {
        final ArrayList<T> list = Objects.requireNonNull(getValue());
        if (!list.contains(key)) return;
        list.remove(key);
        setValue(list);
    }

    @Override
    public final void setValue(ArrayList<T> value) {
        super.setValue(value);
        preferences
            .edit()
            .putString(this.key, new Gson().toJson(value))
            .apply();
    }

    public final void clear() {
        ArrayList<T> list = Objects.requireNonNull(getValue());
        list.clear();
        setValue(list);
    }

}
