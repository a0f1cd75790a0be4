#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies of the AARs).
# Usage: android-resources.sh <basedir> <builddir>
#  - unzips every AAR's classes.jar (+ libs/*.jar) into target/classes (so javac/kotlinc/surefire see them)
#  - runs aapt (Debian, Android 10) on app res + every AAR's res -> resources.ap_ + R.java for all packages
#  - writes com/android/tools/test_config.properties for Robolectric's binary-resources mode
set -euo pipefail
base=$1; target=$2
aars=$target/aars; out=$target/aapt; gen=$target/generated-sources/r
# -I: FRAMEWORK_RES (an apk/jar with resources.arsc), else FRAMEWORK_DIR (resources.arsc + AndroidManifest.xml
# unpacked from org.robolectric:android-all:14 by the pom) zipped here, else Debian's framework-res.apk (API 29)
if [ -z "${FRAMEWORK_RES:-}" ] && [ -f "${FRAMEWORK_DIR:-/nonexistent}/resources.arsc" ]; then
  FRAMEWORK_RES=$target/framework-res.apk
  (cd "$FRAMEWORK_DIR" && jar cfM "$FRAMEWORK_RES" AndroidManifest.xml resources.arsc)
fi
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MAX_RES_VERSION=${MAX_RES_VERSION:-}   # e.g. 30: skip res dirs -v31+ of newer AndroidX (android:attr/lStar ...)
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
# sources: src/main/java less the files named in build-excluded.txt (one path under src/main/java a line)
rm -rf "$target/included-src"; mkdir -p "$target/included-src"
(cd "$base/src/main/java" && find . -type f | sed 's#^\./##' | grep -vxF -f <(grep -v '^#' "$base/build-excluded.txt" | sed '/^$/d') \
  | tar -cf - -T - | tar -xf - -C "$target/included-src")
cp -r "$base/stubs/java/." "$target/included-src/"   # stand-ins for outside code that is not served (see README)
rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# 0. unzip each AAR (copied by dependency:copy-dependencies) to target/aars/<groupId>/<artifactId>
rm -rf "$aars"; mkdir -p "$aars"
find "$target/aar-files" -name '*.aar' | sort | while read -r f; do
  rel=${f#"$target/aar-files/"}; a=$(basename "$(dirname "$(dirname "$rel")")"); g=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
  mkdir -p "$aars/$g/$a"; unzip -qo "$f" -d "$aars/$g/$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'assets/*' 'R.txt' 2>/dev/null || true
done
# aapt 1 knows no <id name="x"/> tag in values (AGP 7+ writes it): rewrite to <item type="id" name="x"/>
find "$aars" -path '*/res/values*/*.xml' -exec grep -l '<id name=' {} + \
  | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' || true
# aapt 1 rejects a format on a re-declared framework attr (<attr format="dimension" name="android:translationX"/>, constraintlayout 2.x)
find "$aars" -path '*/res/values*/*.xml' -exec grep -l '<attr format="[^"]*" name="android:' {} + \
  | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' || true
# aapt 1 rejects <dimen>30%</dimen> (material 1.6+): declare it as a fraction-valued dimen item
find "$aars" -path '*/res/values*/*.xml' -exec grep -l '<dimen name="[^"]*">[0-9.]*%</dimen>' {} + \
  | xargs -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' || true
# aapt 1 knows no <macro> (aapt2 only, material 1.7+): inline @macro/name references, drop the definitions
: > "$target/aar-macros.sed"
for v in $(find "$aars" -path '*/res/values*/*.xml' -exec grep -l '<macro ' {} + || true); do
  sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1(["<])|\2\\1|g#p' "$v" >> "$target/aar-macros.sed"
  sed -i '/<macro /d' "$v"
done
if [ -s "$target/aar-macros.sed" ]; then
  find "$aars" -path '*/res/*' -name '*.xml' -exec grep -l '@macro/' {} + | xargs -r sed -i -E -f "$target/aar-macros.sed" || true
fi
# aapt 1 resolves @id/x only if declared earlier; aapt2 does not care (material 1.6+ layouts): make every reference declare it
find "$aars" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec grep -l '"@id/' {} + \
  | xargs -r sed -i 's#"@id/#"@+id/#g' || true


# 1. AAR classes -> target/classes (keep META-INF/*.kotlin_module: kotlinc needs them)
find "$aars" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | while read -r j; do
  unzip -qo "$j" -d "$target/classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]   # 11: nothing to exclude
done

# 2. aapt: app res first (wins), then each AAR's res; R.java for the app and every AAR package
res_args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")  # the app's assets (reader fonts)
pkgs=()
while read -r m; do
  d=$(dirname "$m")
  p=$(grep -o ' package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); pkgs+=("$p"); fi
done < <(find "$aars" -name AndroidManifest.xml | sort)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
opt=()
[ -n "$MAX_RES_VERSION" ] && opt+=(--max-res-version "$MAX_RES_VERSION")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors "${opt[@]}" \
  -M "$out/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${res_args[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

app_pkg=$(grep -o ' package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)

# 3. Robolectric binary resources config
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
