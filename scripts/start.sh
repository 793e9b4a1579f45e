#!/usr/bin/env bash
# Builds, then runs the app from its launcher under Robolectric with the server stand-ins (HostDriver).
# Arguments: launchAllowTx for the start gate (0: the exchange-rate app), then texts to tap; see README "Start".
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B ${MVN_FLAGS:-} test-compile exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -cp %classpath com.lejiefu.creditcard.HostDriver $*"
