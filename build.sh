#!/bin/sh
set -e
c=node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]' -types jar aar bundle
for a in build/lib/*.aar; do
  unzip -qo $a -d ${a%.aar}
  mv ${a%.aar}/classes.jar ${a%.aar}.jar
done
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/values.xml
mkdir -p build/gen
aapt package -f -m -J build/gen -M src/main/AndroidManifest.xml -S src/main/res -S $c/res $(printf ' -S %s' build/lib/*/res) --auto-add-overlay \
  -A src/main/assets -A $c/assets -I build/lib/android-all-*.jar -F build/app.apk \
  --extra-packages com.getcapacitor.android$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' build/lib/*/AndroidManifest.xml | tr -d '\n')
rm -r build/gen/com/ralmetro
javac -d build/classes -cp 'build/lib/*' $(find src $c/java build/gen -name '*.java')
java -cp 'build/classes:src/test/resources:build/lib/*' org.junit.runner.JUnitCore com.ralmetro.iitrattendanceportal.MainActivityTest
