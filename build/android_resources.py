#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

Reads the artifacts Maven resolved (target/dependencies.txt, written by dependency:list), puts each
AAR's classes on the class path (target/classes, or target/test-classes for test scope), links the
app's res and the AARs' res with Debian's aapt against framework-res.apk into a resource APK, writes
R for the app and for each library package, and writes Robolectric's test_config.properties.
Usage: android_resources.py PROJECT_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
gen = os.path.join(target, 'generated-sources', 'r')
work = os.path.join(target, 'android')
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
assets = os.path.join(base, 'src', 'main', 'assets')

# Libraries that others depend on come late: with aapt 1 the first -S wins.
ORDER = ['material', 'appcompat', 'appcompat-resources', 'constraintlayout', 'coordinatorlayout', 'viewpager2',
         'recyclerview', 'fragment', 'activity', 'work-runtime', 'slidingpanelayout', 'drawerlayout',
         'transition', 'cardview', 'customview', 'vectordrawable-animated', 'vectordrawable', 'core']


def artifacts():
    out = []
    for line in open(os.path.join(target, 'dependencies.txt'), encoding='utf-8'):
        m = re.match(r'\s+([^:\s]+):([^:\s]+):(\w+):(?:[^:\s]+:)?([^:\s]+):(\w+):(/\S+)', line)
        if m:
            out.append(dict(group=m.group(1), name=m.group(2), type=m.group(3), version=m.group(4),
                            scope=m.group(5), path=m.group(6)))
    return out


def extract_classes(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or not n.endswith('.class') or n.endswith('module-info.class') \
                    or n.startswith('META-INF/versions/'):
                continue
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with z.open(info) as src, open(path, 'wb') as out:
                shutil.copyfileobj(src, out)


def unpack(aar):
    key = f"{aar['group']}_{aar['name']}_{aar['version']}"
    dest = os.path.join(work, 'aars', key)
    stamp = os.path.join(dest, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar['path']) as z:
            z.extractall(dest)
        open(stamp, 'w').close()
    classes = os.path.join(target, 'test-classes' if aar['scope'] == 'test' else 'classes')
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            extract_classes(jar, classes)
    return dest


def fix_library_res(src, dest):
    """aapt 1 reads neither <id name=…/>, nor format= on android: attrs of a styleable, nor @id/x
    used before its @+id/x: rewrite those on a copy."""
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    ids = set()
    for d, _, fs in os.walk(dest):
        for f in fs:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            text = open(p, encoding='utf-8').read()
            new = re.sub(r'<id\s+name=', '<item type="id" name=', text)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', new)
            new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            ids.update(re.findall(r'@\+id/([\w.]+)', new))
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)
    if ids:
        os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
        with open(os.path.join(dest, 'values', 'aapt1-ids.xml'), 'w', encoding='utf-8') as out:
            out.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids))
                      + '</resources>\n')


def parse_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { … }'."""
    syms = {}
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3])
    return syms


def write_r(package, names, linked):
    by_type = {}
    for (typ, name) in names:
        if (typ, name) in linked:
            by_type.setdefault(typ, []).append((name,) + linked[(typ, name)])
    lines = [f'package {package};\n\npublic final class R {{\n']
    for typ in sorted(by_type):
        lines.append(f'  public static final class {typ} {{\n')
        for name, kind, value in sorted(by_type[typ]):
            if kind == 'int[]':
                lines.append(f'    public static final int[] {name} = {value};\n')
            else:
                lines.append(f'    public static final int {name} = {value};\n')
        lines.append('  }\n')
    lines.append('}\n')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write(''.join(lines))


def main():
    os.makedirs(work, exist_ok=True)
    aars = [a for a in artifacts() if a['type'] == 'aar']
    libs = []
    for a in aars:
        dest = unpack(a)
        res = os.path.join(dest, 'res')
        package = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml'),
                                                        encoding='utf-8').read()).group(1)
        has_res = os.path.isdir(res) and any(os.scandir(res))
        libs.append(dict(a, dir=dest, res=res if has_res else None, package=package))
    rank = {n: i for i, n in enumerate(ORDER)}
    linked_libs = [l for l in libs if l['res'] and l['scope'] != 'test']
    linked_libs.sort(key=lambda l: rank.get(l['name'], -1))
    res_dirs = []
    for l in linked_libs:
        fixed = os.path.join(work, 'res', f"{l['group']}_{l['name']}")
        fix_library_res(l['res'], fixed)
        res_dirs.append(fixed)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(work, 'resources.ap_')
    rtxt = os.path.join(work, 'rtxt')
    os.makedirs(rtxt, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', framework, '-F', apk, '-J', gen, '--output-text-symbols', rtxt, '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    linked = parse_symbols(os.path.join(rtxt, 'R.txt'))
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    done = {app_package}
    for l in libs:
        if l['package'] in done:
            continue
        symbols = os.path.join(l['dir'], 'R.txt')
        if os.path.exists(symbols) and os.path.getsize(symbols) > 0:
            write_r(l['package'], parse_symbols(symbols).keys(), linked)
            done.add(l['package'])
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w', encoding='utf-8') as out:
        out.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                  f'android_custom_package={app_package}\n')


main()
