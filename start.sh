#!/usr/bin/env bash
# The start: builds what it needs, then runs the app's launcher under Robolectric against the
# backend stand-in, reading commands on standard input (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt </dev/null >&2
# Robolectric's native graphics (decoding a picture file) reaches into java.io, which Java 17 keeps closed
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  com.renverix.video.robo.AppRunner
