#!/usr/bin/env bash
# Android part of the Maven build, run at generate-sources:
# unpacks the AARs that Maven lists (target/aar-order.txt), puts their classes into target/classes,
# prepares their res for Debian's aapt v1 (tools/ResPrep.java), builds the framework-attribute shim,
# and compiles the app's resources into target/resources.ap_ with R for the app and every library package.
# Usage: aapt.sh BASEDIR BUILDDIR APP_PACKAGE FRAMEWORK_RES_APK ANDROID_ALL_JAR
set -euo pipefail
base=$1; build=$2; pkg=$3; framework=$4; android_all=$5
cd "$base"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

order=$(tr ':' '\n' < "$build/aar-order.txt" | grep '\.aar$' || true)
mkdir -p "$build/aar" "$build/classes"

# 1. unpack each AAR once; explode its jars into target/classes when the list changes.
stamp=$(echo "$order" | md5sum | cut -d' ' -f1)
for aar in $order; do
  d="$build/aar/$(basename "$aar" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; }
done
if [ "$(cat "$build/aar/.exploded" 2>/dev/null)" != "$stamp" ]; then
  for aar in $order; do
    d="$build/aar/$(basename "$aar" .aar)"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
    done
  done
  echo "$stamp" > "$build/aar/.exploded"
fi

# 2. skip aapt when nothing it reads has changed.
finger=$( { echo "$stamp"; find src/main/res src/main/assets src/main/AndroidManifest.xml tools -type f -print0 | sort -z | xargs -0 md5sum; } | md5sum | cut -d' ' -f1)
if [ "$(cat "$build/aapt.stamp" 2>/dev/null)" = "$finger" ] && [ -f "$build/resources.ap_" ]; then
  echo "aapt: resources unchanged"; exit 0
fi

# 3. library res, prepared; packages with resources get their own R.
rm -rf "$build/aar-res"; mkdir -p "$build/aar-res"
sargs=(); extra=()
for aar in $order; do
  n=$(basename "$aar" .aar); d="$build/aar/$n"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    java "$base/tools/ResPrep.java" "$d/res" "$build/aar-res/$n"
    sargs+=(-S "$build/aar-res/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && extra+=("$p")
  fi
done

# 4. the shim: public framework attributes of android-all that framework-res (API 29) lacks, with their real ids.
shim="$build/android-shim"; rm -rf "$shim"; mkdir -p "$shim/res/values"
aapt dump resources "$framework" | grep -oE 'android:\^?attr(-private)?/[A-Za-z0-9_]*' | cut -d/ -f2 | sort -u > "$shim/have.txt"
javap -constants -classpath "$android_all" 'android.R$attr' | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);/\1 \2/p' |
  sort > "$shim/all.txt"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  join -v1 "$shim/all.txt" "$shim/have.txt" | while read -r name id; do
    printf '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/><public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
  done
  echo '</resources>'; } > "$shim/res/values/attrs.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$shim/AndroidManifest.xml"
aapt package -f -x -M "$shim/AndroidManifest.xml" -S "$shim/res" -I "$framework" -F "$build/android-shim.apk" 2>&1 | grep -v 'ResourceType' || true

# 5. the app's resources.
rm -rf "$build/generated-sources/r" "$build/resources.ap_"; mkdir -p "$build/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra_joined=$(printf '%s\n' "${extra[@]}" | grep -vx "$pkg" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" -I "$build/android-shim.apk" \
  -S src/main/res "${sargs[@]}" "${assets[@]}" \
  -J "$build/generated-sources/r" --extra-packages "$extra_joined" \
  --output-text-symbols "$build" -F "$build/resources.ap_" 2>&1 | grep -v 'ResourceType' || true
[ -f "$build/resources.ap_" ] && [ -f "$build/generated-sources/r/${pkg//.//}/R.java" ] || { echo "aapt failed" >&2; exit 1; }
echo "$finger" > "$build/aapt.stamp"
