#!/usr/bin/env bash
# Build step run by Maven (compile, before javac): compiles the Kotlin sources with the embeddable compiler and
# the kotlinx.android.synthetic plugin for target/classes, reading the Java sources for their types. Kotlin
# files under a package that the pom leaves out are left out too. android-all marks its API with
# android.annotation nullability, which the SDK's own stubs leave lenient, and RxJava 2 its own: kotlinc takes
# both as warnings.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
cd "$base"
mapfile -t left_out < <(sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' pom.xml | sed 's|\*\*|*|g')
kts=()
while IFS= read -r f; do
  rel=${f#src/main/java/}
  skip=
  for pat in "${left_out[@]}"; do [[ $rel == $pat || /$rel == $pat ]] && skip=1 && break; done
  [ -z "$skip" ] && kts+=("$f")
done < <(find src/main/java -name '*.kt' | sort)
[ ${#kts[@]} -eq 0 ] && exit 0
kotlinc=$target/kotlinc
java -cp "$(ls "$kotlinc"/*.jar | grep -v android-extensions | tr '\n' ':')" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xskip-metadata-version-check \
  -Xnullability-annotations=@android.annotation:warn,@io.reactivex.annotations:warn \
  -cp "$target/classes:$(cat "$target/cp.txt")" -d "$target/kotlin-classes" \
  -Xjava-source-roots=src/main/java,stubs,"$target/generated-sources/aapt" \
  -Xplugin="$kotlinc/kotlin-android-extensions.jar" \
  -P plugin:org.jetbrains.kotlin.android:package=com.caltatia.venue.customer \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" \
  "${kts[@]}"
# kotlinc leaves its output folder off the class path, so it writes beside target/classes and is copied in
cp -r "$target/kotlin-classes/." "$target/classes/"
