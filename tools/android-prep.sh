#!/bin/sh
# Unpacks the AAR dependencies copied into target/aar, puts their classes on the
# compile path (target/classes) and runs aapt over the app and library resources,
# writing R for the app, for "$1" and for every library package that has resources.
set -e
T=target
cd "$T/aar"
RES=""
PKGS="$1"
for f in *.aar; do
  d="${f%.aar}"; rm -rf "$d"; mkdir "$d"; (cd "$d" && jar xf "../$f")
  [ -f "$d/classes.jar" ] && (cd ../classes && jar xf "../aar/$d/classes.jar")
  if [ -d "$d/res" ]; then
    RES="$RES -S $T/aar/$d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
cd ../..
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
