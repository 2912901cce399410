#!/usr/bin/env bash
# The project's own resource step. Called by the pom (generate-sources) after maven-dependency-plugin copied every AAR (.aar files) to
# target/aar/{main,test}/.  Usage: android-res.sh <basedir> <build dir> <app package>
#  - puts each AAR's classes.jar + libs/*.jar on the class path (extracted into target/classes,
#    or target/test-classes for test-scope AARs such as androidx.test:monitor)
#  - runs aapt over the app's res + every AAR's res: R.java for the app and each library package,
#    a binary resource apk and the manifest
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$1 OUT=$2 APP_PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# stubs/res/packages.txt sits beside the stand-ins' res dirs: aapt's default ignore list plus that file
export ANDROID_AAPT_IGNORE=${ANDROID_AAPT_IGNORE:-'packages.txt:!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

extract_aars() { # <dir of .aar files> <dest classes dir>
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    local dir=${aar%.aar} stamp=$2/.aar/$(basename "$aar")
    # done by an earlier run from this same .aar: skipped, so its classes keep their files and times
    if [ -d "$dir" ] && [ "$stamp" -nt "$aar" ]; then continue; fi
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    # aapt2-isms that aapt 1 rejects: <id name=".."/> ("Found tag id where item is expected") and a
    # format on a framework attr in a declare-styleable ('Attribute "android:alpha" has already been defined')
    if compgen -G "$dir/res/values*/*.xml" >/dev/null; then
      sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
             -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$dir"/res/values*/*.xml
    fi
    # forward references to ids declared later in a layout ("No resource found ... '@id/..'")
    if compgen -G "$dir/res/layout*/*.xml" >/dev/null; then
      sed -i 's#"@id/#"@+id/#g' "$dir"/res/layout*/*.xml
    fi
    mkdir -p "$2/.aar"; touch "$stamp"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}
extract_aars "$OUT/aar/main" "$OUT/classes"
extract_aars "$OUT/aar/test" "$OUT/test-classes"

RES_ARGS=(-S "$BASE/src/main/res")
# resources of the stand-ins in stubs/ (e.g. com.tencent.cloud.huiyanpublic.R)
if [ -d "$BASE/stubs/res" ] && [ -n "$(ls -A "$BASE/stubs/res")" ]; then RES_ARGS+=(-S "$BASE/stubs/res"); fi
PKGS=()
[ -f "$BASE/stubs/res/packages.txt" ] && while read -r p; do [ -n "$p" ] && PKGS+=("$p"); done < "$BASE/stubs/res/packages.txt"
for dir in "$OUT"/aar/main/*/; do
  if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then RES_ARGS+=(-S "${dir}res"); fi
  # a library whose R.txt is non-empty refers to <its package>.R at run time
  if [ -s "${dir}R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "${dir}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

ANDROID_OUT=$OUT/android
R_OUT=$OUT/generated-sources/r
# aapt writes R into R_NEW; only the R files whose text changed reach R_OUT (the compiler's source root),
# so that a run with no resource changed leaves the compiled classes up to date
R_NEW=$OUT/android-r
rm -rf "$R_NEW" "$ANDROID_OUT"; mkdir -p "$R_OUT" "$R_NEW" "$ANDROID_OUT/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ANDROID_OUT/assets/"
# no manifest merger here: the app manifest is the "merged" one (library components are not added)
cp "$BASE/src/main/AndroidManifest.xml" "$ANDROID_OUT/AndroidManifest.xml"

"$AAPT" package -f -m --auto-add-overlay \
  -M "$ANDROID_OUT/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" -A "$ANDROID_OUT/assets" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
  -J "$R_NEW" -F "$ANDROID_OUT/resources.ap_"
(cd "$R_NEW" && find . -type f) | while read -r f; do
  cmp -s "$R_NEW/$f" "$R_OUT/$f" || { mkdir -p "$(dirname "$R_OUT/$f")"; cp "$R_NEW/$f" "$R_OUT/$f"; }
done
(cd "$R_OUT" && find . -type f) | while read -r f; do [ -f "$R_NEW/$f" ] || rm -f "$R_OUT/$f"; done

CFG=$OUT/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$ANDROID_OUT/test_config.properties" <<PROPS
android_merged_manifest=$ANDROID_OUT/AndroidManifest.xml
android_merged_assets=$ANDROID_OUT/assets
android_resource_apk=$ANDROID_OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
cmp -s "$ANDROID_OUT/test_config.properties" "$CFG/test_config.properties" || cp "$ANDROID_OUT/test_config.properties" "$CFG/"
echo "android-res.sh: aapt linked $(( ${#RES_ARGS[@]} / 2 )) res dirs; R classes for $APP_PKG and $(echo "$EXTRA" | tr : "\n" | wc -l) library packages"
