#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
puts their classes.jar and libs/*.jar on the class path (target/classes), and links the app's
resources with theirs through Debian's aapt 1 against framework-res.apk. It writes the R classes to
target/generated-sources/r, the linked resources to target/resources.ap_, and the file through which
Robolectric finds them (com/android/tools/test_config.properties on the test class path).

aapt 1 rejects some syntax newer AARs ship; each rewrite below is a plain text rewrite of the
unpacked copy."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages of the inner libraries that the code imports, besides each AAR's own package.
INNER_PACKAGES = [
    "com.ww.track", "com.ww.appcore", "com.ww.instructlibrary", "com.ww.datepicklibrary",
    "com.ixbevel.dialoglibrary", "com.ixbevel.utilslibrary", "com.ww.baselibrary",
    "com.ww.databaselibrary", "com.welrodor.midetec", "com.welrodor.utils", "com.welrodor.ui",
    "com.welrodor.floatwindow", "com.cyrotor.sdkres", "com.jzxiang.pickerview", "butterknife",
    "com.ww.confluse",
]
MAX_API = 29
# Some served AARs (SmartRefreshLayout 2.x) still name the old support library; their class files get
# the AndroidX names, as Jetifier would give them. Longest prefixes first.
SUPPORT_TO_ANDROIDX = [
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4,
            19: 2, 20: 2}


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    out, pos = bytearray(data[:10]), 10
    count, index = int.from_bytes(data[8:10], "big"), 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + CP_SIZES[tag]]
            pos += 1 + CP_SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack(aar, dest, classes):
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.startswith("META-INF/") or name.endswith("/"):
                        continue
                    data = z.read(name)
                    if name.endswith(".class") and b"android/support/" in data:
                        data = jetify(data)
                    os.makedirs(os.path.dirname(os.path.join(classes, name)), exist_ok=True)
                    with open(os.path.join(classes, name), "wb") as f:
                        f.write(data)


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    for name in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text):
        text = text.replace("@dimen/" + name + "<", "@fraction/" + name + "<")
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="fraction">\2</item>', text)
    return text


def copy_res(src, dest):
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > MAX_API:
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = fix_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(d, "w", encoding="utf-8") as f:
                f.write(text)


def main():
    base, target = sys.argv[1], sys.argv[2]
    aar_dir = os.path.join(target, "aar")
    unpacked = os.path.join(target, "aar-unpacked")
    res_dir = os.path.join(target, "aar-res")
    classes = os.path.join(target, "classes")
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith(".aar"):
            continue
        stem = aar[:-4]
        dest = os.path.join(unpacked, stem)
        if not os.path.isdir(dest):
            unpack(os.path.join(aar_dir, aar), dest, classes)
        with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(res_dir, stem)
            if not os.path.isdir(fixed):
                copy_res(res, fixed)
            res_dirs.append(fixed)
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    extra = [p for p in dict.fromkeys(packages + INNER_PACKAGES) if p != "com.ww.iopgps"]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(extra), "-F", apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.ww.iopgps\n")


if __name__ == "__main__":
    main()
