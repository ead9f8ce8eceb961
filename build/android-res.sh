#!/usr/bin/env bash
# Unpacks the AAR dependencies and compiles the app's and the libraries' resources with Debian's aapt:
# library classes go to target/classes, R.java to target/generated-sources/r, the resource table to target/app.ap_.
set -euo pipefail
base=$1; target=$base/target; aar=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r"
pkgs=()
for f in "$aar"/*.aar; do
  name=$(basename "$f" .aar); dir=$aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qqo "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" || [ $? -eq 11 ]
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$target/classes" 2>/dev/null || true; done
    # Old aapt: <id name="x"/> is written as <item type="id"/>, and the API 31 attr android:lStar is dropped.
    if [ -d "$dir/res" ]; then
      # framework-res.apk is API 29: resource folders for API 30 and later are dropped, except layouts (old
      # attributes only; Glance reads the ids of its layout-v31/v33 files on API 31 and later).
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' ! -name 'layout-*' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>##g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
res=(-S "$base/src/main/res")
for d in "$aar"/*/res; do res+=(-S "$d"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/app.ap_"
