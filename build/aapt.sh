#!/bin/bash
# Unpacks the libraries' .aar files (copied to target/aar by maven-dependency-plugin),
# puts their classes (and the jars in their libs/) into target/classes, then makes the R classes and target/resources.ap_.
set -e
t=${1:-target}; mkdir -p $t/generated-sources/r $t/classes
S=(); P=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*' 2>/dev/null || true; done
  [ -d "$d/res" ] || continue
  S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f $t/resources.ap_
status=0
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F $t/resources.ap_ > $t/aapt.log 2>&1 || status=$?
grep -v 'nothing matches overlay' $t/aapt.log || true
exit $status
