#!/usr/bin/env bash
# Android resource/AAR step for a Maven build without Gradle or the Android SDK.
# Called by exec-maven-plugin in generate-sources, from the project's base directory.
#
# In:  target/aars/main/*.aar  (compile+runtime AARs, copied by maven-dependency-plugin)
#      target/aars/classes-only/*.aar  (AARs whose res must not be merged: old support libs)
#      target/aars/test/*.aar  (test-only AARs, e.g. androidx.test:monitor)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
#      target/font/fonts/DroidSansFallback.ttf  (Chinese glyphs; unpacked from Robolectric's jar by the POM)
# Out: target/classes/...            classes of every main AAR (classes.jar + libs/*.jar)
#      target/test-classes/...       classes of every test-only AAR
#      target/generated-sources/aapt R.java for the app package and for every AAR package
#                                    whose classes use their own R
#      target/android/resources.ap_  aapt-built resource APK (resources.arsc + binary manifest)
#      target/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-src/main/res}
APP_ASSETS=${APP_ASSETS:-src/main/assets}
T=target
W=$T/android
GEN=$T/generated-sources/aapt

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$W" "$GEN"
# copy-dependencies never deletes, so drop the copies once used: no stale AAR survives a version change
trap 'rm -rf "$T/aars"' EXIT
mkdir -p "$W/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
# The fonts the app loads by file name: each a copy of the one font with Chinese glyphs.
mkdir -p "$W/font-res/raw" "$W/font-assets"
cp $T/font/fonts/DroidSansFallback.ttf "$W/font-res/raw/syht.otf"
for f in 默认.ttf 钉钉进步体.ttf 思源黑体.otf; do cp "$W/font-res/raw/syht.otf" "$W/font-assets/$f"; done

# unzip warns (and may exit 11) when an -x pattern matched nothing; that is fine here.
uz() { unzip -qq -o "$@" 2> >(grep -v '^caution: excluded filename not matched' >&2) || [ $? -eq 11 ]; }

# Extract the classes of one AAR into a class directory.
extract_classes() { # $1 exploded aar dir, $2 class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && uz "$j" -x 'META-INF/*' -d "$2"
  done
  return 0
}

# Packages whose R class the given jars' bytecode refers to (x/y/R$type -> x.y), framework excluded.
r_refs_in_jars() {
  local j
  for j in "$@"; do unzip -p "$j" '*.class' 2>/dev/null || true; done |
    LC_ALL=C grep -aoE '[a-z][a-z0-9_]*(/[a-z0-9_]+)*/R\$[a-z]+' | sed -e 's#/R\$.*##' -e 's#/#.#g' |
    grep -vE '^(android|com\.android\.internal)$' | sort -u || true
}
# Packages whose R class the app's own sources name (import x.y.R; or x.y.R.id...).
r_refs_in_sources() {
  [ -d src/main/java ] || return 0
  grep -rhoE '[a-z][a-z0-9_]*(\.[a-z0-9_]+)+\.R[.;]' src/main/java | sed -E 's/\.R[.;]$//' | sort -u || true
}

expand_macros() { # $1 res dir
  python3 - "$1" <<'PY'
import os, re, sys
root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
values = {}
for f in files:
    values.update(dict(macro.findall(open(f, encoding='utf-8').read())))
for f in files:
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'@macro/([\w.]+)', lambda m: values[m.group(1)], macro.sub('', text))
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
PY
}

RES_ARGS=()
LIB_ASSET_ARGS=()
AAR_PKGS=()
CLASS_JARS=()
for aar in $T/aars/main/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$W/aar/$name
  mkdir -p "$d"
  uz "$aar" -x 'jni/*' -d "$d"
  extract_classes "$d" "$T/classes"

  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) does not know aapt2's <id name="x"/> shorthand.
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # android:lStar (API 31) is not in the API-29 framework-res.apk: drop it; R.java is patched below.
    { grep -rlE 'android:lStar' "$d/res" || true; } | xargs -r sed -i -E \
      -e '/<attr name="android:lStar"[[:space:]]*\/>/d' -e 's/[[:space:]]android:lStar="[^"]*"//g'
    # A framework attribute may not be given a format again (constraintlayout 2.0.1).
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # aapt (v1) takes a fraction dimen only as an <item> (material >= 1.6).
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt (v1) has no <macro>: put each macro's value where it is named (material >= 1.6).
    if grep -rqs '<macro ' "$d/res"; then expand_macros "$d/res"; fi
    # The API-29 framework has no resources of later APIs (material's color-v31 ...): drop those folders.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    # aapt (v1) wants a layout's id declared before a use of it: declare it at each use.
    [ -d "$d/res/layout" ] && find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then
    LIB_ASSET_ARGS+=(-A "$d/assets")
  fi
  [ -n "$pkg" ] && AAR_PKGS+=("$pkg")
  [ -f "$d/classes.jar" ] && CLASS_JARS+=("$d/classes.jar")
done

for aar in $T/aars/classes-only/*.aar; do
  [ -e "$aar" ] || continue
  d=$W/aar-classes-only/$(basename "$aar" .aar)
  mkdir -p "$d"
  uz "$aar" -x 'jni/*' -d "$d"
  extract_classes "$d" "$T/classes"
done

for aar in $T/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  d=$W/aar-test/$(basename "$aar" .aar)
  mkdir -p "$d"
  uz "$aar" -x 'jni/*' -d "$d"
  extract_classes "$d" "$T/test-classes"
done

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
# R classes to generate besides the app's: every AAR package whose R the AARs' bytecode or the
# app's sources use (aapt writes the full merged table into each, as Gradle does for libraries).
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
mapfile -t EXTRA_PKGS < <(
  comm -12 <(printf '%s\n' "${AAR_PKGS[@]}" | sort -u) \
           <({ r_refs_in_jars "${CLASS_JARS[@]}"; r_refs_in_sources; } | sort -u) | grep -vxF "$PKG" || true)
EXTRA_ARGS=()
if [ ${#EXTRA_PKGS[@]} -gt 0 ]; then
  EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")")
fi

# App resources first: with several -S, the leftmost definition wins; --auto-add-overlay lets
# the library directories add new resources.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APP_RES" -S "$W/font-res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" "${LIB_ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" "${EXTRA_ARGS[@]}" \
  -F "$W/resources.ap_"

# aapt (v1) takes only ASCII asset names: add the assets with other names to the apk directly.
python3 - "$W/resources.ap_" src/main/assets-utf8 "$W/font-assets" <<'PY'
import os, sys, zipfile
apk = sys.argv[1]
with zipfile.ZipFile(apk, 'a') as z:
    for root in sys.argv[2:]:
        for d, _, fs in os.walk(root):
            for f in fs:
                p = os.path.join(d, f)
                z.write(p, 'assets/' + os.path.relpath(p, root), zipfile.ZIP_STORED)
PY

# Alias ColorStateListItem_android_lStar to the library's own lStar attribute so that
# androidx.core (>= 1.7) finds the field it reads on API 31+.
for r in $(grep -rlE 'int ColorStateListItem_lStar = ' "$GEN"); do
  grep -q 'ColorStateListItem_android_lStar' "$r" || sed -i -E \
    's/^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$r"
done

cp "$MANIFEST" "$W/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$W/AndroidManifest.xml
android_resource_apk=$PWD/$W/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) library res dirs; R for $PKG and ${EXTRA_PKGS[*]}"
