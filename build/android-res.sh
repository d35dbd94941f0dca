#!/usr/bin/env bash
# Resource pipeline (generate-sources): puts the served AARs' classes on the class path, links the
# app's res with the AARs' res through Debian's aapt, generates R for the manifest package and every
# other R package the code names (build/r-packages.txt), and writes the resource apk plus the
# test_config.properties that Robolectric reads. The same is done for the public flavor, whose
# src/public/res overlays src/main/res: target/resources-public.ap_ and target/android-config-public.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/aar-classes $t/generated-sources/r $t/android-config $t/android-config-public
mkdir -p $t/aar $t/aar-classes $t/generated-sources/r $t/empty-sourcepath $t/android-config/com/android/tools \
    $t/android-config-public/com/android/tools
overlays=()
packages=$(grep -v '^#' build/r-packages.txt | tr '\n' ':')
for f in $t/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    d=$t/aar/$name
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    # aapt links against Android 10's framework: attributes it lacks are left out (README).
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/aar-classes -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$d/libs" ]; then
        for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d $t/aar-classes -x 'META-INF/*' 2>/dev/null || true; done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        overlays+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        packages="$packages$pkg:"
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" "${assets[@]}" \
    -I "$framework" -J $t/generated-sources/r --extra-packages "${packages%:}" \
    -F $t/resources.ap_
# The public flavor: aapt lets the first -S dir win, so src/public/res goes before src/main/res. R is
# generated only from the link above; the code is compiled against it, so both apks must give every
# resource the same id.
aapt package -f --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/public/res -S src/main/res "${overlays[@]}" "${assets[@]}" \
    -I "$framework" -F $t/resources-public.ap_
ids() { aapt dump resources "$1" | sed -n 's/^ *spec resource \(0x[0-9a-f]*\) \([^:]*:[^:]*\):.*/\1 \2/p'; }
if ! cmp -s <(ids $t/resources.ap_) <(ids $t/resources-public.ap_); then
    echo "android-res.sh: the public flavor's resource ids differ from the main ones" >&2
    diff <(ids $t/resources.ap_) <(ids $t/resources-public.ap_) | head -20 >&2
    exit 1
fi
for flavor in "" -public; do
cat > $t/android-config$flavor/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources$flavor.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
PROPS
done
