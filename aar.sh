#!/bin/sh
# Run by Maven (generate-sources). Unpacks each AAR that maven-dependency-plugin copied under
# target/aar: its classes into target/classes (target/test-classes for those under aar/test).
# Then one Debian aapt run over src/main/res and every AAR's res makes the R classes of this
# library and of each AAR, and the resource apk that Robolectric loads.
set -e
cd target
pkgs= res=
for aar in aar/*/*.aar; do
  d=${aar%.aar}
  if [ ! -d $d ]; then
    unzip -qo $aar -d $d
    case $aar in aar/test/*) out=test-classes ;; *) out=classes ;; esac
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out
    # aapt v1 knows neither aapt2's <id name=…/> nor API 31's android:lStar
    [ -d $d/res ] && find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
  fi
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && res="$res -S $d/res"
done
mkdir -p r test-classes/com/android/tools
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -m -J r -F resources.apk
javac -nowarn -d classes $(find r -name R.java)
echo "android_resource_apk=$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
