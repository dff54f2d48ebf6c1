#!/bin/sh
set -e
npm ci
mkdir -p target/gen
L=target/lib C=node_modules/@capacitor/android/capacitor/src/main S= P=
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=target
java -jar target/ivy-2.5.2.jar -ivy ivy.xml -types jar aar bundle -retrieve "$L/[artifact]-[revision].[ext]"
for a in $L/*.aar; do
  d=${a%.aar}
  unzip -qqo $a 'res/*' AndroidManifest.xml -d $d || true
  unzip -p $a classes.jar > $d.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $L/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -S $C/res \
  -I $L/android-all-*.jar -A src/main/assets -A $C/assets -F target/app.ap_ \
  -m -J target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "$L/*" $(find src/*/java target/gen $C/java -name '*.java')
java -cp "target/classes:src/test/resources:$L/*" org.junit.runner.JUnitCore com.minenex.app.MainActivityTest
