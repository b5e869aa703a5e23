/*
 * A value type that carries a long and a list of entries and gives fixed answers to most queries.
 * It is never empty, has no default value, returns the same instance for any keyset and leaves
 * resource data to its provider.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IntegerValue implements ValueType {
  private long value;

  @Override
  public final DefaultValue getDefaultValue() {
    return (DefaultValue) null;
  }

  @Override
  public final Collection<ValueEntry> getEntries() {
    return this.values;
  }

  private ResourceProvider resourceProvider;

  @Override
  public final ResourceData getResourceData() {
    return this.resourceProvider.getResourceData();
  }

  public ArrayList<ValueEntry> values;

  @Override
  public final ValueType withKeyset(ValueState valueState) {
    return this;
  }

  @Override
  public final String toString() {
    // Prints the stored long; for example, a value of 5 gives IntegerValueType(5).
    return "IntegerValueType(" + this.value + ')';
  }

  @Override
  public final List<FieldDescriptor> getFields() {
    return (List) ValueTypeFields.DEFAULT_FIELDS;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }
}
