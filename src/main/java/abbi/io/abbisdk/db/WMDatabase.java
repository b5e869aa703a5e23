package abbi.io.abbisdk.db;

import abbi.io.abbisdk.PromotionDao;

import o.getNotificationArrayFromBundle;

/**
 * WMDatabase_Impl implements promotionDao() as one lazily created, shared instance.
 */
public abstract class WMDatabase extends getNotificationArrayFromBundle {
    public abstract PromotionDao promotionDao();
}
