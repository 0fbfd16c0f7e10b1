#!/bin/sh
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
cd target
mkdir -p res aar
for a in lib/*.aar; do
  n=$(basename $a)
  unzip -qo $a -d aar/$n
  unzip -qo aar/$n/classes.jar -d classes
  P=$P$(grep -o 'package="[^"]*' aar/$n/AndroidManifest.xml | cut -c10-):
  [ ! -d aar/$n/res ] || aapt2 compile --dir aar/$n/res -o res/$n.zip
done
aapt2 compile --dir ../$C/res -o res/c.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '/class/{t=$5}/int/{n=$4;if(t=="style")gsub("_",".",n);sub(";","",$6);print "com.weldaren.meseroslite:"t"/"n" = "$6}' ../src/main/java/com/weldaren/meseroslite/R.java >ids
aapt2 link -I lib/android-all-* --manifest ../src/main/AndroidManifest.xml res/* -R app.zip --auto-add-overlay -A ../src/main/assets -A ../$C/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${P%:} --stable-ids ids -o app.ap_
javac -d classes -cp "classes:lib/*" $(find ../$C/java gen -name '*.java')
cd ..
mvn test -Dmaven.compiler.source=8 -Dmaven.compiler.target=8
