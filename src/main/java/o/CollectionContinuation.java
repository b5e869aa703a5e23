package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Continuation that returns a task holding a list copy of the collection.
 */
public final class CollectionContinuation implements com.google.android.gms.tasks.Continuation {
  final Collection collection;

  public CollectionContinuation(Collection collection) {
    this.collection = collection;
  }

  @Override
  public final Object then(com.google.android.gms.tasks.Task task) {
    // The copy is taken when then runs, not at construction. The incoming task is ignored.
    List list = new ArrayList<>();
    list.addAll(this.collection);
    return com.google.android.gms.tasks.Tasks.forResult(list);
  }
}
