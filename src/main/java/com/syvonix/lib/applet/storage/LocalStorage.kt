/*
 * Stores preference values as text rows in DbHelper's t_key_value table behind the
 * SharedPreferences and Editor interfaces. The typed getters, contains and remove each borrow the
 * database, run one statement keyed by the key and its hashCode, and release the reference in
 * finally. Each put writes at once through saveValue and a per-thread compiled statement, so
 * commit and apply have nothing to flush. One shared instance comes from getInstance, and
 * clearInstance discards it.
 */
package com.syvonix.lib.applet.storage

import android.content.SharedPreferences
import android.database.sqlite.SQLiteStatement
import com.syvonix.lib.applet.client.FinAppTrace

class LocalStorage private constructor() : SharedPreferences, SharedPreferences.Editor {

    private val tag = LocalStorage::class.java.name

    /**
     * Removes only the calling thread's cached statement, then clears the companion's instance so
     * getInstance builds a new object.
     */
    fun reset() {
        statements.remove()
        instance = null
    }

    // Each thread compiles and keeps its own insert-or-replace statement.
    private class StatementHolder : ThreadLocal<SQLiteStatement?>() {
        /**
         * Holds the database reference only while compiling. If no database is available it
         * returns null, which ThreadLocal keeps for this thread, so later gets return null until
         * the entry is removed.
         */
        override fun initialValue(): SQLiteStatement? {
            val db = DbHelper.acquireDatabase() ?: return null
            val sql = "insert or replace into t_key_value(_hash,_key,_value) values(?,?,?);"
            return try {
                db.compileStatement(sql)
            } finally {
                db.releaseReference()
            }
        }
    }

    /**
     * Statements are thread-local so that one thread's bound arguments cannot be overwritten by
     * another thread writing at the same time.
     */
    private val statements: ThreadLocal<SQLiteStatement?> = StatementHolder()
    private val statement: SQLiteStatement?
        get() = statements.get()

    override fun getAll(): Map<String, *>? = null

    override fun getString(key: String, defValue: String?): String? {
        // In each typed getter, no database, a missing row or a thrown error yields defValue. The
        // reference is released in finally even when the value is returned from inside use.
        val db = DbHelper.acquireDatabase() ?: return defValue
        try {
            val k = hashKey(key)
            val sql = "select _key,_value from t_key_value where _hash=? and _key=? limit 1;"
            // Binds the key's hashCode as decimal text for _hash; SQLite applies the integer
            // column's affinity when comparing, so it matches the number stored by saveValue.
            db.rawQuery(sql, arrayOf(k.hashCode().toString(), k)).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(1)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            db.releaseReference()
        }
        return defValue
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        return null
    }

    override fun getInt(key: String, defValue: Int): Int {
        val db = DbHelper.acquireDatabase() ?: return defValue
        try {
            val k = hashKey(key)
            val sql = "select _key,_value from t_key_value where _hash=? and _key=? limit 1;"
            db.rawQuery(sql, arrayOf(k.hashCode().toString(), k)).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getInt(1)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            db.releaseReference()
        }
        return defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val db = DbHelper.acquireDatabase() ?: return defValue
        try {
            val k = hashKey(key)
            val sql = "select _key,_value from t_key_value where _hash=? and _key=? limit 1;"
            db.rawQuery(sql, arrayOf(k.hashCode().toString(), k)).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    // Values are stored as text, so one written by putLong, for example
                    // "1234567890123", is converted back to a Long by the cursor.
                    return cursor.getLong(1)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            db.releaseReference()
        }
        return defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val db = DbHelper.acquireDatabase() ?: return defValue
        try {
            val k = hashKey(key)
            val sql = "select _key,_value from t_key_value where _hash=? and _key=? limit 1;"
            db.rawQuery(sql, arrayOf(k.hashCode().toString(), k)).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    // putFloat stores Float.toString text, so 1.5f is kept as "1.5" and read back
                    // as 1.5.
                    return cursor.getFloat(1)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            db.releaseReference()
        }
        return defValue
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val db = DbHelper.acquireDatabase() ?: return defValue
        try {
            val k = hashKey(key)
            val sql = "select _key,_value from t_key_value where _hash=? and _key=? limit 1;"
            db.rawQuery(sql, arrayOf(k.hashCode().toString(), k)).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    // putBoolean writes "1" or "0", so a stored "1" reads as true and "0", or any
                    // other number, as false.
                    return cursor.getInt(1) == 1
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            db.releaseReference()
        }
        return defValue
    }

