#!/usr/bin/env bash
# Unpacks the AndroidX/Material AARs (classes into target/classes, resources for aapt) and runs aapt,
# which writes the R classes and target/resources.ap_ (the resources Robolectric loads).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res_args=()
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
packages=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget
packages+=:androidx.coordinatorlayout:androidx.core:androidx.recyclerview:androidx.swiperefreshlayout
packages+=:androidx.transition:androidx.viewpager2:com.google.android.material:com.calnovo.sdk:com.facebook
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$packages" 2>&1 | tee "$target/aapt.log"
