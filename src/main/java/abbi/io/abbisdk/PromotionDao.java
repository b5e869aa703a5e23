package abbi.io.abbisdk;

/**
 * Access to the campaign SDK's Promotion table in WMDatabase (uid, promotion_id, revision_id,
 * content). The app reaches the table only through the database itself, so it declares no queries.
 */
public interface PromotionDao {
}
