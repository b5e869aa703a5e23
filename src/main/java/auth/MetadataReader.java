/*
 * Reads serialized member metadata from a ClassFile header. It builds either ClassData for a class
 * or a PackageScope for file facades and multifile class parts. Each reader first gets the
 * header's data strings through readData, filtered by header kind. It then hands them, with the
 * header's string table, to ProtoReader to get a name resolver and a proto. Version compatibility,
 * the 1.1.11 flag and ABI stability come from the header. settings must be assigned before any
 * read, because each helper throws when it is null.
 */
package auth;

import java.util.Collections;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class MetadataReader {

    public static final Companion Companion = new Companion((byte) 0);
    /**
     * readClassData accepts only CLASS headers; readPackageScope accepts FILE_FACADE and
     * MULTIFILE_CLASS_PART.
     */
    private static final Set<ClassHeader.Kind> CLASS_KINDS = Collections.singleton(ClassHeader.Kind.CLASS);
    private static final Set<ClassHeader.Kind> FILE_FACADE_KINDS = CollectionUtils.setOf(new ClassHeader.Kind[]{ClassHeader.Kind.FILE_FACADE, ClassHeader.Kind.MULTIFILE_CLASS_PART});
    private static final MetadataVersion VERSION_1_1_2 = new MetadataVersion(1, 1, 2);
    private static final MetadataVersion VERSION_1_1_11 = new MetadataVersion(1, 1, 11);
    private static final MetadataVersion VERSION_1_1_13 = new MetadataVersion(1, 1, 13);
    /**
     * Must be set before reading: every read path reaches a throw null, which raises
     * NullPointerException, while it is still null.
     */
    public ReaderComponents.Settings settings;

    public static final MetadataVersion getVersion1_1_13() {
        return VERSION_1_1_13;
    }

    public final ClassData readClassData(ClassFile classFile) {
        String[] strings;
        ProtoPair pair;
        String[] data = readData(classFile, CLASS_KINDS);
        // Missing data of an accepted kind, or a missing string table, means there is nothing to
        // read, so the result is null rather than an error.
        if (data == null || (strings = classFile.getHeader().strings) == null) {
            return null;
        }
        try {
            try {
                // The reader declares no checked exception; this lets the catch below compile.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                ProtoReader reader = ProtoReader.INSTANCE;
                pair = ProtoReader.readClassData(data, strings);
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalStateException("Could not read data from ".concat(String.valueOf(classFile.getLocation())), e);
            }
        } catch (Throwable th) {
            if (this.settings == null) {
                throw null;
            }
            if (classFile.getHeader().version.isCompatible()) {
                throw th;
            }
            pair = null;
        }
        if (pair == null) {
            return null;
        }
        JvmNameResolver nameResolver = (JvmNameResolver) pair.first;
        MetadataProto.ClassProto classProto = (MetadataProto.ClassProto) pair.second;
        getIncompatibility(classFile);
        isFlaggedForVersion1_1_11(classFile);
        getAbiStability(classFile);
        ClassSourceElement source = new ClassSourceElement(classFile);
        return new ClassData((NameResolver) nameResolver, classProto, (BinaryVersion) classFile.getHeader().version, (SourceElement) source);
    }

    public final PackageScope readPackageScope(PackageFragment packageFragment, ClassFile classFile) {
        String[] strings;
        ProtoPair pair;
        String[] data = readData(classFile, FILE_FACADE_KINDS);
        if (data == null || (strings = classFile.getHeader().strings) == null) {
            return null;
        }
        try {
            try {
                // The reader declares no checked exception; this lets the catch below compile.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                ProtoReader reader = ProtoReader.INSTANCE;
                pair = ProtoReader.readPackageData(data, strings);
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalStateException("Could not read data from ".concat(String.valueOf(classFile.getLocation())), e);
            }
        } catch (Throwable th) {
            if (this.settings == null) {
                throw null;
            }
            if (classFile.getHeader().version.isCompatible()) {
                throw th;
            }
            pair = null;
        }
        if (pair == null) {
            return null;
        }
        JvmNameResolver nameResolver = (JvmNameResolver) pair.first;
        MetadataProto.PackageProto packageProto = (MetadataProto.PackageProto) pair.second;
        NameResolver resolver = (NameResolver) nameResolver;
        // Null when the header version is compatible; otherwise it records the file's version
        // against MetadataVersion.CURRENT.
        IncompatibleVersionInfo<MetadataVersion> incompatibility = getIncompatibility(classFile);
        boolean flagged = isFlaggedForVersion1_1_11(classFile);
        AbiStability abiStability = getAbiStability(classFile);
        // The part source bundles the file, proto and resolver with the three version and ABI
        // results, and serves as the container source of the returned scope.
        PackagePartSource partSource = new PackagePartSource(classFile, packageProto, resolver, incompatibility, flagged, abiStability);
        BinaryVersion version = (BinaryVersion) classFile.getHeader().version;
        ContainerSource containerSource = (ContainerSource) partSource;
        ReaderComponents.Settings currentSettings = this.settings;
        if (currentSettings == null) {
            throw null;
        }
        // EmptyInvoker supplies an empty list as the scope's producer.
        return (PackageScope) new PackageMemberScope(packageFragment, packageProto, resolver, version, containerSource, currentSettings, (Producer) EmptyInvoker.INSTANCE);
    }

    private final IncompatibleVersionInfo<MetadataVersion> getIncompatibility(ClassFile classFile) {
        if (this.settings == null) {
            throw null;
        }
        if (classFile.getHeader().version.isCompatible()) {
            return null;
        }
        // Records the found version, the expected CURRENT version, and the file's location and
        // identifier.
        return new IncompatibleVersionInfo<>(classFile.getHeader().version, MetadataVersion.CURRENT, classFile.getLocation(), classFile.getIdentifier());
    }

    private final AbiStability getAbiStability(ClassFile classFile) {
        if (this.settings == null) {
            throw null;
        }
        // Bit 0x20 cancels the unstable markers 0x40 and 0x10.
        ClassHeader header = classFile.getHeader();
        // Examples: flags 0x40 give FIR_UNSTABLE; 0x60 falls through to STABLE; 0x50 matches this
        // test first, so FIR_UNSTABLE wins over IR_UNSTABLE.
        if ((header.flags & 0x40) != 0 && (header.flags & 0x20) == 0) {
            return AbiStability.FIR_UNSTABLE;
        }
        header = classFile.getHeader();
        if ((header.flags & 0x10) != 0 && (header.flags & 0x20) == 0) {
            return AbiStability.IR_UNSTABLE;
        }
        return AbiStability.STABLE;
    }

    private static String[] readData(ClassFile classFile, Set<? extends ClassHeader.Kind> set) {
        ClassHeader header = classFile.getHeader();
        // header.data takes precedence and fallbackData is read only when data is null; even with
        // data present, a kind outside the set gives null.
        String[] data = header.data;
        if (data == null) {
            data = header.fallbackData;
        }
        if (data == null || !set.contains(header.kind)) {
            return null;
        }
        return data;
    }

    private final boolean isFlaggedForVersion1_1_11(ClassFile classFile) {
        if (this.settings == null) {
            throw null;
        }
        // Needs bit 2 set and a version equal to 1.1.11: flags 2 with 1.1.11 give true, and flags
        // 2 with 1.1.13 give false. A null version gives false, because VERSION_1_1_11 is never
        // null.
        if ((classFile.getHeader().flags & 2) != 0) {
            MetadataVersion version = classFile.getHeader().version;
            if (version == null) {
                if (VERSION_1_1_11 == null) {
                    return true;
                }
            } else if (version.equals(VERSION_1_1_11)) {
                return true;
            }
        }
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
