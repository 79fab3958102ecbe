#!/usr/bin/env bash
# Unpacks the resolved AARs (list: target/aars.txt, written by maven-dependency-plugin), puts their classes into
# target/classes, and links the app's resources with theirs through Debian's aapt into R.java and a resource APK
# that Robolectric reads. Skips the work when its inputs have not changed.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

IFS=: read -ra AARS < <(tr -d '\n' < $T/aars.txt) || true
stamp=$( { printf '%s\n' "${AARS[@]}"; find src/main/res src/main/assets src/main/AndroidManifest.xml build/aars.sh build/fix-aar-res.py -type f -printf '%p %T@ %s\n' 2>/dev/null | sort || true; } | sha1sum | cut -d' ' -f1)
rclass=$T/classes/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1 | tr . /)/R.class
if [ -f $T/aars.stamp ] && [ "$(cat $T/aars.stamp)" = "$stamp" ] && [ -f $T/app-res.apk ] && [ -f "$rclass" ]; then
  exit 0
fi

res_args=(-S src/main/res)
packages=()
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' || true
      # AARs published against the support library get their class names mapped to AndroidX (jetifier)
      case "$name" in refresh-layout-*|arouter-api-*)
        [ -f "$jar" ] && unzip -Z1 "$jar" '*.class' | sed "s|^|$T/classes/|" | xargs python3 build/jetify.py ;;
      esac
      # Kotlin finds top-level functions (viewModelScope, repeatOnLifecycle, ...) through these
      [ -f "$jar" ] && unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    done
    [ -d "$dir/res" ] && python3 build/fix-aar-res.py "$dir/res"
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
# extra R classes that the code or the libraries use even where the AAR has no resources of its own
extra=$(printf '%s\n' "${packages[@]}" com.facebook.react androidx.legacy.v4 androidx.media | sort -u | paste -sd: -)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I $FRAMEWORK \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app-res.apk
# drop the javadoc aapt writes into every R.java
find $T/generated-sources/r -name R.java -exec sed -i -e '/^ *\/\*\*/,/\*\/ *$/d' {} +
# the R classes change only with the resources: compiled here once, not by every build of the sources
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name R.java)
# maven-compiler-plugin would otherwise delete them as outputs of sources it no longer sees
rm -rf $T/maven-status/maven-compiler-plugin

echo "android_resource_apk=$(pwd)/$T/app-res.apk" > $T/test-classes/com/android/tools/test_config.properties
echo "$stamp" > $T/aars.stamp
