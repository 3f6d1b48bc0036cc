#!/usr/bin/env bash
# Android steps Maven lacks: picks the sources to build, unpacks the AARs onto the class path,
# links the resources with aapt (R classes, the resource apk Robolectric reads) and builds the
# native library with gcc.
# Usage: prepare.sh BASEDIR JAVA_HOME "OUT-OF-BUILD PATTERNS"
set -euo pipefail
base=$1; jhome=$2; excluded=$3
t=$base/target
cd "$base"

# 1. the sources to build: src/main/java and stubs/, less the files out of the build
rm -rf "$t/src-built"; mkdir -p "$t/src-built"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    for p in $excluded; do [[ $f == $p ]] && continue 2; done
    mkdir -p "$t/src-built/$(dirname "$f")"
    ln -s "$base/$root/$f" "$t/src-built/$f"
  done
done

# 2. AARs: classes onto the class path, resources and packages gathered for aapt
res_dirs=(); packages=()
unpack() { # list-file classes-dir
  while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    d=$t/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ "$2" = "$t/classes" ]; then
      [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res_dirs+=("$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done < <(tr ':' '\n' < "$1")
}
mkdir -p "$t/classes" "$t/test-classes"
unpack "$t/aars-main.txt" "$t/classes"
grep -vxFf <(tr ":" "\n" < "$t/aars-main.txt") <(tr ":" "\n" < "$t/aars-test.txt"; echo) > "$t/aars-test-only.txt" || true
unpack "$t/aars-test-only.txt" "$t/test-classes"

# 3. resources: aapt links the app's and the libraries' resources against the platform's
gen=$t/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen"
args=(); for r in "${res_dirs[@]}"; do
  # values for API levels newer than the platform aapt links against are left out
  lib=$t/res/$(basename "$(dirname "$r")"); rm -rf "$lib"; mkdir -p "$lib"
  for q in "$r"/*; do [[ $(basename "$q") =~ -v(3[0-9])$ ]] || cp -r "$q" "$lib/"; done
  # and the forms this aapt doesn't know: <id> tags, the API 31 attribute lStar,
  # formats given to platform attributes, ids used before they are declared
  find "$lib" -name '*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g' \
    -e 's|<attr name="android:lStar"/>||g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e 's| android:lStar="[^"]*"||g' {} +
  find "$lib" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  args+=(-S "$lib")
done
extra=$(printf '%s\n' tj.swallow "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$t/resources.ap_"
# the API 31 attribute android:lStar, left out above, joins ColorStateListItem by its id, as core reads it
find "$gen" -name R.java -exec sed -i -e '/int\[\] ColorStateListItem = {/{n;s/0x0101031f, /0x0101031f, 0x01010647, /}' \
  -e 's/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;/' \
  -e 's/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4; public static final int ColorStateListItem_android_lStar = 2;/' {} +
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.zallevex.ruturkmenaudios
PROPS

# 4. the native library that gives the lyrics key
mkdir -p "$t/native"
gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" src/main/c/RuAudios.c -o "$t/native/libRuAudios.so"
