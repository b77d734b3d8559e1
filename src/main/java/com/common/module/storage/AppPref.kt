/*
 * Stores and reads app settings in one private SharedPreferences file through a single shared
 * instance. initialize must run before getInstance, because getInstance only casts the stored
 * instance and fails when it is still null. Reads pick the matching typed getter from the reified
 * type argument. Writes pick the typed putter from the value's runtime type, and each write goes
 * out through its own apply call. The companion also holds the key names used with this store.
 */
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

class AppPref(mContext: Context) {

    /**
     * Opened in MODE_PRIVATE under PREF_NAME, so every AppPref instance built from any context
     * shares the same file.
     */
    var sharedPreferences: SharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Runs every change in the block on one editor and saves them with a single apply, rather than
     * one apply per change.
     */
    private fun edit(block: (SharedPreferences.Editor) -> Unit) {
        val editor = sharedPreferences.edit()
        block.invoke(editor)
        editor.apply()
    }

    /**
     * Reads key with the getter chosen by T, so the stored type must match T. Android's typed
     * getters throw ClassCastException when the key holds a different type. Any T other than the
     * five listed types throws UnsupportedOperationException.
     */
    inline fun <reified T : Any> SharedPreferences.get(
        key: String,
        defaultValue: T
    ): T {
        return when {
            T::class == String::class -> this.getString(
                key,
                if (defaultValue is String?) defaultValue else ""
            ) as T
            T::class == Int::class -> this.getInt(
                key,
                if (defaultValue is Int?) defaultValue else 0
            ) as T
            T::class == Boolean::class -> this.getBoolean(
                key,
                if (defaultValue is Boolean?) defaultValue else false
            ) as T
            T::class == Float::class -> this.getFloat(
                key,
                if (defaultValue is Float?) defaultValue else 0f
            ) as T
            T::class == Long::class -> this.getLong(
                key,
                if (defaultValue is Long?) defaultValue else 0L
            ) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Same dispatch as get, on this instance's preferences. For example, getValue(REMOVE_ADS_KEY,
     * false) infers T = Boolean and returns getBoolean(REMOVE_ADS_KEY, false), which is false when
     * the key is absent.
     */
    inline fun <reified T : Any> getValue(key: String, defaultValue: T): T {
        return when {
            T::class == String::class -> sharedPreferences.getString(
                key,
                if (defaultValue is String?) defaultValue else ""
            ) as T
            T::class == Int::class -> sharedPreferences.getInt(
                key,
                if (defaultValue is Int?) defaultValue else 0
            ) as T
            T::class == Boolean::class -> sharedPreferences.getBoolean(
                key,
                if (defaultValue is Boolean?) defaultValue else false
            ) as T
            T::class == Float::class -> sharedPreferences.getFloat(
                key,
                if (defaultValue is Float?) defaultValue else 0f
            ) as T
            T::class == Long::class -> sharedPreferences.getLong(
                key,
                if (defaultValue is Long?) defaultValue else 0L
            ) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Unlisted types are saved as their toString text. For example, 1.5 as a Double is stored as
     * the String "1.5" and must be read back with a String default. apply updates memory at once
     * and writes to disk later.
     */
    fun setValue(key: String, value: Any) {
        when (value) {
            is String -> {
                val editor = sharedPreferences.edit()
                editor.putString(key, value)
                editor.apply()
            }
            is Int -> {
                val editor = sharedPreferences.edit()
                editor.putInt(key, value)
                editor.apply()
            }
            is Boolean -> {
                val editor = sharedPreferences.edit()
                editor.putBoolean(key, value)
                editor.apply()
            }
            is Float -> {
                val editor = sharedPreferences.edit()
                editor.putFloat(key, value)
                editor.apply()
            }
            is Long -> {
                val editor = sharedPreferences.edit()
                editor.putLong(key, value)
                editor.apply()
            }
            else -> {
                val editor = sharedPreferences.edit()
                editor.putString(key, value.toString())
                editor.apply()
            }
        }
    }

    companion object {
        private const val PREF_NAME = "user_data"

        /**
         * These string values are the keys actually stored on disk. Changing a value leaves data
         * saved under the old key unreachable.
         */
        const val REMOVE_ADS_KEY: String = "REMOVE_ADS_KEY"
        const val IS_FROM_PLAY_STORE: String = "IS_FROM_PLAY_STORE"
        const val IS_PURCHASE_PENDING: String = "IS_PURCHASE_PENDING"
        const val IS_STATUS_CHANGED: String = "isStatusChanged"
        const val BLUETOOTH_VOLUME_IN_BACKGROUND: String = "BLUETOOTH_VOLUME_IN_BACKGROUND"
        const val EEA_USER_KEY: String = "EEA_USER"

        private var pref: AppPref? = null

        /**
         * Only the first call creates the instance. Later calls ignore their context.
         */
        fun initialize(context: Context) {
            if (pref == null) {
                pref = AppPref(context)
            }
        }

        /**
         * Casting null to AppPref throws, so calling this before initialize crashes.
         */
        @Synchronized
        fun getInstance(): AppPref {
            return pref as AppPref
        }

    }
}
