/*
 * Opens and creates one SQLite database, named after AppInfo2.appId, that holds a single key-value
 * table. The helper is a lazy process-wide singleton. acquireDatabase builds it on first use and
 * hands out the writable database with its reference count raised. close drops it, so the next
 * call reopens it.
 */
package com.syvonix.lib.applet.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DbHelper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, DATABASE_VERSION) {

    companion object {
        @Volatile
        private var instance: DbHelper? = null

        /**
         * Returns the writable database with an extra reference held; the caller must call
         * releaseReference() when done.
         */
        fun acquireDatabase(): SQLiteDatabase? {
            // Reads the lateinit fields of AppInfo2, so an UninitializedPropertyAccessException
            // follows if AppInfo2.init has not run.
            if (instance == null) {
                createInstance(AppInfo2.context, AppInfo2.appId + "")
            }
            // Opening the writable database creates the file and runs onCreate the first time.
            val db = instance!!.writableDatabase
            return try {
                db.acquireReference()
                db
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

        const val DATABASE_VERSION = 1
        /**
         * Double-checked locking on the volatile field, so concurrent first calls build only one
         * helper.
         */
        private fun createInstance(context: Context, name: String): DbHelper {
            if (instance != null) {
                return instance!!
            }
            synchronized(DbHelper::class.java) {
                if (instance != null) {
                    return instance!!
                }
                instance = DbHelper(context, name)
            }
            return instance!!
        }

        fun close() {
            if (instance != null) {
                // Nulling the field after closing lets the next acquireDatabase open a fresh
                // helper.
                synchronized(DbHelper::class.java) { instance?.close(); instance = null }
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.beginTransaction()
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS t_key_value (" +
                    " _hash integer not null default 0," +
                    " _key text not null default '' ," +
                    " _value text not null default '' " +
                    "); ")
            // The unique index on (_hash,_key) lets insert or replace overwrite the earlier row
            // for the same key.
            db.execSQL("create unique index if not exists index__hash_key on t_key_value (_hash,_key);")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
