#!/usr/bin/env bash
# Makes R and the resource package with Debian's aapt from src/main/res and the libraries' AARs,
# unpacks the AARs' classes for javac and surefire, and tells Robolectric where the app is.
# Run by Maven (generate-sources): resources.sh TARGET_DIR
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()
classes=$target/classes
mkdir -p "$classes"
for aar in "$target/aars/main"/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects the short form <id name="x"/>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# Test-only AARs (Robolectric's androidx.test) go on the test classpath.
mkdir -p "$target/test-classes"
for aar in "$target/aars/test"/*.aar; do
  [ -e "$aar" ] && [ ! -e "$target/aars/main/$(basename "$aar")" ] || continue
  dir=$target/aar-test/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/*'
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.renrelix.pazaak.card.game.online
PROPS
