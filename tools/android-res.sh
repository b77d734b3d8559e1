#!/usr/bin/env bash
# Android step of the plain-Maven build; exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/main (compile+runtime) and target/aar/test (test only).
#  1. AAR classes: classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test AARs -> target/test-classes.
#     target/classes heads the compile and test class paths of javac, kotlinc and surefire.
#  2. aapt (v1, Debian) links app + library resources against the API 29 framework-res into
#     target/resources.ap_, and writes R.java for the app ($R_PACKAGE) and for each library package.
#  3. Robolectric's com/android/tools/test_config.properties (binary resources).
# Usage: android-res.sh <basedir> <build-dir> <r-package>
set -euo pipefail

BASEDIR=$1
OUT=$2
R_PACKAGE=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

RES_DIRS=()   # -S <library res folder> ...
LIB_PKGS=()   # Java packages of the libraries (AAR code uses <its package>.R)

explode() {   # explode <folder of .aar files> <classes folder> <take resources: yes|no>
  local aar d jar pkg
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    d=$OUT/aar-exploded/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" "$2"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      unzip -qo "$jar" -d "$2"
    done
    [ "$3" = yes ] || continue
    if [ -d "$d/res" ]; then
      # What aapt2 accepts in AndroidX values files and aapt v1 does not:
      #   <id name="x"/>                          -> <item type="id" name="x"/>
      #   <attr format="..." name="android:x"/>   -> <attr name="android:x"/>  (format on a framework attr)
      #   <attr name="android:lStar"/>            -> dropped (API 31; not in the API 29 framework-res)
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
      RES_DIRS+=(-S "$d/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then LIB_PKGS+=("$pkg"); fi
  done
  shopt -u nullglob
}

explode "$OUT/aar/main" "$OUT/classes" yes
explode "$OUT/aar/test" "$OUT/test-classes" no

# aapt's copy of the manifest: without manifest attributes newer than API 29 (aapt would reject them).
# Robolectric reads the original (android_merged_manifest below).
mkdir -p "$OUT/aapt"
sed -E -e 's#[[:space:]]android:usesPermissionFlags="[^"]*"##g' -e 's#[[:space:]]android:foregroundServiceType="[^"]*"##g' "$MANIFEST" > "$OUT/aapt/AndroidManifest.xml"

GEN=$OUT/generated-sources/r
rm -rf "$GEN" && mkdir -p "$GEN"
ASSETS=()
if [ -d "$APP_ASSETS" ]; then ASSETS=(-A "$APP_ASSETS"); fi

# Left-most -S wins: the app's res/ overrides the libraries'. --auto-add-overlay lets the later folders
# add resources; --extra-packages writes the same (complete) R class once more per library package;
# -m makes package folders under -J.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$OUT/aapt/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${RES_DIRS[@]}" \
  "${ASSETS[@]}" \
  --custom-package "$R_PACKAGE" \
  --extra-packages "$(IFS=:; echo "${LIB_PKGS[*]}")" \
  -J "$GEN" \
  --output-text-symbols "$OUT/aapt" \
  -F "$OUT/resources.ap_"

# androidx.core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar: with android:lStar dropped above,
# alias it to the index of core's own lStar attr (what core falls back to before API 31 anyway).
find "$GEN" -name R.java -exec sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

# Robolectric 4.18.1 loads /com/android/tools/test_config.properties from the test class path
# (RobolectricTestRunner.getBuildSystemApiProperties); DefaultManifestFactory reads android_merged_manifest,
# android_resource_apk and android_custom_package (android_merged_assets is what AGP also writes; unused).
CFG=$OUT/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$APP_ASSETS
android_custom_package=$R_PACKAGE
EOF
echo "android-res.sh: ${#LIB_PKGS[@]} library packages; resources in $OUT/resources.ap_; R in $GEN"
