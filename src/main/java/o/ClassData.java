/*
 * Value holder for four final fields (a name resolver, a class proto message, a metadata version
 * and a source element), set once in the constructor, with field-by-field equality, hashing and a
 * readable string form.
 */
package o;

public final class ClassData {
    final NameResolver nameResolver;
    final MetadataProtos.ClassProto classProto;
    final MetadataVersion metadataVersion;
    final SourceElement sourceElement;

    public ClassData(NameResolver nameResolver, MetadataProtos.ClassProto classProto, MetadataVersion metadataVersion, SourceElement sourceElement) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a ClassData and each
        // of the four fields must match, with two nulls counting as equal.
        if (this != other) {
            return (other instanceof ClassData)
                    && (this.nameResolver == null ? ((ClassData) other).nameResolver == null : this.nameResolver.equals(((ClassData) other).nameResolver))
                    && (this.classProto == null ? ((ClassData) other).classProto == null : this.classProto.equals(((ClassData) other).classProto))
                    && (this.metadataVersion == null ? ((ClassData) other).metadataVersion == null : this.metadataVersion.equals(((ClassData) other).metadataVersion))
                    && (this.sourceElement == null ? ((ClassData) other).sourceElement == null : this.sourceElement.equals(((ClassData) other).sourceElement));
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as ((a*31+b)*31+c)*31+d in declaration order, over the same
        // fields equals compares; each field must be non-null for this call.
        return (((((this.nameResolver.hashCode() * 31) + this.classProto.hashCode()) * 31) + this.metadataVersion.hashCode()) * 31) + this.sourceElement.hashCode();
    }

    @Override
    public final String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ')';
    }
}
