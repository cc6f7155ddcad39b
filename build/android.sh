#!/usr/bin/env bash
# Android part of the build: unpacks the AARs that Maven copied to $1/aars (their classes go into $1/classes, since
# Maven puts no AAR on a class path), runs Debian's aapt over the app's and the AARs' resources (writing R classes to
# $1/generated-sources/r and the compiled resources to $1/resources.ap_) and tells Robolectric where they are.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=() xres=() xpkgs=()
for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # AndroidX resources clash with support 28's; pictureselector's own resources link with the support ones.
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        if [[ $pkg == androidx.* ]]; then
            # Debian's aapt reads no <id> tags: those libraries get no R here
            grep -rqs '<id ' "$d/res/values" && continue
            xres+=(-S "$d/res")
            xpkgs+=("$pkg")
        else
            res+=(-S "$d/res")
            pkgs+=("$pkg")
        fi
    fi
done
stamp="$T/resources.ap_"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml src/main/assets -newer "$stamp" 2>/dev/null | head -1)" ]; then
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
        -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$stamp" \
        --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
    # R classes for the AndroidX libraries that pictureselector's views use, from their own resources
    aapt package -f -m --auto-add-overlay -M "$T/aar/androidx.appcompat.appcompat-1.3.1/AndroidManifest.xml" "${xres[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
        --extra-packages "$(IFS=:; echo "${xpkgs[*]}")"
    # The first commit holds its own copy of the generated Manifest class.
    rm -f "$T/generated-sources/r/com/example/jcfactory/Manifest.java"
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.example.jcfactory
PROPS
