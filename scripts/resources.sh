#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every unpacked AAR on the
# classpath (target/classes), compiles the app's and the libraries' resources with Debian's aapt
# into R.java files and a resource apk, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=() packages=()
for file in "$T"/aar/*.aar; do
  aar="${file%.aar}/"
  [ -d "$aar" ] || unzip -o -q "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -o -q "$aar/classes.jar" -d "$T/classes"
  for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -o -q "$jar" -d "$T/classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Debian's aapt can't read <id name="x"/> in values files: rewrite it as an id item.
    find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.talbetec.likers
PROPS
# The tests run the app as on a phone: a PATH without su, which, getprop or mount (see pom.xml);
# it keeps only the tools a JVM launcher script may use.
mkdir -p "$T/device-bin"
for tool in bash env grep cut paste flock mkdir ln mv; do
  path=$(command -v "$tool" || true)
  [ -n "$path" ] && ln -sf "$path" "$T/device-bin/$tool"
done
true
