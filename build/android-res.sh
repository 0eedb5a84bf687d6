#!/bin/bash
# Runs inside `mvn test` (exec-maven-plugin, phase generate-sources), after
# dependency:copy-dependencies has put the AAR files into $TARGET/aars/{runtime,all}.
#
#  1. classes.jar (and libs/*.jar) of every runtime AAR  -> unpacked into $TARGET/classes
#     classes.jar of test-only AARs (androidx.test:monitor) -> unpacked into $TARGET/test-classes
#     (these directories are on the class path of kotlinc, javac and surefire without any configuration)
#  2. res/ of every runtime AAR -> $TARGET/android/aar/<name>/res, rewritten so that aapt v1 links it
#     against framework-res.apk of API 29 (build/normalize-res-api29.sh, then build/normalize-res.pl),
#     plus $TARGET/android/ids/values/ids.xml declaring every @+id
#  3. aapt package -I framework-res.apk: app res + library res (app first = highest priority)
#       -> $TARGET/generated-sources/aapt/**/R.java (app package + one per library package with resources)
#       -> $TARGET/android/resources.ap_ and AndroidManifest.xml (what Robolectric loads, via
#          src/test/resources/com/android/tools/test_config.properties)
#  4. R.java post-fix: ColorStateListItem_android_lStar alias (see the end)
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
OUT=$TARGET/android
GEN=$TARGET/generated-sources/aapt
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
STAMP=$OUT/inputs.sha1

mkdir -p "$OUT" "$CLASSES" "$TEST_CLASSES"

# Skip the work when nothing it reads has changed (AAR list, app res, manifest, scripts).
inputs_hash() {
  { ls -l "$TARGET"/aars/all "$TARGET"/aars/runtime 2>/dev/null
    find "$APP_RES" "$MANIFEST" "$BASEDIR/build/android-res.sh" "$BASEDIR/build/normalize-res.pl" \
         "$BASEDIR/build/normalize-res-api29.sh" "$APP_ASSETS" -type f -printf '%P %s %T@\n' 2>/dev/null || true; } | sort | sha1sum | cut -d' ' -f1
}
H=$(inputs_hash)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$H" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] \
   && [ -f "$CLASSES/.aar-classes" ]; then
  echo "android-res.sh: up to date"; exit 0
fi

unpack_classes() {  # $1 = aar, $2 = destination class dir
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (kotlinc finds Kotlin top-level functions such as core-ktx's
    # View.isVisible through them) and META-INF/services; drop manifests, signatures, multi-release
    # versions/ and module-info, so that target/classes stays a plain class directory
    unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' \
        'META-INF/*.DSA' 'META-INF/com/android/*' 'META-INF/proguard/*' 'module-info.class' -d "$2" 2>/dev/null || true
  done
  rm -rf "$tmp"
}

rm -rf "$OUT/aar" "$OUT/ids" "$GEN"
mkdir -p "$OUT/aar" "$OUT/ids/values" "$GEN"

RES_ARGS=()
[ -d "$APP_RES" ] && RES_ARGS=(-S "$APP_RES")
PKGS=()
for aar in "$TARGET"/aars/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  if [ -e "$TARGET/aars/runtime/$name.aar" ]; then
    unpack_classes "$aar" "$CLASSES"
  else
    unpack_classes "$aar" "$TEST_CLASSES"
    continue                      # test-only AARs (androidx.test:monitor): classes only
  fi
  d=$OUT/aar/$name
  mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  # a few AARs (scwang's 3.0.0-alpha) keep resource folders at the top, not in res/
  unzip -q -n "$aar" 'values*/*' 'layout*/*' 'drawable*/*' 'color*/*' -d "$d/res" 2>/dev/null || true
  if [ -d "$d/res" ]; then
    bash "$BASEDIR/build/normalize-res-api29.sh" "$d/res"      # API 31+ dirs, @macro, android:lStar
    find "$d/res" -path '*/values*/*.xml' -exec perl "$BASEDIR/build/normalize-res.pl" {} +
    RES_ARGS+=(-S "$d/res")
  fi
  # a library needs its own R class when it has resources (R.txt not empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && PKGS+=("$p")
  fi
done
touch "$CLASSES/.aar-classes"

# aapt v1 rejects "@id/x" when x is only created by a later "@+id/x" (aapt2 accepts it):
# declare every @+id of every res dir up front.
RES_DIRS=()
for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do RES_DIRS+=("${RES_ARGS[$i]}"); done
[ ${#RES_DIRS[@]} -gt 0 ] || RES_DIRS=(/dev/null)
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$OUT/ids/values/ids.xml"
RES_ARGS+=(-S "$OUT/ids")

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
PKGS+=(${EXTRA_R_PACKAGES:-})   # packages of the app's own code that read the same R (the embedded SDK)
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")

cp "$MANIFEST" "$OUT/AndroidManifest.xml"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --custom-package "$APP_PACKAGE" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
# android:lStar (API 31) is not in framework-res.apk of API 29, so ColorStateListItem lost it;
# androidx.core still reads R.styleable.ColorStateListItem_android_lStar: alias it to app:lStar.
find "$GEN" -name R.java -print0 | xargs -0 -r perl -0pi -e '
  if (!/ColorStateListItem_android_lStar\b/ && /public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);/) {
    my $v = $2; s{(public static (?:final )?int ColorStateListItem_lStar\s*=\s*\d+;)}{$1\n        public static final int ColorStateListItem_android_lStar = $v;};
  }'
echo "$H" > "$STAMP"
echo "android-res.sh: $(find "$GEN" -name R.java | wc -l) R.java files, $(ls "$OUT"/aar | wc -l) AARs, apk $(stat -c %s "$OUT/resources.ap_") bytes"
