#!/bin/bash
# Run by pom.xml: puts the AARs' classes on the class path, makes R and the resource apk.
set -e
t=$PWD/target res= pkgs=
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  case $a in
    */androidx.*) out=$t/test-classes ;;
    *) out=$t/classes
       [ -d "$d/res" ] && res="$res -S $d/res"
       pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)" ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.apk" --extra-packages "${pkgs#:}"
printf '%s\n' "android_resource_apk=$t/resources.apk" \
  "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_custom_package=com.vellatra.recosample" \
  > "$t/test-classes/com/android/tools/test_config.properties"
