package o;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

/**
 * Presents a reflective Field as a Member and resolves its declared type.
 */
public final class FieldMember extends MemberBase implements MemberWrapper {
  public final Field field;
  
  public FieldMember(Field field) {
    this.field = field;
  }
  
  @Override
  public final Member getMember() {
    return field;
  }
  
  @Override
  public final ResolvedType resolveType() {
    // Uses the generic type, so type parameters survive, and casts the resolver's result to
    // ResolvedType.
    return (ResolvedType) TypeResolver.INSTANCE.resolve(field.getGenericType());
  }
  
  @Override
  public final boolean isEnumConstant() {
    return field.isEnumConstant();
  }
}
