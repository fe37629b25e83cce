#!/bin/sh
# Builds the plugin, runs it in the stand-in proxy and checks the stages that its session logged.
mvn -B -q package dependency:build-classpath -Dmdep.outputFile=target/classpath || exit 1
echo | java -cp "$(cat target/classpath)" stubs/BungeeCord.java target >target/run.log 2>&1
sed -n 's/.*Melnovia 1\.0\.0 on bungee: //p' target/run.log >target/stages
passed=0 failed=0 n=0
for stage in LOAD ENABLE ACTIVE DISABLE; do
    n=$((n + 1))
    if [ "$(sed -n ${n}p target/stages)" = $stage ]; then
        passed=$((passed + 1))
    else
        failed=$((failed + 1))
        echo "stage $n is not $stage; see target/run.log"
    fi
done
# a new line, as Maven leaves escape codes on the last one
printf '\n%s passed, %s failed\n' $passed $failed
[ $failed = 0 ]
