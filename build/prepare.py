#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Copies the sources under src/main/java that are not on build/left-out.txt, and those under
   stubs/, into target/build-src, which is what the Kotlin and Java compilers read.
2. Puts each unpacked AAR's classes.jar (and libs/*.jar) on the class path: their classes are laid
   into target/classes, which Maven puts on the compile and test class path.
3. Compiles src/main/res with the libraries' resources by aapt (Android 10's, from Debian) against
   Debian's framework-res.apk into the R classes (the app's package and each library package) and
   into the resource package that Robolectric loads (target/resources.ap_).
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
BUILD_SRC = os.path.join(TARGET, 'build-src')
STUBS = os.path.join(ROOT, 'stubs')
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'sg.zentanix.sp'
# Packages of the app's own modules whose R the code imports; one resource package serves them all.
MODULE_PACKAGES = ['sg.zentanix.sgid', 'sg.zentanix.sgnotify', 'sg.zentanix.appstore',
                   'sg.zentanix.analytics', 'sg.zentanix.firebasecore']


def left_out():
    """The patterns of build/left-out.txt: a path or glob relative to src/main/java a line;
    '#' starts a comment (the reason stands in the comment above a group or beside a line)."""
    patterns = []
    with open(os.path.join(ROOT, 'build', 'left-out.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)
    return patterns


def copy_sources():
    patterns = left_out()
    exact = {p for p in patterns if not any(c in p for c in '*?[')}
    globs = [p for p in patterns if p not in exact]
    if os.path.isdir(BUILD_SRC):
        shutil.rmtree(BUILD_SRC)
    kept = 0
    for folder, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, SRC).replace(os.sep, '/')
            if rel in exact or any(fnmatch.fnmatchcase(rel, g) for g in globs):
                continue
            dest = os.path.join(BUILD_SRC, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)
            kept += 1
    # stubs/: the stand-ins for outside code that can't be had here, built with the app.
    for folder, _, files in os.walk(STUBS):
        for name in files:
            if not name.endswith(('.java', '.kt')):
                continue
            path = os.path.join(folder, name)
            dest = os.path.join(BUILD_SRC, os.path.relpath(path, STUBS))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)
            kept += 1
    print(f'[prepare] {kept} source files in the build')


def aar_dirs():
    """Unpacks each AAR that Maven copied to target/aars into a folder of its own beside it."""
    dirs = []
    for name in sorted(os.listdir(AARS)):
        if not name.endswith('.aar'):
            continue
        d = os.path.join(AARS, name[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(AARS, name)) as z:
                z.extractall(d)
        dirs.append(d)
    return dirs


def lay_classes():
    os.makedirs(CLASSES, exist_ok=True)
    for d in aar_dirs():
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('/') or entry.startswith('META-INF/MANIFEST'):
                            continue
                        z.extract(entry, CLASSES)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r' android:attr/([A-Za-z0-9_]+):', out))


ANDROID_ATTR = re.compile(r'android:([A-Za-z0-9_]+)')


def filter_library_res(src, dest, known):
    """Copies a library's res folder, leaving out what Android 10's aapt can't read: the use of
    framework attributes newer than API 29."""
    ids = set()
    for folder, _, files in os.walk(src):
        version = re.search(r'-v(\d+)$', os.path.basename(folder))
        if version and int(version.group(1)) > 29:
            continue   # variants for APIs past aapt's 29: the plain ones serve there too
        for name in files:
            path = os.path.join(folder, name)
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            unknown = {a for a in ANDROID_ATTR.findall(text) if a not in known}
            for attr in unknown:
                # <attr name="android:x"/>, <item name="android:x">..</item>, android:x="..."
                text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '', text)
                text = re.sub(r'<item name="android:%s"[^>]*>[^<]*</item>' % attr, '', text)
                text = re.sub(r'<item name="android:%s"[^>]*/>' % attr, '', text)
                text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
            text = aapt1_syntax(text)
            ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)
    # aapt 1 wants an id declared before "@id/x" names it; aapt 2 did not.
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'referenced-ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)


