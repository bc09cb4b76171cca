#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the
# Android libraries to target/android-libs/{main,test}. It
#  1. unpacks each AAR's classes.jar (+ libs/*.jar) and each plain jar into target/classes
#     (main) or target/test-classes (test), which are on Maven's compile/test class paths;
#  2. links src/main/res + every AAR's res/ with aapt (against android-all 14's framework resource
#     table, unpacked by maven-dependency-plugin) into target/resources.ap_, generating R for
#     the app package and for every library package that has resources (R.txt not empty);
#  3. compiles the R classes into target/classes;
#  4. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     manifest and the linked resources are;
#  5. (every run) links each file of src/main/java into target/src-main, which both compilers
#     read, except the files of the pom's left-out list (its second argument).
# Needs: bash, unzip, a JDK (jar, javac), and Debian's aapt (apt-get install aapt unzip).
set -euo pipefail
pkg=$1
base=$(cd "$(dirname "$0")" && pwd)
t=$base/target
jdk=${JAVA_HOME:+$JAVA_HOME/bin/}
stamp=$t/android-prepare.stamp
# 5. the compiled sources: src/main/java less the left-out list
rm -rf "$t/src-main"; mkdir -p "$t/src-main"
(cd "$base/src/main/java" && find . -type f) | sed 's#^\./##' | grep -vxF -f <(printf '%s\n' ${2:-} | sed '/^$/d'; echo /) |
  while IFS= read -r f; do mkdir -p "$t/src-main/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$t/src-main/$f"; done
if [ -f "$stamp" ] && [ -z "$(find "$base/pom.xml" "$0" "$base/src/main/AndroidManifest.xml" "$base/src/main/res" -newer "$stamp" | head -1)" ]; then
  echo "android-prepare: up to date"; exit 0
fi
# R ids may change: also make maven-compiler recompile all Java sources (javac inlines R constants)
rm -rf "$t/android-x" "$t/r-src" "$t/maven-status"
mkdir -p "$t/android-x" "$t/r-src" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=()
for scope in main test; do
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  for f in "$t/android-libs/$scope"/*; do
    case "$f" in
      *.jar) unzip -qo "$f" -d "$out" ;;
      *.aar)
        d=$t/android-x/$(basename "$f" .aar); mkdir -p "$d"
        unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
          [ -f "$j" ] && unzip -qo "$j" -d "$out"
        done
        # aapt (v1) does not know aapt2's <id name="x"/> shorthand
        [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item name="\1" type="id"/>#g' {} +
        [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ] && res+=(-S "$d/res")
        [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        ;;
    esac
  done
done
# framework table to link against: android-all 14's resources.arsc (API 34: has lStar, windowSplashScreen*, ...)
fw=$t/framework-res.apk
rm -f "$fw"; (cd "$t/framework-res" && "${jdk}jar" --create --file "$fw" --no-manifest --no-compress resources.arsc AndroidManifest.xml)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | { grep -vx "$pkg" || true; } | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$fw" \
  -J "$t/r-src" --extra-packages "$extra" -F "$t/resources.ap_"
find "$t/r-src" -name '*.java' > "$t/r-src/files.txt"
"${jdk}javac" -nowarn -encoding UTF-8 --release 17 -d "$t/classes" @"$t/r-src/files.txt"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
touch "$stamp"
