#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the resource APK (target/resources.ap_) with Debian's aapt,
# from the app's resources and those of every AAR that maven-dependency-plugin copied to target/aar.
# Each AAR's classes.jar is unpacked into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=()
PKGS=com.example.libpicblur:com.netease.yunxin.kit.chatkit.ui:com.netease.yunxin.kit.teamkit.ui:com.netease.yunxin.kit.conversationkit.ui
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2 forms that aapt v1 does not read
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/"@id\//"@+id\//g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS=$PKGS:$p
  fi
done
STUBRES=()
[ -d stubs/res ] && STUBRES=(-S stubs/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${STUBRES[@]}" "${RES[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
