# Unpacks every AAR onto the class path (target/classes) and makes the R classes and the resource table with Debian's aapt.
set -e
mkdir -p target/classes target/gen
cd target/aar
S=""; P=""
for f in *.aar; do d=${f%.aar}; mkdir -p $d; (cd $d; jar xf ../$f); (cd ../classes; jar xf ../aar/$d/classes.jar)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd ../classes; jar xf ../aar/$j); done
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  if [ -d $d/res ]; then grep -rl '<id ' $d/res | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'; sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' $d/res/values/values.xml 2>/dev/null || true
    [ -d $d/res/layout ] && sed -i 's#"@id/#"@+id/#g' $d/res/layout/*.xml
    S="$S -S target/aar/$d/res"; fi; done
cd ../..
rm -rf target/classes/META-INF/*.SF target/classes/META-INF/*.RSA target/classes/META-INF/*.DSA
aapt package -f -m -J target/gen -M ../src/main/AndroidManifest.xml -S ../src/main/res -A ../src/main/assets $S --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/res.ap_ \
  --extra-packages com.zaldarel.szpos.tool:com.zaldarel.szpos.lib.selfhelp:cn.calmebex.yoyolib${P}
