/*
 * Keeps a prebuilt SQLite database, shipped in the app assets, in the app's databases directory
 * and opens it directly. Construction copies the asset when the file is missing, then opens the
 * database through SQLiteOpenHelper. That open calls onUpgrade when dbVersion is above the stored
 * version, which sets mNeedUpdate. Callers then run updateDataBase to replace the file with a
 * fresh copy, and openDataBase to get the handle that close also releases.
 */
package tj.swallow.components

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class DatabaseHelper(
    val mContext: Context,
    val dbName: String,
    val dbVersion: Int) : SQLiteOpenHelper(mContext, dbName, null, dbVersion) {

    private var mDataBase: SQLiteDatabase? = null
    private var mNeedUpdate = false
    private val DB_PATH = mContext.applicationInfo.dataDir + "/databases/"

    init {
        //copy the bundled database from assets if it is not in the data directory yet
        copyDataBase()
        //open the database once so that onUpgrade can flag a needed update
        this.readableDatabase
    }

    private fun checkDataBase(): Boolean {
        val file = File(DB_PATH + dbName)
        return file.exists()
    }

    /**
     * read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written as 1024,
     * 1024 and 452 bytes.
     */
    private fun copyDBFile() {
        mContext.assets.open(dbName).use { mInput ->
            FileOutputStream(DB_PATH + dbName).use { mOutput ->
                val mBuffer = ByteArray(1024)
                var mLength = mInput.read(mBuffer)
                while (mLength > 0) {
                    mOutput.write(mBuffer, 0, mLength)
                    mLength = mInput.read(mBuffer)
                }
                mOutput.flush()
            }
        }
    }

    private fun copyDataBase() {
        if (!checkDataBase()) {
            // Opening through the helper creates the databases directory and an empty file, and
            // closing it releases the file before the asset overwrites it.
            this.readableDatabase
            this.close()
            try {
                copyDBFile()
            } catch (mIOException: IOException) {
                // Turns the checked IOException into an Error, so a failed copy makes the
                // constructor throw.
                throw Error("ErrorCopyingDataBase")
            }

        }
    }

    @Synchronized
    override fun close() {
        // mDataBase is opened outside the helper, so it has to be closed here as well.
        if (mDataBase != null) mDataBase!!.close()
        super.close()
    }

    /**
     * Left empty because the tables come from the copied asset.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A stored version of 1 with dbVersion 2 sets the flag; the file itself is replaced later,
        // in updateDataBase.
        if (newVersion > oldVersion) mNeedUpdate = true
    }

    fun openDataBase(): Boolean {
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH + dbName, null, SQLiteDatabase.CREATE_IF_NECESSARY)
        return mDataBase != null
    }

    fun updateDataBase() {
        if (mNeedUpdate) {
            val mFile = File(DB_PATH + dbName)
            if (mFile.exists()) mFile.delete()
            copyDataBase()
            mNeedUpdate = false
        }
    }
}
