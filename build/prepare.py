#!/usr/bin/env python3
"""Prepares the Maven build (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java, less the files named in build/left-out.txt, and stubs/ to target/src.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to
   target/classes (so both compilers and the tests see them), their res/ to target/aar-res,
   rewritten where Debian's aapt (Android 10) cannot read them.
3. Has aapt make R (for the app's three R packages and every library package) and
   target/resources.ap_, compiles R into target/classes, and writes Robolectric's
   test_config.properties.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["norririx.vn.melbenex", "com.melbenex.datarecovery.restorephoto.deletedvideo", "app"]


def copy_sources():
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    with open(os.path.join(ROOT, "build", "left-out.txt")) as f:
        left_out = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    src = os.path.join(ROOT, "src", "main", "java")
    for base, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(base, name), src)
            if rel not in left_out:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(base, name), os.path.join(out, rel))
    stubs = os.path.join(ROOT, "stubs")
    if os.path.isdir(stubs):
        shutil.copytree(stubs, out, dirs_exist_ok=True)


def unpack_aars():
    """Returns the library packages and res folders; unpacks only when the AARs changed."""
    aars = sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar")))
    res_root = os.path.join(TARGET, "aar-res")
    classes = os.path.join(TARGET, "classes")
    stamp = os.path.join(res_root, "packages.txt")
    # An AAR added later may carry an old date, so the set of names is compared too.
    names = os.path.join(res_root, "aars.txt")
    same = os.path.exists(names) and open(names).read() == "\n".join(aars)
    if same and os.path.exists(stamp) and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars):
        with open(stamp) as f:
            packages = f.read().split()
        return packages, sorted(glob.glob(os.path.join(res_root, "*", "res")))
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, ids = [], set()
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = os.path.join(TARGET, "aar-jar.tmp")
                    with open(jar, "wb") as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(classes, [n for n in j.namelist() if not n.endswith("MANIFEST.MF")])
                    os.remove(jar)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    version = re.search(r"-v(\d+)", folder)
                    if version and int(version.group(1)) >= 31:
                        continue
                    path = os.path.join(res_root, name, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(z.read(entry))
                elif entry == "R.txt":
                    ids.update(re.findall(r"^int id (\S+) ", z.read(entry).decode(), re.M))
    macros = {}
    for path in glob.glob(os.path.join(res_root, "*", "res", "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    for path in glob.glob(os.path.join(res_root, "*", "res", "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    values = os.path.join(res_root, "zz-ids", "res", "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    packages = sorted(set(packages))
    with open(stamp, "w") as f:
        f.write("\n".join(packages))
    with open(names, "w") as f:
        f.write("\n".join(aars))
    return packages, sorted(glob.glob(os.path.join(res_root, "*", "res")))


def run_aapt(packages, res_dirs):
    r_src = os.path.join(TARGET, "r-src")
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    extra = [p for p in APP_PACKAGES[1:] + packages if p != APP_PACKAGES[0]]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(extra), "-J", r_src,
            "-F", os.path.join(TARGET, "resources.ap_")]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    sources = glob.glob(os.path.join(r_src, "**", "R.java"), recursive=True)
    for path in sources:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if "ColorStateListItem_android_lStar" not in text:
            text, n = re.subn(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);",
                              r"\g<0>\n        public static final int ColorStateListItem_android_lStar = \1;", text)
            if n:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)
    if subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", os.path.join(TARGET, "classes")] + sources).returncode:
        sys.exit("javac failed on R")
    # R's ids are inlined into the classes that use them: when they change, every source is made
    # newer than its class so that the compilers build it again.
    with open(os.path.join(r_src, *APP_PACKAGES[0].split("."), "R.java"), "rb") as f:
        digest = hashlib.sha256(f.read()).hexdigest()
    stamp = os.path.join(TARGET, "r.sha256")
    if not os.path.exists(stamp) or open(stamp).read() != digest:
        for base, _, files in os.walk(os.path.join(TARGET, "src")):
            for name in files:
                os.utime(os.path.join(base, name))
        with open(stamp, "w") as f:
            f.write(digest)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGES[0])


def main():
    copy_sources()
    packages, res_dirs = unpack_aars()
    run_aapt(packages, res_dirs)
    write_test_config()
    return 0


if __name__ == "__main__":
    sys.exit(main())
