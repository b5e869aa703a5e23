package abbi.io.abbisdk;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of PromotionDao that WMDatabase_Impl creates once per database.
 */
public final class PromotionDao_Impl implements PromotionDao {
  private final RoomDatabase __db;

  public PromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * The Promotion columns are plain TEXT and INTEGER values, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
