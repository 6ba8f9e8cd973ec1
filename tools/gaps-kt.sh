#!/bin/bash
# Run from the repository root after tools/compile-list.sh: compiles the Kotlin candidates with every
# Java candidate as a source (kotlinc reads Java signatures only), dropping failing .kt files until the
# rest compiles; the classes go to target/grow/ktout (used by tools/gaps.sh), the errors of each round
# to target/grow/kerr-all.
set -u
root=$(pwd); work=$root/target/grow
source tools/candidates.sh
LIBCP=$(cat $work/cp.txt):$(ls $root/target/aar/*/classes.jar $root/target/aar/*/libs/*.jar 2>/dev/null | grep -v androidx.test | tr '\n' ':')$work/rcls
m2=$HOME/.m2/repository/org/jetbrains
KC=$(ls $m2/kotlin/kotlin-compiler-embeddable/2.2.21/*.jar $m2/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar \
  $m2/kotlin/kotlin-script-runtime/2.2.21/*.jar $m2/kotlin/kotlin-reflect/*/*.jar $m2/annotations/*/*.jar $m2/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar \
  $m2/intellij/deps/trove4j/*/*.jar $m2/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar 2>/dev/null | tr '\n' ':')
stubs=$(find stubs -name '*.java' -o -name '*.kt')
cp $work/kcand $work/kcur; : > $work/kerr-all
for i in $(seq 1 30); do
  rm -rf $work/ktout; mkdir -p $work/ktout
  java -Xmx4g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
    -cp "$LIBCP" -d $work/ktout $(cat $work/kcur $work/jcand) $stubs > $work/kerr 2>&1
  grep -E 'error:' $work/kerr | grep -E '\.kt:' >> $work/kerr-all
  bad=$(grep -E 'error:' $work/kerr | grep -oE 'src/main/java/[^:]+\.kt' | sort -u)
  n=$(echo -n "$bad" | grep -c .)
  echo "kotlin round $i: $(wc -l < $work/kcur) files, $n failing" >&2
  [ "$n" = 0 ] && break
  grep -vxF -f <(echo "$bad") $work/kcur > $work/k2; mv $work/k2 $work/kcur
done
