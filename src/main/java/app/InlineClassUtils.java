/*
 * Answers whether a descriptor, type or keyed query refers to an inline class, and unwraps an
 * inline type to its single type argument. isInline is the shared test: the descriptor must be an
 * InlineClassDescriptor flagged inline-marked or inline-value. firstArgument builds on that test,
 * and unbox and hasInlineTypeKey both depend on its result, giving null or false when no single
 * argument exists.
 */
package app;

import java.util.List;

public final class InlineClassUtils {
    static {
        new QualifiedName("kotlin.jvm.JvmInline");
    }

    /**
     * Yields the only type argument, or null when klass is not inline, has no parameters or
     * argument list, or has zero or several arguments; two arguments give null, not the first one.
     */
    private static TypeArgument firstArgument(InlineClassDescriptor klass) {
        if (!isInline((Descriptor) klass)) {
            return null;
        }
        Parameters params = klass.getParameters();
        if (params != null) {
            List<TypeArgument> list = params.getArguments();
            if (list != null) {
                return list.size() == 1 ? (TypeArgument) list.get(0) : null;
            }
        }
        return null;
    }

    public static final boolean isInline(Descriptor $this$isInline) {
        boolean result = true;
        if (!($this$isInline instanceof InlineClassDescriptor)) {
            result = false;
        } else if (!(((InlineClassDescriptor) $this$isInline).isInlineMarked() || ((InlineClassDescriptor) $this$isInline).isInlineValue())) {
            result = false;
        }
        return result;
    }

    /**
     * A type without a classifier counts as not inline instead of raising an error.
     */
    public static final boolean hasInlineType(TypeData $this$hasInlineType) {
        Classifier classifier = $this$hasInlineType.getDescriptor().getClassifier();
        if (classifier == null) {
            return false;
        }
        return isInline((Descriptor) classifier);
    }

    /**
     * Rebuilds the type around the argument's name with invariant variance; a non-inline
     * classifier or an inline class without exactly one argument gives null.
     */
    public static final TypeData unbox(TypeData $this$unbox) {
        TypeArgument argument;
        Classifier classifier = $this$unbox.getDescriptor().getClassifier();
        InlineClassDescriptor descriptor = (InlineClassDescriptor) (!(classifier instanceof InlineClassDescriptor) ? null : classifier);
        if (descriptor == null) {
            argument = null;
        } else {
            argument = firstArgument(descriptor);
        }
        if (argument == null) {
            return null;
        }
        return TypeRewriter.wrap($this$unbox).build(argument.getName(), SecretAccess.INVARIANT);
    }

    /**
     * True only for a ScopedQuery whose wrapped query passes hasInlineTypeKey; any other Query
     * gives false.
     */
    public static final boolean isInlineTypeOf(Query $this$isInlineTypeOf) {
        if (!($this$isInlineTypeOf instanceof ScopedQuery) || !hasInlineTypeKey((Keyed) ((ScopedQuery) $this$isInlineTypeOf).getQuery())) {
            return false;
        }
        return true;
    }

    /**
     * Requires no scope key, an inline owner, and a key equal to the key of the owner's single
     * type argument.
     */
    public static final boolean hasInlineTypeKey(Keyed $this$hasInlineTypeKey) {
        if ($this$hasInlineTypeKey.getScopeKey() != null) {
            return false;
        }
        Descriptor klass = $this$hasInlineTypeKey.getOwner();
        if (!isInline(klass)) {
            return false;
        }
        LockHandle lockHandle;
        TypeArgument firstArgument = firstArgument((InlineClassDescriptor) klass);
        if (firstArgument == null) {
            lockHandle = null;
        } else {
            lockHandle = firstArgument.getKey();
        }
        LockHandle otherKey = $this$hasInlineTypeKey.getKey();
        // With no argument or no argument key, only a Keyed whose own key is null matches;
        // otherwise equals decides.
        if (lockHandle == null) {
            return otherKey == null;
        } else {
            return lockHandle.equals(otherKey);
        }
    }
}
