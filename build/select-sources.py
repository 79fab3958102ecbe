#!/usr/bin/env python3
"""Mirrors src/main/java into target/selected-src, less the files named in build/excluded-sources.txt:
the sources that both compilers see. Unchanged files keep their time stamps, so incremental builds hold."""
import filecmp, os, pathlib, shutil

root = pathlib.Path(__file__).resolve().parent.parent
src, dst = root / "src/main/java", root / "target/selected-src"
excluded = {l.strip() for l in (root / "build/excluded-sources.txt").read_text().splitlines() if l.strip()}
wanted = set()
for path in src.rglob("*"):
    rel = path.relative_to(src).as_posix()
    if path.is_file() and rel not in excluded:
        wanted.add(rel)
        out = dst / rel
        if not out.exists() or not filecmp.cmp(path, out, shallow=False):
            out.parent.mkdir(parents=True, exist_ok=True)
            shutil.copy2(path, out)
if dst.exists():
    for path in sorted(dst.rglob("*"), reverse=True):
        rel = path.relative_to(dst).as_posix()
        if path.is_file() and rel not in wanted:
            path.unlink()
        elif path.is_dir() and not any(path.iterdir()):
            path.rmdir()
