#!/bin/bash
# Writes target/grow/jcand and kcand: the .java and .kt files of src/main/java that may enter the build
# (see tools/compile-list.sh for what is kept out). Sourced by the tools; run from the repository root.
filter() { grep -v '^com/telvavan/yindui/' | grep -vE '\.[0-9]\.(java|kt)$' | grep -v '^src/' \
    | grep -vE '^com/branebex/kuoquan/main/fragment/(HomeFindCpFragment|HomeVoiceFragment|HomeMeFragment|WealthRankingListFragment)' \
    | grep -vE '^com/branebex/kuoquan/views/(HomeVoiceTopHolder|BroadCastReplaceView|DrawView)' \
    | grep -vE '^com/branebex/kuoquan/(holder/RoomInfoHolder_KuoQuan|vest/KuoQuan)' \
    | grep -vE '^app/event/MicListRefreshEvent\.java$|^app/event2/(MusicListChangedEvent|MusicProgressEvent|EmptyEvent[SVW])\.java$|^app/model/payload/(BoxOpenedEvent|EmptyEvent[SVW])\.java$'; }
(cd src/main/java && find . -name '*.java' | sed 's#^\./##' | filter | sed 's#^#src/main/java/#') > target/grow/jcand
(cd src/main/java && find . -name '*.kt' | sed 's#^\./##' | filter | sed 's#^#src/main/java/#') > target/grow/kcand
