#!/bin/bash
# Puts the AARs' classes on the class path and makes R (final ids) with Debian's aapt.
# Run by Maven (exec-maven-plugin) after the AARs are copied into target/aars.
set -e
cd "$(dirname "$0")"
FRAMEWORK=$1
T=target
# nothing to do when no resource, manifest or library changed since the last run
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aars -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
    exit 0
fi
rm -rf $T/libres $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/libres $T/generated-sources/r
packages=()
resdirs=()
for file in $T/aars/*.aar; do
    name=$(basename "$file" .aar)
    aar=$T/aars/$name
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    dest=$T/classes
    case $name in monitor|espresso-idling-resource) dest=$T/test-classes ;; esac
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $dest
    [ "$dest" = $T/classes ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    [ -n "$(ls -A "$aar/res" 2>/dev/null)" ] || continue
    cp -r "$aar/res" $T/libres/$name
    # Debian's aapt (v1) rejects <id/> elements, formats on android: attrs and forward @id references
    find $T/libres/$name -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find $T/libres/$name -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    resdirs+=(-S $T/libres/$name)
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.welmevik.admin$' | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
