#!/bin/bash
# Rewrites compile-list.txt with the .java and .kt files of src/main/java that compile together as a
# closed set (with stubs/): every candidate is compiled, files with errors are dropped, then their
# users, until none fails. Run from the repository root after `mvn -B -q generate-sources`.
# Takes a few minutes. Kept out: the other version (com/telvavan/yindui), the old ButterKnife
# cluster and the unreferenced copies of classes that stand twice (see README).
set -u
root=$(pwd); work=$root/target/grow; mkdir -p $work
AARJ=$(ls $root/target/aar/*/classes.jar $root/target/aar/*/libs/*.jar 2>/dev/null | grep -v androidx.test | tr '\n' ':')
if [ ! -f $work/r.stamp ] || [ $root/target/resources.ap_ -nt $work/r.stamp ]; then
  rm -rf $work/rcls; mkdir -p $work/rcls
  find $root/target/r-src -name '*.java' > $work/rsrc
  javac -nowarn -proc:none --release 17 -encoding UTF-8 -d $work/rcls @$work/rsrc && touch $work/r.stamp
fi
mvn -B -q dependency:build-classpath -Dmdep.outputFile=$work/cp.txt >/dev/null 2>&1 || exit 1
LIBCP=$(cat $work/cp.txt):$AARJ$work/rcls
source tools/candidates.sh
stubs=$(find stubs -name '*.java' -o -name '*.kt' 2>/dev/null)
m2=$HOME/.m2/repository/org/jetbrains
KC=$(ls $m2/kotlin/kotlin-compiler-embeddable/2.2.21/*.jar $m2/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar \
  $m2/kotlin/kotlin-script-runtime/2.2.21/*.jar $m2/kotlin/kotlin-reflect/*/*.jar $m2/annotations/*/*.jar $m2/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar \
  $m2/intellij/deps/trove4j/*/*.jar $m2/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar 2>/dev/null | tr '\n' ':')
rm -rf $work/ktout; mkdir -p $work/ktout
cp $work/kcand $work/kcur
prevj=""
cp $work/jcand $work/cur
for outer in 1 2 3 4 5 6; do
  # Kotlin closure: .kt candidates compiled with the Java files still in as sources (first all of them:
  # Java and Kotlin classes reference each other)
  cp $work/kcand $work/kcur
  for i in $(seq 1 30); do
    [ -s $work/kcur ] || break
    rm -rf $work/ktout; mkdir -p $work/ktout
    (cat $work/kcur $work/cur; echo "$stubs" | grep . ) > $work/kargs
    java -Xmx4g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
      -cp "$LIBCP" -d $work/ktout $(cat $work/kargs) > $work/kerr 2>&1
    if grep -qE '^Exception in thread|^exception: ' $work/kerr; then echo "kotlinc did not run:" >&2; head -3 $work/kerr >&2; exit 1; fi
    bad=$(grep -E 'error:' $work/kerr | grep -oE 'src/main/java/[^:]+\.(kt|java)' | sort -u)
    n=$(echo -n "$bad" | grep -c .)
    echo "kotlin round $outer.$i: $(wc -l < $work/kcur) files, $n failing" >&2
    [ "$n" = 0 ] && break
    # a failing .java here means the kt set pulls in something javac rejected: drop the kt users only
    grep -vxF -f <(echo "$bad") $work/kcur > $work/k2; 
    if cmp -s $work/k2 $work/kcur; then echo "kotlin: errors not in .kt files:" >&2; grep error: $work/kerr | head -5 >&2; : > $work/kcur; rm -rf $work/ktout; mkdir -p $work/ktout; break; fi
    mv $work/k2 $work/kcur
  done
  # Java closure with the current Kotlin classes on the class path
  for i in $(seq 1 40); do
    rm -rf $work/out; mkdir -p $work/out
    (cat $work/cur; echo "$stubs" | grep '\.java$') > $work/args
    javac -nowarn -proc:none --release 17 -encoding UTF-8 -Xmaxerrs 1000000 -d $work/out -cp "$LIBCP:$work/ktout" -sourcepath /nonexistent @$work/args > $work/err 2>&1
    bad=$(grep -oE '^src/main/java/[^:]+\.java' $work/err | sort -u)
    n=$(echo -n "$bad" | grep -c .)
    echo "java round $outer.$i: $(wc -l < $work/cur) files, $n failing" >&2
    if grep -qE '^stubs/' $work/err; then echo "stubs/ fails to compile:" >&2; grep -E '^stubs/' $work/err | head >&2; exit 1; fi
    [ "$n" = 0 ] && break
    grep -vxF -f <(echo "$bad") $work/cur > $work/cur2; mv $work/cur2 $work/cur
  done
  curj=$(md5sum < $work/cur)
  [ "$curj" = "$prevj" ] && break
  prevj=$curj
done
{ grep -vE '\.(java|kt)$' compile-list.txt; (sed 's#^src/main/java/##' $work/cur; sed 's#^src/main/java/##' $work/kcur) | sort; } > $work/list && mv $work/list compile-list.txt
echo "compile-list.txt: $(grep -c '\.java$' compile-list.txt) java, $(grep -c '\.kt$' compile-list.txt) kotlin files" >&2
