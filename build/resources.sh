#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the unpacked AARs' classes on the class paths,
# makes R with Debian's aapt from the app's and the AARs' resources, and writes the file through
# which Robolectric finds the manifest and resources.
set -euo pipefail
framework_res=$1
target=target
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/aapt" "$target/assets"

for file in "$target"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    [ -d "$aars/$name" ] || unzip -qo "$file" -d "$aars/$name"
done

res_args=()
packages=()
for aar in "$aars"/*/; do
    aar=${aar%/}
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # aapt 1 takes no <id> tags, no values <item type="id"> with a body, no format on android:
        # attributes and no ids named before they are made.
        find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E \
            -e 's#<item ([^>]*type="id"[^>]*)>[^<]*</item>#<item \1/>#g' \
            -e 's#<id name=#<item type="id" name=#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        find "$aar/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework_res" -J "$target/generated-sources/aapt" \
    --extra-packages "$extra" -F "$target/resources.ap_"
# The checked-in androidx.cardview.R keeps its numeric ids (pinned in res/values/public.xml).
rm -f "$target/generated-sources/aapt/androidx/cardview/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_merged_assets=$PWD/$target/assets
android_custom_package=com.alnonia.libertasapp
PROPS
