#!/usr/bin/env bash
# Puts the AARs in target/aar on the class path, makes R for the app and each library with aapt, and
# the resource APK that Robolectric loads.
set -eu
t=target
rm -rf $t/test-classes $t/classes/com/bradarix $t/unpacked $t/r
mkdir -p $t/classes $t/unpacked $t/r
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=$t/unpacked/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's/"@id\//"@+id\//g; s/<id name=/<item type="id" name=/g;
      s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d $t/classes $(find $t/r -name R.java)
