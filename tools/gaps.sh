#!/bin/bash
# Run from the repository root after tools/compile-list.sh: compiles every candidate .java together
# (with the Kotlin classes that compile) and lists what is still missing, by symbol; every error is in
# target/grow/all.err.
root=$(pwd); work=$root/target/grow; mkdir -p $work
[ -f $work/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=$work/cp.txt >/dev/null 2>&1
if [ ! -f $work/r.stamp ] || [ $root/target/resources.ap_ -nt $work/r.stamp ]; then
  rm -rf $work/rcls; mkdir -p $work/rcls $work/ktout
  find $root/target/r-src -name '*.java' > $work/rsrc
  javac -nowarn -proc:none --release 17 -encoding UTF-8 -d $work/rcls @$work/rsrc && touch $work/r.stamp
fi
source tools/candidates.sh
AARJ=$(ls $root/target/aar/*/classes.jar $root/target/aar/*/libs/*.jar 2>/dev/null | grep -v androidx.test | tr '\n' ':')
CP=$(cat $work/cp.txt):$AARJ$work/rcls:$work/ktout
(cat $work/jcand; find stubs -name '*.java') > $work/all.args
rm -rf $work/allout; mkdir -p $work/allout
javac -nowarn -proc:none --release 17 -encoding UTF-8 -Xmaxerrs 1000000 -d $work/allout -cp "$CP" -sourcepath /nonexistent @$work/all.args > $work/all.err 2>&1
echo "files with errors: $(grep -oE '^src/main/java/[^:]+\.java' $work/all.err | sort -u | wc -l); errors: $(grep -c ': error:' $work/all.err)"
python3 - $work/all.err <<'PY'
import sys,re,collections
lines=open(sys.argv[1],encoding='utf-8',errors='replace').read().split('\n')
c=collections.Counter(); files=collections.defaultdict(set)
for i,l in enumerate(lines):
    m=re.match(r'(src/main/java/[^:]+):\d+: error: (.*)',l)
    if not m: continue
    f,msg=m.groups()
    key=msg
    if msg.startswith('cannot find symbol'):
        sym=''; loc=''
        for j in range(i+1,min(i+6,len(lines))):
            if lines[j].strip().startswith('symbol:'): sym=lines[j].strip()[7:].strip()
            if lines[j].strip().startswith('location:'): loc=lines[j].strip()[9:].strip(); break
        key='missing '+sym+('  @ '+loc if not sym.startswith('class') else '')
    elif 'does not exist' in msg: key=msg
    elif 'does not override' in msg or 'method does not override' in msg: key='@Override without overridden method'
    c[key]+=1; files[key].add(f)
for k,n in sorted(c.items(),key=lambda x:-len(files[x[0]]))[:int(sys.argv[2]) if len(sys.argv)>2 else 60]:
    print(f"{len(files[k]):4d} files {n:5d}x  {k[:160]}")
PY
