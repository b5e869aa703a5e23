/*
 * Chains two KeyMaterial instances into one. get returns the first non-null answer, prepare and
 * filter pass their input through the first and then the second, and each flag query is true if
 * either part says so. combine skips the wrapper when one side reports isEmpty. The nested
 * ClassResolver turns a class source or a class identifier into a binary name, loads it through a
 * given ClassLoader and wraps it as a found reflected class; findResource serves only names under
 * a root segment.
 */
package o;

import java.io.InputStream;

public final class CombinedKeyMaterial extends KeyMaterial {
    private final KeyMaterial first;
    private final KeyMaterial second;

    /**
     * Private, so instances come only from combine, which has already ruled out an empty side.
     */
    private CombinedKeyMaterial(KeyMaterial first, KeyMaterial second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final KeyFormat get(KeyData keyData) {
        KeyFormat format = this.first.get(keyData);
        // The second material is consulted only when the first yields null, so the first wins
        // whenever both answer.
        return format == null ? this.second.get(keyData) : format;
    }

    @Override
    public final KeyData prepare(KeyData keyData, ReadMode readMode) {
        // Order matters: the second sees the first's output, not the original keyData.
        return this.second.prepare(this.first.prepare(keyData, readMode), readMode);
    }

    @Override
    public final boolean hasPrimaryFlag() {
        return this.first.hasPrimaryFlag() || this.second.hasPrimaryFlag();
    }

    @Override
    public final boolean hasSecondaryFlag() {
        return this.first.hasSecondaryFlag() || this.second.hasSecondaryFlag();
    }

    @Override
    public final Attributes filter(Attributes attributes) {
        return this.second.filter(this.first.filter(attributes));
    }

    @Override
    public final boolean isEmpty() {
        // A combination never counts as empty, because combine builds one only when both sides are
        // non-empty.
        return false;
    }

    public static final KeyMaterial combine(KeyMaterial first, KeyMaterial second) {
        // If both sides are empty, second is returned and is itself empty; a null first argument
        // throws NullPointerException.
        if (first.isEmpty()) {
            return second;
        }
        return second.isEmpty() ? first : new CombinedKeyMaterial(first, second);
    }

    public static class ClassResolver implements ClassFinder {
        private ClassLoader loader;
        private ResourceLoader visitedClasses;

        private ClassResolver() {
        }

        public ClassResolver(ClassLoader classLoader) {
            this.loader = classLoader;
            this.visitedClasses = new ResourceLoader();
        }

        /**
         * Returns null both when the class cannot be loaded and when the factory cannot reflect
         * it, so callers cannot tell these cases apart.
         */
        private ClassFinder.Result resolve(String str) {
            ClassFinder.Result result;
            Class<?> loadedClass = ClassLoaders.tryLoadClass(this.loader, str);
            if (loadedClass != null) {
                ReflectedClass.Factory factory = ReflectedClass.FACTORY;
                ReflectedClass reflectedClass = factory.create(loadedClass);
                if (reflectedClass == null) {
                    result = null;
                } else {
                    result = new ClassFinder.Result.Found((BinaryClass) reflectedClass);
                }
                return result;
            }
            return null;
        }

        @Override
        public InputStream findResource(QualifiedName qualifiedName) {
            NameSegment rootSegment = KnownNames.ROOT_SEGMENT;
            if (rootSegment == null) {
                QualifiedName.reportNull(12);
            }
            // Names outside the root segment get no stream; all others are turned into a resource
            // path and loaded through visitedClasses.
            if (!qualifiedName.path.startsWith(rootSegment)) {
                return null;
            }
            return this.visitedClasses.load(ResourcePaths.INSTANCE.pathOf(qualifiedName));
        }

        @Override
        public ClassFinder.Result findClass(ClassSource classSource) {
            QualifiedName qualifiedName = classSource.qualifiedName();
            String str;
            if (qualifiedName == null) {
                str = null;
            } else {
                str = qualifiedName.path.text;
                if (str == null) {
                    NameChecks.reportNull(4);
                }
                if (str == null) {
                    QualifiedName.reportNull(4);
                }
            }
            if (str == null) {
                return null;
            }
            return resolve(str);
        }

        @Override
        public ClassFinder.Result findClass(ClassIdentifier classIdentifier) {
            QualifiedName relativeName = classIdentifier.relativeName;
            if (relativeName == null) {
                ClassIdentifier.reportNull(6);
            }
            String str = relativeName.path.text;
            if (str == null) {
                NameChecks.reportNull(4);
            }
            if (str == null) {
                QualifiedName.reportNull(4);
            }
            // Binary names join nested classes with '$', so a relative name Outer.Inner becomes
            // Outer$Inner before it is prefixed with the package and a dot.
            String replace = str.replace('.', '$');
            QualifiedName packageName = classIdentifier.packageName;
            if (packageName == null) {
                ClassIdentifier.reportNull(5);
            }
            // A package with empty text gets no prefix or dot, so the class is resolved
            // unqualified.
            if (!packageName.path.text.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                QualifiedName packagePrefix = classIdentifier.packageName;
                if (packagePrefix == null) {
                    ClassIdentifier.reportNull(5);
                }
                sb.append(packagePrefix);
                sb.append('.');
                sb.append(replace);
                replace = sb.toString();
            }
            return resolve(replace);
        }
    }
}
