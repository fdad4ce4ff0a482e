#!/usr/bin/env bash
# Installs the Debian packages the build needs: aapt (Android's resource compiler) and
# android-framework-res (framework-res.apk, which aapt links the app's resources against).
set -e
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
SUDO=""
[ "$(id -u)" = 0 ] || SUDO="sudo"
export DEBIAN_FRONTEND=noninteractive
$SUDO apt-get update -q
$SUDO apt-get install -y -q aapt android-framework-res
