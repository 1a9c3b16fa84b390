#!/usr/bin/env python3
"""Build step (exec-maven-plugin, generate-sources): puts each unpacked AAR's classes on the
class path (target/classes), makes its res/ acceptable to Debian's aapt v1, runs aapt over the
app's res/ and the AARs' res/ to write the R classes and the resource APK, and writes the
test_config.properties through which Robolectric finds the manifest and the APK.
usage: aapt.py TARGET_DIR"""
import glob, os, re, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.getcwd()
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)

id_re = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
attr_re = re.compile(r'<attr\b([^>]*?)\bname="(android:[^"]+)"([^>]*?)(/?)>')


def fix_values(res):
    """aapt v1 knows <item type="id"> only, and no format on a framework attr reference."""
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            s = o = f.read()
        s = id_re.sub(r'<item type="id" name="\1"/>', s)
        s = attr_re.sub(lambda m: '<attr%s name="%s"%s%s>' % (
            re.sub(r'\s*format="[^"]*"', '', m.group(1)), m.group(2),
            re.sub(r'\s*format="[^"]*"', '', m.group(3)), m.group(4)), s)
        if s != o:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(s)


res_dirs, packages = [], []
for file in sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar'))):
    aar = os.path.join(target, 'aars', os.path.basename(file)[:-4])
    mark = os.path.join(aar, '.done')
    if not os.path.exists(mark):
        with zipfile.ZipFile(file) as z:
            z.extractall(aar, [n for n in z.namelist() if n == 'classes.jar' or n == 'AndroidManifest.xml'
                               or n.startswith('res/') or (n.startswith('libs/') and n.endswith('.jar'))])
        for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module
                    z.extractall(classes, [n for n in z.namelist()
                                           if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        if os.path.isdir(os.path.join(aar, 'res')):
            fix_values(os.path.join(aar, 'res'))
        open(mark, 'w').close()
    res = os.path.join(aar, 'res')
    if os.path.isdir(res) and any(files for _, _, files in os.walk(res)):
        res_dirs.append(res)
        with open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
gen = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'app.ap_')
os.makedirs(gen, exist_ok=True)
own = [d for d in (os.path.join(root, 'src', 'main', 'res'), os.path.join(root, 'stubs', 'res')) if os.path.isdir(d)]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk, '-J', gen,
       '--extra-packages', ':'.join(['com.alvanix', 'com.lxj.xpopup'] + packages)]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
for d in own + res_dirs:
    cmd += ['-S', d]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
            'android_custom_package=com.alvanix.csdj\n' % (manifest, apk, assets))
