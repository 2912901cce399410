#!/usr/bin/env bash
# Runs the app on the phone stand-in (stubs/host/host/Phone.java) with a script of user actions:
#   bash stubs/phone.sh SCRIPT [DATA_DIR]
# SCRIPT and files it names (photo, shot) are relative to the current directory; DATA_DIR (the
# backend's replies, default stubs/host/data) to the project root.
set -euo pipefail
[ $# -ge 1 ] || { echo "usage: bash stubs/phone.sh SCRIPT [DATA_DIR]" >&2; exit 2; }
HERE=$PWD
cd "$(dirname "$0")/.."
exec mvn -q test -Dtest=PhoneRun -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=true -Dphone.script="$1" -Dphone.dir="$HERE" -Dphone.data="${2:-stubs/host/data}"
