/*
 * Query made of elements, with order, selection, where clause and completeness.
 */
package o;

import java.util.List;

public interface Query extends QueryElement {
    List<QueryElement> getParts();

    String getOrder();

    String getSelection();

    WhereClause getWhere();

    boolean isComplete();
}
