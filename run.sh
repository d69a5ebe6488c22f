#!/bin/sh
# Builds the game and opens it in MicroEmulator's window on the phone's 96x65
# screen. The score server stand-in (stubs/ScoreServer.java) runs on
# 127.0.0.1:$PORT first, and the emulator's HTTP goes to it through the JVM's
# proxy setting; it stops when the emulator closes.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8930}
mvn -B -q compile dependency:build-classpath -Dmdep.includeScope=runtime \
	-Dmdep.outputFile=target/classpath.txt
CP="$(cat target/classpath.txt):target/classes"
java -cp "$CP" ScoreServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp "$CP" \
	org.microemu.app.Main --appclassloader system --resizableDevice 96 65 \
	WeightLifting_N30
