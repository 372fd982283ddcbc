#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

Maven resolves the AARs but puts none on a class path, so this script:
 1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes for
    test-only AARs, rewriting the few android.support references of old AARs to androidx (jetifying);
 2. copies each AAR's res/ with the rewrites that Debian's aapt (v1, API 29) needs;
 3. runs aapt: R.java for the app, R2.java (ButterKnife's twin of R), R classes for each library
    package (from its R.txt, with the app's ids), and the resources apk that Robolectric reads;
 4. writes com/android/tools/test_config.properties for Robolectric.
Usage: prepare.py BASEDIR BUILDDIR
"""
import os, re, shutil, struct, subprocess, sys, zipfile, io

base, build = sys.argv[1], sys.argv[2]
APP_PKG = "com.obvodor.app"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
classes = os.path.join(build, "classes")
test_classes = os.path.join(build, "test-classes")
gen = os.path.join(build, "generated-sources", "r")
work = os.path.join(build, "aar-work")
for d in (classes, test_classes, gen):
    os.makedirs(d, exist_ok=True)
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)

JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/", "androidx/core/widget/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify_class(data):
    """Rewrites the UTF8 constants of a class file that name android.support classes."""
    if b"android/support/" not in data:
        return data
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, idx = 10, 1
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in JETIFY:
                s = s.replace(old.encode(), new.encode())
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
        idx += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def unzip_jar(jar_bytes, dest):
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for e in z.infolist():
            if e.is_dir() or e.filename.startswith("META-INF/") and not e.filename.startswith("META-INF/services") and not e.filename.endswith(".kotlin_module"):
                continue
            data = z.read(e)
            if e.filename.endswith(".class"):
                data = jetify_class(data)
            p = os.path.join(dest, e.filename)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, "wb") as f:
                f.write(data)


ID_TAG = re.compile(r"<id\s+name=")
ANDROID_ATTR_FMT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"(?:\s+format="[^"]*")?')
SYSTEM_COLOR = re.compile(r"@android:color/system_[a-z0-9_]+")
QUALIFIER_API = re.compile(r"-v(\d+)$")


def copy_res(src, dest):
    for d in os.listdir(src):
        m = QUALIFIER_API.search(d)
        if m and int(m.group(1)) > 29:
            continue
        for name in os.listdir(os.path.join(src, d)):
            s = os.path.join(src, d, name)
            t = os.path.join(dest, d, name)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if name.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = ID_TAG.sub('<item type="id" name=', text)
                text = ANDROID_ATTR_FMT.sub(r'<attr name="\1"', text)
                text = SYSTEM_COLOR.sub("#FF808080", text)
                open(t, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(s, t)


libs = []  # (package, R.txt text)
res_dirs = []
main_aars = set(os.listdir(os.path.join(build, "aars", "main")))
for group in ("main", "test"):
    folder = os.path.join(build, "aars", group)
    for aar in sorted(os.listdir(folder)):
        if group == "test" and aar in main_aars:
            continue
        with zipfile.ZipFile(os.path.join(folder, aar)) as z:
            names = z.namelist()
            dest = classes if group == "main" else test_classes
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    unzip_jar(z.read(n), dest)
            if group != "main":
                continue
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                raw = os.path.join(work, "raw", aar)
                for n in names:
                    if n.startswith("res/"):
                        z.extract(n, raw)
                out = os.path.join(work, "res", aar)
                copy_res(os.path.join(raw, "res"), out)
                res_dirs.append(out)
            if "R.txt" in names and "AndroidManifest.xml" in names:
                pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
                libs.append((pkg, z.read("R.txt").decode()))

# Forward @id references (an @id/x used before any @+id/x) are declared up front.
app_res = os.path.join(base, "src", "main", "res")
ids = set()
for d in [app_res] + res_dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith(".xml"):
                ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', open(os.path.join(root, f), encoding="utf-8").read()))
extra = os.path.join(work, "extra-ids", "values")
os.makedirs(extra)
with open(os.path.join(extra, "ids.xml"), "w") as f:
    f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")

symbols = os.path.join(work, "symbols")
os.makedirs(symbols)
apk = os.path.join(build, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK]
for d in [app_res] + res_dirs + [os.path.dirname(extra)]:
    if os.path.isdir(d):
        cmd += ["-S", d]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-J", gen, "--output-text-symbols", symbols, "-F", apk]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit("aapt failed")

# The app keeps its own Manifest class as source; aapt's copy would stand twice.
manifest_java = os.path.join(gen, *APP_PKG.split("."), "Manifest.java")
if os.path.exists(manifest_java):
    os.remove(manifest_java)

# R2: the same constants under ButterKnife's name.
r_java = os.path.join(gen, *APP_PKG.split("."), "R.java")
text = open(r_java, encoding="utf-8").read()
open(os.path.join(os.path.dirname(r_java), "R2.java"), "w", encoding="utf-8").write(
    text.replace("public final class R {", "public final class R2 {"))

# Library R classes with the app's values.
values = {}
for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
    parts = line.split(" ", 3)
    if len(parts) == 4:
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
done = {APP_PKG, "com.alnorio.support.countdowntimer"}
for pkg, rtxt in libs:
    if pkg in done:
        continue
    done.add(pkg)
    by_type = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) != 4 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        by_type.setdefault(parts[1], []).append("    public static %s %s = %s;\n" % (
            "int[]" if kind == "int[]" else "int", parts[2], value))
    src = "package %s;\n\npublic final class R {\n" % pkg
    for t, fields in sorted(by_type.items()):
        src += "  public static final class %s {\n%s  }\n" % (t, "".join(fields))
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write(src + "}\n")

cfg = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (
        apk, os.path.join(base, "src", "main", "AndroidManifest.xml"), APP_PKG))
