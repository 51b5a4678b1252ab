#!/bin/sh
# pom.xml passes the main AARs, --test, the test AARs: unpacks them and makes R with aapt.
set -e
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/gen $t/classes $t/test-classes/com/android/tools
out=$t/classes res= pkgs=
for a in "$@"; do
  [ "$a" = --test ] && out=$t/test-classes && continue
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  -J $t/gen --extra-packages "${pkgs#:}" -F $t/app.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
android_custom_package=com.fenvonix.thewonderland
P
