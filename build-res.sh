#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): unpacks the library AARs that the dependency
# plugin copied, puts their classes on the class path, runs Debian's aapt over the app's and the
# libraries' res/ (R classes and target/resources.ap_ for Robolectric), and makes the stub
# server's self-signed https key and the trust store the JVM uses for it.
set -euo pipefail
target=$1
framework=$2
aars=$target/aars

unpack() { # $1 = folder of copied AARs, $2 = where their classes go
    local aar dir
    for aar in "$1"/*/*.aar; do
        dir=${aar%.aar}
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
    done
    rm -rf "$2/META-INF"
}
mkdir -p "$target/classes" "$target/test-classes"
unpack "$aars" "$target/classes"
[ -d "$target/aars-test" ] && unpack "$target/aars-test" "$target/test-classes"

# aapt v1 cannot read three things newer AARs hold: rewrite the unpacked copies only.
find "$aars" -path '*/res/*' -name '*.xml' -print0 | xargs -0 sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g'

# Every id named anywhere, declared up front, so that forward @id references resolve.
mkdir -p "$target/aapt-ids/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res "$aars"/*/*/res 2>/dev/null \
        | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$target/aapt-ids/values/ids.xml"

res_args=(-S src/main/res)
packages=()
for dir in "$aars"/*/*/; do
    [ -d "$dir/res" ] || continue
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
res_args+=(-S "$target/aapt-ids")

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
echo "android_resource_apk=$target/resources.ap_" > "$config/test_config.properties"

# The stub server's key for its https hosts, and a trust store holding its certificate.
if [ ! -f "$target/stub-trust.p12" ]; then
    rm -f "$target/stub-keys.p12"
    keytool -genkeypair -keystore "$target/stub-keys.p12" -storetype PKCS12 -storepass changeit \
        -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
        -ext SAN=dns:api.example,dns:business.example,dns:portal.example,dns:api.hotelbooking.example,dns:booking.example,dns:flights.example >/dev/null 2>&1
    keytool -exportcert -keystore "$target/stub-keys.p12" -storepass changeit -alias stub \
        -file "$target/stub.cer" >/dev/null 2>&1
    keytool -importcert -noprompt -keystore "$target/stub-trust.p12" -storetype PKCS12 \
        -storepass changeit -alias stub -file "$target/stub.cer" >/dev/null 2>&1
fi
