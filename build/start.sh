#!/usr/bin/env bash
# Starts the program: the launcher activity under Robolectric; its first screen goes to target/start-screen.png.
cd "$(dirname "$0")/.." && mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
