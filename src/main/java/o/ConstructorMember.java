/*
 * Wraps a reflective Constructor as a member description that exposes the constructor, its
 * parameters and its type parameters. getParameters aligns the generic parameter types with the
 * parameter annotations, dropping the leading enclosing-instance type of inner-class constructors.
 * It then passes both arrays and the varargs flag to buildParameters. getTypeParameters wraps each
 * type variable in a TypeVariableToken.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConstructorMember extends MemberBase implements Annotated {
    public final Constructor<?> constructor;

    public ConstructorMember(Constructor<?> constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Member getMember() {
        return this.constructor;
    }

    @Override
    public final List<Parameter> getParameters() {
        boolean varArgs;
        Annotation[][] parameterAnnotations;
        Type[] genericParameterTypes = this.constructor.getGenericParameterTypes();
        if (genericParameterTypes.length == 0) {
            // A constructor with no parameters returns Lists.EMPTY without reading annotations.
            return (List) Lists.EMPTY;
        }
        Class<?> declaringClass = this.constructor.getDeclaringClass();
        // Constructors of inner classes take the enclosing instance as a hidden first parameter
        if (declaringClass.getDeclaringClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
            int length = genericParameterTypes.length;
            Preconditions.check(length, genericParameterTypes.length);
            // Example: generic types [Outer, String] for a non-static inner class become [String].
            genericParameterTypes = Arrays.copyOfRange(genericParameterTypes, 1, length);
        }
        Annotation[][] allAnnotations = this.constructor.getParameterAnnotations();
        // Surplus leading annotation arrays are dropped so index i in both arrays means the same
        // parameter. Example: 3 annotation arrays and 2 types give offset 1, keeping entries 1 and
        // 2.
        if (allAnnotations.length >= genericParameterTypes.length) {
            if (allAnnotations.length > genericParameterTypes.length) {
                int offset = allAnnotations.length - genericParameterTypes.length;
                int annotationCount = allAnnotations.length;
                Preconditions.check(annotationCount, allAnnotations.length);
                parameterAnnotations = (Annotation[][]) Arrays.copyOfRange(allAnnotations, offset, annotationCount);
            } else {
                parameterAnnotations = allAnnotations;
            }
            if (this.constructor.isVarArgs()) {
                varArgs = true;
            } else {
                varArgs = false;
            }
            return buildParameters(genericParameterTypes, parameterAnnotations, varArgs);
        }
        Constructor<?> constructor = this.constructor;
        // Fewer annotation arrays than types would leave parameters unmatched, so the signature is
        // rejected.
        throw new IllegalStateException("Illegal generic signature: " + constructor);
    }

    @Override
    public final List<TypeVariableToken> getTypeParameters() {
        TypeVariable[] typeParameters = this.constructor.getTypeParameters();
        // Sized to the type-variable count; a non-generic constructor yields an empty list.
        ArrayList arrayList = new ArrayList(typeParameters.length);
        for (TypeVariable typeVariable : typeParameters) {
            arrayList.add(new TypeVariableToken(typeVariable));
        }
        return arrayList;
    }
}
