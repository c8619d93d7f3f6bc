#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes go to target/classes, where javac
# and Robolectric find them), then runs Debian's aapt once over the app's res/ and every AAR's
# res/: it writes R for the app's packages and each library package, and the resource package that
# Robolectric reads. Called by the pom (generate-sources) with the framework-res.apk path.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
target=target
packages=com.yl.mcrsdk:com.yl.library
res=(-S src/main/res)
for file in "$target"/aars/*.aar; do
    dir=${file%.aar}
    [ -d "$dir" ] || python3 -m zipfile -e "$file" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && python3 -m zipfile -e "$jar" "$target/classes"
    done
done
for aar in "$target"/aars/*/; do
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res+=(-S "$aar/res")
    fi
    if [ -s "$aar/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${res[@]}" -A src/main/assets -J "$target/generated-sources/r" \
    --extra-packages "$packages" -F "$target/resources.ap_"
