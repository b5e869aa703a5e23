/*
 * Defines one stored troubleshooting row that can also be written to and read from JSON by a
 * generated Moshi adapter. Only timestamp is required; every other field may be null.
 */
package sg.zentanix.logging.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * Because timestamp is the primary key, two entries with the same timestamp share one row, and the
 * DAO's REPLACE insert keeps only the later one.
 */
@Entity(tableName = "troubleshooting")
@JsonClass(generateAdapter = true)
data class PersistentLoggingEntry(

    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    @JvmField val timestamp: Long,

    @ColumnInfo(name = "errorName")
    @JvmField val errorName: String?,

    @ColumnInfo(name = "message")
    @JvmField val message: String?,

    @ColumnInfo(name = "ffid")
    @JvmField val ffid: String?,

    @ColumnInfo(name = "appState")
    @JvmField val appState: String?,

    @ColumnInfo(name = "appBuild")
    @JvmField val appBuild: String?,

    @ColumnInfo(name = "appPackage")
    @JvmField val appPackage: String?,

    @ColumnInfo(name = "appVersion")
    @JvmField val appVersion: String?,

    @ColumnInfo(name = "deviceInfo")
    @JvmField val deviceInfo: String?

)
