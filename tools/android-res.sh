#!/usr/bin/env bash
# Explodes the AAR dependencies onto the class path and compiles the Android resources with aapt
# (R sources, resources.ap_ and Robolectric's test_config.properties). Run by Maven in generate-sources.
set -euo pipefail
T=target; X=$T/aar; mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r
stamp=$X/.done-$(cat $T/aar-main.txt $T/aar-test.txt | md5sum | cut -c1-12)
asm=$(cat $T/asm.txt)
if [ ! -f "$stamp" ]; then
  rm -rf $X/*; : > $X/res-dirs; : > $X/packages
  IFS=: read -ra ALL < $T/aar-test.txt || true
  for aar in "${ALL[@]}"; do
    name=$(basename "$aar" .aar); d=$X/$name; mkdir -p $d; unzip -qo "$aar" -d $d
    out=$T/test-classes; case ":$(cat $T/aar-main.txt):" in *":$aar:"*) out=$T/classes;; esac
    for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x "META-INF/versions/*" "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" module-info.class 2>/dev/null || true; done
    if [ "$out" = $T/classes ] && [ -d $d/res ]; then
      rm -rf $d/res/*-v3[0-9]* 2>/dev/null || true
      # aapt v1 rejects a few newer value forms
      find $d/res -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+)%</dimen>#<item name="\1" type="fraction">\2%</item>#g' {} +
      find $d/res -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      for f in $(grep -rhoE 'name="[^"]+" type="fraction"' $d/res | cut -d'"' -f2); do
        grep -rl "@dimen/$f<" $d/res | xargs -r sed -i "s#@dimen/$f<#@fraction/$f<#g"; done
      echo "-S $d/res" >> $X/res-dirs
      pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
      [ "$pkg" != androidx.cardview ] && echo "$pkg" >> $X/packages
    fi
  done
  # Old support-library names in the refresh layout, class file versions in the WeChat SDK
  java -cp "$asm" tools/ClassFix.java $T/classes
  touch "$stamp"
fi
pk=$(sort -u $X/packages | grep -v '^com.quasalin.zhiwen$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res $(cat $X/res-dirs) \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --custom-package com.quasalin.zhiwen --extra-packages "$pk"
find $T/generated-sources/r -name R.java -exec perl -0pi -e 's|/\*.*?\*/||gs' {} +
rm -rf $T/generated-sources/r/androidx/cardview
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.quasalin.zhiwen
P
