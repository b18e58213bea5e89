#!/usr/bin/env bash
# Build step before compiling: stages src/main/java without the files that not-in-build.txt names,
# puts the unpacked AARs' classes on the class path (target/classes), links the resources with
# Debian's aapt (R classes and the resource table), and writes Robolectric's test_config.
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk

# 1. staged sources
rm -rf "$target/staged"; mkdir -p "$target/staged"
cp -al "$base/src/main/java" "$target/staged/java" 2>/dev/null || cp -r "$base/src/main/java" "$target/staged/java"
{ grep -v '^\s*\(#\|$\)' "$base/not-in-build.txt" || true; } | while read -r f; do rm -f "$target/staged/java/$f"; done

# 2. AAR classes and jars
mkdir -p "$target/classes"
packages=(); resdirs=()
for f in "$target"/aar-files/*.aar; do
  d="$target/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
for aar in "$target"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  if [ ! -f "$aar/.unpacked" ]; then
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes" -x 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    for j in "$aar"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/classes" -x 'module-info.class' 'META-INF/*' 2>/dev/null || true; done
    touch "$aar/.unpacked"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  # the old support library serves its classes only: its resources would clash with AndroidX's
  case "$pkg" in android.support.*) continue ;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt links against API 29: resource folders for newer levels are left out
    mkdir -p "$target/aar-res"; out="$target/aar-res/$(basename "$aar")"
    if [ ! -d "$out" ]; then
      mkdir -p "$out"
      for d in "$aar"/res/*/; do
        q=$(basename "$d"); lvl=$(echo "$q" | grep -o -- '-v[0-9]\+' | tr -dc 0-9 || true)
        [ -n "$lvl" ] && [ "$lvl" -gt 29 ] && continue
        cp -r "$d" "$out/"
      done
      # aapt 2 resources made readable for aapt 1
      python3 - "$out" <<'PY'
import os, re, sys
res = sys.argv[1]
paths = [os.path.join(r, n) for r, _, fs in os.walk(res) for n in fs if n.endswith(".xml")]
texts = {p: open(p, encoding="utf-8").read() for p in paths}
macros = {}
for p, t in texts.items():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()
defined = set()
for p, t in texts.items():
    if os.path.basename(os.path.dirname(p)).startswith("values"):
        defined |= set(x for pair in re.findall(r'<item [^>]*type="id"[^>]*name="(\w+)"|<id name="(\w+)"', t) for x in pair if x)
wanted = set()
for p, text in texts.items():
    fixed = text
    if os.path.basename(os.path.dirname(p)).startswith("values"):
        # framework attributes newer than API 29
        fixed = re.sub(r'\s*<attr name="android:(lStar)"\s*/>', "", fixed)
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        # aapt 1 reads no <id> or <macro> tag and no attribute twice in one styleable
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
        fixed = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', fixed)
        fixed = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", fixed)
        def dedupe(m):
            seen = set()
            def keep(a):
                if a.group(1) in seen:
                    return ""
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'\s*<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', keep, m.group(0), flags=re.S)
        fixed = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, fixed, flags=re.S)
    fixed = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), fixed)
    wanted |= set(re.findall(r'"@id/(\w+)"', fixed))
    if fixed != text:
        open(p, "w", encoding="utf-8").write(fixed)
# ids that aapt 2 lets a file name before (or without) defining them
missing = sorted(wanted - defined)
if missing:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "forward_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in missing) + "</resources>\n")
PY
    fi
    resdirs+=(-S "$out")
  fi
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. resources: R for the app's packages and each AAR's, and the table Robolectric loads; the app's
# own R is made in com.global.live.app, apart from the manifest's package (the app's, com.global.live)
app_pkgs=com.global.live:com.global.live.room:com.global.live.faceverify:com.global.base:com.global.base.json:com.global.resource:com.solvevio.daemon:com.solvevio.jsbridge:com.solvevio.auth.facebook
extra=$(IFS=:; echo "$app_pkgs${packages[*]:+:${packages[*]}}")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --custom-package com.global.live.app --extra-packages "$extra" \
  -F "$target/resources.ap_"

# aapt 1 can't link android:lStar (API 31), which androidx.core reads from ColorStateListItem:
# the attribute goes back into that styleable of every R, at its sorted place, with its id from
# the run-time framework (API 35)
python3 - "$target/generated-sources/r" <<'PY'
import os, re, sys
LSTAR = 16844359
for root, _, files in os.walk(sys.argv[1]):
    if "R.java" not in files:
        continue
    path = os.path.join(root, "R.java")
    text = open(path, encoding="utf-8").read()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
    if not m or "ColorStateListItem_android_lStar" in text:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + text[m.end(2):]
    def shift(f):
        n = int(f.group(2))
        return f.group(1) + str(n + 1 if n >= at else n) + ";"
    text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', shift, text)
    text = text.replace("public static final int ColorStateListItem_android_color",
                        "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_android_color" % at, 1)
    open(path, "w", encoding="utf-8").write(text)
PY

# 4. Robolectric's view of the app (its package is the manifest's: an android_custom_package would replace it)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
CFG
