#!/usr/bin/env bash
# Builds the app, starts the stub server (stubs/server) on 127.0.0.1:8080, and runs the app under
# Robolectric from its launcher activity the way Android does; prints the first screen's texts.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install-tools.sh
mvn -B -q -DskipTests test-compile
GSON=$(grep -o '/\S*gson-2.15.0.jar' target/dependencies.txt | head -1)
java -cp "target/classes:$GSON" server.StubServer 8080 > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
mvn -B surefire:test -Dtest=StartScreenShow -Dsurefire.failIfNoSpecifiedTests=false \
    -Dspeedword.server=http://127.0.0.1:8080 -DtrimStackTrace=false
