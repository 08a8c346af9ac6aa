#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <target>/aar/{main,test}: their classes go to
# target/classes (test AARs: target/test-classes), their resources beside them. Then Debian's aapt
# makes R for com.lorsalix.sdk and every AAR package with resources, and packs the compiled
# resources into target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
exploded=$target/aar/exploded
stamp=$exploded/.done

if [ ! -f "$stamp" ]; then
  rm -rf "$exploded"
  for kind in main test; do
    classes=$target/classes
    [ "$kind" = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in "$target/aar/$kind"/*.aar; do
      dir=$exploded/$(basename "$aar" .aar)
      mkdir -p "$dir"
      (cd "$dir" && jar xf "$aar")
      for jarfile in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jarfile" ] && (cd "$classes" && jar xf "$jarfile")
      done
      rm -rf "$classes/META-INF"
      if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="..."/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' \
          -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      fi
    done
  done
  touch "$stamp"
fi

resources=(-S "$base/src/main/res")
packages=()
for dir in "$exploded"/*/; do
  [ -d "$dir/res" ] && resources+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${resources[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
