/*
 * Abstract StatusBase whose every instance is built with a set holding only NodeType.DEFAULT.
 */
package o;

import java.util.Collections;
import java.util.Set;

public abstract class StatusSingleton extends StatusBase {
   private static Set<NodeType> DEFAULT_SET = Collections.singleton(NodeType.DEFAULT);

   public StatusSingleton() {
      super(DEFAULT_SET);
   }
}