def aapt1_syntax(text):
    """Writes the newer aapt2 forms the way aapt 1 reads them: <id> tags, macros (their uses are
    replaced by their values in library_macros), and an attribute named twice in one styleable."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = MACRO.sub('', text)
    for name, value in MACROS.items():
        text = text.replace('@macro/' + name, value)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(2).split('\n'):
            key = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if key and '/>' in line:
                if key.group(1) in seen:
                    continue
                seen.add(key.group(1))
            lines.append(line)
        return m.group(1) + '\n'.join(lines) + m.group(3)
    return STYLEABLE.sub(dedupe, text)


MACROS = {}


def library_macros(res_dirs):
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            for name in files:
                if name.endswith('.xml') and os.path.basename(folder).startswith('values'):
                    with open(os.path.join(folder, name), encoding='utf-8') as f:
                        for m in MACRO.finditer(f.read()):
                            MACROS[m.group(1)] = m.group(2).strip()


def manifest_package(d):
    path = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.isfile(path):
        return None
    with open(path, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def library_r_classes(app_symbols, libraries):
    """Writes each library's R class as the app's build would: the library's own symbols (its
    R.txt) with the ids that aapt gave them in the one resource package."""
    table = {}
    with open(app_symbols, encoding='utf-8') as f:
        for line in f:
            jtype, rtype, name, value = line.rstrip('\n').split(' ', 3)
            table[(rtype, name)] = (jtype, value)
    for package, r_txt in libraries:
        restore_framework_attrs(table, r_txt)
    for package, r_txt in libraries:
        wanted = {}
        if os.path.isfile(r_txt):
            with open(r_txt, encoding='utf-8') as f:
                for line in f:
                    parts = line.split(' ', 3)
                    if len(parts) == 4 and (parts[1], parts[2]) in table:
                        wanted.setdefault(parts[1], []).append(parts[2])
        body = []
        for rtype in sorted(wanted):
            body.append('  public static final class %s {' % rtype)
            for name in wanted[rtype]:
                jtype, value = table[(rtype, name)]
                body.append('    public static final %s %s = %s;' % (jtype, name, value))
            body.append('  }')
        out = os.path.join(R_DIR, *package.split('.'))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body)))


def restore_framework_attrs(table, r_txt):
    """Puts back into the styleables the framework attributes newer than aapt's API 29 that
    filter_library_res took out (android:lStar ...): the library code reads them by index, and the
    runtime framework knows them. Each array gets the attribute's framework id in sorted place, and
    each of its entries the index it now has."""
    if not os.path.isfile(r_txt):
        return
    arrays, name = {}, None
    with open(r_txt, encoding='utf-8') as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) < 4 or parts[1] != 'styleable':
                continue
            if parts[0] == 'int[]':
                name = parts[2]
                ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', parts[3])]
                arrays[name] = (ids, [])
            elif name and parts[2].startswith(name + '_'):
                arrays[name][1].append((parts[2], int(parts[3])))
    for name, (lib_ids, children) in arrays.items():
        if ('styleable', name) not in table:
            continue
        app_ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', table[('styleable', name)][1])]
        missing = [i for i in lib_ids if 0x01010000 <= i < 0x01020000 and i not in app_ids]
        if not missing:
            continue
        ids = sorted(app_ids + missing)
        table[('styleable', name)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % i for i in ids))
        for child, index in children:
            if ('styleable', child) in table:
                attr = app_ids[int(table[('styleable', child)][1])]
            else:
                attr = lib_ids[index]
            table[('styleable', child)] = ('int', str(ids.index(attr)))


def compile_resources():
    known = framework_attrs()
    lib_res_root = os.path.join(TARGET, 'library-res')
    if os.path.isdir(lib_res_root):
        shutil.rmtree(lib_res_root)
    res_dirs, packages, libraries = [], [], []
    dirs = aar_dirs()
    library_macros([os.path.join(d, 'res') for d in dirs])
    for d in dirs:
        package = manifest_package(d)
        res = os.path.join(d, 'res')
        has_res = os.path.isdir(res) and any(os.scandir(res))
        if not package or not (has_res or os.path.isfile(os.path.join(d, 'R.txt'))):
            continue
        if package not in packages and package != APP_PACKAGE:
            packages.append(package)
            libraries.append((package, os.path.join(d, 'R.txt')))
        if has_res:
            dest = os.path.join(lib_res_root, os.path.basename(d))
            filter_library_res(res, dest, known)
            res_dirs.append(dest)
    if os.path.isdir(R_DIR):
        shutil.rmtree(R_DIR)
    symbols = os.path.join(TARGET, 'r-symbols')
    os.makedirs(R_DIR)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', R_DIR, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--output-text-symbols', symbols, '--extra-packages', ':'.join(MODULE_PACKAGES),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('[prepare] aapt failed')
    library_r_classes(os.path.join(symbols, 'R.txt'), libraries)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)
    print(f'[prepare] resources compiled with {len(res_dirs)} library res folders')


if __name__ == '__main__':
    copy_sources()
    lay_classes()
    compile_resources()