    override fun contains(key: String): Boolean {
        val db = DbHelper.acquireDatabase() ?: return false
        try {
            val k = hashKey(key)
            val sql = "select _key,_value from t_key_value where _hash=? and _key=? limit 1;"
            // True when the query returns a row, whatever its value; a null cursor or an error
            // gives false.
            db.rawQuery(sql, arrayOf(k.hashCode().toString(), k))?.use { cursor ->
                return cursor.count > 0
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            db.releaseReference()
        }
        return false
    }

    /**
     * Returns the same object, since the put methods write straight to the table instead of
     * staging changes.
     */
    override fun edit(): SharedPreferences.Editor {
        return this
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {}
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {}
    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        saveValue(key, value.toString() + "")
        return this
    }

    /**
     * String sets have no stored form here: writing one throws and getStringSet returns null.
     */
    override fun putStringSet(key: String, values: Set<String>?): SharedPreferences.Editor {
        throw UnsupportedOperationException("")
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        saveValue(key, value.toString() + "")
        return this
    }

    /**
     * Deletes at once with the same (_hash,_key) pair the queries use; without a database it does
     * nothing and still returns this.
     */
    override fun remove(key: String): SharedPreferences.Editor {
        val k = hashKey(key)
        val db = DbHelper.acquireDatabase()
        if (db != null) {
            try {
                db.delete("t_key_value", "_hash = ? and _key = ?", arrayOf(k.hashCode().toString(), k))
            } finally {
                db.releaseReference()
            }
        }
        return this
    }

    override fun clear(): SharedPreferences.Editor {
        throw UnsupportedOperationException("")
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        saveValue(key, if (value) "1" else "0")
        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        saveValue(key, value.toString() + "")
        return this
    }

    /**
     * Always reports success, since each put has already run its insert.
     */
    override fun commit(): Boolean {
        return true
    }

    override fun apply() {}
    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        saveValue(key, value)
        return this
    }

    /**
     * Writes one key through the calling thread's compiled insert or replace. Execution errors are
     * printed, not thrown, and the put methods ignore the returned flag.
     */
    private fun saveValue(key: String, value: String?): Boolean {
        FinAppTrace.e(tag, "localStarage key:" + key + ",value:" + value)
        val statement = statement
        if (statement != null) {
            val k = hashKey(key)
            // Bindings persist on the reused statement, so all three are set again before each
            // execute.
            statement.bindString(1, k.hashCode().toString() + "")
            statement.bindString(2, k)
            // A null value is stored as an empty string, so the row exists and contains reports
            // true for it.
            statement.bindString(3, value ?: "")
            try {
                statement.execute()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            return true
        }
        return false
    }

    companion object {
        @Volatile
        private var instance: LocalStorage? = null
        /**
         * Synchronized on the companion, so concurrent first calls create only one instance.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): LocalStorage {
            if (instance == null) {
                instance = LocalStorage()
            }
            return instance!!
        }

        @Synchronized
        fun clearInstance() {
            // Does nothing when no instance exists; otherwise reset also drops the calling
            // thread's statement, so its next write compiles a new one.
            if (instance != null) {
                instance!!.reset()
            }
        }

        /**
         * Its result is the stored _key, and its hashCode is the _hash, in every query, insert and
         * delete.
         */
        private fun hashKey(key: String): String {
            return key + ""
        }
    }
}
