#!/usr/bin/env bash
# Copies the main sources into BUILDDIR/src-main, leaving out the files that README.md lists under
# "Files out of the build" (lines "- `path`: reason"); both compilers read the copy.
# Usage: stage-src.sh BASEDIR BUILDDIR
set -euo pipefail
cd "$1"; out="$2/src-main"
rm -rf "$out"; mkdir -p "$out"
sed -n '/^## Files out of the build/,/^## /p' README.md | sed -n 's/^- `\(src\/main\/java\/[^`]*\)`.*/\1/p' | sort -u > "$2/out-of-build.txt"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|') | sort |
  comm -23 - "$2/out-of-build.txt" | sed 's|^src/main/java/||' | (cd src/main/java && xargs -r cp --parents -t "$out")
