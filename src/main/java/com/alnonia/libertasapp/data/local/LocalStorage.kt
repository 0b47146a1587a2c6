package com.alnonia.libertasapp.data.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> LocalStorage.retrieveObject(key: String): T? {
    val json = retrieve(key) as String?
    json?.let {
        val gson = Gson()
        // Reified T lets TypeToken keep generic arguments, so List<Foo> deserializes with its
        // element type.
        val listType = object : TypeToken<T>() {}.type
        return gson.fromJson<T>(it, listType)
    }
    return null
}
