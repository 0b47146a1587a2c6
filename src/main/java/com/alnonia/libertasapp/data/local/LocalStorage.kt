/*
 * save turns a value into JSON and stores it under a key. retrieveObject reads that string back
 * through retrieve and parses it into the caller's type, so both sides must use the same key and
 * type. A missing key yields null.
 */
package com.alnonia.libertasapp.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

inline fun <reified T : Any> LocalStorage.retrieveObject(key: String): T? {
    val json = retrieve(key) as String?
    json?.let {
        val gson = Gson()
        // Reified T lets the TypeToken keep generic arguments, so a value saved as a List<BusLine>
        // parses back as that list rather than as raw maps.
        val listType = object : TypeToken<T>() {}.type
        return gson.fromJson<T>(it, listType)
    }
    return null
}

/**
 * Keeps values as Gson JSON strings in the app's SharedPreferences.
 */
@Singleton
class LocalStorage @Inject constructor(@ApplicationContext context: Context) {
    private val preferences = context.getSharedPreferences("libertas_storage", Context.MODE_PRIVATE)

    fun retrieve(key: String): Any? = preferences.getString(key, null)

    fun save(key: String, value: Any) {
        preferences.edit().putString(key, Gson().toJson(value)).apply()
    }
}
