/*
 * Declares the Room database that hands out the PromotionDao.
 */
package abbi.io.abbisdk.db;

import abbi.io.abbisdk.PromotionDao;

import androidx.room.RoomDatabase;

public abstract class WMDatabase extends RoomDatabase {
    public abstract PromotionDao promotionDao();
}
