#!/bin/bash
# Android resource step of the Maven build (no Gradle/AGP). Run by exec-maven-plugin in
# generate-sources, after dependency:copy-dependencies has put every AAR (all scopes) in target/aar.
# Needs: unzip, javac, aapt (apt: aapt), framework-res.apk (apt: android-framework-res).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
IN=(pom.xml android.sh src/main/AndroidManifest.xml src/main/res src/main/assets $T/aar)
if [ -f $T/resources.ap_ ] && [ -f $T/test-classes/com/android/tools/test_config.properties ] &&
   [ -z "$(find "${IN[@]}" -newer $T/resources.ap_ 2>/dev/null)" ]; then
  exit 0                                            # up to date
fi
rm -rf $T/aar-x $T/gen
mkdir -p $T/aar-x $T/gen $T/classes $T/test-classes/com/android/tools
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $aar .aar)
  unzip -qo $aar -d $d
  # 1. AAR code -> target/classes, which is on both the compile and the test class path
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qo $j -d $T/classes; fi
  done
  # 2. AAR resources; aapt1 does not know AAPT2's <id name=".."/> shorthand
  if [ -d $d/res ]; then
    find $d/res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S $d/res)
  fi
  # 3. an R class only for the libraries whose code refers to one
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if unzip -p $d/classes.jar 2>/dev/null | grep -a "${pkg//.//}/R\\$" >/dev/null; then pkgs+=($pkg); fi
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
# R.java for the app and those libraries (one id space), plus the binary resource APK for Robolectric
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FW -J $T/gen -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
# Robolectric's build-system API: resources + assets from the APK, targetSdk etc. from the manifest
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOP
