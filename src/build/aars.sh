#!/usr/bin/env bash
# Build step: Maven puts no AAR on a class path, so this unpacks the AARs that
# maven-dependency-plugin copied into target/aar/<scope> and puts their classes in the
# scope's output folder. For "main" it then runs Debian's aapt over the app's resources and
# the AARs' resources: it writes R for the app and for every library with resources, and
# target/resources.ap_, the resource package that Robolectric loads.
set -euo pipefail
scope=$1
target=target
out=$target/classes
[ "$scope" = test ] && out=$target/test-classes
mkdir -p "$out"
res=() packages=()
for aar in "$target/aar/$scope"/*.aar; do
  name=$(basename "$aar" .aar)
  # An AAR of the main scope is already on the test class path through target/classes.
  [ "$scope" = test ] && [ -e "$target/aar/main/$name.aar" ] && continue
  dir=$target/aar/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] || continue
    unzip -q -o "$jar" -d "$out"
  done
  if [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
[ "$scope" = main ] || exit 0
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/resources.ap_"
