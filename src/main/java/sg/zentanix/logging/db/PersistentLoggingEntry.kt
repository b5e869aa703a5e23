package sg.zentanix.logging.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import o.JsonClass

/**
 * The table name is repeated in the Dao's DELETE query, so rename both together. Timestamp is the
 * only key, so two entries with equal timestamps cannot coexist.
 */
@Entity(tableName = "troubleshooting")
@JsonClass(generateAdapter = true)
data class PersistentLoggingEntry(

    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,

    @ColumnInfo(name = "errorName")
    val errorName: String?,

    @ColumnInfo(name = "message")
    val message: String?,

    @ColumnInfo(name = "ffid")
    val ffid: String?,

    @ColumnInfo(name = "appState")
    val appState: String?,

    @ColumnInfo(name = "appBuild")
    val appBuild: String?,

    @ColumnInfo(name = "appPackage")
    val appPackage: String?,

    @ColumnInfo(name = "appVersion")
    val appVersion: String?,

    @ColumnInfo(name = "deviceInfo")
    val deviceInfo: String?

)
